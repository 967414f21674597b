/*
 * Describes one facility entry with a numeric id, a label, an icon, facility text, a numeric
 * status and a wh_events_places_id link, built from JSON by createDataFacilityNewEvent or carried
 * across components as a Parcelable. The six fields travel in a fixed order, id, label, icon,
 * facility, status, wh_events_places_id, written that way by writeToParcel and read back that way
 * by the Parcel constructor.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class DataFacility implements Parcelable {

    public int id;
    public String label;
    public String icon;
    public String facility;
    public int status;
    public int wh_events_places_id;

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

    public int getWh_events_places_id() {

        return wh_events_places_id;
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

    public void setWh_events_places_id(int wh_events_places_id) {

        this.wh_events_places_id = wh_events_places_id;
    }

    public DataFacility() {

    }

    /**
     * Sets only id; label, icon and facility stay null and status and wh_events_places_id stay 0
     * until set.
     */
    public DataFacility(int id) {

        this.id = id;
    }

    /**
     * Mixes readInt and readString, so each read must match both the position and the type of its
     * write; reading an int where a string was written shifts every later field.
     */
    protected DataFacility(Parcel in) {

        id = in.readInt();
        label = in.readString();
        icon = in.readString();
        facility = in.readString();
        status = in.readInt();
        wh_events_places_id = in.readInt();
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(id);
        dest.writeString(label);
        dest.writeString(icon);
        dest.writeString(facility);
        dest.writeInt(status);
        dest.writeInt(wh_events_places_id);
    }

    public static final Creator<DataFacility> CREATOR = new Creator<DataFacility>() {
        @Override
        public DataFacility createFromParcel(Parcel in) {

            return new DataFacility(in);
        }

        @Override
        public DataFacility[] newArray(int size) {

            return new DataFacility[size];
        }
    };

    /**
     * Returns null for null input; otherwise the three int fields come from JsonUtils.getInt and
     * the three text fields from JsonUtils.getString, each under the JSON key spelled exactly like
     * the field, including wh_events_places_id.
     */
    public static DataFacility createDataFacilityNewEvent(JSONObject info) {
        DataFacility dataFacility = null;
        if(info == null) {
            dataFacility = null;
        } else {
            dataFacility = new DataFacility();
            dataFacility.setId(JsonUtils.getInt(info, "id"));
            dataFacility.setLabel(JsonUtils.getString(info, "label"));
            dataFacility.setIcon(JsonUtils.getString(info, "icon"));
            dataFacility.setFacility(JsonUtils.getString(info, "facility"));
            dataFacility.setStatus(JsonUtils.getInt(info, "status"));
            dataFacility.setWh_events_places_id(JsonUtils.getInt(info, "wh_events_places_id"));
        }
        return dataFacility;
    }
}
