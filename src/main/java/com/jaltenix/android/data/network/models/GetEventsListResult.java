/*
 * Parses a JSON events payload into a GetEventsListResult, a subclass of GetEntitiesListResult
 * that reuses its list and paging fields. Unlike the parent's converter, it reads items from
 * "data.items" instead of "response.items" and treats every item as an event. It appends through
 * getList() instead of attaching a new list, and it writes nothing to the application's entity
 * cache. "data.nextPage" is stored when "data" exists, and a body that is not a JSON object yields
 * null.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.datatypes.EventType;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * Result for Events
 */
public class GetEventsListResult extends GetEntitiesListResult {
    /**
     * JSON serialized as instance of GetEventsListResult
     */
    @SuppressWarnings("unused")
    public static class ResultConvertor implements Converter<ResponseBody, GetEventsListResult> {
        @Override
        public GetEventsListResult convert(ResponseBody responseBody) throws IOException {


            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(responseBody.string());
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

            GetEventsListResult getEventsListResult = new GetEventsListResult();
            getEventsListResult.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(jsonObject,
                    "status")));

            JSONObject data = JsonUtils.getJSONObject(jsonObject, "data");

            if (data != null) {
                JSONArray jsonArray = JsonUtils.getJSONArray(data, "items");

                if (null != jsonArray) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject item = JsonUtils.getJSONObjectAt(jsonArray, i);
                        // There is no entityType check: each element goes straight to
                        // EventType.createEvent, and only a null return keeps it out of the list.
                        EventType event = EventType.createEvent(item);
                        if (event != null) {
                            getEventsListResult.getList().add(event);
                        }
                    }
                }

                // Paging is read from "data", the same object that held the items, and is set only
                // when "data" exists.
                getEventsListResult.setNextPage(JsonUtils.getInt(data, "nextPage"));
            }

            return getEventsListResult;
        }
    }
}
