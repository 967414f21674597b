/*
 * Pairs a slug and a label for one cuisine, filled from JSON by createCuisinesRestaurant or passed
 * between Android components as a Parcelable. The Parcel constructor reads slug then label,
 * mirroring writeToParcel, and that order must stay identical on both sides.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class CuisinesRestaurant implements Parcelable {
    private String slug;
    private String label;

    public CuisinesRestaurant() {
    }

    // setter And getter
    public String getLabel() {

        return label;
    }

    public String getSlug() {

        return slug;
    }

    public void setLabel(String label) {

        this.label = label;
    }

    public void setSlug(String slug) {

        this.slug = slug;
    }

    /**
     * Gives null for a null info object; otherwise copies the JSON keys slug and label into a new
     * instance, with JsonUtils deciding what a missing key yields.
     */
    public static CuisinesRestaurant createCuisinesRestaurant(JSONObject info) {
        CuisinesRestaurant cuisinesRestaurant = null;
        if(info == null) {
            cuisinesRestaurant = null;
        } else {
            cuisinesRestaurant = new CuisinesRestaurant();
            cuisinesRestaurant.setSlug(JsonUtils.getString(info, "slug"));
            cuisinesRestaurant.setLabel(JsonUtils.getString(info, "label"));
        }
        return cuisinesRestaurant;
    }

    public static Creator<CuisinesRestaurant> getCREATOR() {

        return CREATOR;
    }

    // parcel data

    protected CuisinesRestaurant(Parcel in) {

        slug = in.readString();
        label = in.readString();
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(slug);
        dest.writeString(label);
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to allocate arrays of them;
     * getCREATOR returns this same object.
     */
    public static final Creator<CuisinesRestaurant> CREATOR = new Creator<CuisinesRestaurant>() {
        @Override
        public CuisinesRestaurant createFromParcel(Parcel in) {

            return new CuisinesRestaurant(in);
        }

        @Override
        public CuisinesRestaurant[] newArray(int size) {

            return new CuisinesRestaurant[size];
        }
    };
}
