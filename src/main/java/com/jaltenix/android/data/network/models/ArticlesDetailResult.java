/*
 * Parses a response body into a result holding an ApiStatus and a WhatsHotEntity built by
 * StoryType.createStoryType from the "response" object. The parsed entity is handed to
 * WhatsHotApplication.cacheEntity before the result is returned.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.datatypes.StoryType;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class ArticlesDetailResult extends BaseResult {
    private WhatsHotEntity data;

    public WhatsHotEntity getData() {
        return data;
    }

    public void setData(WhatsHotEntity data) {
        this.data = data;
    }

    public static class ResultConverter implements Converter<ResponseBody, ArticlesDetailResult> {
        @Override
        public ArticlesDetailResult convert(ResponseBody value) throws IOException {
            try {
                JSONObject responseStr = new JSONObject(value.string());
                ArticlesDetailResult result = new ArticlesDetailResult();
                result.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(responseStr, "status")));
                // The field is typed as WhatsHotEntity, but this converter always fills it through
                // StoryType.createStoryType.
                result.setData(StoryType.createStoryType(JsonUtils.getJSONObject(responseStr, "response")));
                // Cached no matter what the status says, since isOk is not consulted here.
                WhatsHotApplication.cacheEntity(result.getData());
                return result;
            } catch (JSONException ex) {
                ex.printStackTrace();
                // JSON errors yield null; read errors from value.string() propagate as
                // IOException.
                return null;
            }
        }

        @Override
        public String toString() {
            return "ResultConverter{}";
        }
    }
}
