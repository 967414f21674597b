/*
 * Parses a ticket booking response into an ApiStatus, payment details, booking details and a
 * payment-pending value. All three payload fields come from the nested "data" object, under the
 * keys "transactionInfo", "paymentPending" and "bookingInfo". If "data" is absent they keep their
 * Java defaults.
 */
package com.jaltenix.android.data.network.models;

import okhttp3.ResponseBody;

import com.jaltenix.android.datatypes.BookingInfo;
import com.jaltenix.android.datatypes.PaymentInfo;
import com.jaltenix.android.utils.JsonUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class BookTicketResult extends BaseResult {
    BookingInfo bookingInfo;
    PaymentInfo paymentInfo;

    /**
     * The integer the server sends under "paymentPending"; it is also 0 when the data object is
     * missing, so 0 alone does not show which case occurred.
     */
    int paymentPending;

    public BookingInfo getBookingInfo() {
        return bookingInfo;
    }

    public PaymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public int getPaymentPending() {
        return paymentPending;
    }

    public void setBookingInfo(BookingInfo bookingInfo) {
        this.bookingInfo = bookingInfo;
    }

    public void setPaymentInfo(PaymentInfo paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public void setPaymentPending(int paymentPending) {
        this.paymentPending = paymentPending;
    }

    public static class ResultConverter implements Converter<ResponseBody, BookTicketResult> {
        @Override
        public BookTicketResult convert(ResponseBody value) throws IOException {
            try {
                JSONObject responseStr = new JSONObject(value.string());
                BookTicketResult result = new BookTicketResult();

                result.setStatus(ApiStatus.createStatus(JsonUtils.getJSONObject(responseStr, "status")));
                JSONObject data = JsonUtils.getJSONObject(responseStr, "data");

                // When data is null the fields stay null, null and 0, so the getters can return
                // null even on a result whose status is ok.
                if (data != null) {
                    // Two fields are assigned directly and paymentPending goes through its setter;
                    // both ways have the same effect.
                    result.paymentInfo = PaymentInfo.createPaymentObject(JsonUtils.getJSONObject(data, "transactionInfo"));
                    result.setPaymentPending(JsonUtils.getInt(data, "paymentPending"));
                    result.bookingInfo = BookingInfo.create(JsonUtils.getJSONObject(data, "bookingInfo"));
                }

                return result;
            } catch (JSONException ex) {
                ex.printStackTrace();
                // On malformed JSON the stack trace is printed and null is returned.
                return null;
            }
        }
    }
}
