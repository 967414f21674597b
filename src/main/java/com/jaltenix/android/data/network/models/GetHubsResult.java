/*
 * Holds the hubs of a hubs response and can be passed between Android components as a Parcelable.
 * The converter parses the body, copies "status", and builds one HubsInfo per element of the
 * top-level "response" array. An empty or absent array sets the list to null instead of keeping
 * the default empty list. Any JSONException, including one from an element that is not an object,
 * makes convert return null. Parcel reading and writing must keep the same field order on both
 * sides.
 */
package com.jaltenix.android.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import okhttp3.ResponseBody;

import com.jaltenix.android.datatypes.HubsInfo;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * Holds hubs parsed from a top-level "response" array.
 */
public class GetHubsResult extends BaseResult implements Parcelable {

    /**
     * The list starts empty, but the converter may replace it with null, so getHubsList can return
     * null.
     */
    private ArrayList<HubsInfo> mHubsList = new ArrayList<>();
    /**
     * This is a nested result of the same type. convert does not set it, so it stays null after
     * parsing unless setResponse is called, and it goes through the parcel as a nullable
     * Parcelable.
     */
    GetHubsResult response;

    /**
     * The constructor is package-private, so code outside this package gets instances only from
     * the converter or from CREATOR.
     */
    GetHubsResult() {
    }

    private void setHubsList(ArrayList<HubsInfo> mHubsList) {
        this.mHubsList = mHubsList;
    }

    /**
     * Reads back what writeToParcel writes, in the same order: the status, the nested response
     * and the list.
     */
    private GetHubsResult(Parcel in) {
        super(in);
        // Loading with this class's loader lets a nested GetHubsResult be rebuilt, and that object
        // in turn reads its own nested response.
        response = in.readParcelable(GetHubsResult.class.getClassLoader());
        // createTypedArrayList mirrors writeTypedList, so a null list written there reads back as
        // null.
        mHubsList = in.createTypedArrayList(HubsInfo.CREATOR);
    }

    public GetHubsResult getResponse() {
        return response;
    }

    public void setResponse(GetHubsResult response) {
        this.response = response;
    }

    public static final Creator<GetHubsResult> CREATOR = new Creator<GetHubsResult>() {
        @Override
        public GetHubsResult createFromParcel(Parcel source) {
            return new GetHubsResult(source);
        }

        @Override
        public GetHubsResult[] newArray(int size) {
            return new GetHubsResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<HubsInfo> getHubsList() {
        return mHubsList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(response, flags);
        dest.writeTypedList(mHubsList);
    }

    /**
     * JSON serialized as instance of GetHubsResult
     */
    @SuppressWarnings("unused")
    public static class ResultConverter implements Converter<ResponseBody, GetHubsResult> {

        @Override
        public GetHubsResult convert(ResponseBody responseBody) throws IOException {

            JSONObject jsonObject;
            GetHubsResult getHubsResult;
            try {
                jsonObject = new JSONObject(responseBody.string());
                getHubsResult = new GetHubsResult();
                getHubsResult.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(jsonObject,
                        "status")));
                JSONArray response = JsonUtils.getJSONArray(jsonObject, "response");

                // Example: "response": [] or a missing key both end in setHubsList(null), while
                // "response": [{...},{...}] gives a two-element list.
                if (response != null && response.length() != 0) {
                    ArrayList<HubsInfo> list = new ArrayList<>();
                    for (int i = 0; i < response.length(); i++) {
                        // getJSONObject throws on an element that is not an object, which jumps to
                        // the catch and discards the whole result. A null from createHubsInfo is
                        // added to the list as it is.
                        list.add(HubsInfo.createHubsInfo(response.getJSONObject(i)));
                    }
                    getHubsResult.setHubsList(list);
                } else {
                    getHubsResult.setHubsList(null);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            return getHubsResult;
        }
    }
}
