/*
 * Parses the RSVP reply for its status only; the result carries no other fields. Invalid JSON
 * makes convert return null; otherwise a result with the status set is returned.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class RSVPResult extends BaseResult {

    /**
     * string() reads the whole body, so the body cannot be read again after this converter runs.
     */
    public static class ResultConverter implements Converter<ResponseBody, RSVPResult> {
        @Override
        public RSVPResult convert (ResponseBody response) throws IOException {
            JSONObject jObj = null;
            try {
                jObj = new JSONObject(response.string());
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

            RSVPResult result = new RSVPResult ();
            result.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(jObj, "status")));
            JSONObject data = JsonUtils.getJSONObject(jObj, "data");
            return result;
        }
    }

}
