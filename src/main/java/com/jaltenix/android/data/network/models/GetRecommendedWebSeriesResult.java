/*
 * Converts a recommended web series response into a GetRecommendedWebSeriesResult of
 * WebSeriesEpisodes items. The items are read from response.data and filtered on entityType, then
 * the list is cached in WhatsHotApplication. As in the videos converter, setupBase is given the
 * whole top-level body.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.datatypes.WebSeriesEpisodes;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class GetRecommendedWebSeriesResult extends ListApiResult<WebSeriesEpisodes> implements Serializable {

    public GetRecommendedWebSeriesResult() {}

    public static class ResultConverter implements Converter<ResponseBody, GetRecommendedWebSeriesResult> {

        @Override
        public GetRecommendedWebSeriesResult convert(final ResponseBody response) throws IOException {
            JSONObject jsonObject;

            try {
                jsonObject = new JSONObject(response.string());
            } catch (JSONException jse) {
                jse.printStackTrace();
                // A body that is not a JSON object makes the converter return null.
                return null;
            }

            GetRecommendedWebSeriesResult results = new GetRecommendedWebSeriesResult();

            results.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(jsonObject, "status")));

            JSONObject responseJSON = JsonUtils.getJSONObject(jsonObject, "response");
            // An empty list is set first, so a body without response still returns a result with
            // an empty list.
            results.setList(new ArrayList<WebSeriesEpisodes>());
            ArrayList<WebSeriesEpisodes> list;

            if (responseJSON != null) {
                // The items come only from response.data; there is no recommended or items
                // fallback here.
                JSONArray array = JsonUtils.getJSONArray(responseJSON, "data");
                list = new ArrayList<>();

                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject entityJSON = JsonUtils.getJSONObjectAt(array, i);
                        // Entries that are not objects, or whose entityType lookup returns null,
                        // are skipped.
                        if (entityJSON != null && JsonUtils.getString(entityJSON, "entityType") != null) {
                            WebSeriesEpisodes item = WebSeriesEpisodes.createWebSeriesEpisodes(entityJSON);
                            if (item != null) {
                                list.add(item);
                            }
                        }
                    }
                }

                results.setList(list);
                // The list is cached only when response exists, after it replaces the placeholder
                // empty list.
                WhatsHotApplication.cacheWebSeriesList(list);

                // setupBase receives the top-level body here, not the response object.
                results.setupBase(jsonObject);
            }

            return results;
        }
    }
}
