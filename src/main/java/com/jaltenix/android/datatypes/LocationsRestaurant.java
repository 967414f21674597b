/*
 * Holds one restaurant location: nested city, zone and locality objects, address texts,
 * coordinates kept as strings, a list of timings, and nested facilities and attributes.
 * createLocationsRestaurant fills it from one JSON object by handing each nested sub-object to
 * that type's own factory and parsing the "timings" array element by element. writeToParcel writes
 * the eleven values in one fixed order and the Parcel constructor reads them back in the same
 * order, each nested value through its class loader or its CREATOR. Most fields are public;
 * timings is private and is reached only through its getter and setter.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationsRestaurant implements Parcelable {


    public CityRestaurant  cityRestaurant;
    public ZoneRestaurant  zoneRestaurant;
    public LocalityRestaurant locality;
    public String           address;
    public String           fullAddress;
    public String           landmark;
    /**
     * Coordinates are stored as strings and read from JSON with getString, unlike the doubles in
     * LocationRestaurant and LocationType.
     */
    public String           latitude;
    public String           longitude;

    /**
     * After createLocationsRestaurant this is always a list, possibly empty; setTimings can
     * replace it with any reference, including null.
     */
    private ArrayList<TimingsRestaurant> timings;

    public FacilitiesRestaurant facilities;
    public AttributesRestaurant attributes;

    public LocationsRestaurant() {

    }

    public LocationsRestaurant(String address) {
        this.address = address;
    }

    /**
     * Each nested parcelable is read with its own class's loader so readParcelable can resolve the
     * class name that writeParcelable stored; these eleven reads must stay in the order of
     * writeToParcel.
     */
    protected LocationsRestaurant(Parcel in) {
        cityRestaurant = in.readParcelable(CityRestaurant.class.getClassLoader());
        zoneRestaurant = in.readParcelable(ZoneRestaurant.class.getClassLoader());
        locality = in.readParcelable(LocalityRestaurant.class.getClassLoader());
        address = in.readString();
        fullAddress = in.readString();
        landmark = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        timings = in.createTypedArrayList(TimingsRestaurant.CREATOR);
        facilities = in.readParcelable(FacilitiesRestaurant.class.getClassLoader());
        attributes = in.readParcelable(AttributesRestaurant.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(cityRestaurant, flags);
        dest.writeParcelable(zoneRestaurant, flags);
        dest.writeParcelable(locality, flags);
        dest.writeString(address);
        dest.writeString(fullAddress);
        dest.writeString(landmark);
        dest.writeString(latitude);
        dest.writeString(longitude);
        // Paired with createTypedArrayList(TimingsRestaurant.CREATOR) in the Parcel constructor.
        dest.writeTypedList(timings);
        dest.writeParcelable(facilities, flags);
        dest.writeParcelable(attributes, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the same instance as the static CREATOR field.
     */
    public static Creator<LocationsRestaurant> getCREATOR() {
        return CREATOR;
    }

    public static final Creator<LocationsRestaurant> CREATOR = new Creator<LocationsRestaurant>() {
        @Override
        public LocationsRestaurant createFromParcel(Parcel in) {
            return new LocationsRestaurant(in);
        }

        @Override
        public LocationsRestaurant[] newArray(int size) {
            return new LocationsRestaurant[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public AttributesRestaurant getAttributes() {
        return attributes;
    }

    public CityRestaurant getCityRestaurant() {
        return cityRestaurant;
    }

    public FacilitiesRestaurant getFacilities() {
        return facilities;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getLatitude() {
        return latitude;
    }

    public LocalityRestaurant getLocality() {
        return locality;
    }

    public String getLongitude() {
        return longitude;
    }

    public ArrayList<TimingsRestaurant> getTimings() {
        return timings;
    }

    public ZoneRestaurant getZoneRestaurant() {
        return zoneRestaurant;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAttributes(AttributesRestaurant attributes) {
        this.attributes = attributes;
    }

    public void setCityRestaurant(CityRestaurant cityRestaurant) {
        this.cityRestaurant = cityRestaurant;
    }

    public void setFacilities(FacilitiesRestaurant facilities) {
        this.facilities = facilities;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocality(LocalityRestaurant locality) {
        this.locality = locality;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setTimings(ArrayList<TimingsRestaurant> timings) {
        this.timings = timings;
    }

    public void setZoneRestaurant(ZoneRestaurant zoneRestaurant) {
        this.zoneRestaurant = zoneRestaurant;
    }


    /**
     * Returns null only for a null object. Each nested factory receives whatever
     * JsonUtils.getJSONObject returns for its key, so the contents of city, zone, locality,
     * facilities and attributes depend on those factories; LocalityRestaurant's factory returns
     * null when handed null.
     */
    public static LocationsRestaurant createLocationsRestaurant(JSONObject object) {
        if (null == object) {
            return null;
        }

        LocationsRestaurant locationsRestaurant = new LocationsRestaurant();
        locationsRestaurant.setCityRestaurant(CityRestaurant.createCityRestaurant(JsonUtils.getJSONObject(object,"city")));
        locationsRestaurant.setZoneRestaurant(ZoneRestaurant.createZoneRestaurant(JsonUtils.getJSONObject(object,"zone")));
        locationsRestaurant.setLocality(LocalityRestaurant.createLocalityRestaurant(JsonUtils.getJSONObject(object,"locality")));
        locationsRestaurant.setAddress(JsonUtils.getString(object,"address"));
        locationsRestaurant.setFullAddress(JsonUtils.getString(object,"fullAddress"));
        locationsRestaurant.setLandmark(JsonUtils.getString(object,"landmark"));
        locationsRestaurant.setLatitude(JsonUtils.getString(object,"latitude"));
        locationsRestaurant.setLongitude(JsonUtils.getString(object,"longitude"));


        JSONObject data ;
        // Created before the array is checked, so a null "timings" array still leaves an empty
        // list rather than null.
        ArrayList<TimingsRestaurant> timings = new ArrayList<>();
        JSONArray timingsArray = JsonUtils.getJSONArray(object, "timings");

        if (timingsArray != null) {
            for (int i = 0; i < timingsArray.length(); i++) {
                // Each element has its own try: an element that is not a JSON object makes
                // getJSONObject throw, is printed and skipped, and the loop goes on. For a
                // 3-element array whose middle entry is a number, timings ends with 2 entries in
                // their original order.
                try {
                    data = timingsArray.getJSONObject(i);
                    if (data != null) {
                        // Whatever createTimingsRestaurant returns is added as is.
                        TimingsRestaurant timingsRestaurant = TimingsRestaurant.createTimingsRestaurant(data);
                        timings.add(timingsRestaurant);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Set only after the loop, so the instance receives the finished list.
        locationsRestaurant.setTimings(timings);
        locationsRestaurant.setFacilities(FacilitiesRestaurant.createFacilitiesRestaurant(JsonUtils.getJSONObject(object,"facilities")));
        locationsRestaurant.setAttributes(AttributesRestaurant.createAttributesRestaurant(JsonUtils.getJSONObject(object,"attributes")));

        return locationsRestaurant;
    }
}
