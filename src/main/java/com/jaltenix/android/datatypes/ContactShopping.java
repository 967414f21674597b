/*
 * Holds a shop's contact phone number, created from a JSON object's "phone" key, from a string, or
 * from a Parcel. It is written to a Parcel as one string.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class ContactShopping implements Parcelable {
    public String contactPhone;

    /**
     * A null object gives null. Otherwise the result carries only the "phone" value as returned by
     * JsonUtils.getString, and no other key is read.
     */
    public static ContactShopping createContactShopping(JSONObject jobj) {
        if (jobj == null) {
            return null;
        }
        ContactShopping contactShopping = new ContactShopping();

        contactShopping.setContactPhone(JsonUtils.getString(jobj, "phone"));

        return contactShopping;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public ContactShopping(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public ContactShopping() {

    }

    /**
     * Reads back the one string that writeToParcel writes. Any new field must be added to both
     * methods at the same position.
     */
    protected ContactShopping(Parcel in) {

        contactPhone = in.readString();
    }

    public static final Creator<ContactShopping> CREATOR = new Creator<ContactShopping>() {
        @Override
        public ContactShopping createFromParcel(Parcel source) {
            return new ContactShopping(source);
        }

        @Override
        public ContactShopping[] newArray(int size) {
            return new ContactShopping[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // contactPhone may be null here; the Parcel records that and the constructor reads it back
        // as null.
        dest.writeString(contactPhone);

    }
}
