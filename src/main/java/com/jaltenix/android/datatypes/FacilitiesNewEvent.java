/*
 * Wraps a list of DataFacility items and an activeFacilities count, both parsed from one JSON
 * result. createFacilityNewEvent builds it from the result's data array and activeFacilities key.
 * writeToParcel and the parcel constructor pass it between components, list first and count
 * second.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FacilitiesNewEvent implements Parcelable {
    public static final Creator<FacilitiesNewEvent> CREATOR = new Creator<FacilitiesNewEvent>() {
        @Override
        public FacilitiesNewEvent createFromParcel(Parcel source) {
            return new FacilitiesNewEvent(source);
        }

        @Override
        public FacilitiesNewEvent[] newArray(int size) {
            return new FacilitiesNewEvent[size];
        }
    };
    /**
     * Starts as an empty list; createFacilityNewEvent replaces it with a newly built one.
     */
    ArrayList<DataFacility> data = new ArrayList<>();
    int activeFacilities;

    public FacilitiesNewEvent() {
    }

    /**
     * Sets only the count; data keeps its empty initial list.
     */
    public FacilitiesNewEvent(int activeFacilities) {
        this.activeFacilities = activeFacilities;
    }

    protected FacilitiesNewEvent(Parcel in) {
        this.data = in.createTypedArrayList(DataFacility.CREATOR);
        this.activeFacilities = in.readInt();
    }

    /**
     * Returns null for a null result; otherwise returns a new object, with an empty data list when
     * no data array is found.
     */
    public static FacilitiesNewEvent createFacilityNewEvent(JSONObject result) {
        if (result == null) {
            return null;
        }
        FacilitiesNewEvent facilitiesNewEvent = new FacilitiesNewEvent();
        ArrayList<DataFacility> list = new ArrayList<>();
        JSONArray data = JsonUtils.getJSONArray(result, "data");
        if (data != null) {
            for (int i = 0; i < data.length(); i++) {
                try {
                    // getJSONObject throws for an element that is not a JSON object. The catch
                    // prints the trace and moves on, so one bad element does not end the loop.
                    JSONObject dataJson = data.getJSONObject(i);
                    if (dataJson != null) {
                        DataFacility dataFacility = DataFacility.createDataFacilityNewEvent(dataJson);
                        list.add(dataFacility);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }
        facilitiesNewEvent.setData(list);
        // The count is read on its own, so it need not equal the size of data.
        facilitiesNewEvent.setActiveFacilities(JsonUtils.getInt(result, "activeFacilities"));
        return facilitiesNewEvent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getActiveFacilities() {
        return activeFacilities;
    }

    public ArrayList<DataFacility> getData() {
        return data;
    }

    public void setActiveFacilities(int activeFacilities) {
        this.activeFacilities = activeFacilities;
    }

    public void setData(ArrayList<DataFacility> data) {
        this.data = data;
    }

    /**
     * List first, then count, the same order the parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.data);
        dest.writeInt(this.activeFacilities);
    }
}
