/*
 * Holds one shopping location: its city, zone, locality, address text, coordinates, opening
 * timings, facilities and attributes. It can be built from a JSON object and carried across
 * Android components as a Parcelable. createLocationsShopping fills the fields through the
 * setters, and each nested object comes from that type's own factory. The parcel constructor must
 * read the fields in exactly the order writeToParcel writes them, or every later field is read out
 * of step.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationsShopping implements Parcelable {


    public CityShopping cityShopping;
    public ZoneShopping zoneShopping;
    public LocalityShopping locality;
    public String address;
    public String fullAddress;
    public String landmark;
    /**
     * Coordinates are kept as the raw strings taken from JSON; nothing here parses or checks them.
     */
    public String latitude;
    public String longitude;
    /**
     * Unlike the other fields this one is private, so it can only be reached through
     * getTimings/setTimings. It stays null until the factory, setTimings or the parcel constructor
     * assigns it.
     */
    private ArrayList<TimingsShopping> timings;
    public FacilitiesShopping facilities;
    public AttributesShopping attributes;

    public LocationsShopping() {
    }

    public LocationsShopping(String address) {
        this.address = address;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. Nested objects are read with
     * their own class loaders so the platform can find their CREATORs.
     */
    protected LocationsShopping(Parcel in) {
        cityShopping = in.readParcelable(CityShopping.class.getClassLoader());
        zoneShopping = in.readParcelable(ZoneShopping.class.getClassLoader());
        locality = in.readParcelable(LocalityShopping.class.getClassLoader());
        address = in.readString();
        fullAddress = in.readString();
        landmark = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        // Mirrors writeTypedList: a list written as null comes back as null, otherwise a new list
        // is built with TimingsShopping.CREATOR.
        timings = in.createTypedArrayList(TimingsShopping.CREATOR);
        facilities = in.readParcelable(FacilitiesShopping.class.getClassLoader());
        attributes = in.readParcelable(AttributesShopping.class.getClassLoader());
    }

    public static final Creator<LocationsShopping> CREATOR = new Creator<LocationsShopping>() {
        @Override
        public LocationsShopping createFromParcel(Parcel in) {
            return new LocationsShopping(in);
        }

        @Override
        public LocationsShopping[] newArray(int size) {
            return new LocationsShopping[size];
        }
    };

    /**
     * Returns null for a null json. Otherwise it returns an object whose fields are whatever the
     * JsonUtils lookups and nested factories produce for each key.
     */
    public static LocationsShopping createLocationsShopping(final JSONObject json) {
        LocationsShopping locationsShopping = null;
        if (json != null) {
            locationsShopping = new LocationsShopping();

            locationsShopping.setCityShopping(CityShopping.createCityShopping(JsonUtils.getJSONObject(json, "city")));
            locationsShopping.setZoneShopping(ZoneShopping.createZoneShopping(JsonUtils.getJSONObject(json, "zone")));
            locationsShopping.setLocality(LocalityShopping.createLocalityShopping(JsonUtils.getJSONObject(json, "locality")));
            locationsShopping.setAddress(JsonUtils.getString(json, "address"));
            locationsShopping.setFullAddress(JsonUtils.getString(json, "fullAddress"));
            locationsShopping.setLandmark(JsonUtils.getString(json, "landmark"));
            locationsShopping.setLatitude(JsonUtils.getString(json, "latitude"));
            locationsShopping.setLongitude(JsonUtils.getString(json, "longitude"));


            // The factory always sets a non-null list, even when "timings" is absent. Callers of
            // objects built here can iterate without a null check.
            final ArrayList<TimingsShopping> timingsArr = new ArrayList<>();

            JSONArray timingsJsonArray = JsonUtils.getJSONArray(json, "timings");
            if (timingsJsonArray != null) {
                // Each element is parsed on its own. An element that is not an object throws
                // JSONException, which is logged, and the loop moves on, so one bad entry drops
                // only that entry. For example, [obj, 5, obj] yields two timings.
                for (int i = 0; i < timingsJsonArray.length(); i++) {
                    JSONObject timingsJsonObj = null;
                    try {
                        timingsJsonObj = timingsJsonArray.getJSONObject(i);
                        if (timingsJsonObj != null) {
                            TimingsShopping timingsShopping = TimingsShopping.createTimingsShopping(timingsJsonObj);
                            timingsArr.add(timingsShopping);
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            locationsShopping.setTimings(timingsArr);
            locationsShopping.setFacilities(FacilitiesShopping.createFacilitiesShopping(JsonUtils.getJSONObject(json, "facilities")));
            locationsShopping.setAttributes(AttributesShopping.createAttributesShopping(JsonUtils.getJSONObject(json, "attributes")));
        }
        return locationsShopping;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static Parcelable.Creator<LocationsShopping> getCREATOR() {
        return CREATOR;
    }

    /**
     * Write order is the wire format shared with the parcel constructor. Adding or moving a field
     * means changing both places together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(cityShopping, flags);
        dest.writeParcelable(zoneShopping, flags);
        dest.writeParcelable(locality, flags);
        dest.writeString(address);
        dest.writeString(fullAddress);
        dest.writeString(landmark);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeTypedList(timings);
        dest.writeParcelable(facilities, flags);
        dest.writeParcelable(attributes, flags);

    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public AttributesShopping getAttributes() {
        return attributes;
    }

    public void setAttributes(AttributesShopping attributes) {
        this.attributes = attributes;
    }

    public CityShopping getCityShopping() {
        return cityShopping;
    }

    public void setCityShopping(CityShopping cityShopping) {
        this.cityShopping = cityShopping;
    }

    public FacilitiesShopping getFacilities() {
        return facilities;
    }

    public void setFacilities(FacilitiesShopping facilities) {
        this.facilities = facilities;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public LocalityShopping getLocality() {
        return locality;
    }

    public void setLocality(LocalityShopping locality) {
        this.locality = locality;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Returns the held list itself, not a copy, so changes made by the caller show up in this
     * object.
     */
    public ArrayList<TimingsShopping> getTimings() {
        return timings;
    }

    public void setTimings(ArrayList<TimingsShopping> timings) {
        this.timings = timings;
    }

    public ZoneShopping getZoneShopping() {
        return zoneShopping;
    }

    public void setZoneShopping(ZoneShopping zoneShopping) {
        this.zoneShopping = zoneShopping;
    }
}
