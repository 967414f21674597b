/*
 * Bundles the restaurant mobile, phone and rating wrappers. Each is built from a nested JSON
 * object under its matching key and parcelled as a nested Parcelable. The Parcel constructor reads
 * the three wrappers in the same order writeToParcel writes them, each with its own class loader.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class AttributesRestaurant implements Parcelable {
	public AttrMobilesRestaurant attrMobiles;
	public AttrPhoneRestaurant attrPhones;
	public AttrRatingRestaurant attrRatings;

	public AttributesRestaurant() {
	}

	/**
	 * Each readParcelable gets the loader of the class expected at that position so the nested
	 * object can be rebuilt. A null that writeParcelable wrote comes back as null.
	 */
	protected AttributesRestaurant(Parcel in) {
		attrMobiles = in
				.readParcelable(AttrMobilesRestaurant.class.getClassLoader());
		attrPhones = in
				.readParcelable(AttrPhoneRestaurant.class.getClassLoader());
		attrRatings = in
				.readParcelable(AttrRatingRestaurant.class.getClassLoader());
	}

	/**
	 * Returns the same CREATOR field that the Parcelable machinery uses.
	 */
	public static Creator<AttributesRestaurant> getCREATOR() {
		return CREATOR;
	}

	/**
	 * A null object yields null. Otherwise one container is returned, and any of its three fields
	 * may be null.
	 */
	public static AttributesRestaurant createAttributesRestaurant(
			final JSONObject object) {
		if (object == null) {
			return null;
		}

		AttributesRestaurant mAttributeData = new AttributesRestaurant();
		// Mobile and phone are always attempted. If JsonUtils.getJSONObject gives null, the nested
		// factory returns null and the field stays null.
		mAttributeData
				.setAttrMobiles(AttrMobilesRestaurant
						.createAttrMobilesRestaurant(JsonUtils.getJSONObject(
								object, "Mobile")));
		mAttributeData
				.setAttrPhones(AttrPhoneRestaurant
						.createAttrPhoneRestaurant(JsonUtils.getJSONObject(
								object, "Phone")));
		// Rating is looked up only when the key is present, so an object without "Rating" leaves
		// attrRatings null.
		if (object.has("Rating")) {
			mAttributeData
					.setAttrRatings(AttrRatingRestaurant
							.createAttrRatingRestaurant(JsonUtils.getJSONObject(
									object, "Rating")));
		}
		return mAttributeData;
	}

	public static final Creator<AttributesRestaurant> CREATOR = new Creator<AttributesRestaurant>() {
		@Override
		public AttributesRestaurant createFromParcel(Parcel in) {
			return new AttributesRestaurant(in);
		}

		@Override
		public AttributesRestaurant[] newArray(int size) {
			return new AttributesRestaurant[size];
		}
	};

	public AttrMobilesRestaurant getAttrMobiles() {
		return attrMobiles;
	}

	public AttrPhoneRestaurant getAttrPhones() {
		return attrPhones;
	}

	public AttrRatingRestaurant getAttrRatings() {
		return attrRatings;
	}

	public void setAttrMobiles(AttrMobilesRestaurant attrMobiles) {
		this.attrMobiles = attrMobiles;
	}

	public void setAttrPhones(AttrPhoneRestaurant attrPhones) {
		this.attrPhones = attrPhones;
	}

	public void setAttrRatings(AttrRatingRestaurant attrRatings) {
		this.attrRatings = attrRatings;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order here must match the Parcel constructor. Null fields are written as null
		// markers and read back as null.
		dest.writeParcelable(attrMobiles, flags);
		dest.writeParcelable(attrPhones, flags);
		dest.writeParcelable(attrRatings, flags);
	}
}
