/*
 * Parses a reply that matters only for its status: ResultConverter reads the body as JSON and
 * stores the ApiStatus built from the "status" object on a new SetInterestResult.
 */
package com.jaltenix.android.data.network.models;

import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class SetInterestResult extends BaseResult {
    public static class ResultConverter implements Converter<ResponseBody, SetInterestResult> {

        @Override
        public SetInterestResult convert(ResponseBody value) throws IOException {
            JSONObject json;
            try {
                // Only invalid JSON returns null; a well-formed body without "status" still yields
                // a result, holding whatever createStatus builds from the lookup result.
                json = new JSONObject(value.string());
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            SetInterestResult result = new SetInterestResult();
            final ApiStatus apiStatus = ApiStatus.createStatus(JsonUtils.getJSONObject(json, "status"));
            result.setStatus(apiStatus);
            return result;
        }
    }
}
