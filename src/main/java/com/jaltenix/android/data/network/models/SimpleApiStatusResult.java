/*
 * Parses a reply that carries only a status: ResultConverter reads the body as JSON and stores the
 * ApiStatus built from the "status" object on a new SimpleApiStatusResult.
 */
package com.jaltenix.android.data.network.models;

import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class SimpleApiStatusResult extends BaseResult {

    public static class ResultConverter implements Converter<ResponseBody, SimpleApiStatusResult> {

        @Override
        public SimpleApiStatusResult convert(ResponseBody value) throws IOException {
            JSONObject json;
            try {
                // Only unparseable JSON returns null; a valid body lacking "status" still returns
                // a result built from whatever the status lookup yields.
                json = new JSONObject(value.string());
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            SimpleApiStatusResult result = new SimpleApiStatusResult();
            final ApiStatus apiStatus = ApiStatus.createStatus(JsonUtils.getJSONObject(json, "status"));
            result.setStatus(apiStatus);
            return result;
        }
    }
}
