/*
 * Parses a JSON body into a GetEntitiesMediaListResult whose items are all built as stories.
 * Unlike the general entity converter, it never reads "entityType": every object in
 * "response.items" goes to StoryType.createStoryType and is kept when that returns non-null. The
 * result gets the "status" object and a list attached before parsing. When "response" is present,
 * it also gets "response.nextPage", and the list is passed to WhatsHotApplication.cacheEntityList.
 * A body that is not a JSON object yields null.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.datatypes.StoryType;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * Result for Media list
 */
public class GetEntitiesMediaListResult extends ListApiResult<WhatsHotEntity> {

    /**
     * result conversion
     */
    @SuppressWarnings("unused")
    public static class ResultConverter implements Converter<ResponseBody, GetEntitiesMediaListResult> {

        @Override
        public GetEntitiesMediaListResult convert(ResponseBody responseBody) throws IOException {

            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(responseBody.string());
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

            GetEntitiesMediaListResult getEntitiesMediaListResult = new
                    GetEntitiesMediaListResult();
            getEntitiesMediaListResult.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(jsonObject,
                    "status")));

            JSONObject response = JsonUtils.getJSONObject(jsonObject, "response");
            ArrayList<WhatsHotEntity> list = new ArrayList<>();
            getEntitiesMediaListResult.setList(list);

            if (response != null) {

                JSONArray itemsArray = JsonUtils.getJSONArray(response, "items");
                if (null != itemsArray) {
                    for (int i = 0; i < itemsArray.length(); i++) {

                        JSONObject item = JsonUtils.getJSONObjectAt(itemsArray, i);
                        if (item != null) {
                            // No type check precedes this call, so any object in the array is
                            // handed to the story factory and filtered only by a null return.
                            StoryType storyType = StoryType.createStoryType(item);
                            if (storyType != null) {
                                list.add(storyType);
                            }
                        }
                    }
                }
                // This is the same cache call GetEntitiesListResult makes, so media pages and
                // general entity pages both feed cacheEntityList.
                WhatsHotApplication.cacheEntityList(getEntitiesMediaListResult.getList());
                int nextPage = JsonUtils.getInt(response, "nextPage");
                getEntitiesMediaListResult.setNextPage(nextPage);
            }
            return getEntitiesMediaListResult;
        }
    }
}
