/*
 * Builds a list of mixed WhatsHotEntity items from the "spotLight" array of a JSON object,
 * choosing the parser for each element by its "entityType" string. The whole list is registered
 * with WhatsHotApplication.cacheEntityList and kept for later reading. Only this factory or
 * unparceling can set the list, because the setter is private. Parceling writes and reads the list
 * as a single typed list.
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

public class SpotLight implements Parcelable{

    private ArrayList<WhatsHotEntity> spotLightList;

    public SpotLight() {
    }

    private SpotLight(final Parcel parcel) {

        // Reads the list written by writeToParcel, using WhatsHotEntity.CREATOR for every element.
        spotLightList = parcel.createTypedArrayList(WhatsHotEntity.CREATOR);
    }

    /**
     * Returns null for a null object. Otherwise it returns a SpotLight whose list is never null,
     * and is empty when the array is missing or no element matches a known type.
     */
    public static SpotLight createSpotLights(final JSONObject jsonObject) {

        final SpotLight spotLight;
        if(jsonObject != null) {
            spotLight = new SpotLight();
            final ArrayList<WhatsHotEntity> spotLightEntities = new ArrayList<>();
            final JSONArray jsonArray = JsonUtils.getJSONArray(jsonObject, "spotLight");
            StoryType storyType = null;
            EventType eventType = null;
            PlaceType placeType = null;
            if(jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        final JSONObject dynamicJsonObject = JsonUtils.getJSONObjectAt(jsonArray,i);
                        if(dynamicJsonObject != null) {
                            // getString throws JSONException when the key is absent; the catch
                            // below handles it by skipping only this element.
                            final String entityType = AppUtils.trimOrEmpty(dynamicJsonObject.getString("entityType"));
                            // Content and critic reviews are both parsed as stories
                            if(entityType.equalsIgnoreCase("content") || entityType.equalsIgnoreCase("criticReview")) {
                                storyType = StoryType.createStoryType(dynamicJsonObject);
                                if (storyType != null) {
                                    spotLightEntities.add(storyType);
                                }
                            }
                            else if(entityType.equalsIgnoreCase("event")) {
                                eventType = EventType.createEvent(dynamicJsonObject);
                                if (eventType != null) {
                                    spotLightEntities.add(eventType);
                                }
                            }
                            else if(entityType.equalsIgnoreCase("place")) {
                                placeType = PlaceType.createPlace(dynamicJsonObject);
                                if (placeType != null) {
                                    spotLightEntities.add(placeType);
                                }
                            }
                        }
                    } catch (final JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The list is handed to the cache before it is stored, even when it is empty.
            WhatsHotApplication.cacheEntityList(spotLightEntities);
            spotLight.setSpotLightList(spotLightEntities);
        } else {
            spotLight = null;
        }
        return spotLight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(spotLightList);
    }

    public static final Parcelable.Creator<SpotLight> CREATOR = new Parcelable.Creator<SpotLight>() {
        @Override
        public SpotLight createFromParcel(Parcel in) {
            return new SpotLight(in);
        }

        @Override
        public SpotLight[] newArray(int size) {
            return new SpotLight[size];
        }
    };

    public ArrayList<WhatsHotEntity> getSpotLightList() {
        return spotLightList;
    }

    private void setSpotLightList(final ArrayList<WhatsHotEntity> spotLightList) {
        this.spotLightList = spotLightList;
    }
}
