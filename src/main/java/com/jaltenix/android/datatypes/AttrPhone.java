/*
 * Wraps one string read from the "Phone" key of a JSON object and carries it through a Parcel via
 * CREATOR.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class AttrPhone implements Parcelable {
	public String phoneShopLoc;

	public AttrPhone() {
	}

	protected AttrPhone(Parcel in) {
		phoneShopLoc = in.readString();
	}

	public AttrPhone(final String phoneShopLoc) {
		this.phoneShopLoc = phoneShopLoc;
	}

	/**
	 * Returns the same CREATOR field that the Parcelable machinery uses.
	 */
	public static Creator<AttrPhone> getCREATOR() {
		return CREATOR;
	}

	/**
	 * Given the nested object that AttributesShopping passes in, the value comes from a second
	 * "Phone" key inside it. For example, {"Phone":{"Phone":"x"}} yields "x". A null object yields
	 * null.
	 */
	public static AttrPhone createAttrPhone(final JSONObject object) {
		if (object == null) {
			return null;
		}

		AttrPhone mAttrPhone = new AttrPhone();
		mAttrPhone.setPhoneShopLoc(JsonUtils.getString(object, "Phone"));

		return mAttrPhone;
	}

	public static final Creator<AttrPhone> CREATOR = new Creator<AttrPhone>() {
		@Override
		public AttrPhone createFromParcel(Parcel in) {
			return new AttrPhone(in);
		}

		@Override
		public AttrPhone[] newArray(int size) {
			return new AttrPhone[size];
		}
	};

	public String getPhoneShopLoc() {
		return phoneShopLoc;
	}

	public void setPhoneShopLoc(String phoneShopLoc) {
		this.phoneShopLoc = phoneShopLoc;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the single string that the Parcel constructor reads back.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.phoneShopLoc);
	}
}
