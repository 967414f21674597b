/*
 * Parses a shopping-facilities payload into a count plus a list of DataFacilityShopping entries,
 * and makes the result Parcelable so it can be passed between Android components.
 * createFacilitiesShopping builds the object from JSON. The Parcel constructor must read data
 * first and activeFacilities second, the same order writeToParcel writes them, or the values come
 * back shifted.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FacilitiesShopping implements Parcelable{
    int activeFacilities;
    /**
     * Starts as an empty list, but setData can replace it with any list, including null.
     */
    ArrayList<DataFacilityShopping> data = new ArrayList<DataFacilityShopping>();

    public FacilitiesShopping(){}

    /**
     * Returns null for a null object. A missing "data" array leaves an empty list. An array
     * element that fails getJSONObject is logged and skipped, so the remaining entries still load.
     */
    public static FacilitiesShopping createFacilitiesShopping(JSONObject jsonObject) {
        FacilitiesShopping facilitiesShopping = null;
        if (jsonObject != null) {
            facilitiesShopping = new FacilitiesShopping();
            ArrayList<DataFacilityShopping> data = new ArrayList<DataFacilityShopping>();
            JSONArray dataArray = JsonUtils.getJSONArray(jsonObject, "data");
            if (dataArray != null) {
                for (int i = 0; i < dataArray.length(); i++)
                    try {
                        JSONObject obj = dataArray.getJSONObject(i);
                        if (obj != null)
                            data.add(DataFacilityShopping.createDataFacilityShopping(obj));
                    } catch (final JSONException e) {
                        e.printStackTrace();

                    }
            }
            facilitiesShopping.setData(data);
            facilitiesShopping.setActiveFacilities(JsonUtils.getInt(jsonObject, "activeFacilities"));
        }
        return  facilitiesShopping;
    }

    /**
     * Sets only the count; data keeps its initial empty list.
     */
    public FacilitiesShopping(int activeFacilities) {
        this.activeFacilities = activeFacilities;
    }

    public int getActiveFacilities() {
        return activeFacilities;
    }

    public ArrayList<DataFacilityShopping> getData() {
        return data;
    }

    public void setActiveFacilities(int activeFacilities) {
        this.activeFacilities = activeFacilities;
    }

    public void setData(ArrayList<DataFacilityShopping> data) {
        this.data = data;
    }

    /**
     * Reads in the order writeToParcel writes: the typed list, then the int.
     */
    protected FacilitiesShopping(Parcel in) {
        data = in.createTypedArrayList(DataFacilityShopping.CREATOR);
        activeFacilities = in.readInt();
    }

    public static final Creator<FacilitiesShopping> CREATOR = new Creator<FacilitiesShopping>() {
        @Override
        public FacilitiesShopping createFromParcel(Parcel in) {
            return new FacilitiesShopping(in);
        }

        @Override
        public FacilitiesShopping[] newArray(int size) {
            return new FacilitiesShopping[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
        dest.writeInt(activeFacilities);
    }
}
