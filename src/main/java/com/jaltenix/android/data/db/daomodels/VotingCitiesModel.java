/*
 * Holds one voting city's id, name, image, order, status, creator and updater ids, timestamps and
 * ip, built from a JSON object with snake_case keys or restored from a Parcel. fromJson fills
 * every field, the Parcel constructor and writeToParcel move all ten fields between Android
 * components, and only name, image and cityOrder have getters.
 */
package com.jaltenix.android.data.db.daomodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class VotingCitiesModel implements Parcelable {

    /**
     * Fields are package-private, so classes in daomodels can read them directly, without getters.
     */
    String id;
    String name;
    String image;
    /**
     * cityOrder stays the String read from "city_order"; it is not parsed as a number.
     */
    String cityOrder;
    /**
     * status and the two user ids are ints read with JsonUtils.getInt.
     */
    int status;
    int createdBy;
    int updatedBy;
    /**
     * createdOn and updatedOn are kept as the raw strings from the JSON; no date parsing happens
     * here.
     */
    String createdOn;
    String updatedOn;
    String ip;

    public VotingCitiesModel() {
    }

    /**
     * Reads in the order writeToParcel writes: four strings, three ints, then three strings;
     * changing one order without the other shifts every later field.
     */
    protected VotingCitiesModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        image = in.readString();
        cityOrder = in.readString();
        status = in.readInt();
        createdBy = in.readInt();
        updatedBy = in.readInt();
        createdOn = in.readString();
        updatedOn = in.readString();
        ip = in.readString();
    }

    public static final Creator<VotingCitiesModel> CREATOR = new Creator<VotingCitiesModel>() {
        @Override
        public VotingCitiesModel createFromParcel(Parcel in) {
            return new VotingCitiesModel(in);
        }

        @Override
        public VotingCitiesModel[] newArray(int size) {
            return new VotingCitiesModel[size];
        }
    };

    /**
     * Returns null for a null object; otherwise maps snake_case keys to fields, for example
     * "city_order" to cityOrder and "created_by" to createdBy.
     */
    public static VotingCitiesModel fromJson(JSONObject jsonObject) {
        VotingCitiesModel votingCitiesModel = null;
        if (jsonObject == null) {
            return votingCitiesModel;
        }
        votingCitiesModel = new VotingCitiesModel();
        votingCitiesModel.setId(JsonUtils.getString(jsonObject, "id"));
        votingCitiesModel.setName(JsonUtils.getString(jsonObject, "name"));
        votingCitiesModel.setImage(JsonUtils.getString(jsonObject, "image"));
        votingCitiesModel.setCityOrder(JsonUtils.getString(jsonObject, "city_order"));
        votingCitiesModel.setStatus(JsonUtils.getInt(jsonObject, "status"));
        votingCitiesModel.setCreatedBy(JsonUtils.getInt(jsonObject, "created_by"));
        votingCitiesModel.setUpdatedBy(JsonUtils.getInt(jsonObject, "updated_by"));
        votingCitiesModel.setCreatedOn(JsonUtils.getString(jsonObject, "created_on"));
        votingCitiesModel.setUpdatedOn(JsonUtils.getString(jsonObject, "updated_on"));
        votingCitiesModel.setIp(JsonUtils.getString(jsonObject, "ip"));
        return votingCitiesModel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setCityOrder(String cityOrder) {
        this.cityOrder = cityOrder;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getCityOrder() {
        return cityOrder;
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(cityOrder);
        dest.writeInt(status);
        dest.writeInt(createdBy);
        dest.writeInt(updatedBy);
        dest.writeString(createdOn);
        dest.writeString(updatedOn);
        dest.writeString(ip);
    }


}
