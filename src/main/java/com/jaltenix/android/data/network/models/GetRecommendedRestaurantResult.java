/*
 * Converts a recommended restaurant response into a GetRecommendedRestaurantResult of
 * WhatshotNewEntities items. The items are read from response.recommended, or from response.items
 * when that key is absent, and each is built with createRestaurantType. The parsed batch is cached
 * in WhatsHotApplication, and the response object is then passed to setupBase.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.datatypes.WhatshotNewEntities;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class GetRecommendedRestaurantResult extends ListApiResult<WhatshotNewEntities> implements Serializable {

    public GetRecommendedRestaurantResult() {}

    public static class ResultConverter implements Converter<ResponseBody, GetRecommendedRestaurantResult> {

        @Override
        public GetRecommendedRestaurantResult convert(final ResponseBody response) throws IOException {
            JSONObject jsonObject;

            try {
                jsonObject = new JSONObject(response.string());
            } catch (JSONException jse) {
                jse.printStackTrace();
                // A body that is not a JSON object makes the converter return null.
                return null;
            }

            GetRecommendedRestaurantResult results = new GetRecommendedRestaurantResult();

            results.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(jsonObject, "status")));

            JSONObject responseJSON = JsonUtils.getJSONObject(jsonObject, "response");

            ArrayList<WhatshotNewEntities> list;

            // When response is missing, no list is set, nothing is cached and setupBase is not
            // called.
            if (responseJSON != null) {
                JSONArray array = JsonUtils.getJSONArray(responseJSON, "recommended");

                // Falls back to items. For example, a body with response.items but no
                // response.recommended parses the items array.
                if (array == null) {
                    array = JsonUtils.getJSONArray(responseJSON, "items");
                }

                list = new ArrayList();

                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject entityJSON = JsonUtils.getJSONObjectAt(array, i);
                        // Entries that are not objects, or whose entityType lookup returns null,
                        // are skipped before createRestaurantType is called.
                        if (entityJSON != null && JsonUtils.getString(entityJSON, "entityType") != null) {
                            WhatshotNewEntities item = WhatshotNewEntities.createRestaurantType(entityJSON);
                            if (item != null) {
                                list.add(item);
                            }
                        }
                    }
                }

                results.setList(list);
                // The batch is cached after it is set on the result. An empty list is passed when
                // neither array exists.
                WhatsHotApplication.cacheNewEntitiesBatch(list);

                // setupBase receives the response object, not the top-level body.
                results.setupBase(responseJSON);
            }

            return results;
        }
    }
}
