/*
 * Models one shopping-venue facility: int id, label, icon and facility strings, int status and int
 * tc_venue_address_id. Instances come from JSON through createDataFacilityShopping or from a
 * Parcel through CREATOR, and writeToParcel emits the fields in exactly the order and types the
 * Parcel constructor reads them.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class DataFacilityShopping implements Parcelable {

    public int id;
    public String label;
    public String icon;
    public String facility;
    public int status;
    public int tc_venue_address_id;

    public String getFacility() {

        return facility;
    }

    public String getIcon() {

        return icon;
    }

    public int getId() {

        return id;
    }

    public String getLabel() {

        return label;
    }

    public int getStatus() {

        return status;
    }

    public int getTc_venue_address_id() {

        return tc_venue_address_id;
    }

    public void setFacility(String facility) {

        this.facility = facility;
    }

    public void setIcon(String icon) {

        this.icon = icon;
    }

    public void setId(int id) {

        this.id = id;
    }

    public void setLabel(String label) {

        this.label = label;
    }

    public void setStatus(int status) {

        this.status = status;
    }

    public void setTc_venue_address_id(int tc_venue_address_id) {

        this.tc_venue_address_id = tc_venue_address_id;
    }

    public DataFacilityShopping() {

    }

    /**
     * Sets only id; the other fields keep Java defaults, null for the strings and zero for the
     * ints.
     */
    public DataFacilityShopping(int id) {

        this.id = id;
    }

    /**
     * The read order int, string, string, string, int, int must equal the write order in
     * writeToParcel; inserting a field in only one of the two shifts every value after it.
     */
    protected DataFacilityShopping(Parcel in) {

        id = in.readInt();
        label = in.readString();
        icon = in.readString();
        facility = in.readString();
        status = in.readInt();
        tc_venue_address_id = in.readInt();
    }

    @Override
    public int describeContents() {

        return 0;
    }

    /**
     * flags is ignored; all six fields are written on every call, including null strings, which
     * writeString accepts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(id);
        dest.writeString(label);
        dest.writeString(icon);
        dest.writeString(facility);
        dest.writeInt(status);
        dest.writeInt(tc_venue_address_id);
    }

    public static final Creator<DataFacilityShopping> CREATOR = new Creator<DataFacilityShopping>() {
        @Override
        public DataFacilityShopping createFromParcel(Parcel in) {

            return new DataFacilityShopping(in);
        }

        @Override
        public DataFacilityShopping[] newArray(int size) {

            return new DataFacilityShopping[size];
        }
    };

    /**
     * A null info gives null rather than an empty object. For a non-null object, ints are taken
     * with JsonUtils.getInt and strings with JsonUtils.getString under keys named like the fields.
     */
    public static DataFacilityShopping createDataFacilityShopping(JSONObject info) {
        DataFacilityShopping dataFacilityShopping = null;
        if(info == null) {
            dataFacilityShopping = null;
        } else {
            dataFacilityShopping = new DataFacilityShopping();
            dataFacilityShopping.setId(JsonUtils.getInt(info, "id"));
            dataFacilityShopping.setLabel(JsonUtils.getString(info, "label"));
            dataFacilityShopping.setIcon(JsonUtils.getString(info, "icon"));
            dataFacilityShopping.setFacility(JsonUtils.getString(info, "facility"));
            dataFacilityShopping.setStatus(JsonUtils.getInt(info, "status"));
            dataFacilityShopping.setTc_venue_address_id(JsonUtils.getInt(info, "tc_venue_address_id"));
        }
        return dataFacilityShopping;
    }
}
