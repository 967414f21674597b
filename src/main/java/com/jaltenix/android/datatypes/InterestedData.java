/*
 * Builds a parcelable holder of two counts and a list of Users, either from a JSON object or from
 * a Parcel. createInterestedData is the JSON entry point. The Parcel constructor, CREATOR and
 * writeToParcel form the other path, and they must read and write the fields in one shared order.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class InterestedData implements Parcelable{

	private int counter;
	private int users_count;
	private ArrayList<Users> users;

	public InterestedData() {}

	/**
	 * Returns null for null input. Otherwise the users list is always non-null: it is empty when
	 * the "users" array is absent, and entries whose Users.createUsers result is null are dropped,
	 * so a three-element array with one null result gives a list of two.
	 */
	public static InterestedData createInterestedData(JSONObject data) {
		if (data == null) {
			return null;
		}
		InterestedData interestedData = new InterestedData();
		interestedData.setCounter(JsonUtils.getInt(data, "counter"));
		interestedData.setUsers_count(JsonUtils.getInt(data, "users_count"));
		JSONArray users = JsonUtils.getJSONArray(data, "users");
		ArrayList<Users> usersList = new ArrayList<Users>();
		if (users != null) {
			for (int index = 0; index < users.length(); ++index) {
				Users usersDTO = Users.createUsers(JsonUtils.getJSONObjectAt(users, index));
				if (usersDTO != null) {
					usersList.add(usersDTO);
				}
			}
		}
		interestedData.setUsers(usersList);
		return interestedData;
	}

	public static Creator<InterestedData> getCREATOR() {
		return CREATOR;
	}

	public int getCounter() {
		return counter;
	}

	public ArrayList<Users> getUsers() {
		return users;
	}

	public int getUsers_count() {
		return users_count;
	}

	public void setCounter(int counter) {
		this.counter = counter;
	}

	public void setUsers(ArrayList<Users> users) {
		this.users = users;
	}

	public void setUsers_count(int users_count) {
		this.users_count = users_count;
	}
	
	/**
	 * Reads counter, users_count and then users, the same order writeToParcel uses. A users list
	 * that was null when written comes back null here.
	 */
	protected InterestedData(Parcel in) {
		counter = in.readInt();
		users_count = in.readInt();
		users = in.createTypedArrayList(Users.CREATOR);
	}

	public static final Creator<InterestedData> CREATOR = new Creator<InterestedData>() {
		@Override
		public InterestedData createFromParcel(Parcel in) {
			return new InterestedData(in);
		}

		@Override
		public InterestedData[] newArray(int size) {
			return new InterestedData[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(counter);
		parcel.writeInt(users_count);
		parcel.writeTypedList(users);
	}
}
