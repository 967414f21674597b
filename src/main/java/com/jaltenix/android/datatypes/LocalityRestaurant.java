/*
 * Holds a restaurant's locality as an int id and a name, built from a JSON object by
 * createLocalityRestaurant or restored from a Parcel. writeToParcel writes id and then name, and
 * the Parcel constructor must read them in that same order.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class LocalityRestaurant implements Parcelable {
    int    id;
    String name;

    public LocalityRestaurant(){

    }

    /**
     * Sets only the id; name stays null.
     */
    public LocalityRestaurant(int id){
        this.id = id;
    }
    protected LocalityRestaurant(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    /**
     * Returns the same instance as the static CREATOR field.
     */
    public static Creator<LocalityRestaurant> getCREATOR() {
        return CREATOR;
    }

    public static final Creator<LocalityRestaurant> CREATOR = new Creator<LocalityRestaurant>() {
        @Override
        public LocalityRestaurant createFromParcel(Parcel in) {
            return new LocalityRestaurant(in);
        }

        @Override
        public LocalityRestaurant[] newArray(int size) {
            return new LocalityRestaurant[size];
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
     * Returns null only for a null object; otherwise it fills id from "id" through
     * JsonUtils.getInt and name from "name" through JsonUtils.getString.
     */
    public static LocalityRestaurant createLocalityRestaurant(JSONObject object) {
        if (null == object) {
            return null;
        }

        LocalityRestaurant localityRestaurant = new LocalityRestaurant();
        localityRestaurant.setId(JsonUtils.getInt(object, "id"));
        localityRestaurant.setName(JsonUtils.getString(object, "name"));
        return localityRestaurant;
    }


    public void setName(String name) {
        this.name = name;
    }
}
