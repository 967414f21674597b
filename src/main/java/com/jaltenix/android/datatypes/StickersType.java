/*
 * Parses a sticker from JSON. createStickersType reads the id, sponsored flag and name, and builds
 * cover and thumbnail media through MediaType.createMediaType. The rest is a mutable bean with a
 * setter for each field, and it is not Parcelable.
 */
package com.jaltenix.android.datatypes;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class StickersType {

    String id;
    String name;
    /**
     * validTo, validFrom and type are never read by createStickersType, so a sticker parsed from
     * JSON keeps 0, 0 and null here until a setter runs.
     */
    long validTo;
    long validFrom;
    String type;
    /**
     * Holds the raw integer from the "sponsored" key; it is not turned into a boolean here.
     */
    int sponsored;

    MediaType cover;
    MediaType thumbnail;

    /**
     * Returns null for a null object. The thumbnail is read from the "thumb" key, not from
     * "thumbnail". What cover and thumbnail hold when their keys are absent depends on what
     * JsonUtils.getJSONObject and MediaType.createMediaType return.
     */
    public static StickersType createStickersType(JSONObject obj) {
        StickersType sticker;
        if (obj == null) {
            sticker = null;
        } else {
            sticker = new StickersType();
            sticker.setId(JsonUtils.getString(obj, "id"));
            sticker.setSponsored(JsonUtils.getInt(obj, "sponsored"));
            sticker.setName(JsonUtils.getString(obj, "name"));
            sticker.setCover(MediaType.createMediaType(JsonUtils.getJSONObject(obj, "cover")));
            sticker.setThumbnail(MediaType.createMediaType(JsonUtils.getJSONObject(obj, "thumb")));
        }
        return sticker;
    }

    public MediaType getCover() {
        return cover;
    }

    public void setCover(MediaType cover) {
        this.cover = cover;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSponsored() {
        return sponsored;
    }

    public void setSponsored(int sponsored) {
        this.sponsored = sponsored;
    }

    public MediaType getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(MediaType thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(long validFrom) {
        this.validFrom = validFrom;
    }

    public long getValidTo() {
        return validTo;
    }

    public void setValidTo(long validTo) {
        this.validTo = validTo;
    }
}
