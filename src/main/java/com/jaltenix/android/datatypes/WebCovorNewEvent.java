/*
 * Holds a URL with media type, aspect ratio and title strings. It has the same four fields and
 * parcel layout as VideoThumbnail, but is a separate type. An instance is built from JSON by
 * createWebCoverEventTag, through a constructor, or from a Parcel via CREATOR. The fields are
 * public and also have setters, so callers can change them either way.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class WebCovorNewEvent implements Parcelable {

    public String url;
    public String mediaType;
    public String aspectRatio;
    public String title;


    public WebCovorNewEvent() {
        super();
    }

    /**
     * Only url is set; the other three stay null.
     */
    public WebCovorNewEvent(String url) {
        this.url = url;
    }

    /**
     * Must read in the order writeToParcel writes: url, mediaType, aspectRatio, title. Any
     * mismatch shifts the strings into the wrong fields.
     */
    protected WebCovorNewEvent(Parcel in) {
        url = in.readString();
        mediaType = in.readString();
        aspectRatio = in.readString();
        title = in.readString();
    }

    /**
     * The framework calls this to rebuild instances; newArray only allocates an array of nulls.
     */
    public static final Creator<WebCovorNewEvent> CREATOR = new Creator<WebCovorNewEvent>() {
        @Override
        public WebCovorNewEvent createFromParcel(Parcel in) {
            return new WebCovorNewEvent(in);
        }

        @Override
        public WebCovorNewEvent[] newArray(int size) {
            return new WebCovorNewEvent[size];
        }
    };


    /**
     * A null object gives null. Otherwise a new instance is returned whose four fields come from
     * the JSON keys named like the fields.
     */
    public static WebCovorNewEvent createWebCoverEventTag(JSONObject jo) {

        if (jo == null) {
            return null;
        }

        WebCovorNewEvent webCovorImage = new WebCovorNewEvent();
        webCovorImage.setUrl(JsonUtils.getString(jo, "url"));
        webCovorImage.setMediaType(JsonUtils.getString(jo, "mediaType"));
        webCovorImage.setAspectRatio(JsonUtils.getString(jo, "aspectRatio"));
        webCovorImage.setTitle(JsonUtils.getString(jo, "title"));
        return webCovorImage;

    }

    /**
     * Returns the same instance as CREATOR.
     */
    public static Parcelable.Creator<WebCovorNewEvent> getCREATOR() {
        return CREATOR;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(url);
        parcel.writeString(mediaType);
        parcel.writeString(aspectRatio);
        parcel.writeString(title);
    }

}
