/*
 * Wraps a list of DataFacilityRestaurant items and an activeFacilities count taken from one JSON
 * result. createFacilitiesRestaurant parses the data array and the count. writeToParcel and the
 * protected parcel constructor carry the object between components, always in the order list then
 * count.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FacilitiesRestaurant implements Parcelable {
    public static final Creator<FacilitiesRestaurant> CREATOR = new Creator<FacilitiesRestaurant>() {
        @Override
        public FacilitiesRestaurant createFromParcel(Parcel source) {
            return new FacilitiesRestaurant(source);
        }

        @Override
        public FacilitiesRestaurant[] newArray(int size) {
            return new FacilitiesRestaurant[size];
        }
    };
    /**
     * Begins empty; createFacilitiesRestaurant swaps in the list it builds.
     */
    ArrayList<DataFacilityRestaurant> data= new ArrayList<>();
    int activeFacilities;

    public FacilitiesRestaurant() {
    }

    /**
     * Only the count is set; data keeps its empty initial list.
     */
    public FacilitiesRestaurant(int activeFacilities) {
        this.activeFacilities = activeFacilities;
    }

    protected FacilitiesRestaurant(Parcel in) {
        this.data = in.createTypedArrayList(DataFacilityRestaurant.CREATOR);
        this.activeFacilities = in.readInt();
    }

    /**
     * Gives null for a null result; for any other result it returns a new object, whose list is
     * empty if no data array is present.
     */
    public static FacilitiesRestaurant createFacilitiesRestaurant(JSONObject result) {
        if(result==null){
            return null;
        }
        FacilitiesRestaurant facilitiesRestaurant = new FacilitiesRestaurant();
        ArrayList<DataFacilityRestaurant> list = new ArrayList<>();
        JSONArray data= JsonUtils.getJSONArray(result,"data");
        if(data!=null){
            for(int i=0;i<data.length();i++){
                try {
                    // A non-object element makes getJSONObject throw a JSONException, which is
                    // printed and skipped so the remaining elements are still parsed.
                    JSONObject dataJson= data.getJSONObject(i);
                    if(dataJson!=null){
                        DataFacilityRestaurant dataFacility= DataFacilityRestaurant.createDataFacilityRestaurant(dataJson);
                        list.add(dataFacility);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }
        facilitiesRestaurant.setData(list);
        // activeFacilities comes from its own key and is not derived from the list, so it can
        // differ from the size of data.
        facilitiesRestaurant.setActiveFacilities(JsonUtils.getInt(result,"activeFacilities"));
        return facilitiesRestaurant;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getActiveFacilities() {
        return activeFacilities;
    }

    public ArrayList<DataFacilityRestaurant> getData() {
        return data;
    }

    public void setActiveFacilities(int activeFacilities) {
        this.activeFacilities = activeFacilities;
    }

    public void setData(ArrayList<DataFacilityRestaurant> data) {
        this.data = data;
    }

    /**
     * Writes data and then the count, mirroring the read order in the parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.data);
        dest.writeInt(this.activeFacilities);
    }
}
