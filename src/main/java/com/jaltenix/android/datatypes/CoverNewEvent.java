/*
 * Describes a cover media item with four text fields, url, mediaType, aspectRatio and title, read
 * from a JSON object. It can be sent through a Parcel, which writes and reads those strings in
 * that same order.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class CoverNewEvent implements Parcelable {

    /**
     * All four fields are public and plain strings. Nothing checks that url is a valid address or
     * that aspectRatio holds a number.
     */
    public String url;
    public String mediaType;
    public String aspectRatio;
    public String title;



    /**
     * Null input gives null. Each of the four keys is copied as text without conversion, so an
     * aspect ratio stays a string for callers to interpret.
     */
    public static CoverNewEvent createCoverEventTag(JSONObject jsonObject) {

        if (jsonObject == null)
            return null;

        CoverNewEvent coverNewEvent = new CoverNewEvent();

        coverNewEvent.setUrl(JsonUtils.getString(jsonObject, "url"));
        coverNewEvent.setMediaType(JsonUtils.getString(jsonObject, "mediaType"));
        coverNewEvent.setAspectRatio(JsonUtils.getString(jsonObject, "aspectRatio"));
        coverNewEvent.setTitle(JsonUtils.getString(jsonObject, "title"));

        return coverNewEvent;
    }

    public String getAspectRatio() {
        return aspectRatio;
    }

    public String getMediaType() {
        return mediaType;
    }


    public String getTitle() {

        return title;
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;

    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets only url; mediaType, aspectRatio and title remain null until their setters are called.
     */
    public CoverNewEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;

    }

    public void setUrl(String url) {
        this.url = url;
    }


    public CoverNewEvent() {
    }

    /**
     * Reads the strings in the order writeToParcel writes them. Swapping two reads would exchange
     * their values, for example putting the title into aspectRatio.
     */
    protected CoverNewEvent(Parcel in) {

        url = in.readString();

        mediaType = in.readString();
        aspectRatio = in.readString();
        title = in.readString();
    }

    public static final Creator<CoverNewEvent> CREATOR = new Creator<CoverNewEvent>() {
        @Override
        public CoverNewEvent createFromParcel(Parcel source) {
            return new CoverNewEvent(source);
        }

        @Override
        public CoverNewEvent[] newArray(int size) {
            return new CoverNewEvent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null fields are written as null strings and come back as null.
        dest.writeString(url);

        dest.writeString(mediaType);
        dest.writeString(aspectRatio);
        dest.writeString(title);
    }
}
