/*
 * Parses a response body into a StoryType read from "data" and an ApiStatus read from "status".
 * Unlike most sibling converters, it sets the payload before the status, and it caches nothing.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.datatypes.StoryType;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class ContentFollowResult extends BaseResult {
    StoryType data;

    public StoryType getData() {
        return data;
    }

    public void setData(StoryType data) {
        this.data = data;
    }

    public static class ResultConverter implements Converter<ResponseBody, ContentFollowResult> {
        @Override
        public ContentFollowResult convert(ResponseBody value) throws IOException {
            try {
                JSONObject responseStr = new JSONObject(value.string());

                ContentFollowResult contentFollowResult = new ContentFollowResult();
                // The story is built from "data" whether or not the status later reports success,
                // so getData can be non-null on a failed result.
                contentFollowResult.setData(StoryType.createStoryType(JsonUtils.getJSONObject(responseStr, "data")));
                contentFollowResult.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(responseStr, "status")));
                return contentFollowResult;
            } catch (JSONException ex) {
                ex.printStackTrace();
                // On a JSONException the stack trace is printed and null is returned; an
                // IOException from reading the body propagates.
                return null;
            }
        }
    }
}
