/*
 * Turns a JSON string into the matching WhatsHotEntity subtype by reading its entityType field
 * first, then handing the whole string to AppUtils with the chosen type; toJson goes the other way
 * through AppUtils.
 */
package com.jaltenix.android.data.db.converters;

import com.google.gson.reflect.TypeToken;
import com.jaltenix.android.datatypes.EventType;
import com.jaltenix.android.datatypes.PlaceType;
import com.jaltenix.android.datatypes.StoryType;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WhatsHotEntityConverter {

    /**
     * Converts whatshot entity in json string format to specific WhatsHotEntity
     *
     * @param entityString - {@link String} in JSON format
     * @return - Specific type of {@link WhatsHotEntity} or {@code null} if invalid json
     */
    public WhatsHotEntity fromJson(String entityString) {
        // Starts empty so that a parse failure or a missing entityType key falls through every
        // branch below and yields null.
        String entityType = "";
        try {
            JSONObject whatsHotEntity = new JSONObject(entityString);
            if(whatsHotEntity.has("entityType")) {
                entityType = whatsHotEntity.getString("entityType");
            }
        } catch (JSONException e) {
            // A parse failure is only logged; the method goes on with the empty type.
            e.printStackTrace();
        }
        WhatsHotEntity whatsHotEntityObj = null;
        // The match ignores case, so "CONTENT" and "criticReview" both map to StoryType; any other
        // value, such as "video", leaves the result null.
        if (entityType.equalsIgnoreCase("content") || entityType.equalsIgnoreCase("criticReview")) {
            whatsHotEntityObj = AppUtils.fromJson(entityString, new TypeToken<StoryType>() {
            }.getType());
        } else if (entityType.equalsIgnoreCase("event")) {
            whatsHotEntityObj = AppUtils.fromJson(entityString, new TypeToken<EventType>() {
            }.getType());
        } else if (entityType.equalsIgnoreCase("place")) {
            whatsHotEntityObj = AppUtils.fromJson(entityString, new TypeToken<PlaceType>() {
            }.getType());
        }
        return whatsHotEntityObj;
    }

    public String toJson(WhatsHotEntity whatsHotEntityObj) {
        return AppUtils.toJson(whatsHotEntityObj);
    }
}
