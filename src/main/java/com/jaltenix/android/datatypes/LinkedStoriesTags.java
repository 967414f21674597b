/*
 * A slug and label pair parsed from one JSON tag object and passed through a Parcel. It serves as
 * the element type of the tags list in LinkedStoriesItems.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class LinkedStoriesTags implements Parcelable {

	private String slug;
	private String label;

	public LinkedStoriesTags() {}

	/**
	 * Returns null for a null object, which the parsing loop in LinkedStoriesItems then skips.
	 * Otherwise both strings come from JsonUtils.getString.
	 */
	public static LinkedStoriesTags createLinkedStoriesTags(JSONObject data) {
		if (data == null) {
			return null;
		}
		LinkedStoriesTags tags = new LinkedStoriesTags();

		tags.setSlug(JsonUtils.getString(data, "slug"));
		tags.setLabel(JsonUtils.getString(data, "label"));
		return tags;

	}

	public static Creator<LinkedStoriesTags> getCREATOR() {
		return CREATOR;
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
	 * Reads slug and then label, matching writeToParcel. Both are strings, so swapping the order
	 * on one side alone would silently exchange their values.
	 */
	protected LinkedStoriesTags(Parcel in) {
		slug = in.readString();
		label = in.readString();
	}

	public static final Creator<LinkedStoriesTags> CREATOR = new Creator<LinkedStoriesTags>() {
		@Override
		public LinkedStoriesTags createFromParcel(Parcel in) {
			return new LinkedStoriesTags(in);
		}

		@Override
		public LinkedStoriesTags[] newArray(int size) {
			return new LinkedStoriesTags[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(slug);
		parcel.writeString(label);
	}
}
