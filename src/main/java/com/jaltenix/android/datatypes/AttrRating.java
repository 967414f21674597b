/*
 * Wraps one string read from the "Rating" key of a JSON object and carries it through a Parcel via
 * CREATOR.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class AttrRating implements Parcelable {
	public String ratingShopLoc;

	public AttrRating() {
	}

	protected AttrRating(Parcel in) {
		ratingShopLoc = in.readString();
	}

	public AttrRating(final String ratingShopLoc) {
		this.ratingShopLoc = ratingShopLoc;
	}

	/**
	 * Returns the same CREATOR field that the Parcelable machinery uses.
	 */
	public static Creator<AttrRating> getCREATOR() {
		return CREATOR;
	}

	/**
	 * AttributesShopping calls this only when its object has a "Rating" key, passing the nested
	 * object. The value comes from a second "Rating" key inside that object, so
	 * {"Rating":{"Rating":"4"}} yields "4". A null object yields null.
	 */
	public static AttrRating createAttrRating(final JSONObject object) {
		if (object == null) {
			return null;
		}

		AttrRating mAttrRating = new AttrRating();
		mAttrRating.setRatingShopLoc(JsonUtils.getString(object, "Rating"));

		return mAttrRating;
	}

	public static final Creator<AttrRating> CREATOR = new Creator<AttrRating>() {
		@Override
		public AttrRating createFromParcel(Parcel in) {
			return new AttrRating(in);
		}

		@Override
		public AttrRating[] newArray(int size) {
			return new AttrRating[size];
		}
	};

	public String getRatingShopLoc() {
		return ratingShopLoc;
	}

	public void setRatingShopLoc(String ratingShopLoc) {
		this.ratingShopLoc = ratingShopLoc;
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
		dest.writeString(this.ratingShopLoc);
	}
}
