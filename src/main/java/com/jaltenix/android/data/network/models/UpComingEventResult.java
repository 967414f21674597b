/*
 * Parses a JSON response body into an upcoming-events result and lets that result travel between
 * Android components as a Parcelable. The nested ResultConverter reads the whole body and takes
 * the status from the "status" object. It then builds one UpComingEventsInfo per entry of the
 * "items" array inside "response". The Parcel constructor and writeToParcel must stay in matching
 * order: BaseResult's fields first, then the nested response, then the list.
 */
package com.jaltenix.android.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import okhttp3.ResponseBody;

import com.jaltenix.android.datatypes.UpComingEventsInfo;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class UpComingEventResult extends BaseResult implements Parcelable {

    /**
     * Nested result of the same type; the converter never sets it, so it is only filled through
     * setResponse or from a parcel.
     */
    UpComingEventResult response;

    /**
     * Starts empty, but the converter replaces it with null when the "items" array is null or
     * empty, so callers must handle a null list.
     */
    private ArrayList<UpComingEventsInfo> upComingEventsInfoArrayList = new ArrayList<>();
    public static final Creator<UpComingEventResult> CREATOR = new Creator<UpComingEventResult>() {
        @Override
        public UpComingEventResult createFromParcel(Parcel source) {
            return new UpComingEventResult(source);
        }

        @Override
        public UpComingEventResult[] newArray(int size) {
            return new UpComingEventResult[size];
        }
    };
    UpComingEventResult() {
    }

    /**
     * Reads back what writeToParcel writes, in the same order: the status, the nested response
     * and the list.
     */
    private UpComingEventResult(Parcel in) {
        super(in);
        this.response = in.readParcelable(UpComingEventResult.class.getClassLoader());
        // readArrayList pairs with the writeList call in writeToParcel; changing one without the
        // other misreads the parcel.
        this.upComingEventsInfoArrayList = in.readArrayList(UpComingEventsInfo.class.getClassLoader());
    }

    public UpComingEventResult getResponse() {
        return this.response;
    }

    public ArrayList<UpComingEventsInfo> getUpComingEventsInfoArrayList() {
        return this.upComingEventsInfoArrayList;
    }

    public void setResponse(UpComingEventResult response) {
        this.response = response;
    }

    public void setUpComingEventsInfoArrayList(ArrayList<UpComingEventsInfo> upComingEventsInfoArrayList) {
        this.upComingEventsInfoArrayList = upComingEventsInfoArrayList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.response, flags);
        dest.writeList(this.upComingEventsInfoArrayList);
    }

    public static class ResultConverter implements Converter<ResponseBody, UpComingEventResult> {
        @Override
        public UpComingEventResult convert(ResponseBody value) throws IOException {
            JSONArray upComingEvents = null;
            UpComingEventResult upComingEventResult = null;
            try {
                // Only JSONException is caught, so an IOException from reading the body reaches
                // the caller.
                JSONObject responseJson = new JSONObject(value.string());
                upComingEventResult = new UpComingEventResult();
                upComingEventResult.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(responseJson, "status")));
                JSONObject eventResponse = JsonUtils.getJSONObject(responseJson, "response");
                upComingEvents = JsonUtils.getJSONArray(eventResponse, "items");
                // Example: three objects in "items" give a three-element list, while zero give a
                // null list rather than an empty one.
                if (upComingEvents != null && upComingEvents.length() != 0) {
                    ArrayList<UpComingEventsInfo> eventsInfoArrayList = new ArrayList<>();
                    for (int i = 0; i < upComingEvents.length(); i++) {
                        // getJSONObject throws JSONException when an element is not an object,
                        // which discards the whole result below.
                        eventsInfoArrayList.add(UpComingEventsInfo.createUpComingEventsInfo(upComingEvents.getJSONObject(i)));
                    }
                    upComingEventResult.setUpComingEventsInfoArrayList(eventsInfoArrayList);
                } else {
                    upComingEventResult.setUpComingEventsInfoArrayList(null);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                upComingEventResult = null;
            }
            return upComingEventResult;
        }
    }
}
