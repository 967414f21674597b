/*
 * Converts a JSON response body into a VideoDetailResult whose data is the video entity built from
 * the "response" object. As a side effect of parsing, it hands that entity to the application-wide
 * video cache.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.datatypes.WhatshotVideosEntity;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class VideoDetailResult extends BaseResult {
    private WhatshotVideosEntity data;

    public WhatshotVideosEntity getData() {
        return this.data;
    }

    public void setData(WhatshotVideosEntity data) {
        this.data = data;
    }

    public static class ResultConverter implements Converter<ResponseBody, VideoDetailResult> {
        @Override
        public VideoDetailResult convert(ResponseBody value) throws IOException {
            VideoDetailResult videoDetailsResult = null;
            try {
                JSONObject responseJson = new JSONObject(value.string());
                videoDetailsResult = new VideoDetailResult();

                JSONObject statusObject = JsonUtils.getJSONObject(responseJson, "status");
                videoDetailsResult.setStatus(ApiStatus.createStatus(statusObject));

                JSONObject dataObject = JsonUtils.getJSONObject(responseJson, "response");
                videoDetailsResult.setData(WhatshotVideosEntity.createWhatshotVideosEntity(dataObject));
                // Caching happens after setData, so the cached object is the same one the result
                // returns; if parsing throws first, nothing is cached.
                WhatsHotApplication.cacheVideos(videoDetailsResult.getData());

            } catch (JSONException e) {
                e.printStackTrace();
                // A JSON error yields null, never a half-built result, so callers must check for
                // null.
                videoDetailsResult = null;
            }

            return videoDetailsResult;
        }

        public String toString() {
            // Fixed label, since the converter has no fields to show.
            return "ResultConverter{}";
        }
    }
}
