/*
 * Parses a JSON response body into a list of voting cities and lets the result be passed between
 * Android components as a Parcelable. ResultConverter reads the status, then builds a
 * VotingCitiesModel for each object in the "data" array found under "response". The Parcel
 * constructor reads exactly what writeToParcel writes, in order: BaseResult's fields, the nested
 * response, then the typed list.
 */
package com.jaltenix.android.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import okhttp3.ResponseBody;

import com.jaltenix.android.data.db.daomodels.VotingCitiesModel;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class VotingCitiesDetailResult extends BaseResult implements Parcelable {
    /**
     * Same-type nested result, filled only by setResponse or from a parcel; the converter leaves
     * it null.
     */
    VotingCitiesDetailResult response;

    /**
     * After conversion the list is in one of three states: still this empty list when "response"
     * is null, a filled list, or null when "data" is null or empty.
     */
    private ArrayList<VotingCitiesModel> votingCities = new ArrayList<>();
    public static final Creator<VotingCitiesDetailResult> CREATOR = new Creator<VotingCitiesDetailResult>() {
        @Override
        public VotingCitiesDetailResult createFromParcel(Parcel source) {
            return new VotingCitiesDetailResult(source);
        }

        @Override
        public VotingCitiesDetailResult[] newArray(int size) {
            return new VotingCitiesDetailResult[size];
        }
    };
    VotingCitiesDetailResult() {
    }

    /**
     * Reads back what writeToParcel writes, in the same order: the status, the nested response
     * and the list.
     */
    private VotingCitiesDetailResult(Parcel in) {
        super(in);
        this.response = in.readParcelable(VotingCitiesDetailResult.class.getClassLoader());
        // createTypedArrayList with the model's CREATOR matches writeTypedList below; both sides
        // must use the typed form.
        this.votingCities = in.createTypedArrayList(VotingCitiesModel.CREATOR);
    }

    public VotingCitiesDetailResult getResponse() {
        return this.response;
    }

    public ArrayList<VotingCitiesModel> getVotingCities() {
        return this.votingCities;
    }

    public void setResponse(VotingCitiesDetailResult response) {
        this.response = response;
    }

    public void setVotingCities(ArrayList<VotingCitiesModel> votingCities) {
        this.votingCities = votingCities;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.response, flags);
        // Each element is written by VotingCitiesModel's own writeToParcel and read back through
        // its CREATOR.
        dest.writeTypedList(this.votingCities);
    }

    public static class ResultConverter implements Converter<ResponseBody, VotingCitiesDetailResult> {
        @Override
        public VotingCitiesDetailResult convert(ResponseBody value) throws IOException {
            JSONArray votingCitiesObject = null;
            VotingCitiesDetailResult votingCitiesDetailResult = null;
            try {
                JSONObject responseJson = new JSONObject(value.string());
                votingCitiesDetailResult = new VotingCitiesDetailResult();
                votingCitiesDetailResult.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(responseJson, "status")));
                JSONObject eventResponse = JsonUtils.getJSONObject(responseJson, "response");
                if (eventResponse == null) {
                    // This early return keeps the status while leaving the list as the initial
                    // empty one, unlike the null set below.
                    return votingCitiesDetailResult;
                }
                votingCitiesObject = JsonUtils.getJSONArray(eventResponse, "data");
                // Example: a "data" array of two city objects yields two models in the same order,
                // while an empty array yields null.
                if (votingCitiesObject != null && votingCitiesObject.length() != 0) {
                    ArrayList<VotingCitiesModel> votingCitiesModelsArrayList = new ArrayList<>();
                    for (int i = 0; i < votingCitiesObject.length(); i++) {
                        // A non-object element throws JSONException, which turns the whole result
                        // into null.
                        votingCitiesModelsArrayList.add(VotingCitiesModel.fromJson(votingCitiesObject.getJSONObject(i)));
                    }
                    votingCitiesDetailResult.setVotingCities(votingCitiesModelsArrayList);
                } else {
                    votingCitiesDetailResult.setVotingCities(null);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                votingCitiesDetailResult = null;
            }
            return votingCitiesDetailResult;
        }
    }
}
