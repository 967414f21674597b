/*
 * Wraps one string read from the "Mobile" key of a JSON object and carries it through a Parcel via
 * CREATOR.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class AttrMobiles implements Parcelable {
	public String mobileShopLoc;

	public AttrMobiles() {
	}

	protected AttrMobiles(Parcel in) {
		mobileShopLoc = in.readString();
	}

	public AttrMobiles(final String mobileShopLoc) {
		this.mobileShopLoc = mobileShopLoc;
	}

	/**
	 * Returns the same CREATOR field that the Parcelable machinery uses.
	 */
	public static Creator<AttrMobiles> getCREATOR() {
		return CREATOR;
	}

	/**
	 * Given the nested object that AttributesShopping passes in, the value comes from a second
	 * "Mobile" key inside it. For example, {"Mobile":{"Mobile":"x"}} yields "x". A null object
	 * yields null.
	 */
	public static AttrMobiles createAttrMobiles(final JSONObject object) {
		if (object == null) {
			return null;
		}

		AttrMobiles mAttrMobiles = new AttrMobiles();
		mAttrMobiles.setMobileShopLoc(JsonUtils.getString(object, "Mobile"));

		return mAttrMobiles;
	}

	public static final Creator<AttrMobiles> CREATOR = new Creator<AttrMobiles>() {
		@Override
		public AttrMobiles createFromParcel(Parcel in) {
			return new AttrMobiles(in);
		}

		@Override
		public AttrMobiles[] newArray(int size) {
			return new AttrMobiles[size];
		}
	};

	public String getMobileShopLoc() {
		return mobileShopLoc;
	}

	public void setMobileShopLoc(String mobileShopLoc) {
		this.mobileShopLoc = mobileShopLoc;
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
		dest.writeString(this.mobileShopLoc);
	}
}
