/*
 * Converts a transaction response into the BookingInfo read from data.bookingInfo, plus the
 * status. Invalid JSON returns null. When data is absent, the result still comes back with its
 * status set and a null bookingInfo.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.datatypes.BookingInfo;
import com.jaltenix.android.utils.DebugLog;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class PostTransactionResult extends BaseResult {

    BookingInfo bookingInfo;

    public BookingInfo getBookingInfo() {
        return bookingInfo;
    }

    public void setBookingInfo(BookingInfo bookingInfo) {
        this.bookingInfo = bookingInfo;
    }

    public static class ResultConvertor implements Converter<ResponseBody, PostTransactionResult> {
        @Override
        public PostTransactionResult convert (ResponseBody response) throws IOException {
            JSONObject jObj = null;
            try {
                jObj = new JSONObject(response.string());
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

            // jObj cannot be null here, since a failed parse has already returned; the call
            // receives the re-serialized JSON text rather than the object.
            DebugLog.assertNotNull(jObj.toString());

            PostTransactionResult result = new PostTransactionResult();
            result.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(jObj, "status")));

            JSONObject data = JsonUtils.getJSONObject(jObj, "data");
            if (data != null) {
                // The inner bookingInfo object is passed on without a null check, so a data object
                // lacking it still reaches BookingInfo.create.
                result.bookingInfo = BookingInfo.create(JsonUtils.getJSONObject(data, "bookingInfo"));
            }
            return result;
        }
    }
}
