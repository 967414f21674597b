/*
 * Holds one search-suggestion entry (id, type, name, place name and locality name), filled from a
 * JSONObject by createItem and read back through getters; it is not Parcelable.
 */
package com.jaltenix.android.datatypes;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class GetSuggestionDataType {
    String id;
    String type;
    String name;
    String localityName;
    String placeName;

    /**
     * Returns null for a null object. Otherwise each of the five string keys is stored in the
     * field of the same name, and a missing key gets whatever JsonUtils.getString returns for it.
     */
    public static GetSuggestionDataType createItem(JSONObject jsonObject) {
        GetSuggestionDataType getSuggestionDataType = null;
        if (jsonObject != null) {
            getSuggestionDataType = new GetSuggestionDataType();
            getSuggestionDataType.setId(JsonUtils.getString(jsonObject, "id"));
            getSuggestionDataType.setType(JsonUtils.getString(jsonObject, "type"));
            getSuggestionDataType.setName(JsonUtils.getString(jsonObject, "name"));
            getSuggestionDataType.setPlaceName(JsonUtils.getString(jsonObject, "placeName"));
            getSuggestionDataType.setLocalityName(JsonUtils.getString(jsonObject, "localityName"));
        }
        return getSuggestionDataType;
    }

    public String getId() {
        return id;
    }

    public String getLocalityName() {
        return localityName;
    }

    public String getName() {
        return name;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocalityName(String localityName) {
        this.localityName = localityName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setType(String type) {
        this.type = type;
    }
}
