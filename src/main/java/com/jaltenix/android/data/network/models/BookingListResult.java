/*
 * Parses a booking list response into an ApiStatus and a BookingsDataInfo built from the "data"
 * object. Nothing is cached and nothing is checked for null here; whatever BookingsDataInfo.create
 * returns is stored as is.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.datatypes.BookingsDataInfo;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class BookingListResult extends BaseResult {

    private BookingsDataInfo mBookingsDataInfo;

    public BookingsDataInfo getBookingsDataInfo() {
        return mBookingsDataInfo;
    }

    public void setBookingsDataInfo(BookingsDataInfo bookingsDataInfo) {
        mBookingsDataInfo = bookingsDataInfo;
    }

    public static class ResultConverter implements Converter<ResponseBody, BookingListResult> {
        @Override
        public BookingListResult convert(ResponseBody value) throws IOException {
            try {
                final JSONObject responseString = new JSONObject(value.string());
                BookingListResult result = new BookingListResult();
                result.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(responseString, "status")));
                // Built before the status is known to be ok, so an error response still gets a
                // data object from whatever "data" holds.
                BookingsDataInfo dataInfo = BookingsDataInfo.create(JsonUtils.getJSONObject(responseString, "data"));
                result.setBookingsDataInfo(dataInfo);
                return result;
            } catch (JSONException ex) {
                ex.printStackTrace();
                // Malformed JSON produces a null result rather than an exception.
                return null;
            }
        }
    }
}
