/*
 * Holds a city id and city name read from a JSON object using the keys city_id and city_name, and
 * makes the pair Parcelable. createNewCityEventTag fills the fields. The Parcel constructor reads
 * the int and then the string, in the order writeToParcel writes them.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class CityPlaceNewEvent implements Parcelable {
int city_id;
    String city_name;

    public CityPlaceNewEvent(){

}

    protected CityPlaceNewEvent(Parcel in) {
        city_id = in.readInt();
        city_name = in.readString();
    }

    /**
     * Yields null for null json. Otherwise the new instance gets both fields even when the keys
     * are absent, taking whatever JsonUtils returns.
     */
    public static CityPlaceNewEvent createNewCityEventTag(final JSONObject json) {
        CityPlaceNewEvent cityPlaceNewEvent = null;

        if (json != null) {
            cityPlaceNewEvent = new CityPlaceNewEvent();
            cityPlaceNewEvent.setCity_id(JsonUtils.getInt(json,"city_id"));
            cityPlaceNewEvent.setCity_name(JsonUtils.getString(json,"city_name"));
        }

        return cityPlaceNewEvent;
    }


    public int getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(city_id);
        dest.writeString(city_name);

    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel; it delegates to the protected
     * constructor.
     */
    public static final Creator<CityPlaceNewEvent> CREATOR = new Creator<CityPlaceNewEvent>() {
        @Override
        public CityPlaceNewEvent createFromParcel(Parcel source) {
            return new CityPlaceNewEvent(source);
        }

        @Override
        public CityPlaceNewEvent[] newArray(int size) {
            return new CityPlaceNewEvent[size];
        }
    };

}
