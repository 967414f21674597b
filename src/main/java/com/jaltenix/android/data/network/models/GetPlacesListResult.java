/*
 * Converts a places list response into a GetPlacesListResult. Each element of data.items is built
 * with PlaceType.createPlace and stored in a list typed as WhatsHotEntity. Only the status and
 * nextPage are read besides the items.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.datatypes.PlaceType;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class GetPlacesListResult extends GetEntitiesListResult {

    public static class ResultConverter implements Converter<ResponseBody, GetPlacesListResult> {

        @Override
        public GetPlacesListResult convert(final ResponseBody response) throws IOException {

            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(response.string());
            } catch (JSONException jse) {
                jse.printStackTrace();
                // A body that is not a JSON object makes the converter return null.
                return null;
            }

            GetPlacesListResult getPlacesListResult = new GetPlacesListResult();

            getPlacesListResult.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(jsonObject, "status")));

            JSONObject dataJSON = JsonUtils.getJSONObject(jsonObject, "data");
            // Typed as WhatsHotEntity to match the list the result holds; every element added is a
            // PlaceType.
            ArrayList<WhatsHotEntity> list = new ArrayList();
            // Set before the data lookup, so a body without data still returns an empty list and
            // no nextPage.
            getPlacesListResult.setList(list);

            if (dataJSON != null) {
                JSONArray array = JsonUtils.getJSONArray(dataJSON, "items");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        PlaceType item = PlaceType.createPlace(JsonUtils.getJSONObjectAt(array, i));
                        // Places that createPlace returns as null are dropped.
                        if (item != null) {
                            list.add(item);
                        }
                    }
                }

                // Only nextPage is read here; total is never set by this converter.
                getPlacesListResult.setNextPage(JsonUtils.getInt(dataJSON, "nextPage"));
            }

            return getPlacesListResult;
        }
    }
}
