/*
 * Same three string fields and JSON keys as ListItem, with Parcelable support added so instances
 * can be written to a Parcel and rebuilt from it through CREATOR.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class ListObject implements Parcelable {

	private String listType;
	private String listAction;
	private String label;

	public ListObject() {}

	/**
	 * Returns null for a null object. Otherwise the three strings come from JsonUtils.getString,
	 * one per key.
	 */
	public static ListObject create(JSONObject object) {
		if (object == null) {
			return null;
		}
		ListObject item = new ListObject();

		item.setListType(JsonUtils.getString(object, "listType"));
		item.setListAction(JsonUtils.getString(object, "listAction"));
		item.setLabel(JsonUtils.getString(object, "label"));

		return item;
	}

	public String getLabel() {
		return label;
	}

	public String getListAction() {
		return listAction;
	}

	public String getListType() {
		return listType;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setListAction(String listAction) {
		this.listAction = listAction;
	}

	public void setListType(String listType) {
		this.listType = listType;
	}

	/**
	 * Reads listType, listAction and label in that order, matching writeToParcel. All three are
	 * strings, so reordering only one side would swap values between fields without any error.
	 */
	protected ListObject(Parcel in) {
		listType = in.readString();
		listAction = in.readString();
		label = in.readString();
	}

	public static final Creator<ListObject> CREATOR = new Creator<ListObject>() {
		@Override
		public ListObject createFromParcel(Parcel in) {
			return new ListObject(in);
		}

		@Override
		public ListObject[] newArray(int size) {
			return new ListObject[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(listType);
		dest.writeString(listAction);
		dest.writeString(label);
	}
}
