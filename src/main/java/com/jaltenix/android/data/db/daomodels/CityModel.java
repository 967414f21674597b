/*
 * Holds one city's name, id, type, coordinates and icon, built from a JSON object or restored from
 * a Parcel. fromJson and listFromJson turn JSON into instances, the Parcel constructor and
 * writeToParcel move an instance between Android components, and CityModelDao stores the same
 * fields in the CITY_MODEL table.
 */
package com.jaltenix.android.data.db.daomodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CityModel implements Parcelable {

    private String name;
    private String entityType;
    private String id;
    private double latitude;
    private double longitude;
    private MediaType icon;

    public CityModel() {

    }

    public CityModel(String name, String entityType, String id, double latitude, double longitude, MediaType icon) {
        this.name = name;
        this.entityType = entityType;
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.icon = icon;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a change to one order without
     * the other scrambles every later field.
     */
    protected CityModel(Parcel in) {
        name = in.readString();
        entityType = in.readString();
        id = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        // MediaType's class loader is passed so the nested Parcelable can be rebuilt.
        icon = in.readParcelable(MediaType.class.getClassLoader());
    }

    public static final Creator<CityModel> CREATOR = new Creator<CityModel>() {
        @Override
        public CityModel createFromParcel(Parcel in) {
            return new CityModel(in);
        }

        @Override
        public CityModel[] newArray(int size) {
            return new CityModel[size];
        }
    };

    /**
     * Returns null for a null object. The JSON keys differ from the field names: "city" fills name
     * and "cityId" fills id, so {"city":"Pune","cityId":"12"} gives name Pune and id 12.
     */
    public static CityModel fromJson(JSONObject jsonObject) {
        CityModel cityModel = null;
        if (jsonObject != null) {
            cityModel = new CityModel();
            cityModel.setEntityType(JsonUtils.getString(jsonObject, "entityType"));
            cityModel.setIcon(MediaType.createMediaType(JsonUtils.getJSONObject(jsonObject, "icon")));
            cityModel.setName(JsonUtils.getString(jsonObject, "city"));
            cityModel.setId(JsonUtils.getString(jsonObject,"cityId"));
            cityModel.setLatitude(JsonUtils.getDouble(jsonObject, "latitude"));
            cityModel.setLongitude(JsonUtils.getDouble(jsonObject, "longitude"));
        }
        return cityModel;
    }

    /**
     * Never returns null: a null array gives an empty list, and elements that fromJson turns into
     * null are skipped, so the list can be shorter than the array.
     */
    public static ArrayList<CityModel> listFromJson(JSONArray jsonArray) {
        ArrayList<CityModel> cityModelList = new ArrayList<>();
        if (jsonArray != null) {
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                CityModel cityModel = fromJson(JsonUtils.getJSONObjectAt(jsonArray, i));
                if (cityModel != null) {
                    cityModelList.add(cityModel);
                }
            }
        }
        return cityModelList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setIcon(MediaType icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public MediaType getIcon() {
        return icon;
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(entityType);
        dest.writeString(id);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        // A null icon is written as a null Parcelable and read back as null by readParcelable.
        dest.writeParcelable(icon, flags);
    }
}
