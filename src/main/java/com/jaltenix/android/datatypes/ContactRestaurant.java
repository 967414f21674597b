/*
 * Holds a restaurant's phone number, built from a JSON object's "phone" key, from a plain string,
 * or from a Parcel. It is parcelled as that single string.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class ContactRestaurant implements Parcelable {

    /**
     * Null input yields null; otherwise only the "phone" key is read, and the stored value is
     * whatever JsonUtils.getString returns for it.
     */
    public static ContactRestaurant createContactRestaurant(JSONObject jobj) {
        if (jobj == null) {
            return null;
        }
        ContactRestaurant contactRestaurant = new ContactRestaurant();

        contactRestaurant.setRestaurantPhone(JsonUtils.getString(jobj, "phone"));

        return contactRestaurant;
    }

    /**
     * Returns the same CREATOR instance that Android's unparcelling uses.
     */
    public static Creator<ContactRestaurant> getCREATOR() {
        return CREATOR;
    }

    public ContactRestaurant(String restaurantPhone) {
        this.restaurantPhone = restaurantPhone;
    }

    public ContactRestaurant() {
    }

    public String getRestaurantPhone() {
        return restaurantPhone;
    }

    public void setRestaurantPhone(String restaurantPhone) {
        this.restaurantPhone = restaurantPhone;
    }

    /**
     * The only state of the class, so it is the one value the Parcel constructor and writeToParcel
     * have to carry.
     */
    public String restaurantPhone;





    public static final Creator<ContactRestaurant> CREATOR = new Creator<ContactRestaurant>() {
        @Override
        public ContactRestaurant createFromParcel(Parcel source) {
            return new ContactRestaurant(source);
        }

        @Override
        public ContactRestaurant[] newArray(int size) {
            return new ContactRestaurant[size];
        }
    };


    /**
     * Reads the single string written by writeToParcel; adding a field means extending both
     * methods in the same order.
     */
    protected ContactRestaurant(Parcel in) {
        restaurantPhone = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(restaurantPhone);
    }
}
