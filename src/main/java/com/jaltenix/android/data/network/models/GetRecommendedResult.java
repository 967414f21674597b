/*
 * Converts a mixed recommended feed into a GetRecommendedResult whose list holds several
 * WhatsHotEntity subtypes. The items are read from response.recommended, or from response.items
 * when that key is absent. Each element is sent to a factory chosen from its placeType or
 * entityType key, and elements matching no branch are dropped. The finished list is cached in
 * WhatsHotApplication, and the response object is then passed to setupBase.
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
import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class GetRecommendedResult extends ListApiResult<WhatsHotEntity> implements Serializable {

    public GetRecommendedResult() {
    }

    public static class ResultConverter implements Converter<ResponseBody, GetRecommendedResult> {

        @Override
        public GetRecommendedResult convert(final ResponseBody response) throws IOException {
            JSONObject jsonObject;

            try {
                jsonObject = new JSONObject(response.string());
            } catch (JSONException jse) {
                jse.printStackTrace();
                // A body that is not a JSON object makes the converter return null.
                return null;
            }

            GetRecommendedResult results = new GetRecommendedResult();

            results.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(jsonObject, "status")));

            JSONObject responseJSON = JsonUtils.getJSONObject(jsonObject, "response");

            ArrayList<WhatsHotEntity> list;

            // When response is missing, no list is set, nothing is cached and setupBase is not
            // called.
            if (responseJSON != null) {
                JSONArray array = JsonUtils.getJSONArray(responseJSON, "recommended");

                if (array == null) {
                    array = JsonUtils.getJSONArray(responseJSON, "items");
                }

                list = new ArrayList();

                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        WhatsHotEntity item;
                        // Both strings start empty for each element, and which one stays empty
                        // decides the branch below.
                        String plcType = "";
                        String type = "";
                        JSONObject entityJSON = JsonUtils.getJSONObjectAt(array, i);
                        if (entityJSON != null) {
                            // placeType takes precedence. When it is present, entityType is never
                            // read and type stays empty, so none of the type checks match and the
                            // element falls through to ShoppingType.
                            if (entityJSON.has("placeType")) {
                                plcType = "placeType";
                            } else {
                                type = JsonUtils.getString(entityJSON, "entityType");
                            }
                            // type is null only when the entityType lookup returned null, and such
                            // elements are skipped without reaching any factory.
                            if (type != null) {
                                // The matches ignore case, so "Content", "criticreview" and
                                // "COLLECTION" all become StoryType.
                                if (type.equalsIgnoreCase("content") || type.equalsIgnoreCase("criticReview") || type.equalsIgnoreCase("collection")) {
                                    item = StoryType.createStoryType(entityJSON);
                                } else if (type.equalsIgnoreCase("place")) {
                                    item = PlaceType.createPlace(entityJSON);
                                } else if (type.equalsIgnoreCase("event")) {
                                    item = EventType.createEvent(entityJSON);
                                } else if (type.equalsIgnoreCase("newevent")) {
                                    item = NewEventType.createNewEventType(entityJSON);
                                } else if (plcType.equalsIgnoreCase("placeType")) {
                                    item = ShoppingType.createShoppingType(entityJSON);
                                } else {
                                    item = null;
                                }

                                if (item != null) {
                                    list.add(item);
                                }
                            }
                        }
                    }
                }

                results.setList(list);
                // The whole mixed list is cached after it is set on the result.
                WhatsHotApplication.cacheEntityList(list);

                results.setupBase(responseJSON);
            }

            return results;
        }
    }

}
