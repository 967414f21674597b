/*
 * Parses an author detail response into an ApiStatus from "status" and an AuthorDetailedInfo from
 * "response". Nothing is cached; the result is returned as soon as both fields are set.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.datatypes.AuthorDetailedInfo;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class AuthorDetailResult extends BaseResult {

    AuthorDetailedInfo data;

    public AuthorDetailedInfo getData() {
        return data;
    }

    public void setData(AuthorDetailedInfo data) {
        this.data = data;
    }

    public static class ResultConvertor implements Converter<ResponseBody, AuthorDetailResult> {
        @Override
        public AuthorDetailResult convert(ResponseBody value) throws IOException {
            try {
                JSONObject responseStr = new JSONObject(value.string());
                AuthorDetailResult result = new AuthorDetailResult();
                result.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(responseStr, "status")));
                // The payload is built even when the status reports an error, so callers must
                // check isOk before trusting getData.
                result.setData(AuthorDetailedInfo.createAuthor(JsonUtils.getJSONObject(responseStr, "response")));
                return result;
            } catch (JSONException ex) {
                ex.printStackTrace();
                // A JSONException becomes a null return; an IOException from reading the body
                // leaves through the method's throws clause.
                return null;
            }
        }
    }
}
