/*
 * Parses an activity-log response into WhatsHotNewEntities restaurant items, each carrying the
 * time of the log entry it came from. After the status is read, each element of "response.items"
 * provides an "entityDetail" object for the factory and a "time" value for the built item. Invalid
 * JSON gives null. Without a "response" object the result still has its status and an empty list.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.datatypes.WhatshotNewEntities;
import com.jaltenix.android.utils.DebugLog;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class GetActivityLogRestaurantResult extends ListApiResult<WhatshotNewEntities>{




    public static class ResultConverter implements Converter<ResponseBody, GetActivityLogRestaurantResult> {

        @Override
        public GetActivityLogRestaurantResult convert(ResponseBody responseBody) throws IOException {

            JSONObject json = null;
            try {
                json = new JSONObject(responseBody.string());
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            DebugLog.assertNotNull("get activity log called");
            GetActivityLogRestaurantResult result = new GetActivityLogRestaurantResult();
            JSONObject obj = JsonUtils.getJSONObject(json, "status");
            ApiStatus status = ApiStatus.createStatus(obj);
            result.setStatus(status);

            obj = JsonUtils.getJSONObject(json, "response");
            ArrayList<WhatshotNewEntities> list = new ArrayList<>();
            // Attached before the null check, so a result for a response without "response" or
            // "items" still exposes an empty list rather than none.
            result.setList(list);

            if (obj != null) {
                JSONArray array = JsonUtils.getJSONArray(obj, "items");
                if (array != null) {
                    for (int i = 0; i < array.length(); ++i) {
                        JSONObject responseObject = JsonUtils.getJSONObjectAt(array, i);
                        JSONObject entityObject = JsonUtils.getJSONObject(responseObject, "entityDetail");
                        // An entry with no "entityDetail" object adds nothing to the list.
                        if (entityObject != null) {
                            String type = JsonUtils.getString(entityObject, "entityType");
                            // A detail without entityType is skipped. Any non-null type goes to
                            // createRestaurantType, whatever its value.
                            if (type == null) {
                                continue;
                            }
                            WhatshotNewEntities item = WhatshotNewEntities.createRestaurantType(entityObject);
                            if (item != null) {
                                list.add(item);
                                // The time comes from the outer log entry, not from entityDetail.
                                // Setting it after the add still affects the listed item, because
                                // the list holds the same object.
                                item.setTime(JsonUtils.getLong(responseObject, "time"));
                            }
                        }

                    }
                }

                result.setList(list);
                // Paging setup reads from the "response" object here, not from the top-level JSON.
                result.setupBase(obj);
            }
            return result;
        }
    }
}
