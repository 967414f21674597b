/*
 * Carries a category record with an id, a name, a subcategory name and a subcategory id, built
 * from JSON and passed between Android components as a Parcelable. The factory fills the four
 * fields through setters. The Parcel constructor reads them back in the same order that
 * writeToParcel writes them.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class CatagoryNewEvent implements Parcelable {
/**
 * These fields are package-private, so other classes in this package can reach them directly as
 * well as through the accessors.
 */
int    id;

String name;
String subcatagory;
int subcatid;



    public CatagoryNewEvent(){

    }
    /**
     * Sets only the id; name, subcatagory and subcatid keep their defaults of null and 0.
     */
    public CatagoryNewEvent( int id ) {
        this.id = id;
    }

    protected  CatagoryNewEvent( Parcel in){
        id = in.readInt();
        name = in.readString();
        subcatagory = in.readString();
        subcatid = in.readInt();

    }

    /**
     * Returns null for null input. The subcatagory field is filled from the JSON key spelled
     * subcategory, while subcatid uses the key subcatid.
     */
    public static CatagoryNewEvent createCatagoryNewEvent(JSONObject json){

        CatagoryNewEvent catagoryNewEvent = null;

        if( json != null ){
            catagoryNewEvent = new CatagoryNewEvent();
            catagoryNewEvent.setId(JsonUtils.getInt(json, "id"));
            catagoryNewEvent.setName(JsonUtils.getString(json, "name"));
            catagoryNewEvent.setSubcatagory(JsonUtils.getString(json, "subcategory"));
            catagoryNewEvent.setSubcatid(JsonUtils.getInt(json, "subcatid"));

        }


        return  catagoryNewEvent;
    }

    public static final Creator<CatagoryNewEvent> CREATOR = new Creator<CatagoryNewEvent>() {
        @Override
        public CatagoryNewEvent createFromParcel(Parcel source) {
            return new CatagoryNewEvent(source);
        }

        @Override
        public CatagoryNewEvent[] newArray(int size) {
            return new CatagoryNewEvent[size];
        }
    };

    /**
     * Static accessor that returns the same CREATOR instance as the public field.
     */
    public static Parcelable.Creator<CatagoryNewEvent> getCREATOR() {
        return CREATOR;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSubcatagory() {
        return subcatagory;
    }

    public int getSubcatid() {
        return subcatid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubcatagory(String subcatagory) {
        this.subcatagory = subcatagory;
    }

    public void setSubcatid(int subcatid) {
        this.subcatid = subcatid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(subcatagory);
        dest.writeInt(subcatid);
    }
}
