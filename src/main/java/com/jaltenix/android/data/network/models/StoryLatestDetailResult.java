/*
 * Parses a reply into a WhatshotNewEntities detail plus the reply status, then passes the detail
 * to WhatsHotApplication.cacheNewEntitiesIfPresent. All work, including the cache call, sits
 * inside the try block, so a JSONException raised at any step returns null and no partial result
 * escapes. The detail is built with WhatshotNewEntities.createRestaurantType, the same factory
 * that ThingsToDoDetailResult uses.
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

/**
 * Class to manage the entire details of whatshot latest.
 */
public class StoryLatestDetailResult extends BaseResult {
    /**
     * Static and non-final: setTAG replaces it for the whole class.
     */
    private static String TAG = StoryLatestDetailResult.class.getSimpleName();
    WhatshotNewEntities data;

    public static String getTAG() {
        return TAG;
    }

    public static void setTAG(String TAG) {
        StoryLatestDetailResult.TAG = TAG;
    }

    public WhatshotNewEntities getData() {
        return data;
    }

    public void setData(WhatshotNewEntities data) {
        this.data = data;
    }

    public static class ResultConverter implements Converter<ResponseBody, StoryLatestDetailResult> {
        @Override
        public StoryLatestDetailResult convert(ResponseBody value) throws IOException {
            JSONObject jsonObject;
            StoryLatestDetailResult result;
            try {
                // value.string() reads and closes the body, so a second read in the same call
                // would fail.
                jsonObject = new JSONObject(value.string());
                result = new StoryLatestDetailResult();
                final JSONObject response = JsonUtils.getJSONObject(jsonObject, "response");
                // The whole "response" object becomes the detail; createRestaurantType is the
                // factory for both this result and ThingsToDoDetailResult.
                final WhatshotNewEntities latest = WhatshotNewEntities.createRestaurantType(response);
                result.setData(latest);

                final ApiStatus apiStatus = ApiStatus.createStatus(JsonUtils.getJSONObject(jsonObject, "status"));
                result.setStatus(apiStatus);

                // This calls cacheNewEntitiesIfPresent, whereas ThingsToDoDetailResult calls
                // cacheNewEntities for the same type; the return follows inside the try, so the
                // caller sees the result only after the cache call has run.
                WhatsHotApplication.cacheNewEntitiesIfPresent(result.getData());
                return result;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

        }
    }
}
