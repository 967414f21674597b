/*
 * Carries one shopping time slot: a day number and a start and end time as strings. The object
 * comes from JSON through createTimingsShopping or from a Parcel through CREATOR. The Parcel
 * constructor reads day, start and end in the same order writeToParcel writes them.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class TimingsShopping implements Parcelable {
    public static final Creator<TimingsShopping> CREATOR = new Creator<TimingsShopping>() {
        @Override
        public TimingsShopping createFromParcel(Parcel in) {
            return new TimingsShopping(in);
        }

        @Override
        public TimingsShopping[] newArray(int size) {
            return new TimingsShopping[size];
        }
    };
    public int day;
    public String startTime;
    public String endTime;

    public TimingsShopping() {
    }

    /**
     * Only the day is given; startTime and endTime remain null.
     */
    public TimingsShopping(int day) {
        this.day = day;
    }

    /**
     * The order of these reads must follow writeToParcel, since a Parcel keeps no field names.
     */
    protected TimingsShopping(Parcel in) {
        day = in.readInt();
        startTime = in.readString();
        endTime = in.readString();
    }

    /**
     * Only the times are given; day keeps Java's default of 0.
     */
    public TimingsShopping(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * A null object gives null; any other object fills a fresh instance from "day", "startTime"
     * and "endTime".
     */
    public static TimingsShopping createTimingsShopping(JSONObject jResponse) {
        if (jResponse == null) {
            return null;
        }

        TimingsShopping shoppingTimings = new TimingsShopping();

        shoppingTimings.setDay(JsonUtils.getInt(jResponse, "day"));
        shoppingTimings.setStartTime(JsonUtils.getString(jResponse,"startTime"));
        shoppingTimings.setEndTime(JsonUtils.getString(jResponse,"endTime"));

        return shoppingTimings;
    }

    /**
     * Exposes the static CREATOR through a getter.
     */
    public static Creator<TimingsShopping> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(day);
        dest.writeString(startTime);
        dest.writeString(endTime);
    }

    public int getDay() {
        return day;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
