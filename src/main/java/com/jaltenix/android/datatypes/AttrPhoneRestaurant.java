/*
 * Wraps one string read from the "Phone" key of a JSON object for restaurant attributes and
 * carries it through a Parcel via CREATOR.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class AttrPhoneRestaurant implements Parcelable {
	public String phoneResLoc;

	public AttrPhoneRestaurant() {
	}

	/**
	 * Reads the one string that writeToParcel writes; the two must stay in step.
	 */
	protected AttrPhoneRestaurant(Parcel in) {
		phoneResLoc = in.readString();
	}

	public AttrPhoneRestaurant(final String phoneResLoc) {
		this.phoneResLoc = phoneResLoc;
	}

	/**
	 * Returns the same CREATOR field that the Parcelable machinery uses.
	 */
	public static Creator<AttrPhoneRestaurant> getCREATOR() {
		return CREATOR;
	}

	/**
	 * Given the nested object that AttributesRestaurant passes in, the value comes from a second
	 * "Phone" key inside it. For example, {"Phone":{"Phone":"x"}} yields "x". A null object yields
	 * null.
	 */
	public static AttrPhoneRestaurant createAttrPhoneRestaurant(
			final JSONObject object) {
		if (object == null) {
			return null;
		}

		AttrPhoneRestaurant mAttrPhone = new AttrPhoneRestaurant();
		mAttrPhone.setPhoneResLoc(JsonUtils.getString(object, "Phone"));

		return mAttrPhone;
	}

	public static final Creator<AttrPhoneRestaurant> CREATOR = new Creator<AttrPhoneRestaurant>() {
		@Override
		public AttrPhoneRestaurant createFromParcel(Parcel in) {
			return new AttrPhoneRestaurant(in);
		}

		@Override
		public AttrPhoneRestaurant[] newArray(int size) {
			return new AttrPhoneRestaurant[size];
		}
	};

	public String getPhoneResLoc() {
		return phoneResLoc;
	}

	public void setPhoneResLoc(String phoneResLoc) {
		this.phoneResLoc = phoneResLoc;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.phoneResLoc);
	}
}
