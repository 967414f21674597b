/*
 * Represents one hub entry with an id, name, city id and popularity value, built from JSON by
 * createHubsInfo and passed between components as a Parcelable. The name, city id and popularity
 * setters are private, so outside the class only id and the nested hub list have public setters.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class HubsInfo implements Parcelable {
    String id;
    String name;
    private String cityId;
    private int popular;
    /**
     * Nested hubs set through setHubsInfolist. The list is not written to the parcel, so it is
     * null after createFromParcel.
     */
    private ArrayList<HubsInfo> hubsInfoslist;

    public HubsInfo() {

    }

    /**
     * Returns null for a null object. The JSON "name" key is stored through setCityName, so
     * getCityName returns it; "popular" is read as an int.
     */
    public static HubsInfo createHubsInfo(JSONObject jsonObject) {
        HubsInfo hubsInfo = null;
        if (jsonObject != null) {
            hubsInfo = new HubsInfo();
            hubsInfo.setId(JsonUtils.getString(jsonObject, "id"));
            hubsInfo.setCityName(JsonUtils.getString(jsonObject, "name"));
            hubsInfo.setCityId(JsonUtils.getString(jsonObject, "cityId"));
            hubsInfo.setPopular(JsonUtils.getInt(jsonObject, "popular"));

        }
        return hubsInfo;
    }

    /**
     * Reads id, name, cityId and popular in the same order writeToParcel writes them, so the two
     * methods must change together.
     */
    private HubsInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        cityId = in.readString();
        popular = in.readInt();
    }

    public static final Creator<HubsInfo> CREATOR = new Creator<HubsInfo>() {
        @Override
        public HubsInfo createFromParcel(Parcel in) {
            return new HubsInfo(in);
        }

        @Override
        public HubsInfo[] newArray(int size) {
            return new HubsInfo[size];
        }
    };


    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return name;
    }

    public ArrayList<HubsInfo> getHubsList() {
        return hubsInfoslist;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the raw int stored from "popular", not a boolean, so callers choose their own test.
     */
    public int isPopular() {
        return popular;
    }

    public void setHubsInfolist(ArrayList<HubsInfo> hubsInfos) {
        this.hubsInfoslist = hubsInfos;
    }

    public void setId(String id) {
        this.id = id;
    }

    private void setCityId(String cityId) {
        this.cityId = cityId;
    }

    private void setCityName(String cityName) {
        this.name = cityName;
    }

    private void setPopular(int popular) {
        this.popular = popular;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(cityId);
        dest.writeInt(popular);
    }

}
