/*
 * Converts a reply into a WhatshotNewEntities detail plus the reply status, and hands that detail
 * to WhatsHotApplication.cacheNewEntities during conversion. The status is set first, then the
 * whole "response" object goes to WhatshotNewEntities.createRestaurantType. A JSONException inside
 * the try block returns null.
 */
package com.jaltenix.android.data.network.models;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.datatypes.WhatshotNewEntities;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class ThingsToDoDetailResult extends BaseResult {

    /**
     * Holds the parsed detail; it stays null until convert or setData sets it.
     */
    private WhatshotNewEntities data;

    public WhatshotNewEntities getData() {
        return data;
    }

    public void setData(WhatshotNewEntities data) {
        this.data = data;
    }

    public static class ResultConverter implements Converter<ResponseBody, ThingsToDoDetailResult> {

        @Override
        public ThingsToDoDetailResult convert(ResponseBody value) throws IOException {
            JSONObject jsonObject;
            ThingsToDoDetailResult thingsToDoDetailResult;

            try {
                // value.string() consumes the body; text that is not JSON makes convert return
                // null.
                jsonObject = new JSONObject(value.string());
                thingsToDoDetailResult = new ThingsToDoDetailResult();
                final ApiStatus apiStatus = ApiStatus.createStatus(JsonUtils.getJSONObject(jsonObject, "status"));
                thingsToDoDetailResult.setStatus(apiStatus);

                JSONObject jsonResponse = JsonUtils.getJSONObject(jsonObject, "response");
                thingsToDoDetailResult.setData(WhatshotNewEntities.createRestaurantType(jsonResponse));
                // The cache is updated with the parsed detail before the result is returned, even
                // when createRestaurantType returned null.
                WhatsHotApplication.cacheNewEntities(thingsToDoDetailResult.getData());
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            return thingsToDoDetailResult;
        }

        @Override
        public String toString() {
            return "ResultConverter{}";
        }
    }

}
