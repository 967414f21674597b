/*
 * Holds a shopping entry's id and name read from JSON and passes them between Android components
 * as a Parcelable. createZoneShopping maps the id and name keys onto a new instance. writeToParcel
 * and the Parcel constructor must keep the same int-then-string order for CREATOR to rebuild it.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class ZoneShopping implements Parcelable{

    public static final Parcelable.Creator<ZoneShopping> CREATOR = new Parcelable
            .Creator<ZoneShopping>() {
        @Override
        public ZoneShopping createFromParcel(Parcel in) {
            return new ZoneShopping(in);
        }

        @Override
        public ZoneShopping[] newArray(int size) {
            return new ZoneShopping[size];
        }
    };

    public static ZoneShopping createZoneShopping(JSONObject zoneShoppingObject) {
        // A null JSON object yields null rather than an empty instance, so callers must check the
        // result.
        if(zoneShoppingObject ==  null) return null;
        ZoneShopping zoneShopping = new ZoneShopping();
        zoneShopping.setId(JsonUtils.getInt(zoneShoppingObject,"id"));
        zoneShopping.setName(JsonUtils.getString(zoneShoppingObject,"name"));
        return zoneShopping;
    }

    public static Parcelable.Creator<ZoneShopping> getCREATOR() {
        return CREATOR;
    }


    /**
     * Package-private, so other classes in this package can read or write these fields without the
     * accessors.
     */
    int id;
    String name;


    public ZoneShopping() {
    }

    /**
     * Sets only the id; name stays null until setName is called.
     */
    public ZoneShopping(int id) {
        this.id = id ;
    }

    /**
     * Constructs a new {@link ZoneShopping} object from the supplied {@link Parcel}. This will get
     * called by the static CREATOR field.
     *
     * @param source The parcel to read
     */
    protected ZoneShopping(Parcel source) {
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
