/*
 * Describes one media item (image, video or sticker) with its URL, preview image, aspect ratio and
 * live flag. Instances come from JSON through createMediaType or create, from the convenience
 * constructors, or from a Parcel. The accessors that return URLs don't hand back the raw field.
 * They choose the source by type, and only by the test flag in getUrl and getUrlMedia, then pass
 * it through AppUtils to make it absolute.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MediaType  implements Parcelable {
    double aspectRatio;

    int islive;

    String type;
    String url;
    /**
     * Set only by the (boolean, String) constructor. When true, getUrl and getUrlMedia return the
     * non-video url unchanged instead of resolving it.
     */
    boolean test;
    String previewImage;
    String duration;

    public final static String IMAGE_TYPE = "image";
    public final static String VIDEO_TYPE = "video";
    public final static String STICKER_TYPE = "sticker";

    public MediaType() {
    }

    /**
     * Field order here must match writeToParcel. The boolean travels as one byte, where any
     * non-zero value means true.
     */
    protected MediaType(Parcel in) {
        url = in.readString();
        test = in.readByte() != 0;
        type = in.readString();
        previewImage = in.readString();
        duration = in.readString();
        aspectRatio = in.readDouble();
        islive = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeByte((byte) (test ? 1 : 0));
        dest.writeString(type);
        dest.writeString(previewImage);
        dest.writeString(duration);
        dest.writeDouble(aspectRatio);
        dest.writeInt(islive);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaType> CREATOR = new Creator<MediaType>() {
        @Override
        public MediaType createFromParcel(Parcel in) {
            return new MediaType(in);
        }

        @Override
        public MediaType[] newArray(int size) {
            return new MediaType[size];
        }
    };

    public double getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(double aspectRatio) {
        this.aspectRatio = aspectRatio;
    }


    public int getIslive() {
        return islive;
    }

    public void setIslive(int islive) {
        this.islive = islive;
    }

    public String getPreviewImage() {
        return previewImage;
    }

    public void setPreviewImage(String previewImage) {
        this.previewImage = previewImage;
    }

    public String getType() {
        return type;
    }

    /**
     * Null-tolerant wrapper: a null media gives "", anything else gives its getImageUrl().
     */
    public static String getImageUrl(MediaType mediaType) {
        return mediaType != null ? mediaType.getImageUrl() : "";
    }

    public static MediaType createVideo(final String url) {
        final MediaType media = new MediaType(url);
        media.setType(VIDEO_TYPE);

        return media;
    }
    /**
     * The JSON key "mediaType" fills type and "live" fills islive. The test flag and duration are
     * not read from JSON.
     */
    public static MediaType createMediaType(JSONObject json) {
        MediaType mediaType = null;

        if (json == null) {
            mediaType = null;
        } else {
            mediaType = new MediaType();

            mediaType.setUrl(JsonUtils.getString(json, "url"));
            mediaType.setType(JsonUtils.getString(json, "mediaType"));
            mediaType.setPreviewImage(JsonUtils.getString(json, "previewImage"));
            mediaType.setAspectRatio(JsonUtils.getDouble(json, "aspectRatio"));
            mediaType.setIslive(JsonUtils.getInt(json,"live"));

        }


        return mediaType;
    }

    public void setType(String type) {

        this.type = type;
    }

    /**
     * The video check ignores case, so "Video" counts here. Videos use previewImage and all other
     * types use url; either value is trimmed or emptied before it is made absolute.
     */
    public String getImageUrl() {

        return (type != null && type.equalsIgnoreCase(VIDEO_TYPE)) ? AppUtils.toAbsoluteImageUrl(AppUtils.trimOrEmpty(previewImage)) : AppUtils.toAbsoluteImageUrl(AppUtils.trimOrEmpty(url));
    }
    public MediaType(String url) {
        this.url = url;
    }

    public String getUrlMedia() {
        // Unlike getImageUrl, the video check is case-sensitive. A video url goes through
        // toAbsoluteImageUrl2, a test item keeps its url as is, and every other item goes through
        // toAbsoluteImageUrl.
        return  (type != null && type.equals(VIDEO_TYPE)) ? AppUtils.toAbsoluteImageUrl2(url) : (test ? url : AppUtils.toAbsoluteImageUrl(url));
    }

    public boolean isVideo() {
        return type == null ? false : type.equals(VIDEO_TYPE);
    }


    /**
     * Gives the same result as getUrlMedia, so callers never see the stored url as it was set.
     */
    public String getUrl() {
        return  (type != null && type.equals(VIDEO_TYPE)) ? AppUtils.toAbsoluteImageUrl2(url) : (test ? url : AppUtils.toAbsoluteImageUrl(url));
    }

    public String getDuration() {
        return duration;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public MediaType(boolean test, String url) {
        this.test = test;
        this.url = url;
        this.type = IMAGE_TYPE;
    }

    /**
     * Always returns a list, which is empty for a null array. Entries whose object lookup yields
     * null are skipped, so the result can be shorter than the array.
     */
    public static ArrayList<MediaType> create(JSONArray array) {

        final ArrayList<MediaType> arrMedia;

        if (array == null) {
            arrMedia = new ArrayList<MediaType>();

        } else {
            arrMedia = new ArrayList<MediaType>();

            for (int i = 0; i < array.length(); i++) {
                MediaType mediaItems = MediaType.createMediaType(JsonUtils.getJSONObjectAt(array, i));
                if (mediaItems != null) {
                    arrMedia.add(mediaItems);
                }

            }

        }

        return arrMedia;
    }
}
