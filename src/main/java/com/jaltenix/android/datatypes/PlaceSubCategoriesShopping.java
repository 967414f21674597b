/*
 * Holds a shopping subcategory's numeric id and name, filled from a JSON object by
 * createPlaceSubCategoriesShopping and passed between Android components as a Parcel, where the
 * constructor reads id and then name in the order writeToParcel writes them.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class PlaceSubCategoriesShopping implements Parcelable {
    public static final Creator<PlaceSubCategoriesShopping> CREATOR = new Creator<PlaceSubCategoriesShopping>() {
        public PlaceSubCategoriesShopping createFromParcel(Parcel parcel) {
            return new PlaceSubCategoriesShopping(parcel);
        }

        public PlaceSubCategoriesShopping[] newArray(int size) {
            return new PlaceSubCategoriesShopping[size];
        }
    };
    /**
     * These fields are package-private, so classes in this package can read and write them without
     * the accessors.
     */
    int id;
    String name;

    public PlaceSubCategoriesShopping() {

    }

    /**
     * Sets only the id; name stays null until setName is called.
     */
    public PlaceSubCategoriesShopping(int id) {
        this.id = id;
    }

    protected PlaceSubCategoriesShopping(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    /**
     * Returns null for a null object; otherwise id and name come from the "id" and "name" keys
     * through JsonUtils.
     */
    public static PlaceSubCategoriesShopping createPlaceSubCategoriesShopping(final JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        final PlaceSubCategoriesShopping subCategoriesShopping = new PlaceSubCategoriesShopping();

        subCategoriesShopping.setId(JsonUtils.getInt(jsonObject, "id"));
        subCategoriesShopping.setName(JsonUtils.getString(jsonObject, "name"));

        return subCategoriesShopping;
    }

    /**
     * Returns the same CREATOR instance as the public field.
     */
    public static Parcelable.Creator<PlaceSubCategoriesShopping> getCREATOR() {
        return CREATOR;
    }

    public int describeContents() {
        return 0;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public void setName(final String name) {
        this.name = name;
    }

    /**
     * The write order, id then name, must match the reads in the Parcel constructor, or the id and
     * name come back from the wrong positions.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }
}
