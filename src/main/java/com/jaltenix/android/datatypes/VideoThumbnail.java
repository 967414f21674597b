/*
 * Carries a media URL with its media type, aspect ratio and title, all as strings. An instance is
 * built from JSON by createVideoThumbnail, directly through a constructor, or rebuilt from a
 * Parcel. The fields are public and also have setters, so callers can change them either way.
 * writeToParcel and the Parcel constructor share one fixed order: url, mediaType, aspectRatio,
 * title.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class VideoThumbnail implements Parcelable{

	public String url;
	public String mediaType;
	public String aspectRatio;
	public String title;
	
	
	/**
	 * A null object gives null. Otherwise each field comes from the JSON key with the field's own
	 * name, through JsonUtils.
	 */
	public static VideoThumbnail createVideoThumbnail(JSONObject jo) {
		if (jo == null) {
			return null;
		}
		VideoThumbnail videoThumbnail = new VideoThumbnail();
		videoThumbnail.setUrl(JsonUtils.getString(jo, "url"));
		videoThumbnail.setMediaType(JsonUtils.getString(jo, "mediaType"));
		videoThumbnail.setAspectRatio(JsonUtils.getString(jo, "aspectRatio"));
		videoThumbnail.setTitle(JsonUtils.getString(jo, "title"));
		return videoThumbnail;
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

	public VideoThumbnail() {
		super();
	}

	/**
	 * Sets only url; mediaType, aspectRatio and title stay null.
	 */
	public VideoThumbnail(String url) {
		this.url = url;
	}

	/**
	 * Must read in the same order writeToParcel writes, because Parcel values carry no keys.
	 */
	protected VideoThumbnail(Parcel in) {
		url = in.readString();
		mediaType = in.readString();
		aspectRatio = in.readString();
		title = in.readString();
	}

	/**
	 * Rebuilds instances from a Parcel for the framework; newArray returns an array of nulls.
	 */
	public static final Creator<VideoThumbnail> CREATOR = new Creator<VideoThumbnail>() {
		@Override
		public VideoThumbnail createFromParcel(Parcel in) {
			return new VideoThumbnail(in);
		}

		@Override
		public VideoThumbnail[] newArray(int size) {
			return new VideoThumbnail[size];
		}
	};

	/**
	 * Returns the same instance as CREATOR.
	 */
	public static Parcelable.Creator<VideoThumbnail> getCREATOR() {
		return CREATOR;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Adding a field means adding its read at the same position in the Parcel constructor.
		parcel.writeString(url);
		parcel.writeString(mediaType);
		parcel.writeString(aspectRatio);
		parcel.writeString(title);
	}
}
