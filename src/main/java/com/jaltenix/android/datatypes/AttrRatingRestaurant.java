/*
 * Wraps one string read from the "Rating" key of a JSON object for restaurant attributes and
 * carries it through a Parcel via CREATOR.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class AttrRatingRestaurant implements Parcelable {
	public String ratingResLoc;

	public AttrRatingRestaurant() {
	}

	/**
	 * Reads the one string that writeToParcel writes; the two must stay in step.
	 */
	protected AttrRatingRestaurant(Parcel in) {
		ratingResLoc = in.readString();
	}

	public AttrRatingRestaurant(final String ratingResLoc) {
		this.ratingResLoc = ratingResLoc;
	}

	/**
	 * Returns the same CREATOR field that the Parcelable machinery uses.
	 */
	public static Creator<AttrRatingRestaurant> getCREATOR() {
		return CREATOR;
	}

	/**
	 * AttributesRestaurant calls this only when its object has a "Rating" key, passing the nested
	 * object. The value comes from a second "Rating" key inside that object, so
	 * {"Rating":{"Rating":"4"}} yields "4". A null object yields null.
	 */
	public static AttrRatingRestaurant createAttrRatingRestaurant(
			final JSONObject object) {
		if (object == null) {
			return null;
		}

		AttrRatingRestaurant mAttrRating = new AttrRatingRestaurant();
		mAttrRating.setRatingResLoc(JsonUtils.getString(object, "Rating"));

		return mAttrRating;
	}

	public static final Creator<AttrRatingRestaurant> CREATOR = new Creator<AttrRatingRestaurant>() {
		@Override
		public AttrRatingRestaurant createFromParcel(Parcel in) {
			return new AttrRatingRestaurant(in);
		}

		@Override
		public AttrRatingRestaurant[] newArray(int size) {
			return new AttrRatingRestaurant[size];
		}
	};

	public String getRatingResLoc() {
		return ratingResLoc;
	}

	public void setRatingResLoc(String ratingResLoc) {
		this.ratingResLoc = ratingResLoc;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.ratingResLoc);
	}
}
