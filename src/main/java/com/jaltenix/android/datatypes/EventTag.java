/*
 * Holds a tag's label and slug, built from JSON either one object at a time or a whole JSONArray
 * at once through two overloads of createEventTag, and carried between components as a Parcelable
 * whose layout is label then slug.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventTag implements Parcelable {
    String label;
    String slug;

    public EventTag() {

    }

    public EventTag(String label) {

        this.label = label;
    }

    public String getLabel() {

        return label;
    }

    public String getSlug() {

        return slug;
    }

    public void setLabel(String label) {

        this.label = label;
    }

    public void setSlug(String slug) {

        this.slug = slug;
    }

    /**
     * Returns null only when info is null; otherwise reads the label and slug keys via
     * JsonUtils.getString.
     */
    public static EventTag createEventTag(JSONObject info) {
        EventTag eventTag = null;
        if(info == null) {
            eventTag = null;
        } else {
            eventTag = new EventTag();
            eventTag.setLabel(JsonUtils.getString(info, "label"));
            eventTag.setSlug(JsonUtils.getString(info, "slug"));

        }
        return eventTag;
    }


    /**
     * Never returns null: a null array gives an empty list. Each index is fetched with
     * JsonUtils.getJSONObjectAt and passed to the single-object overload, and null results are
     * dropped, so an array of three where one element comes back null yields two tags.
     */
    public static ArrayList<EventTag> createEventTag(JSONArray result) {
        ArrayList<EventTag> tags = null;
        if(result == null) {
            tags = new ArrayList<EventTag>();
        } else {
            tags = new ArrayList<EventTag>();
            for(int index = 0; index < result.length(); index++) {
                EventTag tag = createEventTag(JsonUtils.getJSONObjectAt(result, index));
                if(tag != null) {
                    tags.add(tag);
                }
            }
        }
        return tags;
    }


    protected EventTag(Parcel in) {

        label = in.readString();
        slug = in.readString();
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

    public static final Creator<EventTag> CREATOR = new Creator<EventTag>() {
        @Override
        public EventTag createFromParcel(Parcel in) {

            return new EventTag(in);
        }

        @Override
        public EventTag[] newArray(int size) {

            return new EventTag[size];
        }
    };
}
