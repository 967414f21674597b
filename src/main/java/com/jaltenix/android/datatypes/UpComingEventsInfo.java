package com.jaltenix.android.datatypes;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One keyword of the upcoming-events filter: an id and the name shown on its chip.
 */
public class UpComingEventsInfo implements Serializable {
    private String id;
    private String name;

    /**
     * Returns null for null input.
     */
    public static UpComingEventsInfo createUpComingEventsInfo(JSONObject jsonObject) {
        UpComingEventsInfo info = null;
        if (jsonObject != null) {
            info = new UpComingEventsInfo();
            info.id = JsonUtils.getString(jsonObject, "id");
            info.setName(JsonUtils.getString(jsonObject, "name"));
        }
        return info;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
