/*
 * Represents a tag as a label and slug pair. createEventTag parses it from JSON, and it moves
 * between components as a Parcelable that writes the label first and then the slug.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class TagItem implements Parcelable {

    String label;
    String slug;

    public static final Creator<TagItem> CREATOR = new Creator<TagItem>() {
        @Override
        public TagItem createFromParcel(Parcel in) {
            return new TagItem(in);
        }

        @Override
        public TagItem[] newArray(int size) {
            return new TagItem[size];
        }
    };

    public TagItem() {

    }

    /**
     * Reads the label and then the slug, the same order writeToParcel writes them.
     */
    protected TagItem(Parcel in) {
        label = in.readString();
        slug = in.readString();
    }

    /**
     * Returns null for null input. Otherwise it copies the "label" and "slug" strings, each of
     * which may be null if JsonUtils yields null for a missing key.
     */
    public static TagItem createEventTag(JSONObject obj) {
        TagItem tag;
        if (obj == null) {
            tag = null;
        } else {
            tag = new TagItem();
            tag.setLabel(JsonUtils.getString(obj, "label"));
            tag.setSlug(JsonUtils.getString(obj, "slug"));
        }
        return tag;
    }

    /**
     * Sets only the label, so the slug stays null; writeToParcel writes that null and the parcel
     * constructor reads it back as null.
     */
    public TagItem(String label){
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(slug);
    }
}
