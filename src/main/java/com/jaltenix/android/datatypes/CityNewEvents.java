/*
 * Holds a city id and name parsed from JSON and makes the pair Parcelable. createCityNewEvent
 * fills both fields through setters. The Parcel constructor reads id and then name, in the order
 * writeToParcel writes them.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class CityNewEvents implements  Parcelable  {

    int id;
    String name;

    public CityNewEvents(){

    }
    /**
     * Id-only constructor; name stays null until setName is called.
     */
    public CityNewEvents( int id ) {
        this.id = id;
    }

    /**
     * Reading name before id here would misalign the stream against writeToParcel.
     */
    protected  CityNewEvents( Parcel in){
        id = in.readInt();
        name = in.readString();

    }

    /**
     * Returns null when json is null. Otherwise id and name come from the id and name keys through
     * JsonUtils.
     */
    public static CityNewEvents createCityNewEvent(JSONObject json){

        CityNewEvents cityNewEvents = null;

        if( json != null ){
            cityNewEvents = new CityNewEvents();
            cityNewEvents.setId(JsonUtils.getInt(json,"id"));
            cityNewEvents.setName(JsonUtils.getString(json,"name"));

        }

        return cityNewEvents;

    }

    public static final Creator<CityNewEvents> CREATOR = new Creator<CityNewEvents>() {
        @Override
        public CityNewEvents createFromParcel(Parcel source) {
            return new CityNewEvents(source);
        }

        @Override
        public CityNewEvents[] newArray(int size) {
            return new CityNewEvents[size];
        }
    };

    public int getId(){
    return  id;
    }


    public String getName () {
        return  name;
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
