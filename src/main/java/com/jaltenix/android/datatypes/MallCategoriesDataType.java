/*
 * A small id/name pair for a mall category that can be built from JSON and passed through a
 * Parcel. The factory reads the "id" and "name" keys. The parcel constructor reads the two strings
 * back in the order writeToParcel writes them, id then name.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class MallCategoriesDataType implements Parcelable {

    String id;
    String name;

    public MallCategoriesDataType() {
    }

    /**
     * Private, so parcel decoding goes only through CREATOR. The read order must match
     * writeToParcel.
     */
    private MallCategoriesDataType(Parcel in) {
        id = in.readString();
        name = in.readString();

    }

    /**
     * Returns null when json is null. Otherwise both fields come from JsonUtils.getString,
     * whatever that returns for missing keys.
     */
    public static MallCategoriesDataType createMallCategoriesDataType(JSONObject json) {
        MallCategoriesDataType mallCategoriesDataType = null;
        if(json != null) {
            mallCategoriesDataType = new MallCategoriesDataType();
            mallCategoriesDataType.setId(JsonUtils.getString(json, "id"));
            mallCategoriesDataType.setName(JsonUtils.getString(json,"name"));
        }
        return mallCategoriesDataType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static Parcelable.Creator<MallCategoriesDataType> getCREATOR() {
        return CREATOR;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static final Creator<MallCategoriesDataType> CREATOR = new Creator<MallCategoriesDataType>() {
        @Override
        public MallCategoriesDataType createFromParcel(final Parcel parcel) {
            return new MallCategoriesDataType(parcel);
        }

        @Override
        public MallCategoriesDataType[] newArray(final int size) {
            return new MallCategoriesDataType[size];
        }
    };

}
