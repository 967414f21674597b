/*
 * Holds one sub-category record as ten string fields plus an optional list of nested
 * sub-categories. Records are built from a JSON object by createRestaurantSubCategory, which reads
 * each key with JsonUtils.getString and passes it to the matching setter. They move between
 * Android components as a Parcelable, whose private constructor reads the ten strings back in
 * exactly the order writeToParcel writes them.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class RestaurantSubCategory implements Parcelable {

    String id;
    String name;
    String type;
    String tc_venue_types_id;
    String status;
    String created_by;
    String updated_by;
    String created_on;
    String updated_on;
    String ip;
    /**
     * Filled only through its setter: neither the JSON factory nor the parcel code reads or writes
     * it, so an object rebuilt from a Parcel has this list null.
     */
    private ArrayList<RestaurantSubCategory> upComingEventsInfos;

    public RestaurantSubCategory() {
    }

    /**
     * Reads the strings in the same order writeToParcel writes them, from id to ip; any field
     * added, removed or reordered must change both methods together, or every later value lands in
     * the wrong field.
     */
    private RestaurantSubCategory(Parcel in) {
        id = in.readString();
        name = in.readString();
        type = in.readString();
        tc_venue_types_id = in.readString();
        status = in.readString();
        created_by = in.readString();
        updated_by = in.readString();
        created_on = in.readString();
        updated_on = in.readString();
        ip = in.readString();
    }

    /**
     * Android uses this creator to rebuild objects and arrays from a Parcel; newArray only
     * allocates slots, which stay null.
     */
    public static final Creator<RestaurantSubCategory> CREATOR = new Creator<RestaurantSubCategory>() {
        @Override
        public RestaurantSubCategory createFromParcel(Parcel in) {
            return new RestaurantSubCategory(in);
        }

        @Override
        public RestaurantSubCategory[] newArray(int size) {
            return new RestaurantSubCategory[size];
        }
    };

    /**
     * Returns null for a null argument and otherwise a filled object; the JSON keys match the
     * field names one for one, so "tc_venue_types_id" in the payload fills tc_venue_types_id.
     */
    public static RestaurantSubCategory createRestaurantSubCategory(JSONObject jsonObject) {
        RestaurantSubCategory restaurantSubCategory = null;

        if (jsonObject != null) {
            restaurantSubCategory = new RestaurantSubCategory();
            restaurantSubCategory.setId(JsonUtils.getString(jsonObject, "id"));
            restaurantSubCategory.setName(JsonUtils.getString(jsonObject, "name"));
            restaurantSubCategory.setType(JsonUtils.getString(jsonObject, "type"));
            restaurantSubCategory.setTc_venue_types_id(JsonUtils.getString(jsonObject, "tc_venue_types_id"));
            restaurantSubCategory.setStatus(JsonUtils.getString(jsonObject, "status"));
            restaurantSubCategory.setCreated_by(JsonUtils.getString(jsonObject, "created_by"));
            restaurantSubCategory.setUpdated_by(JsonUtils.getString(jsonObject, "updated_by"));
            restaurantSubCategory.setCreated_on(JsonUtils.getString(jsonObject, "created_on"));
            restaurantSubCategory.setUpdated_on(JsonUtils.getString(jsonObject, "updated_on"));
            restaurantSubCategory.setIp(JsonUtils.getString(jsonObject, "ip"));
        }
        return restaurantSubCategory;
    }

    /**
     * Zero declares that the parcel holds no file descriptors, only plain strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getCreated_on() {
        return created_on;
    }

    public String getId() {
        return id;
    }

    public String getIp() {
        return ip;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getTc_venue_types_id() {
        return tc_venue_types_id;
    }

    public String getType() {
        return type;
    }

    public ArrayList<RestaurantSubCategory> getUpComingEventsInfos() {
        return upComingEventsInfos;
    }

    public String getUpdated_by() {
        return updated_by;
    }

    public String getUpdated_on() {
        return updated_on;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setCreated_on(String created_on) {
        this.created_on = created_on;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTc_venue_types_id(String tc_venue_types_id) {
        this.tc_venue_types_id = tc_venue_types_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpComingEventsInfos(ArrayList<RestaurantSubCategory> upComingEventsInfos) {
        this.upComingEventsInfos = upComingEventsInfos;
    }

    public void setUpdated_by(String updated_by) {
        this.updated_by = updated_by;
    }

    public void setUpdated_on(String updated_on) {
        this.updated_on = updated_on;
    }

    /**
     * The write order here is the read contract for the Parcel constructor: ten strings, id first
     * and ip last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(tc_venue_types_id);
        dest.writeString(status);
        dest.writeString(created_by);
        dest.writeString(updated_by);
        dest.writeString(created_on);
        dest.writeString(updated_on);
        dest.writeString(ip);
    }
}
