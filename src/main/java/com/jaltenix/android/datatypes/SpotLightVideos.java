/*
 * Builds a list of web-series spotlight videos from the "spotLight" array of a JSON object and
 * carries that list between Android components as a Parcelable. createSpotLightVideos is the JSON
 * entry point. It filters the array by entity type and passes the resulting list to
 * WhatsHotApplication.cacheVideosList. It then attaches the same list to a new instance through
 * the private setter. The parcel constructor and writeToParcel move only that list, and the
 * reading side rebuilds its elements with the WhatshotVideosEntity CREATOR.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpotLightVideos implements Parcelable {

    /**
     * Stays null on an instance made with the public no-argument constructor; an instance returned
     * by createSpotLightVideos holds a list, which may be empty.
     */
    private ArrayList<WhatshotVideosEntity> spotLightList;

    public static final Creator<SpotLightVideos> CREATOR = new Creator<SpotLightVideos>() {
        @Override
        public SpotLightVideos createFromParcel(Parcel parcel) {
            return new SpotLightVideos(parcel);
        }

        @Override
        public SpotLightVideos[] newArray(int i) {
            return new SpotLightVideos[i];
        }
    };

    public SpotLightVideos() {

    }

    private SpotLightVideos(Parcel in) {
        spotLightList = in.createTypedArrayList(WhatshotVideosEntity.CREATOR);
    }

    /**
     * Returns null for a null object. A missing "spotLight" array does not return null: it gives
     * an instance whose list is empty.
     */
    public static SpotLightVideos createSpotLightVideos(JSONObject obj) {
        SpotLightVideos spotLight;
        if (obj == null) {
            spotLight = null;
        } else {
            spotLight = new SpotLightVideos();
            ArrayList<WhatshotVideosEntity> spotLightsList = new ArrayList<>();
            JSONArray spotLightsArray = JsonUtils.getJSONArray(obj, "spotLight");
            WhatshotVideosEntity spotLightType;
            if (spotLightsArray != null) {
                for (int i = 0; i < spotLightsArray.length(); i++) {
                    try {
                        JSONObject item = JsonUtils.getJSONObjectAt(spotLightsArray, i);
                        if (item != null) {
                            // only web series videos are kept
                            if (AppUtils.trimOrEmpty(item.getString("entityType")).equalsIgnoreCase("webseriesvideo")) {
                                spotLightType = SpotLightVideoType.createSpotLightVideoType(item);
                                // A null from the type factory is dropped, so the list only ever
                                // holds built entities.
                                if (spotLightType != null) {
                                    spotLightsList.add(spotLightType);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The list is cached before it is attached to the instance, and this happens even when
            // no item matched and the list is empty.
            WhatsHotApplication.cacheVideosList(spotLightsList);
            spotLight.setSpotLightList(spotLightsList);
        }
        return spotLight;
    }

    public ArrayList<WhatshotVideosEntity> getSpotLightList() {
        return spotLightList;
    }

    private void setSpotLightList(ArrayList<WhatshotVideosEntity> spotLightList) {
        this.spotLightList = spotLightList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeTypedList writes a null list as a marker that createTypedArrayList reads back as
        // null, so a null list from the no-argument constructor survives the round trip.
        parcel.writeTypedList(spotLightList);
    }
}
