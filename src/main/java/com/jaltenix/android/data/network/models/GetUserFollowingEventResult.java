/*
 * Converts a followed-events response into a paged list of EventType for Retrofit. The body is
 * parsed once and the status copied. Each element of data.following goes through
 * EventType.createEvent, non-null events are appended, and data.nextPage is recorded. Invalid JSON
 * makes convert return null before any result is built.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.datatypes.EventType;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class GetUserFollowingEventResult extends ListApiResult<EventType>{

    public GetUserFollowingEventResult(){

    }

    public static class ResultConvertor implements Converter<ResponseBody, GetUserFollowingEventResult> {
        @Override
        public GetUserFollowingEventResult convert (ResponseBody response) throws IOException {
            JSONObject jObj = null;
            try {
                jObj = new JSONObject(response.string());
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

            GetUserFollowingEventResult result = new GetUserFollowingEventResult();
            result.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(jObj, "status")));

            JSONObject data = JsonUtils.getJSONObject(jObj, "data");
            ArrayList<EventType> list = new ArrayList<EventType>();
            // Set before filling, so the result's list is never null: an absent data or following
            // array gives an empty list.
            result.setList(list);

            if (data != null) {
                JSONArray entArray = JsonUtils.getJSONArray(data, "following");
                if (entArray != null) {
                    for (int i = 0; i < entArray.length(); i++) {
                        JSONObject obj = JsonUtils.getJSONObjectAt(entArray, i);
                        // Elements for which createEvent returns null are dropped, so the list can
                        // be shorter than the array: 5 entries with one rejected give 4 events.
                        EventType eventType = EventType.createEvent(obj);
                        if (eventType != null) {
                            list.add(eventType);
                        }
                    }
                }

                result.setNextPage(JsonUtils.getInt(data, "nextPage"));

            }
            return result;
        }
    }

}
