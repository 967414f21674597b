/*
 * Converts a recommended mall-guide response into a GetRecommendedMallMapResult of
 * WhatshotMallGuideType items. The items are read from response.recommended, or from
 * response.items when that key is absent. The parsed batch is handed to WhatsHotApplication's
 * cache, and the response object is then passed to setupBase.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.datatypes.WhatshotMallGuideType;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class GetRecommendedMallMapResult extends ListApiResult<WhatshotMallGuideType> implements Serializable {

    public GetRecommendedMallMapResult() {}

    public static class ResultConverter implements Converter<ResponseBody, GetRecommendedMallMapResult> {

        @Override
        public GetRecommendedMallMapResult convert(final ResponseBody response) throws IOException {
            JSONObject jsonObject;

            try {
                jsonObject = new JSONObject(response.string());
            } catch (JSONException jse) {
                jse.printStackTrace();
                // A body that is not a JSON object makes the converter return null.
                return null;
            }

            GetRecommendedMallMapResult results = new GetRecommendedMallMapResult();

            results.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(jsonObject, "status")));

            JSONObject responseJSON = JsonUtils.getJSONObject(jsonObject, "response");

            ArrayList<WhatshotMallGuideType> list;

            // Everything below depends on response. When it is missing, no list is set, nothing is
            // cached and setupBase is not called.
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
                        // are skipped before the factory is called.
                        if (entityJSON != null && JsonUtils.getString(entityJSON, "entityType") != null) {
                            WhatshotMallGuideType item = WhatshotMallGuideType.createWhatshotMallGuideType(entityJSON);
                            if (item != null) {
                                list.add(item);
                            }
                        }
                    }
                }

                results.setList(list);
                // The batch is cached after it is set on the result. An empty list is passed too
                // when neither array exists.
                WhatsHotApplication.cacheMallGuideBatch(list);

                // setupBase receives the response object, not the top-level body.
                results.setupBase(responseJSON);
            }

            return results;
        }
    }
}
