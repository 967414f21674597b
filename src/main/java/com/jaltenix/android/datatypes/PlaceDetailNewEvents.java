/*
 * Describes a place attached to an event listing: name, address, coordinates kept as strings,
 * locality and city data, nested city and facilities objects, and integer start and end times.
 * create turns a JSON array into a list by calling createPlaceDetailNewEvent for each element, and
 * that method maps keys one to one onto fields through the setters. Instances also cross component
 * boundaries as a Parcelable, where the constructor and writeToParcel must agree on field order.
 * The fields are public as well as wrapped by getters and setters, so callers can bypass the
 * setters.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlaceDetailNewEvents implements Parcelable{
    public String id;
    public String entityType;
    public String name;
    public CityPlaceNewEvent city;
    public String address;
    public String landmark;
    /**
     * Latitude and longitude stay strings as read from JSON; callers must parse them before doing
     * arithmetic.
     */
    public String latitude;
    public String longitude;
    public String localityId;
    /**
     * Capacity is kept as a string exactly as read, not as a number.
     */
    public String capacity;
    public FacilitiesNewEvent facilities;
    public String localityName;
    public String zoneName;
    public String cityName;
    /**
     * Both times are filled by autoboxing the int that JsonUtils.getInt returns for "startTime"
     * and "endTime"; this class does not define their unit.
     */
    public Integer startTime;
    public Integer endTime;

    /**
     * Reads sixteen values in the same order writeToParcel writes them. The nested city and
     * facilities objects are read with their own class loaders so that their types can be found.
     */
    protected PlaceDetailNewEvents(Parcel in) {
        id = in.readString();
        entityType = in.readString();
        name = in.readString();
        city = in.readParcelable(CityPlaceNewEvent.class.getClassLoader());
        address = in.readString();
        landmark = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        localityId = in.readString();
        capacity = in.readString();
        facilities = in.readParcelable(FacilitiesNewEvent.class.getClassLoader());
        localityName = in.readString();
        zoneName = in.readString();
        cityName = in.readString();
        startTime = in.readInt();
        endTime = in.readInt();
    }

    public static final Creator<PlaceDetailNewEvents> CREATOR = new Creator<PlaceDetailNewEvents>() {
        @Override
        public PlaceDetailNewEvents createFromParcel(Parcel in) {
            return new PlaceDetailNewEvents(in);
        }

        @Override
        public PlaceDetailNewEvents[] newArray(int size) {
            return new PlaceDetailNewEvents[size];
        }
    };

    public PlaceDetailNewEvents() {
    }

    public PlaceDetailNewEvents(String id) {
        this.id = id;
    }

    /**
     * Never returns null: a null array gives an empty list. Elements for which
     * createPlaceDetailNewEvent returns null are left out, so an array of four elements with one
     * such element gives a list of three.
     */
    public static ArrayList<PlaceDetailNewEvents> create(JSONArray jsonArray) {

        if (jsonArray == null) {

            return new ArrayList<PlaceDetailNewEvents>();
        }
        ArrayList<PlaceDetailNewEvents> detailNewEventsArrayList = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {

            // If getJSONObjectAt yields null for this index, createPlaceDetailNewEvent returns
            // null and the check below drops it.
            PlaceDetailNewEvents placeDetailNewEvents = createPlaceDetailNewEvent(JsonUtils.getJSONObjectAt(jsonArray, i));
            if (placeDetailNewEvents != null) {
                detailNewEventsArrayList.add(placeDetailNewEvents);
            }
        }
        return detailNewEventsArrayList;
    }

    /**
     * Returns null for a null object. Otherwise it fills a new instance from keys of the same
     * names, and the factories for "city" and "facilities" parse those keys as nested objects.
     */
    public static PlaceDetailNewEvents createPlaceDetailNewEvent(JSONObject jsonObject) {
        if (jsonObject == null) {

            return null;
        }
        PlaceDetailNewEvents placeDetail = new PlaceDetailNewEvents();
        placeDetail.setId(JsonUtils.getString(jsonObject, "id"));
        placeDetail.setEntityType(JsonUtils.getString(jsonObject, "entityType"));
        placeDetail.setName(JsonUtils.getString(jsonObject, "name"));
        // The nested city object and the flat cityName string come from separate keys and are
        // stored independently; nothing here keeps them consistent.
        placeDetail.setCity(CityPlaceNewEvent.createNewCityEventTag(JsonUtils.getJSONObject(jsonObject, "city")));
        placeDetail.setAddress(JsonUtils.getString(jsonObject, "address"));
        placeDetail.setLandmark(JsonUtils.getString(jsonObject, "landmark"));
        placeDetail.setLatitude(JsonUtils.getString(jsonObject, "latitude"));
        placeDetail.setLongitude(JsonUtils.getString(jsonObject, "longitude"));
        placeDetail.setLocalityId(JsonUtils.getString(jsonObject, "localityId"));
        placeDetail.setCapacity(JsonUtils.getString(jsonObject, "capacity"));
        placeDetail.setFacilities(FacilitiesNewEvent.createFacilityNewEvent(JsonUtils.getJSONObject(jsonObject, "facilities")));
        placeDetail.setLocalityName(JsonUtils.getString(jsonObject, "localityName"));
        placeDetail.setZoneName(JsonUtils.getString(jsonObject, "zoneName"));
        placeDetail.setCityName(JsonUtils.getString(jsonObject, "cityName"));
        placeDetail.setStartTime(JsonUtils.getInt(jsonObject, "startTime"));
        placeDetail.setEndTime(JsonUtils.getInt(jsonObject, "endTime"));

        return placeDetail;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CityPlaceNewEvent getCity() {
        return city;
    }

    public void setCity(CityPlaceNewEvent city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLocalityId() {
        return localityId;
    }

    public void setLocalityId(String localityId) {
        this.localityId = localityId;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public FacilitiesNewEvent getFacilities() {
        return facilities;
    }

    public void setFacilities(FacilitiesNewEvent facilities) {
        this.facilities = facilities;
    }

    public String getLocalityName() {
        return localityName;
    }

    public void setLocalityName(String localityName) {
        this.localityName = localityName;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public Integer getStartTime() {
        return startTime;
    }

    public void setStartTime(Integer startTime) {
        this.startTime = startTime;
    }

    public Integer getEndTime() {
        return endTime;
    }

    public void setEndTime(Integer endTime) {
        this.endTime = endTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(entityType);
        dest.writeString(name);
        dest.writeParcelable(city, flags);
        dest.writeString(address);
        dest.writeString(landmark);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(localityId);
        dest.writeString(capacity);
        dest.writeParcelable(facilities, flags);
        dest.writeString(localityName);
        dest.writeString(zoneName);
        dest.writeString(cityName);
        dest.writeInt(startTime);
        dest.writeInt(endTime);
    }
}
