/*
 * Parses an activity-log response into a mixed list of WhatsHotEntity items, choosing a factory
 * for each entry from its type. The status is read first. Each element of "response.items" then
 * supplies an "entityDetail" object and a "time". An entry is typed either by a "placeType" key on
 * the entry itself or by the entityType inside its detail. Entries whose type matches no branch,
 * or whose factory returns null, are left out of the list.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.datatypes.EventType;
import com.jaltenix.android.datatypes.NewEventType;
import com.jaltenix.android.datatypes.PlaceType;
import com.jaltenix.android.datatypes.ShoppingType;
import com.jaltenix.android.datatypes.StoryType;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.utils.DebugLog;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * Populates a list of WhatsHotEntity objects
 */
public class GetActivityLogResult extends ListApiResult<WhatsHotEntity> {

    public static class ResultConverter implements Converter<ResponseBody, GetActivityLogResult> {

        @Override
        public GetActivityLogResult convert(ResponseBody responseBody) throws IOException {

            JSONObject json = null;
            try {
                json = new JSONObject(responseBody.string());
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            DebugLog.assertNotNull("get activity log called");
            GetActivityLogResult result = new GetActivityLogResult();
            JSONObject obj = JsonUtils.getJSONObject(json, "status");
            ApiStatus status = ApiStatus.createStatus(obj);
            result.setStatus(status);

            obj = JsonUtils.getJSONObject(json, "response");
            ArrayList<WhatsHotEntity> list = new ArrayList<>();
            // The list is attached before the "response" check so that a response without it still
            // gives an empty list.
            result.setList(list);

            if (obj != null) {
                JSONArray array = JsonUtils.getJSONArray(obj, "items");

                if (array != null) {
                    for (int i = 0; i < array.length(); ++i) {
                        JSONObject responseObject = JsonUtils.getJSONObjectAt(array, i);
                        JSONObject entityObject = JsonUtils.getJSONObject(responseObject, "entityDetail");
                        WhatsHotEntity item = null;
                        // The initial "" is never read. Type is reassigned in the only branch that
                        // goes on to use it.
                        String type = "";
                        if (entityObject != null) {
                            // An entry with its own "placeType" key gets the literal type
                            // "placeType". That value matches none of the entityType names, so the
                            // entry falls through to the ShoppingType branch. That branch builds
                            // from the whole entry rather than from entityDetail.
                            if (responseObject.has("placeType")) {
                                type = "placeType";
                            } else {
                                type = JsonUtils.getString(entityObject, "entityType");
                            }

                            // Null only when the detail has no entityType and the entry has no
                            // placeType. Such entries are skipped.
                            if (type == null) {
                                continue;
                            } else if (type.equalsIgnoreCase("content")
                                    || type.equalsIgnoreCase("criticReview")) {
                                item = StoryType.createStoryType(entityObject);
                            } else if (type.equalsIgnoreCase("place")) {
                                item = PlaceType.createPlace(entityObject);
                            } else if (type.equalsIgnoreCase("event")) {
                                item = EventType.createEvent(entityObject);
                            } else if (responseObject.has("placeType")) {
                                item = ShoppingType.createShoppingType(responseObject);
                            } else if( type.equalsIgnoreCase("newevent")) {
                                item = NewEventType.createNewEventType(entityObject);
                            }

                            if (item != null) {
                                list.add(item);
                                // Every kept item gets the "time" of its outer log entry,
                                // including ShoppingType items built from that same entry.
                                item.setTime(JsonUtils.getLong(responseObject, "time"));
                            }
                        }

                    }
                }

                result.setList(list);
                // setupBase receives the "response" object rather than the top-level JSON.
                result.setupBase(obj);
            }
            return result;
        }
    }
}
