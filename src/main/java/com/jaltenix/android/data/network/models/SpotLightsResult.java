/*
 * Parses a reply into a status plus a single SpotLight built from the "response" object.
 * ResultConverter reads the body as JSON, sets the ApiStatus from "status" and replaces the
 * default SpotLight with the one that SpotLight.createSpotLights returns. Only invalid JSON makes
 * convert return null.
 */
package com.jaltenix.android.data.network.models;

import com.jaltenix.android.datatypes.SpotLight;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class SpotLightsResult extends BaseResult {

    private static String TAG = SpotLightsResult.class.getSimpleName();
    /**
     * Starts as a new SpotLight, so a fresh instance never returns null from getResponse; convert
     * overwrites it with whatever createSpotLights returns.
     */
    SpotLight response = new SpotLight();

    public SpotLight getResponse() {
        return response;
    }

    public void setResponse(SpotLight response) {
        this.response = response;
    }

    public static class ResultConverter implements Converter<ResponseBody, SpotLightsResult> {

        @Override
        public SpotLightsResult convert(ResponseBody value) throws IOException {
            JSONObject jsonObject;

            try {
                // value.string() reads and closes the body, so it can be consumed only once.
                jsonObject = new JSONObject(value.string());
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            SpotLightsResult result = new SpotLightsResult();
            final ApiStatus apiStatus = ApiStatus.createStatus(JsonUtils.getJSONObject(jsonObject, "status"));
            result.setStatus(apiStatus);

            // Whatever JsonUtils returns for a missing "response" key is passed to
            // createSpotLights unchanged; no null check happens here.
            final JSONObject response = JsonUtils.getJSONObject(jsonObject, "response");
            final SpotLight spotLight = SpotLight.createSpotLights(response);
            result.setResponse(spotLight);

            return result;
        }

    }
}
