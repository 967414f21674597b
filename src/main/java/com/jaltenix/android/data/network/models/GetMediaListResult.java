/*
 * Converts a media list response into a GetMediaListResult of MediaType items plus paging values.
 * The status goes to the base result, then data.items is parsed element by element, and any
 * element that MediaType.createMediaType rejects is skipped.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class GetMediaListResult extends ListApiResult<MediaType> {
    public static class ResultConvertor implements Converter<ResponseBody, GetMediaListResult> {
        @Override
        public GetMediaListResult convert(final ResponseBody response) throws IOException {
            JSONObject jsonObject;
            try {
                // Only this initial parse is guarded; a body that is not a JSON object makes the
                // converter return null.
                jsonObject = new JSONObject(response.string());
            } catch (JSONException jse) {
                jse.printStackTrace();
                return null;
            }

            GetMediaListResult result = new GetMediaListResult();

            result.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(jsonObject, "status")));

            JSONObject dataJSON = JsonUtils.getJSONObject(jsonObject, "data");
            ArrayList<MediaType> list = new ArrayList();
            // Set before the data lookup, so a response without data still yields an empty list
            // and leaves nextPage and total unset.
            result.setList(list);

            if (dataJSON != null) {
                JSONArray array = JsonUtils.getJSONArray(dataJSON, "items");

                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        MediaType item = MediaType.createMediaType(JsonUtils.getJSONObjectAt(array, i));
                        // Elements for which createMediaType returns null are dropped, so the list
                        // can be shorter than the items array.
                        if (item != null) {
                            list.add(item);
                        }
                    }
                }

                // Paging values are read whenever data exists, even if items is absent.
                result.setNextPage(JsonUtils.getInt(dataJSON, "nextPage"));
                result.setTotal(JsonUtils.getInt(dataJSON, "total"));
            }

            return result;
        }
    }
}
