/*
 * Holds a named place with an address, locality name, full address and coordinates, built by three
 * parsers that read different JSON shapes, and passed between components as a Parcelable.
 * convertJsonToLocationType and convertJsonToLocationTypeArray parse a raw JSON string, take
 * coordinates from "lat" and "lng", and fill only address, name and the coordinates.
 * createLocation takes an already parsed object, takes coordinates from "latitude" and
 * "longitude", and fills all six fields. The Parcel constructor reads address, name, localityName,
 * lat, lng and fullAddress in the order writeToParcel writes them.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationType implements Parcelable {
    public static final Creator<LocationType> CREATOR = new Creator<LocationType>() {
        @Override
        public LocationType createFromParcel(Parcel in) {
            return new LocationType(in);
        }

        @Override
        public LocationType[] newArray(int size) {
            return new LocationType[size];
        }
    };
    String address;
    String name;
    String localityName;
    double lat;
    double lng;
    String fullAddress;

    public LocationType() {
    }

    protected LocationType(Parcel in) {
        address = in.readString();
        name = in.readString();
        localityName = in.readString();
        lat = in.readDouble();
        lng = in.readDouble();
        fullAddress = in.readString();
    }

    /**
     * Parses a JSON object string and reads only "address", "name", "lat" and "lng", so
     * localityName and fullAddress stay null. If parsing throws, finalObject stays null, and once
     * the stack trace is printed the method returns null.
     */
    public static LocationType convertJsonToLocationType(String jsonField) {
        JSONObject finalObject = null;
        try {
            // The text must be a JSON object; a JSON array string throws JSONException here just
            // as malformed text does.
            finalObject = new JSONObject(jsonField);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LocationType location = null;
        if (finalObject != null) {
            location = new LocationType();
            location.setAddress(JsonUtils.getString(finalObject, "address"));
            location.setName(JsonUtils.getString(finalObject, "name"));
            location.setLat(JsonUtils.getDouble(finalObject, "lat"));
            location.setLng(JsonUtils.getDouble(finalObject, "lng"));
        }

        return location;
    }

    /**
     * Returns null, not an empty list, when the whole string fails to parse as a JSON array; the
     * exception is only printed. A parsed but empty array gives an empty list.
     */
    public static ArrayList<LocationType> convertJsonToLocationTypeArray(String jsonField) {
        JSONArray array = null;
        try {
            array = new JSONArray(jsonField);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject object = null;
        ArrayList<LocationType> locations = null;
        if (array != null) {
            locations = new ArrayList<>();
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    // Each element has its own try, so an element that is not a JSON object makes
                    // getJSONObject throw, is printed and skipped, and later elements are still
                    // read: for an array of an object, a number and an object, the result holds 2
                    // entries.
                    try {
                        object = array.getJSONObject(i);
                        if (object != null) {
                            // Same keys as convertJsonToLocationType, so localityName and
                            // fullAddress stay null here too.
                            LocationType location = new LocationType();
                            location.setAddress(JsonUtils.getString(object, "address"));
                            location.setName(JsonUtils.getString(object, "name"));
                            location.setLat(JsonUtils.getDouble(object, "lat"));
                            location.setLng(JsonUtils.getDouble(object, "lng"));
                            locations.add(location);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return locations;
    }

    /**
     * Returns null for a null object. Unlike the string parsers, it reads coordinates from
     * "latitude" and "longitude" and also fills localityName and fullAddress, so the two paths
     * need different key names for the same coordinates.
     */
    public static LocationType createLocation(JSONObject data) {
        LocationType location = null;
        if (data == null) {
            return null;
        }
        location = new LocationType();

        location.setAddress(JsonUtils.getString(data, "address"));
        location.setLng(JsonUtils.getDouble(data, "longitude"));
        location.setLat(JsonUtils.getDouble(data, "latitude"));
        location.setName(JsonUtils.getString(data, "name"));
        location.setLocalityName(JsonUtils.getString(data, "localityName"));
        location.setFullAddress(JsonUtils.getString(data, "fullAddress"));

        return location;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Three strings, two doubles and then a string, matching the read order in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(name);
        dest.writeString(localityName);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeString(fullAddress);
    }

    public String getAddress() {
        return address;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getLocalityName() {
        return localityName;
    }

    public String getName() {
        return name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setLocalityName(String localityName) {
        this.localityName = localityName;
    }

    public void setName(String name) {
        this.name = name;
    }
}
