/*
 * Wraps one string read from the "Mobile" key of a JSON object for restaurant attributes and
 * carries it through a Parcel via CREATOR.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class AttrMobilesRestaurant implements Parcelable {
	public String mobileResLoc;

	public AttrMobilesRestaurant() {
	}

	/**
	 * Reads the one string that writeToParcel writes; the two must stay in step.
	 */
	protected AttrMobilesRestaurant(Parcel in) {
		mobileResLoc = in.readString();
	}

	public AttrMobilesRestaurant(final String mobileResLoc) {
		this.mobileResLoc = mobileResLoc;
	}

	/**
	 * Returns the same CREATOR field that the Parcelable machinery uses.
	 */
	public static Creator<AttrMobilesRestaurant> getCREATOR() {
		return CREATOR;
	}

	/**
	 * Given the nested object that AttributesRestaurant passes in, the value comes from a second
	 * "Mobile" key inside it. For example, {"Mobile":{"Mobile":"x"}} yields "x". A null object
	 * yields null.
	 */
	public static AttrMobilesRestaurant createAttrMobilesRestaurant(
			final JSONObject object) {
		if (object == null) {
			return null;
		}

		AttrMobilesRestaurant mAttrMobiles = new AttrMobilesRestaurant();
		mAttrMobiles.setMobileResLoc(JsonUtils.getString(object, "Mobile"));

		return mAttrMobiles;
	}

	public static final Creator<AttrMobilesRestaurant> CREATOR = new Creator<AttrMobilesRestaurant>() {
		@Override
		public AttrMobilesRestaurant createFromParcel(Parcel in) {
			return new AttrMobilesRestaurant(in);
		}

		@Override
		public AttrMobilesRestaurant[] newArray(int size) {
			return new AttrMobilesRestaurant[size];
		}
	};

	public String getMobileResLoc() {
		return mobileResLoc;
	}

	public void setMobileResLoc(String mobileResLoc) {
		this.mobileResLoc = mobileResLoc;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.mobileResLoc);
	}
}
