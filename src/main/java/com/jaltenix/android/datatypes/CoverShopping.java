/*
 * Holds four text fields describing a cover media item (url, media type, aspect ratio, title),
 * built either from a JSON object by createCoverShopping or restored from a Parcel through
 * CREATOR. writeToParcel and the Parcel constructor must stay in step: both handle url, mediaType,
 * aspectRatio and title in that order, so a new field has to be added at the same position in
 * both.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class CoverShopping implements Parcelable {

    public String url;
    public String mediaType;
    public String aspectRatio;
    public String title;

    public CoverShopping() {

    }

    public CoverShopping(String url) {

        this.url = url;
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

    public String getUrl() {

        return url;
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

    public void setUrl(String url) {

        this.url = url;
    }

    /**
     * Returns null when info is null; otherwise each field is filled through JsonUtils.getString
     * using the JSON key spelled like the field, so these keys are the contract with the JSON
     * source.
     */
    public static CoverShopping createCoverShopping(JSONObject info) {
        CoverShopping coverShopping = null;
        if(info != null) {
            coverShopping = new CoverShopping();

            coverShopping.setUrl(JsonUtils.getString(info, "url"));
            coverShopping.setMediaType(JsonUtils.getString(info, "mediaType"));
            coverShopping.setAspectRatio(JsonUtils.getString(info, "aspectRatio"));
            coverShopping.setTitle(JsonUtils.getString(info, "title"));
        }
        return coverShopping;
    }

    public static Creator<CoverShopping> getCREATOR() {

        return CREATOR;
    }

    /**
     * Reads strings in the exact order writeToParcel wrote them; swapping two reads would silently
     * put one field's value into another.
     */
    protected CoverShopping(Parcel in) {

        url = in.readString();
        mediaType = in.readString();
        aspectRatio = in.readString();
        title = in.readString();
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(url);
        dest.writeString(mediaType);
        dest.writeString(aspectRatio);
        dest.writeString(title);
    }

    public static final Creator<CoverShopping> CREATOR = new Creator<CoverShopping>() {
        @Override
        public CoverShopping createFromParcel(Parcel in) {

            return new CoverShopping(in);
        }

        @Override
        public CoverShopping[] newArray(int size) {

            return new CoverShopping[size];
        }
    };


}
