/*
 * Parses an event detail response into an ApiStatus and an EventType read from "response", and
 * hands the event to WhatsHotApplication.cacheEntity during conversion.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.datatypes.EventType;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class EventDetailResult extends BaseResult {
    /**
     * Holds the simple class name, "EventDetailResult", which getTAG exposes.
     */
    private static final String TAG = EventDetailResult.class.getSimpleName();
    EventType data;

    public static String getTAG() {
        return TAG;
    }

    public EventType getData() {
        return data;
    }

    public void setData(EventType data) {
        this.data = data;
    }

    public static class ResultConvertor implements Converter<ResponseBody, EventDetailResult> {
        @Override
        public EventDetailResult convert(ResponseBody value) throws IOException {
            try {
                JSONObject responseStr = new JSONObject(value.string());
                EventDetailResult result = new EventDetailResult();
                result.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(responseStr, "status")));
                result.setData(EventType.createEvent(JsonUtils.getJSONObject(responseStr, "response")));
                // Cached before the result is returned and before any status check, so events from
                // failed responses are cached too.
                WhatsHotApplication.cacheEntity(result.getData());
                return result;
            } catch (JSONException ex) {
                ex.printStackTrace();
                // Malformed JSON returns null rather than throwing; read errors from the body
                // still propagate.
                return null;
            }
        }
    }
}
