/*
 * Holds a shopping location's coordinates, locality name and address, built from a JSON object by
 * createLocationShopping or restored from a Parcel. It carries four of the fields
 * LocationRestaurant has, under the same JSON key names. The parcel layout is latitude, longitude,
 * localityName and then address, and the Parcel constructor and writeToParcel must keep that
 * order.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class LocationShopping implements Parcelable {

    public double latitude;
    public double longitude;
    public String localityName;
    public String address;

    public LocationShopping() {

    }

    /**
     * The long argument is widened to double and stored as latitude; longitude stays 0.0 and both
     * strings stay null.
     */
    public LocationShopping(long latitude) {
        this.latitude = latitude;
    }
    /**
     * Two doubles come before two strings; reading a string where a double was written would
     * misread every later value.
     */
    protected LocationShopping(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        localityName = in.readString();
        address = in.readString();
    }

    /**
     * Returns the same instance as the static CREATOR field.
     */
    public static Creator<LocationShopping> getCREATOR() {
        return CREATOR;
    }

    public static final Creator<LocationShopping> CREATOR = new Creator<LocationShopping>() {
        @Override
        public LocationShopping createFromParcel(Parcel in) {
            return new LocationShopping(in);
        }

        @Override
        public LocationShopping[] newArray(int size) {
            return new LocationShopping[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(localityName);
        dest.writeString(address);
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLocalityName() {
        return localityName;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLocalityName(String localityName) {
        this.localityName = localityName;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }


    /**
     * Returns null only for a null object; otherwise it reads "latitude" and "longitude" as
     * doubles and "localityName" and "address" as strings through JsonUtils.
     */
    public static LocationShopping createLocationShopping(JSONObject object) {
        if (null == object) {
            return null;
        }

        LocationShopping locationShopping = new LocationShopping();

        locationShopping.setLatitude(JsonUtils.getDouble(object,"latitude"));
        locationShopping.setLongitude(JsonUtils.getDouble(object,"longitude"));
        locationShopping.setLocalityName(JsonUtils.getString(object,"localityName"));
        locationShopping.setAddress(JsonUtils.getString(object,"address"));

        return locationShopping;
    }
}
