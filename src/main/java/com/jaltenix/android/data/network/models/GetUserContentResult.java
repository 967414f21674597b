/*
 * Turns a JSON response body into a paged list of StoryType items for Retrofit. The converter
 * parses the whole body and copies the status object into the result. It then walks data.content,
 * builds one StoryType per element and keeps only the non-null ones, and finally records
 * data.nextPage. A body that is not valid JSON yields null instead of a result.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.datatypes.StoryType;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class GetUserContentResult extends ListApiResult<StoryType> {

    public GetUserContentResult () {

    }

    public static class ResultConvertor implements Converter<ResponseBody, GetUserContentResult> {

        @Override
        public GetUserContentResult convert (ResponseBody response) throws IOException {
            JSONObject jObj = null;
            try {
                jObj = new JSONObject(response.string());
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

            GetUserContentResult result = new GetUserContentResult();
            result.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(jObj, "status")));

            JSONObject data = JsonUtils.getJSONObject(jObj, "data");
            ArrayList<StoryType> list = new ArrayList<StoryType>();
            // The list is attached before it is filled, so a returned result always carries a
            // non-null list, which stays empty when data or content is absent.
            result.setList(list);
            if (data != null) {
                JSONArray entArray = JsonUtils.getJSONArray(data, "content");

                if (entArray != null) {
                    for (int i = 0; i < entArray.length(); i++) {
                        JSONObject obj = JsonUtils.getJSONObjectAt(entArray, i);
                        StoryType storyType = StoryType.createStoryType(obj);
                        if (storyType != null) {
                            list.add(storyType);
                        }
                    }
                }

                // nextPage is read only when data exists and otherwise keeps its default of 0;
                // limit and total are never set by this converter.
                result.setNextPage(JsonUtils.getInt(data, "nextPage"));

            }
            return result;
        }
    }
}
