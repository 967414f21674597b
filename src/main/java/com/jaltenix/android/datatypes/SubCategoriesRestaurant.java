/*
 * Represents a restaurant sub-category as an id and name pair. It is built from JSON by
 * createSubCategoriesRestaurant, rebuilt from a parcel through CREATOR, and written back to a
 * parcel as the id followed by the name.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class SubCategoriesRestaurant implements Parcelable {

    int id;
    String name;

    public static final Creator<SubCategoriesRestaurant> CREATOR = new Creator<SubCategoriesRestaurant>() {
        @Override
        public SubCategoriesRestaurant createFromParcel(Parcel in) {
            return new SubCategoriesRestaurant(in);
        }

        @Override
        public SubCategoriesRestaurant[] newArray(int size) {
            return new SubCategoriesRestaurant[size];
        }
    };

    /**
     * Returns the same static CREATOR instance that Android uses to unparcel this type.
     */
    public static Creator<SubCategoriesRestaurant> getCREATOR() {
        return CREATOR;
    }

    /**
     * Returns null for a null object. Otherwise the id and name come from the "id" and "name" keys
     * through JsonUtils, with whatever defaults it applies when a key is missing.
     */
    public static SubCategoriesRestaurant createSubCategoriesRestaurant(JSONObject obj) {
        SubCategoriesRestaurant subCategoryType;
        if (obj == null) {
            subCategoryType = null;
        } else {
            subCategoryType = new SubCategoriesRestaurant();
            subCategoryType.setId(JsonUtils.getInt(obj, "id"));
            subCategoryType.setName(JsonUtils.getString(obj, "name"));
        }
        return subCategoryType;
    }


    public SubCategoriesRestaurant() {

    }

    /**
     * Reads the id before the name, matching writeToParcel; swapping the order on either side
     * would read the wrong data into both fields.
     */
    protected SubCategoriesRestaurant(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    /**
     * Sets only the id and leaves name null; a null name still parcels and reads back as null.
     */
    public SubCategoriesRestaurant(int id){
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }
}
