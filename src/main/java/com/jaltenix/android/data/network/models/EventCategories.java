/*
 * Parses a response into an ApiStatus and a NewEventType built from "response", then registers
 * that NewEventType through WhatsHotApplication.cacheNewEvent. Caching happens during conversion,
 * so each parse that gets this far updates the cache before any subscriber sees the result.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.datatypes.NewEventType;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class EventCategories extends BaseResult {
    private NewEventType data;

    public NewEventType getData() {
        return data;
    }

    public void setData(NewEventType data) {
        this.data = data;
    }

    public static class ResultConverter implements Converter<ResponseBody, EventCategories> {
        @Override
        public EventCategories convert(ResponseBody value) throws IOException {
            try {
                JSONObject responseStr = new JSONObject(value.string());
                EventCategories result = new EventCategories();
                result.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(responseStr, "status")));
                result.setData(NewEventType.createNewEventType(JsonUtils.getJSONObject(responseStr, "response")));
                // Runs even when the status reports an error or a logout, since isOk is not
                // consulted here.
                WhatsHotApplication.cacheNewEvent(result.getData());
                return result;
            } catch (JSONException ex) {
                ex.printStackTrace();
                // A JSONException leads to a null return instead of an exception.
                return null;
            }
        }

        @Override
        public String toString() {
            return "ResultConverter{}";
        }
    }
}
