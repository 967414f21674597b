/*
 * Parses a reply into one StoryType story built from "response" plus the reply status, and stores
 * that story in the application-level entity cache. The story is created before the status is
 * read. WhatsHotApplication.cacheEntity is called with whatever createStoryType returned, for
 * every body that parses as JSON.
 */
package com.jaltenix.android.data.network.models;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.datatypes.StoryType;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class StoryDetailResult extends BaseResult {
    /**
     * Static and non-final, so setTAG changes the value for the whole class, not for one instance.
     */
    private static String TAG = StoryDetailResult.class.getSimpleName();
    StoryType data;

    public static String getTAG() {
        return TAG;
    }

    public static void setTAG(String TAG) {
        StoryDetailResult.TAG = TAG;
    }

    public StoryType getData() {
        return data;
    }

    public void setData(StoryType data) {
        this.data = data;
    }

    public static class ResultConverter implements Converter<ResponseBody, StoryDetailResult> {

        @Override
        public StoryDetailResult convert(ResponseBody value) throws IOException {
            JSONObject jsonObject;
            try {
                // value.string() consumes the body; only malformed JSON leads to a null return.
                jsonObject = new JSONObject(value.string());
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            StoryDetailResult result = new StoryDetailResult();

            // A missing "response" key is passed on as whatever JsonUtils returns for it, with no
            // check here.
            final JSONObject response = JsonUtils.getJSONObject(jsonObject, "response");
            final StoryType story = StoryType.createStoryType(response);
            result.setData(story);
            final ApiStatus apiStatus = ApiStatus.createStatus(JsonUtils.getJSONObject(jsonObject, "status"));
            result.setStatus(apiStatus);

            // Caching runs inside convert, so the cache is updated before Retrofit hands the
            // result to the caller.
            WhatsHotApplication.cacheEntity(result.getData());
            return result;
        }
    }
}
