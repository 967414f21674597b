/*
 * Carries one shopping sub-category record of ten string fields, filled from the JSON keys of the
 * same names by createSubCategoryShopping and moved between components as a Parcelable. The Parcel
 * constructor and writeToParcel read and write all ten strings in a fixed order from id through
 * ip, and the two must stay aligned. A list of further ShoppingSubCategory objects is held
 * alongside, but only its setter fills it.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class ShoppingSubCategory implements Parcelable {
    /**
     * Every field is kept as a String, including the id and the created/updated fields, so no
     * parsing or number conversion happens in this class.
     */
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

    public ShoppingSubCategory() {
    }

    /**
     * Private, so outside code rebuilds instances only through CREATOR; it reads the ten strings
     * in declaration order, exactly as writeToParcel writes them.
     */
    private ShoppingSubCategory(Parcel in) {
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

    public static final Creator<ShoppingSubCategory> CREATOR = new Creator<ShoppingSubCategory>() {
        @Override
        public ShoppingSubCategory createFromParcel(Parcel in) {
            return new ShoppingSubCategory(in);
        }

        @Override
        public ShoppingSubCategory[] newArray(int size) {
            return new ShoppingSubCategory[size];
        }
    };

    /**
     * Returns null for a null object; otherwise each of the ten fields takes the string stored
     * under its own name as the key, for example tc_venue_types_id from "tc_venue_types_id".
     */
    public static ShoppingSubCategory createSubCategoryShopping(final JSONObject jsonObject) {
        if (jsonObject == null) return null;

        ShoppingSubCategory shoppingSubCategory = new ShoppingSubCategory();
        shoppingSubCategory.setId(JsonUtils.getString(jsonObject, "id"));
        shoppingSubCategory.setName(JsonUtils.getString(jsonObject, "name"));
        shoppingSubCategory.setType(JsonUtils.getString(jsonObject, "type"));
        shoppingSubCategory.setTc_venue_types_id(JsonUtils.getString(jsonObject, "tc_venue_types_id"));
        shoppingSubCategory.setStatus(JsonUtils.getString(jsonObject, "status"));
        shoppingSubCategory.setCreated_by(JsonUtils.getString(jsonObject, "created_by"));
        shoppingSubCategory.setUpdated_by(JsonUtils.getString(jsonObject, "updated_by"));
        shoppingSubCategory.setCreated_on(JsonUtils.getString(jsonObject, "created_on"));
        shoppingSubCategory.setUpdated_on(JsonUtils.getString(jsonObject, "updated_on"));
        shoppingSubCategory.setIp(JsonUtils.getString(jsonObject, "ip"));

        return shoppingSubCategory;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    /**
     * Nested list of sub-categories. Neither the JSON factory nor the parcel code touches it, so
     * it is null after both until setUpComingEventsInfos is called.
     */
    private ArrayList<ShoppingSubCategory> upComingEventsInfos;

    public String getTc_venue_types_id() {
        return tc_venue_types_id;
    }

    public String getStatus() {
        return status;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getUpdated_by() {
        return updated_by;
    }

    public String getCreated_on() {
        return created_on;
    }


    public String getUpdated_on() {
        return updated_on;
    }

    public String getIp() {
        return ip;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTc_venue_types_id(String tc_venue_types_id) {
        this.tc_venue_types_id = tc_venue_types_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }


    public void setUpdated_by(String updated_by) {
        this.updated_by = updated_by;
    }

    public void setCreated_on(String created_on) {
        this.created_on = created_on;
    }

    public void setUpdated_on(String updated_on) {
        this.updated_on = updated_on;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public ArrayList<ShoppingSubCategory> getUpComingEventsInfos() {
        return upComingEventsInfos;
    }

    public void setUpComingEventsInfos(ArrayList<ShoppingSubCategory> upComingEventsInfos) {
        this.upComingEventsInfos = upComingEventsInfos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the ten strings in declaration order; adding a field means adding it at the same
     * position here and in the Parcel constructor.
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
