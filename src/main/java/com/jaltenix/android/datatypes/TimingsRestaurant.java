/*
 * Holds one opening period for a day number, with a start and an end time kept as strings. It is
 * built from JSON through createTimingsRestaurant and passed between Android components as a
 * Parcel. writeToParcel and the Parcel constructor both use the order day, start, end.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class TimingsRestaurant implements Parcelable {
    public static final Creator<TimingsRestaurant> CREATOR = new Creator<TimingsRestaurant>() {
        @Override
        public TimingsRestaurant createFromParcel(Parcel in) {
            return new TimingsRestaurant(in);
        }

        @Override
        public TimingsRestaurant[] newArray(int size) {
            return new TimingsRestaurant[size];
        }
    };
    public int day;
    public String startTime;
    public String endTime;

    public TimingsRestaurant() {
    }

    /**
     * Sets only the day; both times stay null until the setters are called.
     */
    public TimingsRestaurant(int day) {
        this.day = day;
    }

    /**
     * Must read day, startTime and endTime in the same order writeToParcel writes them.
     */
    protected TimingsRestaurant(Parcel in) {
        day = in.readInt();
        startTime = in.readString();
        endTime = in.readString();
    }

    /**
     * Sets only the times, so day stays at its default 0.
     */
    public TimingsRestaurant(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Returns null for a null object; otherwise it reads the keys "day", "startTime" and "endTime"
     * into a new instance.
     */
    public static TimingsRestaurant createTimingsRestaurant(JSONObject jResponse) {
        if (jResponse == null) {
            return null;
        }

        TimingsRestaurant restaurantTimings = new TimingsRestaurant();

        restaurantTimings.setDay(JsonUtils.getInt(jResponse, "day"));
        restaurantTimings.setStartTime(JsonUtils.getString(jResponse,"startTime"));
        restaurantTimings.setEndTime(JsonUtils.getString(jResponse,"endTime"));

        return restaurantTimings;
    }

    /**
     * Returns the same static CREATOR, for callers that use a getter.
     */
    public static Creator<TimingsRestaurant> getCREATOR() {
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
