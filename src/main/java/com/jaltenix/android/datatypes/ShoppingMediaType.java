/*
 * Holds one shopping media item as four strings (url, media type, aspect ratio and title). It is
 * built from JSON by createShoppingMediaType or from a URL alone, and is passed between components
 * as a Parcelable. The Parcel constructor and writeToParcel handle the strings in the same url,
 * mediaType, aspectRatio, title order, and must stay in step.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class ShoppingMediaType implements Parcelable {

	private String url;

	public ShoppingMediaType(){

	}
	/**
	 * Sets only the URL; media type, aspect ratio and title stay null until they are set.
	 */
	public ShoppingMediaType(String mediaUrl){
		this.url=mediaUrl;
	}

	/**
	 * Reads the four strings in the order writeToParcel writes them; these fields are declared
	 * further down the class.
	 */
	protected ShoppingMediaType(Parcel in) {
		url = in.readString();
		mediaType = in.readString();
		aspectRatio = in.readString();
		title = in.readString();
	}

	public static final Creator<ShoppingMediaType> CREATOR = new Creator<ShoppingMediaType>() {
		@Override
		public ShoppingMediaType createFromParcel(Parcel in) {
			return new ShoppingMediaType(in);
		}

		@Override
		public ShoppingMediaType[] newArray(int size) {
			return new ShoppingMediaType[size];
		}
	};

	public String getUrl() {
		return url;
	}

	private String mediaType;
	private String aspectRatio;
	private String title;

	public String getMediaType() {
		return mediaType;
	}

	public String getAspectRatio() {
		return aspectRatio;
	}

	public String getTitle() {
		return title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setMediaType(String mediaType) {
		this.mediaType = mediaType;
	}

	public void setAspectRatio(String aspectRatio) {
		this.aspectRatio = aspectRatio;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Returns null for a null object; otherwise copies the url, mediaType, aspectRatio and title
	 * keys one to one onto the matching fields.
	 */
	public static ShoppingMediaType createShoppingMediaType(final JSONObject jsonObject){

		if(jsonObject==null)
		return null;
		else{
			ShoppingMediaType shoppingMediaType=new ShoppingMediaType();
			shoppingMediaType.setUrl(JsonUtils.getString(jsonObject, "url"));
			shoppingMediaType.setMediaType(JsonUtils.getString(jsonObject, "mediaType"));
			shoppingMediaType.setAspectRatio(JsonUtils.getString(jsonObject, "aspectRatio"));
			shoppingMediaType.setTitle(JsonUtils.getString(jsonObject, "title"));
			return shoppingMediaType;
		}
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(url);
		dest.writeString(mediaType);
		dest.writeString(aspectRatio);
		dest.writeString(title);
	}
}
