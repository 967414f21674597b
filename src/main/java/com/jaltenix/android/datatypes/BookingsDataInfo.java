/*
 * Wraps one page of bookings returned as JSON: a list of BookingInfo plus the nextPage and total
 * counters. create converts each element of the bookings array through BookingInfo.create. The
 * Parcel constructor and writeToParcel carry the list and both counters in matching order.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BookingsDataInfo implements Parcelable {
    private ArrayList<BookingInfo> mBookingInfos;
    private int nextPage, total;

    /**
     * The read order must match writeToParcel: the list first, then nextPage, then total.
     */
    protected BookingsDataInfo(Parcel in) {
        mBookingInfos = in.createTypedArrayList(BookingInfo.CREATOR);
        nextPage = in.readInt();
        total = in.readInt();
    }

    /**
     * Null input gives null. Otherwise the result always holds a non-null list, which is empty
     * when getJSONArray yields null for the bookings key.
     */
    public static BookingsDataInfo create(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        BookingsDataInfo info = new BookingsDataInfo();
        ArrayList<BookingInfo> bookingInfos = new ArrayList<>();
        JSONArray array =JsonUtils.getJSONArray(jsonObject, "bookings");
        if (array != null) {
            for (int index = 0; index < array.length(); index++) {
                // Slots that BookingInfo.create turns into null, such as a null object from
                // getJSONObjectAt, are dropped. The list can therefore be shorter than
                // array.length().
                BookingInfo bookingInfo = BookingInfo.create(JsonUtils.getJSONObjectAt(array, index));
                if (bookingInfo != null) {
                    bookingInfos.add(bookingInfo);
                }
            }
        }
        info.setBookingInfos(bookingInfos);
        info.setNextPage(JsonUtils.getInt(jsonObject, "nextPage"));
        info.setTotal(JsonUtils.getInt(jsonObject, "total"));
        return info;
    }

    public static final Creator<BookingsDataInfo> CREATOR = new Creator<BookingsDataInfo>() {
        @Override
        public BookingsDataInfo createFromParcel(Parcel in) {
            return new BookingsDataInfo(in);
        }

        @Override
        public BookingsDataInfo[] newArray(int size) {
            return new BookingsDataInfo[size];
        }
    };

    public BookingsDataInfo() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<BookingInfo> getBookingInfos() {
        return mBookingInfos;
    }

    public int getNextPage() {
        return nextPage;
    }

    public int getTotal() {
        return total;
    }

    public void setBookingInfos(ArrayList<BookingInfo> bookingInfos) {
        this.mBookingInfos = bookingInfos;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mBookingInfos);
        dest.writeInt(nextPage);
        dest.writeInt(total);
    }
}
