/*
 * Parses a JSON response body into voting data plus a _nek string and lets the result be passed
 * between Android components as a Parcelable. ResultConverter takes the status first. From the
 * "response" object it then reads _nek and builds one VotingDataType per object in its "data"
 * array. The Parcel constructor must read in the same order writeToParcel writes: BaseResult's
 * fields, the nested response, _nek, then the typed list.
 */
package com.jaltenix.android.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import okhttp3.ResponseBody;

import com.jaltenix.android.datatypes.VotingDataType;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class VotingDataDetailResult extends BaseResult implements Parcelable {
    /**
     * Same-type nested result that the converter never sets; only setResponse or the parcel fill
     * it.
     */
    VotingDataDetailResult response;

    private String _nek;
    /**
     * Starts empty; after conversion it is still empty when "response" is null, filled from
     * "data", or null when that array is null or empty.
     */
    private ArrayList<VotingDataType> votingData = new ArrayList<>();
    public static final Creator<VotingDataDetailResult> CREATOR = new Creator<VotingDataDetailResult>() {
        @Override
        public VotingDataDetailResult createFromParcel(Parcel source) {
            return new VotingDataDetailResult(source);
        }

        @Override
        public VotingDataDetailResult[] newArray(int size) {
            return new VotingDataDetailResult[size];
        }
    };
    VotingDataDetailResult() {
    }

    /**
     * Reads back what writeToParcel writes, in the same order: the status, the nested response,
     * _nek and the list.
     */
    private VotingDataDetailResult(Parcel in) {
        super(in);
        this.response = in.readParcelable(VotingDataDetailResult.class.getClassLoader());
        this._nek = in.readString();
        // The typed read relies on VotingDataType.CREATOR matching the writeTypedList call in
        // writeToParcel.
        this.votingData = in.createTypedArrayList(VotingDataType.CREATOR);
    }

    public VotingDataDetailResult getResponse() {
        return this.response;
    }

    public ArrayList<VotingDataType> getVotingDataTypes() {
        return this.votingData;
    }

    public String get_nek() {
        return this._nek;
    }

    public void setResponse(VotingDataDetailResult response) {
        this.response = response;
    }

    public void setVotingData(ArrayList<VotingDataType> votingData) {
        this.votingData = votingData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.response, flags);
        // writeString accepts null, so a result whose _nek was never set still round-trips as
        // null.
        dest.writeString(this._nek);
        dest.writeTypedList(this.votingData);
    }

    public void set_nek(String _nek) {
        this._nek = _nek;
    }

    public static class ResultConverter implements Converter<ResponseBody, VotingDataDetailResult> {
        @Override
        public VotingDataDetailResult convert(ResponseBody value) throws IOException {
            JSONArray votingDataTypeObject;
            VotingDataDetailResult votingDataResult = null;
            try {
                JSONObject responseJson = new JSONObject(value.string());
                votingDataResult = new VotingDataDetailResult();
                votingDataResult.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(responseJson, "status")));
                JSONObject eventResponse = JsonUtils.getJSONObject(responseJson, "response");
                if (eventResponse == null) {
                    // With no "response" object the result carries only its status: _nek stays
                    // null and the list stays empty.
                    return votingDataResult;
                }
                // getString throws JSONException when "_nek" is missing, so a response without it
                // ends as null instead of a result.
                votingDataResult.set_nek(eventResponse.getString("_nek"));
                votingDataTypeObject = JsonUtils.getJSONArray(eventResponse, "data");
                // Example: a "data" array of three objects gives three VotingDataType entries; an
                // empty or null array sets the list to null.
                if (votingDataTypeObject != null && votingDataTypeObject.length() != 0) {
                    ArrayList<VotingDataType> votingDataTypeArrayList = new ArrayList<>();
                    for (int i = 0; i < votingDataTypeObject.length(); i++) {
                        votingDataTypeArrayList.add(VotingDataType.createVotingDataType(votingDataTypeObject.getJSONObject(i)));
                    }
                    votingDataResult.setVotingData(votingDataTypeArrayList);
                } else {
                    votingDataResult.setVotingData(null);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Any JSON error gives null rather than a partial result.
                votingDataResult = null;
            }
            return votingDataResult;
        }
    }
}
