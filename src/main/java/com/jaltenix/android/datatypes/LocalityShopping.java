/*
 * Holds a shopping locality as an int id and a name, built from a JSON object by
 * createLocalityShopping or restored from a Parcel. writeToParcel writes id and then name, and the
 * Parcel constructor must read them back in that same order.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class LocalityShopping implements Parcelable {
    int    id;
    String name;

    public LocalityShopping(){

    }

    /**
     * Sets only the id; name stays null.
     */
    public LocalityShopping(int id){
        this.id = id;
    }
    protected LocalityShopping(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    /**
     * Returns the same instance as the static CREATOR field.
     */
    public static Creator<LocalityShopping> getCREATOR() {
        return CREATOR;
    }

    public static final Creator<LocalityShopping> CREATOR = new Creator<LocalityShopping>() {
        @Override
        public LocalityShopping createFromParcel(Parcel in) {
            return new LocalityShopping(in);
        }

        @Override
        public LocalityShopping[] newArray(int size) {
            return new LocalityShopping[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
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


    /**
     * Returns null only for a null object; otherwise it reads "id" as an int and "name" as a
     * string through JsonUtils.
     */
    public static LocalityShopping createLocalityShopping(JSONObject object) {
        if (null == object) {
            return null;
        }

        LocalityShopping localityShopping = new LocalityShopping();
        localityShopping.setId(JsonUtils.getInt(object, "id"));
        localityShopping.setName(JsonUtils.getString(object, "name"));
        return localityShopping;
    }


    public void setName(String name) {
        this.name = name;
    }
}
