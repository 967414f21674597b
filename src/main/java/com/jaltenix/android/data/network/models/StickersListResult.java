/*
 * Parses a reply into a status and a list of stickers, reading the array from the top-level "data"
 * key rather than from inside "response". Unlike the sub-category converters, the list is never
 * null after convert: it is attached empty first and then filled in place. Items for which
 * createStickersType returns null are skipped rather than failing the parse.
 */
package com.jaltenix.android.data.network.models;

import com.jaltenix.android.datatypes.StickersType;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class StickersListResult extends BaseResult {

    /**
     * Package-private list, filled in place by the converter through the reference that
     * setStickers attaches.
     */
    ArrayList<StickersType> stickers;

    /**
     * Creates an empty list so that getStickers is not null unless a caller later sets null.
     */
    public StickersListResult() {
        this.stickers = new ArrayList<StickersType>();
    }

    public ArrayList<StickersType> getStickers() {
        return stickers;
    }

    public void setStickers(ArrayList<StickersType> stickers) {
        this.stickers = stickers;
    }

    /**
     * Parse the response
     */
    public static class ResultConvertor implements Converter<ResponseBody, StickersListResult> {

        @Override
        public StickersListResult convert(ResponseBody value) throws IOException {
            JSONObject json;
            try {
                // Only this parse is guarded; a body that is not JSON returns null.
                json = new JSONObject(value.string());
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            StickersListResult result = new StickersListResult();
            final ApiStatus apiStatus = ApiStatus.createStatus(JsonUtils.getJSONObject(json, "status"));
            result.setStatus(apiStatus);

            ArrayList<StickersType> stickersArray = new ArrayList<StickersType>();
            // The list is attached before it is filled, so the additions below show through
            // getStickers without a second set call.
            result.setStickers(stickersArray);
            final JSONArray data = JsonUtils.getJSONArray(json, "data");

            // A missing "data" array leaves an empty list; for example three items, one of which
            // parses to null, give a list of two.
            if (data != null) {
                for (int i = 0; i < data.length(); i++) {
                    // getJSONObjectAt is used instead of JSONArray.getJSONObject, so no
                    // JSONException has to be caught here.
                    StickersType stickersType = StickersType.createStickersType(JsonUtils.getJSONObjectAt(data, i));
                    if (stickersType != null) {
                        stickersArray.add(stickersType);
                    }
                }
            }
            return result;
        }
    }
}
