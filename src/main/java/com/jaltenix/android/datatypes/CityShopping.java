/*
 * Represents a shopping entry with an id and a name, parsed from JSON and made Parcelable.
 * createCityShopping sets both fields from the id and name keys. The Parcel constructor restores
 * them in the same int-then-string order that writeToParcel uses.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class CityShopping  implements  Parcelable{


    int id;
    String name;
    public CityShopping(){

    }

    /**
     * Sets the id only; name remains null.
     */
    public CityShopping (int id) {
       this.id = id;
    }



    protected CityShopping(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    /**
     * Null input returns null. Any non-null object yields an instance, even when its keys are
     * missing.
     */
    public static CityShopping createCityShopping(JSONObject json){
        CityShopping cityShoppings = null;

        if (json != null){

            cityShoppings   = new CityShopping();
            cityShoppings.setId(JsonUtils.getInt(json, "id"));
            cityShoppings.setName(JsonUtils.getString(json, "name"));
        }

        return cityShoppings;
    }

    public static final Creator<CityShopping> CREATOR = new Creator<CityShopping>() {
        @Override
        public CityShopping createFromParcel(Parcel in) {
            return new CityShopping(in);
        }

        @Override
        public CityShopping[] newArray(int size) {
            return new CityShopping[size];
        }
    };

    public static Parcelable.Creator<CityShopping> getCREATOR() {
        return CREATOR;
    }

    public int getId() {
        return  id;
    }
    public void  setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must write id before name to match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(id);
        dest.writeString(name);

    }
}
