/*
 * Turns a JSON response body into a result that carries an ApiStatus and a WhatshotNewEntities
 * payload, and stores that payload in the application-wide cache while parsing. The status comes
 * from the "status" object and the payload from the "response" object.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.datatypes.WhatshotNewEntities;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class ActivityFitnessDetailResult extends BaseResult {

    private WhatshotNewEntities data;

    public WhatshotNewEntities getData() {
        return data;
    }

    public void setData(WhatshotNewEntities data) {
        this.data = data;
    }

    public static class ResultConverter implements Converter<ResponseBody, ActivityFitnessDetailResult> {
        @Override
        public ActivityFitnessDetailResult convert(ResponseBody value) throws IOException {
            try {
                // value.string() reads the whole body into memory; an IOException from that read
                // propagates, while malformed JSON is caught below.
                JSONObject responseStr = new JSONObject(value.string());
                ActivityFitnessDetailResult result = new ActivityFitnessDetailResult();
                result.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(responseStr, "status")));
                result.setData(WhatshotNewEntities.createRestaurantType(JsonUtils.getJSONObject(responseStr, "response")));
                // Caching runs before anyone checks the status, so entities from a response whose
                // status is not ok are cached too.
                WhatsHotApplication.cacheNewEntities(result.getData());
                return result;
            } catch (JSONException ex) {
                ex.printStackTrace();
                // Parse failures return null instead of throwing.
                return null;
            }
        }

        @Override
        public String toString() {
            return "ResultConverter{}";
        }
    }
}
