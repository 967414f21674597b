/*
 * Holds a restaurant tag as an integer id and a name, built either from a JSON object by the
 * static factory or from a Parcel through CREATOR. Its fields and methods match the shopping tag
 * type one for one. The Parcel constructor reads id and then name, the same order writeToParcel
 * writes them.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class NewTagsRestaurant implements Parcelable{
    int id;
    String name;

    public NewTagsRestaurant() {
    }

    public NewTagsRestaurant(int id) {
        this.id = id;
    }

    protected NewTagsRestaurant(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public static final Creator<NewTagsRestaurant> CREATOR = new Creator<NewTagsRestaurant>() {
        @Override
        public NewTagsRestaurant createFromParcel(Parcel in) {
            return new NewTagsRestaurant(in);
        }

        @Override
        public NewTagsRestaurant[] newArray(int size) {
            return new NewTagsRestaurant[size];
        }
    };

    public static Creator<NewTagsRestaurant> getCREATOR() {
        return CREATOR;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns null when given null rather than an empty tag; otherwise id and name come from the
     * "id" and "name" keys.
     */
    public static NewTagsRestaurant createNewTagsRestaurant(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        NewTagsRestaurant newTag = new NewTagsRestaurant();
        newTag.setId(JsonUtils.getInt(jsonObject, "id"));
        newTag.setName(JsonUtils.getString(jsonObject, "name"));
        return newTag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order must mirror the Parcel constructor, which reads the int before the string.
        parcel.writeInt(id);
        parcel.writeString(name);
    }
}
