/*
 * Bundles the shopping mobile, phone and rating wrappers. Each is built from a nested JSON object
 * under its matching key and parcelled as a nested Parcelable. The Parcel constructor reads the
 * three wrappers in the same order writeToParcel writes them.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class AttributesShopping implements Parcelable {
	public AttrMobiles attrMobiles;
	public AttrPhone attrPhones;
	public AttrRating attrRatings;

	
	public AttributesShopping() {
	}

	/**
	 * Each readParcelable gets the loader of the class expected at that position. A null written
	 * by writeParcelable comes back as null.
	 */
	protected AttributesShopping(Parcel in) {
		attrMobiles = in
				.readParcelable(AttrMobiles.class.getClassLoader());
		attrPhones = in
				.readParcelable(AttrPhone.class.getClassLoader());
		attrRatings = in
				.readParcelable(AttrRating.class.getClassLoader());
	}

	public static Creator<AttributesShopping> getCREATOR() {
		return CREATOR;
	}

	/**
	 * A null object yields null. Otherwise one container is returned, and any of its three fields
	 * may be null.
	 */
	public static AttributesShopping createAttributesShopping(
			final JSONObject object) {
		if (object == null) {
			return null;
		}

		AttributesShopping mAttributeData = new AttributesShopping();
		// Mobile and phone are always attempted. If JsonUtils.getJSONObject gives null, the nested
		// factory returns null and the field stays null.
		mAttributeData
				.setAttrMobiles(AttrMobiles
						.createAttrMobiles(JsonUtils.getJSONObject(
								object, "Mobile")));
		mAttributeData
				.setAttrPhones(AttrPhone
						.createAttrPhone(JsonUtils.getJSONObject(
								object, "Phone")));
		// Rating is looked up only when the key is present, so a missing key leaves attrRatings
		// null.
		if (object.has("Rating")) {
			mAttributeData
					.setAttrRatings(AttrRating
							.createAttrRating(JsonUtils.getJSONObject(
									object, "Rating")));
		}
		return mAttributeData;
	}

	public static final Creator<AttributesShopping> CREATOR = new Creator<AttributesShopping>() {
		@Override
		public AttributesShopping createFromParcel(Parcel in) {
			return new AttributesShopping(in);
		}

		@Override
		public AttributesShopping[] newArray(int size) {
			return new AttributesShopping[size];
		}
	};

	public AttrMobiles getAttrMobiles() {
		return attrMobiles;
	}

	public AttrPhone getAttrPhones() {
		return attrPhones;
	}

	public AttrRating getAttrRatings() {
		return attrRatings;
	}

	public void setAttrMobiles(AttrMobiles attrMobiles) {
		this.attrMobiles = attrMobiles;
	}

	public void setAttrPhones(AttrPhone attrPhones) {
		this.attrPhones = attrPhones;
	}

	public void setAttrRatings(AttrRating attrRatings) {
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
