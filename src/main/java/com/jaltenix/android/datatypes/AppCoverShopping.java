/*
 * Holds a cover's url, media type and aspect ratio as three strings, filled from a JSON object by
 * createAppCoverShopping or rebuilt from a Parcel through CREATOR. The Parcel constructor reads
 * the fields in the same order writeToParcel writes them, so both sides must change together.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class AppCoverShopping implements Parcelable {
	private String url;
	private String mediaType;
	private String aspectRatio;
	
	public AppCoverShopping() {
	}
	
	
	/**
	 * Reads url, then mediaType, then aspectRatio, mirroring writeToParcel; changing the order on
	 * one side only puts values into the wrong fields.
	 */
	protected AppCoverShopping(Parcel in) {
		url = in.readString();
		mediaType = in.readString();
		aspectRatio = in.readString();
	}
	
	/**
	 * Sets only url, so mediaType and aspectRatio stay null until their setters are called.
	 */
	public AppCoverShopping(final String url) {
		this.url = url;
	}

	/**
	 * A null object yields null instead of an empty cover; otherwise each field gets whatever
	 * JsonUtils.getString returns for its key.
	 */
	public static AppCoverShopping createAppCoverShopping(
			final JSONObject mJsonObject) {
		if (mJsonObject == null) {
			return null;
		}

		AppCoverShopping mAppCoverShopping = new AppCoverShopping();
		mAppCoverShopping.setUrl(JsonUtils.getString(mJsonObject, "url"));
		mAppCoverShopping.setMediaType(JsonUtils.getString(mJsonObject,
				"mediaType"));
		mAppCoverShopping.setAspectRatio(JsonUtils.getString(mJsonObject,
				"aspectRatio"));

		return mAppCoverShopping;
	}
	
	public static final Creator<AppCoverShopping> CREATOR = new Creator<AppCoverShopping>() {
		@Override
		public AppCoverShopping createFromParcel(Parcel in) {
			return new AppCoverShopping(in);
		}

		@Override
		public AppCoverShopping[] newArray(int size) {
			return new AppCoverShopping[size];
		}
	};

	public String getUrl() {
		return url;
	}

	public void setAspectRatio(String aspectRatio) {
		this.aspectRatio = aspectRatio;
	}

	public void setMediaType(String mediaType) {
		this.mediaType = mediaType;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.url);
		dest.writeString(this.mediaType);
		dest.writeString(this.aspectRatio);

	}
	
	public String getAspectRatio() {
		return aspectRatio;
	}

	public String getMediaType() {
		return mediaType;
	}
}
