/*
 * Describes a user's category as a slug and a display label, built from a JSON object or restored
 * from a Parcel, and classifies users by fixed slug values.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class UserType implements Parcelable {

    String slug;
    String label;

    public UserType() {

    }

    protected UserType(Parcel in) {
        slug = in.readString();
        label = in.readString();
    }

    /**
     * Returns null when the JSON object is null; the user info classes replace that with a default
     * whose label and slug are "user".
     */
    public static UserType createUserType(JSONObject objUserType) {
        UserType objUser = null;
        if (objUserType != null) {
            objUser = new UserType();
            objUser.setLabel(JsonUtils.getString(objUserType, "label"));
            objUser.setSlug(JsonUtils.getString(objUserType, "slug"));
        }
        return objUser;
    }

    public String getLabel() {
        return label;
    }

    public String getSlug() {
        return slug;
    }

    /**
     * Case-sensitive match against four slugs, so "Artist" with a capital letter returns false.
     */
    public boolean isArtist() {

        return slug != null
                && (slug.equals("artist") || slug.equals("singer") || slug.equals("rapper") || slug
                        .equals("musician"));
    }

    public boolean isAuthor() {
        // The slug "rapper" appears here and in isArtist, so such a user counts as both.
        return slug != null && (slug.equals("author") || slug.equals("critic") || slug.equals("rapper"));
    }

    public boolean isSimpleUser() {
        // Unlike the other checks, this one ignores case, so "User" and "USER" both count; a null
        // slug is not a simple user.
        return slug == null ? false : (slug.equalsIgnoreCase("user"));
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes slug and then label, the same order in which the Parcel constructor reads them
        // back.
        dest.writeString(slug);
        dest.writeString(label);
    }

    public static final Creator<UserType> CREATOR = new Creator<UserType>() {
        @Override
        public UserType createFromParcel(Parcel in) {
            return new UserType(in);
        }

        @Override
        public UserType[] newArray(int size) {
            return new UserType[size];
        }
    };
}
