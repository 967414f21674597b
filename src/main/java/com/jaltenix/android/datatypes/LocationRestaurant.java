/*
 * Holds a restaurant's coordinates, address texts and a delivery value, built from a flat JSON
 * object by createLocationRestaurant or restored from a Parcel. Fields are public and are also
 * exposed through getters and setters. writeToParcel writes the seven fields in declaration order,
 * two doubles, four strings and then an int, and the Parcel constructor reads them back in that
 * same order, so adding a field means changing both methods.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class LocationRestaurant implements Parcelable {

    public double latitude;
    public double longitude;
    public String localityName;
    public String address;
    public String fullAddress;
    public String landmark;
    /**
     * Read from the JSON key "delivery" as an int; nothing else in this class gives the value a
     * meaning.
     */
    public int delivery;

    public LocationRestaurant() {

    }

    /**
     * The long argument is widened to double and stored as latitude; longitude stays 0.0 and every
     * other field keeps its default.
     */
    public LocationRestaurant(long latitude) {
        this.latitude = latitude;
    }
    /**
     * Two doubles, four strings and then an int: reading one of them with the wrong type or out of
     * order misreads every later value.
     */
    protected LocationRestaurant(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        localityName = in.readString();
        address = in.readString();
        fullAddress = in.readString();
        landmark = in.readString();
        delivery = in.readInt();
    }

    /**
     * Returns the same instance as the static CREATOR field.
     */
    public static Creator<LocationRestaurant> getCREATOR() {
        return CREATOR;
    }

    public static final Creator<LocationRestaurant> CREATOR = new Creator<LocationRestaurant>() {
        @Override
        public LocationRestaurant createFromParcel(Parcel in) {
            return new LocationRestaurant(in);
        }

        @Override
        public LocationRestaurant[] newArray(int size) {
            return new LocationRestaurant[size];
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
        dest.writeString(fullAddress);
        dest.writeString(landmark);
        dest.writeInt(delivery);
    }

    public String getAddress() {
        return address;
    }

    public int getDelivery() {
        return delivery;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public String getLandmark() {
        return landmark;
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

    public void setDelivery(int delivery) {
        this.delivery = delivery;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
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
     * Returns null only for a null object. Otherwise each field is set from the JSON key of the
     * same name, reading "latitude" and "longitude" through JsonUtils.getDouble, "delivery"
     * through getInt and the four text keys through getString.
     */
    public static LocationRestaurant createLocationRestaurant(JSONObject object) {
        if (null == object) {
            return null;
        }

        LocationRestaurant locationRestaurant = new LocationRestaurant();

        locationRestaurant.setLatitude(JsonUtils.getDouble(object,"latitude"));
        locationRestaurant.setLongitude(JsonUtils.getDouble(object,"longitude"));
        locationRestaurant.setLocalityName(JsonUtils.getString(object,"localityName"));
        locationRestaurant.setAddress(JsonUtils.getString(object,"address"));
        locationRestaurant.setFullAddress(JsonUtils.getString(object,"fullAddress"));
        locationRestaurant.setLandmark(JsonUtils.getString(object,"landmark"));
        locationRestaurant.setDelivery(JsonUtils.getInt(object,"delivery"));
        return locationRestaurant;
    }
}
