/*
 * Parses an artist detail response into an ApiStatus plus an ArtistDetailedInfo. Unlike the
 * sibling detail converters, it reads the artist payload from the "data" key rather than
 * "response", and it caches nothing.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.datatypes.ArtistDetailedInfo;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class ArtistDetailResult extends BaseResult {

    ArtistDetailedInfo data;

    public ArtistDetailedInfo getData() {
        return data;
    }

    public void setData(ArtistDetailedInfo data) {
        this.data = data;
    }

    public static class ResultConvertor implements Converter<ResponseBody, ArtistDetailResult> {
        @Override
        public ArtistDetailResult convert(ResponseBody value) throws IOException {
            try {
                // value.string() reads the whole body into memory before parsing; an IOException
                // there is not caught.
                JSONObject responseStr = new JSONObject(value.string());
                ArtistDetailResult result = new ArtistDetailResult();
                result.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(responseStr, "status")));
                result.setData(ArtistDetailedInfo.createArtist(JsonUtils.getJSONObject(responseStr, "data")));
                return result;
            } catch (JSONException ex) {
                ex.printStackTrace();
                // Malformed JSON is logged and turned into a null result instead of an exception.
                return null;
            }
        }
    }
}
