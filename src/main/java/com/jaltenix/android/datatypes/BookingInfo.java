/*
 * Holds one booking read from a JSON object and lets it pass between Android components as a
 * Parcelable. The static create method fills a fresh instance through its setters and pulls nested
 * place and ticket data through the PlaceType and TicketType factories. The Parcel constructor and
 * writeToParcel move the same nine fields in one fixed order, so any field added to the class has
 * to be added to both at the same position.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class BookingInfo implements Parcelable {
    private String bookingID;
    private String bookingStatus;
    private String transactionId;
    private String name;
    private ArrayList<TicketType> tickets;
    private PlaceType placeInfo;
    /**
     * Two separate long values, read from the JSON keys startTime and time and stored as received,
     * with no unit conversion.
     */
    private long startTime, time;
    /**
     * Kept as an int rather than a boolean because create reads it with JsonUtils.getInt from the
     * bookingSuccess key.
     */
    private int bookingSuccess;

    /**
     * Returns null for a null object. Otherwise each field takes whatever JsonUtils yields for its
     * key, so an absent key does not stop the build. The name field comes from the eventName key,
     * and the place comes from the nested placeInfo object.
     */
    public static BookingInfo create(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        BookingInfo info = new BookingInfo();
        info.setBookingID(JsonUtils.getString(jsonObject, "bookingId"));
        info.setBookingStatus(JsonUtils.getString(jsonObject, "bookingStatus"));
        info.setPlaceInfo(PlaceType.createPlace(JsonUtils.getJSONObject(jsonObject, "placeInfo")));
        info.setName(JsonUtils.getString(jsonObject, "eventName"));
        info.setStartTime(JsonUtils.getLong(jsonObject, "startTime"));
        info.setTime(JsonUtils.getLong(jsonObject, "time"));
        info.setTickets(TicketType.createTickets(JsonUtils.getJSONArray(jsonObject, "tickets")));
        info.setBookingSuccess(JsonUtils.getInt(jsonObject, "bookingSuccess"));
        info.setTransactionId(JsonUtils.getString(jsonObject, "transactionId"));
        return info;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Swapping any two reads shifts
     * later values; for example, reading time before startTime would swap the two timestamps.
     */
    protected BookingInfo(Parcel in) {
        bookingID = in.readString();
        bookingStatus = in.readString();
        placeInfo = in.readParcelable(PlaceType.class.getClassLoader());
        name = in.readString();
        startTime = in.readLong();
        time = in.readLong();
        // The ticket list is rebuilt through TicketType.CREATOR, which pairs with writeTypedList
        // on the write side.
        tickets = in.createTypedArrayList(TicketType.CREATOR);
        bookingSuccess = in.readInt();
        transactionId = in.readString();
    }

    public static final Creator<BookingInfo> CREATOR = new Creator<BookingInfo>() {
        @Override
        public BookingInfo createFromParcel(Parcel in) {
            return new BookingInfo(in);
        }

        @Override
        public BookingInfo[] newArray(int size) {
            return new BookingInfo[size];
        }
    };

    public BookingInfo() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBookingID() {
        return bookingID;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public int getBookingSuccess() {
        return bookingSuccess;
    }

    public String getName() {
        return name;
    }

    public PlaceType getPlaceInfo() {
        return placeInfo;
    }

    public long getStartTime() {
        return startTime;
    }

    public ArrayList<TicketType> getTickets() {
        return tickets;
    }

    public long getTime() {
        return time;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setBookingID(String bookingID) {
        this.bookingID = bookingID;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public void setBookingSuccess(int bookingSuccess) {
        this.bookingSuccess = bookingSuccess;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlaceInfo(PlaceType placeInfo) {
        this.placeInfo = placeInfo;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTickets(ArrayList<TicketType> tickets) {
        this.tickets = tickets;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bookingID);
        dest.writeString(bookingStatus);
        // The flags are passed on, so the nested PlaceType is written with the same parcelable
        // flags as this object.
        dest.writeParcelable(placeInfo, flags);
        dest.writeString(name);
        dest.writeLong(startTime);
        dest.writeLong(time);
        dest.writeTypedList(tickets);
        dest.writeInt(bookingSuccess);
        dest.writeString(transactionId);
    }
}
