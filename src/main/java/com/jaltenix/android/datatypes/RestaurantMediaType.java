/*
 * Describes one restaurant media item by url, media type, aspect ratio and title, all kept as
 * strings. It moves through JSON parsing and Parcel round trips. createRestaurantMediaType reads
 * the four keys through JsonUtils, and writeToParcel writes them in a fixed order that the Parcel
 * constructor reads back.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class RestaurantMediaType implements Parcelable {

  public static final Creator<RestaurantMediaType> CREATOR = new Creator<RestaurantMediaType>() {
    @Override public RestaurantMediaType createFromParcel(Parcel source) {
      return new RestaurantMediaType(source);
    }

    @Override public RestaurantMediaType[] newArray(int size) {
      return new RestaurantMediaType[size];
    }
  };
  private String url;
  private String mediaType;

  /**
   * Kept as the string read from JSON; no conversion to a number happens here.
   */
  private String aspectRatio;
  private String title;

  public RestaurantMediaType() {

  }

  /**
   * The order url, mediaType, aspectRatio, title matches writeToParcel; changing one side alone
   * would put every later string into the wrong field.
   */
  protected RestaurantMediaType(Parcel in) {

    url = in.readString();
    mediaType = in.readString();
    aspectRatio = in.readString();
    title = in.readString();
  }

  /**
   * Builds an item from a url alone, leaving mediaType, aspectRatio and title null.
   */
  public RestaurantMediaType(String url) {
    this.url = url;
  }

  /**
   * Returns null for a null jsonObject; otherwise returns a new item with all four fields read
   * from keys of the same names.
   */
  public static RestaurantMediaType createRestaurantMediaType(JSONObject jsonObject) {

    RestaurantMediaType mediaType = null;

    if (jsonObject != null) {

      mediaType = new RestaurantMediaType();

      mediaType.setUrl(JsonUtils.getString(jsonObject, "url"));
      mediaType.setMediaType(JsonUtils.getString(jsonObject, "mediaType"));

      mediaType.setAspectRatio(JsonUtils.getString(jsonObject, "aspectRatio"));

      mediaType.setTitle(JsonUtils.getString(jsonObject, "title"));
    }

    return mediaType;
  }

  /**
   * Returns 0, as the Parcel carries only strings.
   */
  @Override public int describeContents() {
    return 0;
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

  @Override public void writeToParcel(Parcel dest, int flags) {

    dest.writeString(url);
    dest.writeString(mediaType);
    dest.writeString(aspectRatio);
    dest.writeString(title);
  }
}
