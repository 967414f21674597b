/*
 * Holds three contact strings read once from a JSON object and passed between screens as a
 * Parcelable. The factory is the only way to build one from JSON; the Parcel constructor is
 * reached only through CREATOR. writeToParcel and the Parcel constructor must handle the fields in
 * the same order. Instances have no setters, so the values stay as created.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Email, phone and website of a new event's organiser. A missing value is stored as "", which is
 * what the detail screen tests for.
 */
public class ContactDetails implements Parcelable {
    private String email;
    private String phone;
    private String website;

    /**
     * Private, so code outside the class builds instances only through the factory or CREATOR.
     */
    private ContactDetails() {
    }

    /**
     * Returns null for null input.
     */
    public static ContactDetails createContactDetails(JSONObject jsonObject) {
        ContactDetails details = null;
        if (jsonObject != null) {
            details = new ContactDetails();
            details.email = AppUtils.trimOrEmpty(JsonUtils.getString(jsonObject, "email"));
            details.phone = AppUtils.trimOrEmpty(JsonUtils.getString(jsonObject, "phone"));
            details.website = AppUtils.trimOrEmpty(JsonUtils.getString(jsonObject, "website"));
        }
        return details;
    }

    /**
     * Reads email, phone and then website, the order writeToParcel writes them; swapping either
     * side would put the phone in the email field.
     */
    private ContactDetails(Parcel in) {
        email = in.readString();
        phone = in.readString();
        website = in.readString();
    }

    public static final Creator<ContactDetails> CREATOR = new Creator<ContactDetails>() {
        @Override
        public ContactDetails createFromParcel(Parcel in) {
            return new ContactDetails(in);
        }

        @Override
        public ContactDetails[] newArray(int size) {
            return new ContactDetails[size];
        }
    };

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getWebsite() {
        return website;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(website);
    }
}
