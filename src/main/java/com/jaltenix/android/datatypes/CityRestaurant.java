/*
 * Represents a restaurant entry with an id and a name, built from JSON and made Parcelable. The
 * factory creates an instance only for non-null JSON. The Parcel constructor reads id and then
 * name, in the order writeToParcel writes them.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class CityRestaurant  implements Parcelable {


    int id;
    String name;


    public CityRestaurant() {


    }

    /**
     * Leaves name null; only the id is set.
     */
    public CityRestaurant(int id) {
        this.id = id;
    }

    protected CityRestaurant(Parcel in) {
        id = in.readInt();
        name = in.readString();

    }

        /**
         * Reads the id and name keys. Null input returns null rather than an empty instance.
         */
        public static CityRestaurant createCityRestaurant(JSONObject json){
            CityRestaurant cityRestaurant = null;

            if (json != null){

                cityRestaurant = new CityRestaurant();
                cityRestaurant.setId(JsonUtils.getInt(json, "id"));
                cityRestaurant.setName(JsonUtils.getString(json, "name"));
            }

            return  cityRestaurant;

        }

    public static final Creator<CityRestaurant> CREATOR = new Creator<CityRestaurant>() {
        @Override
        public CityRestaurant createFromParcel(Parcel in) {
            return new CityRestaurant(in);
        }

        @Override
        public CityRestaurant[] newArray(int size) {
            return new CityRestaurant[size];
        }
    };

    /**
     * Returns the CREATOR field itself, for callers that go through an accessor.
     */
    public static Parcelable.Creator<CityRestaurant> getCREATOR() {
        return CREATOR;
    }

  public int  getId(){

      return  id;
  }
  public String getName(){
      return name;
  }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
dest.writeInt(id);
        dest.writeString(name);
    }
}
