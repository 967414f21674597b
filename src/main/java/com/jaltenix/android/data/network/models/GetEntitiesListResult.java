/*
 * Turns a JSON list response into a GetEntitiesListResult whose list holds one typed entity per
 * recognized item. The converter parses the whole body, copies the "status" object into the
 * result, then walks "response.items". For each item it picks a factory by the item's
 * "entityType", or by the presence of "placeType", and keeps only non-null entities. The filled
 * list is passed to WhatsHotApplication.cacheEntityList, and "response.nextPage" is stored for
 * paging. The list is attached to the result before the loop, so the result carries an empty list
 * when "response" or "items" is absent.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.datatypes.EventType;
import com.jaltenix.android.datatypes.NewEventType;
import com.jaltenix.android.datatypes.PlaceType;
import com.jaltenix.android.datatypes.ShoppingType;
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
 * fetch the entities list from the API model
 */
public class GetEntitiesListResult extends ListApiResult<WhatsHotEntity> {

    /**
     * JSON serialized as instance of this class
     */
    @SuppressWarnings("unused")
    public static class ResultConverter implements Converter<ResponseBody, GetEntitiesListResult> {

        /**
         * fetch the entities list
         *
         * @param responseBody response body
         * @return GetEntitiesListResult
         */
        @Override
        public GetEntitiesListResult convert(ResponseBody responseBody) throws IOException {

            // A body that is not a JSON object is printed with printStackTrace and turned into a null return,
            // not a result with an error status, so callers must handle null.
            JSONObject jsonObject;

            try {
                // responseBody.string() reads the body to its end, so the body is read exactly
                // once here; an IOException from that read is not caught and reaches the caller.
                jsonObject = new JSONObject(responseBody.string());
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

            GetEntitiesListResult getEntitiesListResult = new GetEntitiesListResult();

            getEntitiesListResult.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(jsonObject,
                    "status")));

            JSONObject response = JsonUtils.getJSONObject(jsonObject, "response");
            ArrayList<WhatsHotEntity> list = new ArrayList<>();
            getEntitiesListResult.setList(list);

            if (response != null) {
                JSONArray jsonArray = JsonUtils.getJSONArray(response, "items");

                if (null != jsonArray) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        WhatsHotEntity whatsHotEntity = null;
                        // When getJSONObjectAt yields null, the element is skipped by the check
                        // below and the loop moves on to the next index.
                        JSONObject jsonObj = JsonUtils.getJSONObjectAt(jsonArray, i);
                        String jsonEntityType = "";
                        String jsonPlaceType = "";
                        if (jsonObj != null) {

                            // When an item has "placeType", its "entityType" is never read, so
                            // "placeType" decides the branch even if both keys are present.
                            if (jsonObj.has("placeType")) {
                                jsonPlaceType = "placeType";
                            } else {
                                jsonEntityType = JsonUtils.getString(jsonObj, "entityType");
                            }

                            // items carrying "placeType" keep an empty entity type and fall through to shopping
                            if (jsonEntityType != null) {
                                // Matching ignores case, so "CriticReview" or "CONTENT" also yield
                                // a StoryType. An unknown value such as "video" leaves
                                // whatsHotEntity null, and the item is dropped. If getString
                                // returns null for a missing "entityType", the whole chain is
                                // skipped.
                                if (jsonEntityType.equalsIgnoreCase("content") ||
                                        jsonEntityType.equalsIgnoreCase("criticReview")) {
                                    whatsHotEntity = StoryType.createStoryType(jsonObj);
                                } else if (jsonEntityType.equalsIgnoreCase("place")) {
                                    whatsHotEntity = PlaceType.createPlace(jsonObj);
                                } else if (jsonEntityType.equalsIgnoreCase("event")) {
                                    whatsHotEntity = EventType.createEvent(jsonObj);
                                } else if (jsonEntityType.equalsIgnoreCase("newevent")) {
                                    whatsHotEntity = NewEventType.createNewEventType(jsonObj);
                                } else if (jsonPlaceType.equalsIgnoreCase("placeType")) {
                                    whatsHotEntity = ShoppingType.createShoppingType(jsonObj);
                                }
                            }

                            if (whatsHotEntity != null) {
                                list.add(whatsHotEntity);
                            }
                        }
                    }
                }
                // This runs once per response, after the loop, and also runs when "items" is
                // missing or nothing matched, in which case the cache gets an empty list.
                WhatsHotApplication.cacheEntityList(getEntitiesListResult.getList());
                // nextPage is read from the "response" object, not the top level, and whatever
                // JsonUtils.getInt yields for a missing key is stored unchanged.
                int nextPage = JsonUtils.getInt(response, "nextPage");
                getEntitiesListResult.setNextPage(nextPage);
            }

            return getEntitiesListResult;
        }
    }
}
