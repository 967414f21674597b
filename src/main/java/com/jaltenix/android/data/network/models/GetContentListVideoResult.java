/*
 * Parses a content-list response into web-series video entities, caches them in the application
 * and records the next page. Entities sit directly in the "response.data" array with entityType at
 * their top level. Only the "webseriesvideo" type is kept. Invalid JSON yields null. A missing
 * "response" yields a result with a status, an empty list and no cache call.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.datatypes.WhatshotVideosEntity;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class GetContentListVideoResult extends GetEntitiesListVideoResult {

    public static class ResultConverter implements Converter<ResponseBody, GetContentListVideoResult> {

        private static final String TAG = GetContentListVideoResult.class.getSimpleName();

        @Override
        public GetContentListVideoResult convert(ResponseBody responseBody) throws IOException {
            JSONObject json;
            try {
                json = new JSONObject(responseBody.string());
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

            GetContentListVideoResult result = new GetContentListVideoResult();
            JSONObject obj = JsonUtils.getJSONObject(json, "status");
            ApiStatus status = ApiStatus.createStatus(obj);
            result.setStatus(status);

            obj = JsonUtils.getJSONObject(json, "response");

            ArrayList<WhatshotVideosEntity> entityList = new ArrayList<>();
            if (obj != null) {
                // The array key here is "data", while the other list converters read "items".
                JSONArray itemsArray = JsonUtils.getJSONArray(obj, "data");
                if (itemsArray != null) {
                    for (int i = 0; i < itemsArray.length(); i++) {
                        JSONObject eachObject = JsonUtils.getJSONObjectAt(itemsArray, i);
                        String type = JsonUtils.getString(eachObject, "entityType");

                        // Matching ignores case, so "WebSeriesVideo" is also kept. Entries of any
                        // other type are dropped without notice.
                        if (type.equalsIgnoreCase("webseriesvideo")) {
                            WhatshotVideosEntity video = WhatshotVideosEntity.createWhatshotVideosEntity(eachObject);
                            if (video != null) {
                                entityList.add(video);
                            }
                        }
                    }
                }

                // Caching runs only when "response" exists, and it covers the filtered list even
                // when that list is empty.
                WhatsHotApplication.cacheVideoEntityList(entityList);
                int nextPage = JsonUtils.getInt(obj, "nextPage");
                // The page number comes from the "response" object.
                result.setNextPage(nextPage);

            }
            // Set outside the check, so the result carries a list, possibly empty, whenever the
            // body parsed.
            result.setList(entityList);
            return result;
        }
    }
}
