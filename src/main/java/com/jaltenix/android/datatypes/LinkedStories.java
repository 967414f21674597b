/*
 * Wraps a list of LinkedStoriesItems parsed from the "items" array of a JSON object and carries it
 * through a Parcel. Parsing hands each element to LinkedStoriesItems.createLinkedStoriesItems.
 * Parceling relies on that class's writeToParcel and CREATOR, so the item class defines the
 * per-item layout.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LinkedStories implements Parcelable {

	private ArrayList<LinkedStoriesItems> storiesItems;

	public LinkedStories() {}

	/**
	 * A null object gives null. A missing "items" array gives an empty, non-null list, and
	 * elements that parse to null are skipped rather than kept as gaps.
	 */
	public static LinkedStories createLinkedStories(JSONObject data) {
		if (data == null) {
			return null;
		}
		LinkedStories stories = new LinkedStories();

		JSONArray items = JsonUtils.getJSONArray(data, "items");
		ArrayList<LinkedStoriesItems> storiesList = new ArrayList<LinkedStoriesItems>();

		if (items != null) {
			for (int index = 0; index < items.length(); ++index) {
				LinkedStoriesItems storiesItemsDTO = LinkedStoriesItems.createLinkedStoriesItems(JsonUtils.getJSONObjectAt(items, index));
				if (storiesItemsDTO != null) {
					storiesList.add(storiesItemsDTO);
				}
			}
		}

		stories.setStoriesItems(storiesList);
		return stories;

	}

	public static Creator<LinkedStories> getCREATOR() {
		return CREATOR;
	}

	public ArrayList<LinkedStoriesItems> getStoriesItems() {
		return storiesItems;
	}

	public void setStoriesItems(ArrayList<LinkedStoriesItems> storiesItems) {
		this.storiesItems = storiesItems;
	}

	protected LinkedStories(Parcel in) {
		storiesItems = in.createTypedArrayList(LinkedStoriesItems.CREATOR);
	}

	public static final Creator<LinkedStories> CREATOR = new Creator<LinkedStories>() {
		@Override
		public LinkedStories createFromParcel(Parcel in) {
			return new LinkedStories(in);
		}

		@Override
		public LinkedStories[] newArray(int size) {
			return new LinkedStories[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This is the only value written, and the Parcel constructor reads it back with the same
		// item CREATOR. A null list round-trips as null.
		dest.writeTypedList(storiesItems);
	}
}
