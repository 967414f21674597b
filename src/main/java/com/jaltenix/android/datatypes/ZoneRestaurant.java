/*
 * Holds a restaurant id and name read from JSON and passes them between Android components as a
 * Parcelable. createZoneRestaurant maps the id and name keys onto a new instance. writeToParcel
 * and the Parcel constructor must keep the same int-then-string order for CREATOR to rebuild it.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

    public class ZoneRestaurant implements Parcelable{

    public static final Parcelable.Creator<ZoneRestaurant> CREATOR = new Parcelable
            .Creator<ZoneRestaurant>() {
        @Override
        public ZoneRestaurant createFromParcel(Parcel in) {
            return new ZoneRestaurant(in);
        }

        @Override
        public ZoneRestaurant[] newArray(int size) {
            return new ZoneRestaurant[size];
        }
    };

    public static ZoneRestaurant createZoneRestaurant(JSONObject zoneRestaurantObject) {
        // A null JSON object yields null rather than an empty instance, so callers must check the
        // result.
        if(zoneRestaurantObject ==  null) return null;
        ZoneRestaurant zoneRestaurant = new ZoneRestaurant();
        zoneRestaurant.setId(JsonUtils.getInt(zoneRestaurantObject,"id"));
        zoneRestaurant.setName(JsonUtils.getString(zoneRestaurantObject,"name"));
        return zoneRestaurant;
    }

    public static Parcelable.Creator<ZoneRestaurant> getCREATOR() {
        return CREATOR;
    }


    /**
     * Package-private, so other classes in this package can read or write these fields without the
     * accessors.
     */
    int id;
    String name;


    public ZoneRestaurant() {
    }

    /**
     * Sets only the id; name stays null until setName is called.
     */
    public ZoneRestaurant(int id) {
        this.id = id ;
    }

    /**
     * Constructs a new {@link ZoneRestaurant} object from the supplied {@link Parcel}. This will get
     * called by the static CREATOR field.
     *
     * @param source The parcel to read
     */
    protected ZoneRestaurant(Parcel source) {
        // Reads id and then name, mirroring writeToParcel; changing one order without the other
        // mixes up the fields.
        id = source.readInt();
        name = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }
}
