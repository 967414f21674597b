/*
 * Parses a JSON body into a GetEntitiesPlacesListResult of WhatshotNewEntities. It copies "status"
 * and attaches an empty list. When "response" exists, it walks "response.items" and builds each
 * object that has an "entityType" through WhatshotNewEntities.createRestaurantType. The built list
 * goes to WhatsHotApplication.cacheNewEntitiesBatch, and "response.nextPage" is stored for paging.
 * The parsing steps match GetEntitiesRestaurantListResult's converter; only the result type
 * differs.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.datatypes.WhatshotNewEntities;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * Result for places list
 */
public class GetEntitiesPlacesListResult extends ListApiResult<WhatshotNewEntities> {

    /**
     * result conversion
     */
    @SuppressWarnings("unused")
    public static class ResultConverter implements Converter<ResponseBody, GetEntitiesPlacesListResult> {

        @Override
        public GetEntitiesPlacesListResult convert(ResponseBody responseBody) throws IOException {

            JSONObject jsonObject;
            try {

                jsonObject = new JSONObject(responseBody.string());
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

            GetEntitiesPlacesListResult getEntitiesPlacesListResult = new
                    GetEntitiesPlacesListResult();
            getEntitiesPlacesListResult.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(jsonObject,
                    "status")));

            JSONObject response = JsonUtils.getJSONObject(jsonObject, "response");
            ArrayList<WhatshotNewEntities> list = new ArrayList<>();
            getEntitiesPlacesListResult.setList(list);

            if (response != null) {

                JSONArray itemsArray = JsonUtils.getJSONArray(response, "items");

                if (null != itemsArray) {
                    for (int i = 0; i < itemsArray.length(); i++) {

                        JSONObject item = JsonUtils.getJSONObjectAt(itemsArray, i);

                        if (item != null) {
                            // The value of entityType is never compared with anything; it only
                            // gates the item, so an item lacking the key is skipped when getString
                            // returns null for it.
                            String jsonEntityType = JsonUtils.getString(item, "entityType");

                            if (jsonEntityType != null) {

                                // Place items are built with the restaurant factory, so the places
                                // and restaurant converters turn the same JSON into the same
                                // entities.
                                WhatshotNewEntities whatshotNewEntities = WhatshotNewEntities.createRestaurantType(item);


                                if (whatshotNewEntities != null) {
                                    list.add(whatshotNewEntities);
                                }
                            }
                        }
                    }
                }
                // This runs once per response after the loop, and it also runs with an empty list
                // when "items" is missing.
                WhatsHotApplication.cacheNewEntitiesBatch(getEntitiesPlacesListResult.getList());
                int nextPage = JsonUtils.getInt(response, "nextPage");
                getEntitiesPlacesListResult.setNextPage(nextPage);
            }
            return getEntitiesPlacesListResult;

        }
    }
}
