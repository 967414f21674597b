/*
 * Holds a URL with media type, aspect ratio and title strings, with the same fields and parcel
 * layout as WebCovorNewEvent and VideoThumbnail. An instance comes from JSON through
 * createWebCovorShopping, through a constructor, or from a Parcel via CREATOR. The fields are
 * public and also have setters. The parcel order url, mediaType, aspectRatio, title must match in
 * both directions.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class WebCovorShopping implements Parcelable{

    public String url;
    public String mediaType;
    public String aspectRatio;
    public String title;


    public WebCovorShopping() {
        super();
    }

    /**
     * Only url is set; the other three fields stay null.
     */
    public WebCovorShopping(String url) {
        this.url = url;
    }

    /**
     * Reads in the order writeToParcel writes. Values are positional, so reordering either side
     * silently swaps strings between fields.
     */
    protected WebCovorShopping(Parcel in) {
        url = in.readString();
        mediaType = in.readString();
        aspectRatio = in.readString();
        title = in.readString();
    }

    /**
     * The framework uses this to rebuild instances; newArray returns an array of nulls.
     */
    public static final Creator<WebCovorShopping> CREATOR = new Creator<WebCovorShopping>() {
        @Override
        public WebCovorShopping createFromParcel(Parcel in) {
            return new WebCovorShopping(in);
        }

        @Override
        public WebCovorShopping[] newArray(int size) {
            return new WebCovorShopping[size];
        }
    };


    /**
     * A null object gives null. Otherwise each of the four fields is read from the JSON key with
     * its own name, through JsonUtils.
     */
    public static WebCovorShopping createWebCovorShopping(JSONObject jo) {

        if (jo == null) {
            return null;
        }

        WebCovorShopping webCovorImage = new WebCovorShopping();
        webCovorImage.setUrl(JsonUtils.getString(jo, "url"));
        webCovorImage.setMediaType(JsonUtils.getString(jo, "mediaType"));
        webCovorImage.setAspectRatio(JsonUtils.getString(jo, "aspectRatio"));
        webCovorImage.setTitle(JsonUtils.getString(jo, "title"));
        return webCovorImage;

    }

    /**
     * Returns the same instance as CREATOR.
     */
    public static Parcelable.Creator<WebCovorShopping> getCREATOR() {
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
