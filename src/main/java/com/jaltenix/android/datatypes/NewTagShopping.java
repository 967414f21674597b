/*
 * Holds a shopping tag as an integer id and a name, built either from a JSON object by the static
 * factory or from a Parcel through CREATOR. The Parcel constructor and writeToParcel must keep the
 * same field order, id then name, because a Parcel carries no field names.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class NewTagShopping implements Parcelable{
    int id;
    String name;

    public NewTagShopping() {
    }

    public NewTagShopping(int id) {
        this.id = id;
    }

    protected NewTagShopping(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    /**
     * Android calls this to rebuild instances read back from a Parcel; it delegates to the
     * protected constructor.
     */
    public static final Creator<NewTagShopping> CREATOR = new Creator<NewTagShopping>() {
        @Override
        public NewTagShopping createFromParcel(Parcel in) {
            return new NewTagShopping(in);
        }

        @Override
        public NewTagShopping[] newArray(int size) {
            return new NewTagShopping[size];
        }
    };

    public static Creator<NewTagShopping> getCREATOR() {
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
     * Returns null for a null object, so callers must check the result; otherwise both fields come
     * from the "id" and "name" keys.
     */
    public static NewTagShopping createNewTagShopping(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        NewTagShopping newTag = new NewTagShopping();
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
        parcel.writeInt(id);
        parcel.writeString(name);
    }
}
