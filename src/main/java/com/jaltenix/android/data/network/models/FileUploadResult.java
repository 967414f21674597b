/*
 * Parses an upload response into an ApiStatus and a single MediaType taken from the first element
 * of the "data" array. The converter caches nothing.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class FileUploadResult extends BaseResult {

    MediaType video;

    public MediaType getVideo() {
        return video;
    }

    public void setVideo(MediaType video) {
        this.video = video;
    }

    public static class ResultConvertor implements Converter<ResponseBody, FileUploadResult> {
        @Override
        public FileUploadResult convert(ResponseBody value) throws IOException {
            try {
                JSONObject responseStr = new JSONObject(value.string());
                FileUploadResult result = new FileUploadResult();
                result.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(responseStr, "status")));
                JSONArray dataJsonArray = JsonUtils.getJSONArray(responseStr, "data");
                // Only index 0 is read; any further elements of the array are ignored.
                result.setVideo(MediaType.createMediaType(JsonUtils.getJSONObjectAt(dataJsonArray, 0)));
                return result;
            } catch (JSONException ex) {
                ex.printStackTrace();
                // On a JSONException the stack trace is printed and null is returned in place of a
                // result.
                return null;
            }
        }
    }
}
