/*
 * Converts a similar-artists response into a GetSimilarArtistResult of UserInfo items. The status
 * is read first, then each element of data.similar is built with UserInfo.createUser, and nextPage
 * is read from the same data object.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.datatypes.UserInfo;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class GetSimilarArtistResult extends ListApiResult<UserInfo> {
    public static class ResultConvertor implements Converter<ResponseBody, GetSimilarArtistResult> {

        @Override
        public GetSimilarArtistResult convert(final ResponseBody response) throws IOException {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(response.string());
            } catch (JSONException jse) {
                jse.printStackTrace();
                // A body that is not a JSON object makes the converter return null.
                return null;
            }

            GetSimilarArtistResult getSimilarArtistResult = new GetSimilarArtistResult();

            getSimilarArtistResult.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(jsonObject, "status")));

            JSONObject dataJSON = JsonUtils.getJSONObject(jsonObject, "data");
            ArrayList<UserInfo> list = new ArrayList();
            // Set before the data lookup, so a body without data still returns an empty list and
            // no nextPage.
            getSimilarArtistResult.setList(list);

            if (dataJSON != null) {
                // The artists are read from the "similar" key, not "items".
                JSONArray array = JsonUtils.getJSONArray(dataJSON, "similar");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        UserInfo item = UserInfo.createUser(JsonUtils.getJSONObjectAt(array, i));
                        // Users for which createUser returns null are dropped, so the list can be
                        // shorter than the array.
                        if (item != null) {
                            list.add(item);
                        }
                    }
                }

                // Only nextPage is read here; total is never set by this converter.
                getSimilarArtistResult.setNextPage(JsonUtils.getInt(dataJSON, "nextPage"));
            }

            return getSimilarArtistResult;
        }
    }
}
