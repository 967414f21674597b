/*
 * Holds one user's interest counter, numeric id, picture URL, user name and first name. An
 * instance is built from a JSON object through createUsers, or rebuilt from a Parcel through
 * CREATOR. A Parcel stores values by position, not by key, so writeToParcel and the Parcel
 * constructor must keep one field order: two ints, then three strings.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class Users implements Parcelable {

	private int interest_counter, wh_users_id;
	private String profile_pic_url, user_name, first_name;

	public Users() {
		super();
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them. Swapping any two reads
	 * would shift the values; reading wh_users_id first, for example, would swap the two ints.
	 */
	protected Users(Parcel in) {
		interest_counter = in.readInt();
		wh_users_id = in.readInt();
		profile_pic_url = in.readString();
		user_name = in.readString();
		first_name = in.readString();
	}

	/**
	 * The Android framework calls this to rebuild a Users from a Parcel. newArray only allocates
	 * an array of the given size, filled with nulls.
	 */
	public static final Creator<Users> CREATOR = new Creator<Users>() {
		@Override
		public Users createFromParcel(Parcel in) {
			return new Users(in);
		}

		@Override
		public Users[] newArray(int size) {
			return new Users[size];
		}
	};

	/**
	 * A null object gives null, not an empty Users. Each field comes from the JSON key with the
	 * field's own name, through JsonUtils.
	 */
	public static Users createUsers(JSONObject jo) {
		if(jo == null){
			return null;
		}
		Users users = new Users();
		users.setInterest_counter(JsonUtils.getInt(jo, "interest_counter"));
		users.setWh_users_id(JsonUtils.getInt(jo, "wh_users_id"));
		users.setProfile_pic_url(JsonUtils.getString(jo, "profile_pic_url"));
		users.setUser_name(JsonUtils.getString(jo, "user_name"));
		users.setFirst_name(JsonUtils.getString(jo, "first_name"));
		return users;
	}

	/**
	 * Returns the same instance as the static CREATOR field.
	 */
	public static Parcelable.Creator<Users> getCREATOR() {
		return CREATOR;
	}

	public int getInterest_counter() {
		return interest_counter;
	}

	public void setInterest_counter(int interest_counter) {
		this.interest_counter = interest_counter;
	}

	public int getWh_users_id() {
		return wh_users_id;
	}

	public void setWh_users_id(int wh_users_id) {
		this.wh_users_id = wh_users_id;
	}

	public String getProfile_pic_url() {
		return profile_pic_url;
	}

	public void setProfile_pic_url(String profile_pic_url) {
		this.profile_pic_url = profile_pic_url;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getFirst_name() {
		return first_name;
	}

	public void setFirst_name(String first_name) {
		this.first_name = first_name;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(interest_counter);
		parcel.writeInt(wh_users_id);
		parcel.writeString(profile_pic_url);
		parcel.writeString(user_name);
		parcel.writeString(first_name);

	}
}
