/*
 * Converts a server reply into a list of video spotlight entries and the reply status, and makes
 * the result parcelable. ResultConverter reads the "spotLight" array under "response" and builds
 * one WhatshotVideosEntity for each object. Parcelling writes the base status, the nested response
 * and then a typed list, and the parcel constructor reads them back in that same order through
 * WhatshotVideosEntity.CREATOR.
 */
package com.jaltenix.android.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.datatypes.WhatshotVideosEntity;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class SpotLightVideoResult extends BaseResult implements Parcelable {

    /**
     * Rebuilds instances from a Parcel for Android; newArray only allocates a null-filled array of
     * the given size.
     */
    public static final Creator<SpotLightVideoResult> CREATOR = new Creator<SpotLightVideoResult>() {
        @Override
        public SpotLightVideoResult createFromParcel(Parcel in) {
            return new SpotLightVideoResult(in);
        }

        @Override
        public SpotLightVideoResult[] newArray(int size) {
            return new SpotLightVideoResult[size];
        }
    };

    /**
     * Nested result of the same type, moved only by parcelling and its accessors; convert never
     * sets it.
     */
    SpotLightVideoResult response;

    /**
     * Empty on construction, but convert sets null when "spotLight" is absent or empty, so a null
     * check is needed before use.
     */
    private ArrayList<WhatshotVideosEntity> videoSpotLight = new ArrayList<>();

    /**
     * Leaves response null and the list empty until a setter or the converter fills them.
     */
    SpotLightVideoResult() {
    }

    /**
     * Reads back what writeToParcel writes, in the same order: the status, the nested response
     * and the list.
     */
    private SpotLightVideoResult(Parcel in) {
        super(in);
        response = in.readParcelable(SpotLightVideoResult.class.getClassLoader());
        // createTypedArrayList uses WhatshotVideosEntity.CREATOR for every element and returns
        // null if writeTypedList wrote a null list.
        videoSpotLight = in.createTypedArrayList(WhatshotVideosEntity.CREATOR);
    }

    public ArrayList<WhatshotVideosEntity> getVideoSpotLight() {
        return videoSpotLight;
    }

    public void setVideoSpotLight(ArrayList<WhatshotVideosEntity> videoSpotLight) {
        this.videoSpotLight = videoSpotLight;
    }

    public SpotLightVideoResult getResponse() {
        return response;
    }

    public void setResponse(SpotLightVideoResult response) {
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
        // The typed list is written without per-element type names, so it only round-trips through
        // the matching createTypedArrayList call.
        dest.writeTypedList(videoSpotLight);
    }

    public static class ResultConverter implements Converter<ResponseBody, SpotLightVideoResult> {

        @Override
        public SpotLightVideoResult convert(ResponseBody value) throws IOException {
            JSONObject jsonObject;
            SpotLightVideoResult videoResult;

            try {
                // Reading value.string() consumes the body; input that is not JSON throws
                // JSONException and convert returns null.
                jsonObject = new JSONObject(value.string());
                videoResult = new SpotLightVideoResult();
                final ApiStatus apiStatus = ApiStatus.createStatus(JsonUtils.getJSONObject(jsonObject, "status"));
                videoResult.setStatus(apiStatus);

                JSONObject jsonResponse = JsonUtils.getJSONObject(jsonObject, "response");
                // This reads the same "spotLight" key as SpotLightMallMapResult but builds video
                // entities; for example {"response":{"spotLight":[]}} makes getVideoSpotLight()
                // return null.
                final JSONArray dataArray = JsonUtils.getJSONArray(jsonResponse, "spotLight");
                if (dataArray != null && dataArray.length() != 0) {
                    ArrayList<WhatshotVideosEntity> spots = new ArrayList<>();
                    for (int iterator = 0; iterator < dataArray.length(); iterator++) {
                        // An element that is not a JSON object throws JSONException here, which
                        // fails the whole conversion.
                        final JSONObject jsonObjectAt = dataArray.getJSONObject(iterator);
                        final WhatshotVideosEntity spot = WhatshotVideosEntity.createWhatshotVideosEntity(jsonObjectAt);
                        spots.add(spot);
                    }
                    videoResult.setVideoSpotLight(spots);
                } else {
                    videoResult.setVideoSpotLight(null);
                }

            } catch (JSONException e) {
                // Any JSON error drops the partial result, status included, and the caller gets
                // null.
                e.printStackTrace();
                return null;
            }
            return videoResult;
        }

    }
}
