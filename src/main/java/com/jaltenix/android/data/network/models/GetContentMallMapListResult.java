/*
 * Parses a mall-guide content response into a list of WhatshotMallGuideType items and caches the
 * batch in the application. Each element of "response.items" is the entity itself: there is no
 * "entityDetail" wrapper and no time value. Entries without entityType are skipped. Invalid JSON
 * yields null. A missing "response" leaves the result with its status and an empty list, and skips
 * both the cache call and setupBase.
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

public class GetContentMallMapListResult extends ListApiResult<WhatshotMallGuideType> implements Serializable {

    public static class ResultConverter implements Converter<ResponseBody, GetContentMallMapListResult> {

        @Override
        public GetContentMallMapListResult convert(ResponseBody responseBody) throws IOException {

            JSONObject json = null;
            try {
                json = new JSONObject(responseBody.string());
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            GetContentMallMapListResult result = new GetContentMallMapListResult();
            JSONObject obj = JsonUtils.getJSONObject(json, "status");
            ApiStatus status = ApiStatus.createStatus(obj);
            result.setStatus(status);

            obj = JsonUtils.getJSONObject(json, "response");
            ArrayList<WhatshotMallGuideType> list = new ArrayList<>();
            // Set before the null check so that a result without "response" still has an empty
            // list.
            result.setList(list);

            if (obj != null) {
                JSONArray array = JsonUtils.getJSONArray(obj, "items");
                if (array != null) {
                    for (int i = 0; i < array.length(); ++i) {
                        // Array elements are the entities themselves, unlike the activity-log
                        // converters that unwrap "entityDetail".
                        JSONObject entityObject = JsonUtils.getJSONObjectAt(array, i);
                        if (entityObject != null) {
                            String type = JsonUtils.getString(entityObject, "entityType");
                            // An entity with no entityType is skipped. Any non-null type goes to
                            // the mall-guide factory, which may still return null.
                            if (type == null) {
                                continue;
                            }
                            WhatshotMallGuideType item = WhatshotMallGuideType.createWhatshotMallGuideType(entityObject);
                            if (item != null) {
                                list.add(item);
                            }
                        }

                    }
                }

                result.setList(list);
                // The whole parsed batch is cached, including an empty one when "items" is
                // missing.
                WhatsHotApplication.cacheMallGuideBatch(list);
                // setupBase receives the top-level json here, while the activity-log converters
                // pass the "response" object.
                result.setupBase(json);
            }
            return result;
        }
    }
}
