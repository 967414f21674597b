/*
 * Converts a suggestions response into a GetSuggestionResult. The status is read first, then each
 * element of the top-level data array is built with GetSuggestionDataType.createItem. There are no
 * paging values, and the list is always set once the body parses.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.datatypes.GetSuggestionDataType;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class GetSuggestionResult extends BaseResult {
    ArrayList<GetSuggestionDataType> data;

    public ArrayList<GetSuggestionDataType> getData() {
        return data;
    }

    public void setData(ArrayList<GetSuggestionDataType> data) {
        this.data = data;
    }

    public static class ResultConverter implements Converter<ResponseBody, GetSuggestionResult> {
        @Override
        public GetSuggestionResult convert(ResponseBody response) throws IOException {
            JSONObject objectList;
            try {

                objectList = new JSONObject(response.string());

            } catch (JSONException jse) {
                jse.printStackTrace();
                // A body that is not a JSON object makes the converter return null.
                return null;
            }
            GetSuggestionResult result = new GetSuggestionResult();
            result.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(objectList, "status")));
            ArrayList<GetSuggestionDataType> list = new ArrayList<>();
            // data is an array at the top level here, not an object wrapping an items array.
            JSONArray array = JsonUtils.getJSONArray(objectList, "data");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    GetSuggestionDataType item = GetSuggestionDataType.createItem(JsonUtils.getJSONObjectAt(array, i));
                    // Items for which createItem returns null are dropped.
                    if (item != null) {
                        list.add(item);
                    }
                }
            }
            // A missing data array still gives a non-null, empty list.
            result.setData(list);
            return result;
        }
    }
}
