/*
 * Converts a server reply into a list of spotlight entries plus the reply status, and can be
 * carried in a Parcel. ResultConverter reads the "spotLight" array under "response" and parses
 * each object with StoryType.createStoryType, storing the items as WhatsHotEntity. Parcelling goes
 * base status, nested response, then the list. The list uses writeList and readArrayList, which
 * record each element's type instead of relying on a single typed creator.
 */
package com.jaltenix.android.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.datatypes.StoryType;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class SpotLightMallMapResult extends BaseResult implements Parcelable {

    /**
     * Android uses this creator to rebuild instances from a Parcel; newArray allocates an array of
     * the given size with null slots.
     */
    public static final Creator<SpotLightMallMapResult> CREATOR = new Creator<SpotLightMallMapResult>() {
        @Override
        public SpotLightMallMapResult createFromParcel(Parcel in) {
            return new SpotLightMallMapResult(in);
        }

        @Override
        public SpotLightMallMapResult[] newArray(int size) {
            return new SpotLightMallMapResult[size];
        }
    };

    /**
     * Nested result of the same type, set only through parcelling or its setter; convert leaves it
     * null.
     */
    SpotLightMallMapResult response;

    /**
     * Begins empty, but convert sets it to null when "spotLight" is missing or empty.
     */
    private ArrayList<WhatsHotEntity> mallSpotLight = new ArrayList<>();

    /**
     * Leaves response null and the list empty until a setter or the converter fills them.
     */
    SpotLightMallMapResult() {
    }

    /**
     * Reads back what writeToParcel writes, in the same order: the status, the nested response
     * and the list.
     */
    private SpotLightMallMapResult(Parcel in) {
        super(in);
        response = in.readParcelable(SpotLightMallMapResult.class.getClassLoader());
        // readArrayList rebuilds each element from the type that writeList recorded, using
        // WhatsHotEntity's class loader to resolve those types; a null list written by writeList
        // comes back as null.
        mallSpotLight = in.readArrayList(WhatsHotEntity.class.getClassLoader());
    }

    public ArrayList<WhatsHotEntity> getMallSpotLight() {
        return mallSpotLight;
    }

    public void setMallSpotLight(ArrayList<WhatsHotEntity> mallSpotLight) {
        this.mallSpotLight = mallSpotLight;
    }

    public SpotLightMallMapResult getResponse() {
        return response;
    }

    public void setResponse(SpotLightMallMapResult response) {
        this.response = response;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(response, flags);
        // writeList writes each element together with its type, so the list can hold StoryType
        // items without a typed creator; this must match readArrayList in the parcel constructor.
        dest.writeList(mallSpotLight);
    }

    public static class ResultConverter implements Converter<ResponseBody, SpotLightMallMapResult> {

        @Override
        public SpotLightMallMapResult convert(ResponseBody value) throws IOException {
            JSONObject jsonObject;
            SpotLightMallMapResult mallMapResult;

            try {
                // value.string() reads the whole body and closes it; invalid JSON makes convert
                // return null.
                jsonObject = new JSONObject(value.string());
                mallMapResult = new SpotLightMallMapResult();
                final ApiStatus apiStatus = ApiStatus.createStatus(JsonUtils.getJSONObject(jsonObject, "status"));
                mallMapResult.setStatus(apiStatus);

                JSONObject jsonResponse = JsonUtils.getJSONObject(jsonObject, "response");
                // The array is read from the "spotLight" key, not "data"; a missing or empty array
                // sets the list to null, for example {"response":{"spotLight":[]}} gives
                // getMallSpotLight() == null.
                final JSONArray dataArray = JsonUtils.getJSONArray(jsonResponse, "spotLight");
                if (dataArray != null && dataArray.length() != 0) {
                    ArrayList<WhatsHotEntity> spots = new ArrayList<>();
                    for (int iterator = 0; iterator < dataArray.length(); iterator++) {
                        final JSONObject jsonObjectAt = dataArray.getJSONObject(iterator);
                        // Each item is parsed as a StoryType and stored under its WhatsHotEntity
                        // type, so the list holds StoryType objects.
                        final StoryType spot = StoryType.createStoryType(jsonObjectAt);
                        spots.add(spot);
                    }
                    mallMapResult.setMallSpotLight(spots);
                } else {
                    mallMapResult.setMallSpotLight(null);
                }

            } catch (JSONException e) {
                // A JSON error in any item discards the result built so far, and the caller gets
                // null.
                e.printStackTrace();
                return null;
            }
            return mallMapResult;
        }

    }

}
