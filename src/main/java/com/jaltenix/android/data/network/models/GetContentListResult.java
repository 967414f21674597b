/*
 * Parses a content-list response into story, event and place entities, caches them in the
 * application, and records the next page number. Unlike the activity-log converters, each element
 * of "response.items" is the entity itself, with entityType at its top level and no time. The list
 * is attached after the "response" check, so it is present whether or not "response" exists.
 * Invalid JSON yields null.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.datatypes.EventType;
import com.jaltenix.android.datatypes.PlaceType;
import com.jaltenix.android.datatypes.StoryType;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * Generates a list of entities that is cached by our application as well
 */
public class GetContentListResult extends GetEntitiesListResult {

    public static class ResultConverter implements Converter<ResponseBody, GetContentListResult> {

        private static final String TAG = GetContentListResult.class.getSimpleName();

        @Override
        public GetContentListResult convert(ResponseBody responseBody) throws IOException {
            JSONObject json;
            try {
                json = new JSONObject(responseBody.string());
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

            GetContentListResult result = new GetContentListResult();
            JSONObject obj = JsonUtils.getJSONObject(json, "status");
            ApiStatus status = ApiStatus.createStatus(obj);
            result.setStatus(status);

            obj = JsonUtils.getJSONObject(json, "response");

            // Created outside the check so that an empty list still reaches the result when
            // "response" is missing.
            ArrayList<WhatsHotEntity> entityList = new ArrayList<>();
            if (obj != null) {
                JSONArray itemsArray = JsonUtils.getJSONArray(obj, "items");
                if (itemsArray != null) {
                    for (int i = 0; i < itemsArray.length(); i++) {
                        JSONObject eachObject = JsonUtils.getJSONObjectAt(itemsArray, i);
                        String type = JsonUtils.getString(eachObject, "entityType");

                        // Matching ignores case. "content" and "criticReview" both become
                        // StoryType, and any type other than the four listed adds nothing. For
                        // example, "Place" goes to createPlace.
                        if (type.equalsIgnoreCase("content") || type.equalsIgnoreCase("criticReview")) {
                            StoryType story = StoryType.createStoryType(eachObject);
                            if (story != null) {
                                entityList.add(story);
                            }
                        } else if (type.equalsIgnoreCase("event")) {
                            EventType eventType = EventType.createEvent(eachObject);
                            if (eventType != null) {
                                entityList.add(eventType);
                            }
                        } else if (type.equalsIgnoreCase("place")) {
                            PlaceType placeType = PlaceType.createPlace(eachObject);
                            if (placeType != null) {
                                entityList.add(placeType);
                            }
                        }
                    }
                }

                // The filtered list goes to the application cache before the page number is read.
                // With no items array, an empty list is cached.
                WhatsHotApplication.cacheEntityList(entityList);
                // The page number is read from "response". It is the only paging value set here,
                // since this converter makes no setupBase call.
                int nextPage = JsonUtils.getInt(obj, "nextPage");
                result.setNextPage(nextPage);

            }
            // Runs whether or not "response" was present, so the result always carries a list.
            result.setList(entityList);
            return result;
        }
    }
}
