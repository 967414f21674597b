/*
 * Wraps one item of a mixed JSON list, recording its entityType and holding whichever typed
 * payload that type calls for: an event, a story or a place. createItems reads entityType first
 * and then hands the same JSON object to the matching factory; the other payload fields, including
 * newEventType, which createItems never sets, stay null.
 */
package com.jaltenix.android.datatypes;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class DynamicItemListDataTypes{
	
	String entityType;
	EventType event;
	StoryType story;
	PlaceType place;
	NewEventType newEventType;
	
	private static final String TAG = DynamicItemListDataTypes.class
			.getSimpleName();

	public String getEntityType() {
		return entityType;
	}

	public EventType getEvent() {
		return event;
	}

	public StoryType getStory() {
		return story;
	}

	public NewEventType getNewEventType() {
		return newEventType;
	}
	
	public void setNewEventType(NewEventType newEventType) {
		this.newEventType = newEventType;
	}
	
	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}
	
	public void setEvent(EventType event) {
		this.event = event;
	}
	
	public void setStory(StoryType story) {
		this.story = story;
	}
	
	
	/**
	 * entityType is compared case-insensitively, so "Event" or "EVENT" also build an EventType;
	 * "content" maps to StoryType, "place" to PlaceType, and any other value yields an object with
	 * only entityType set.
	 */
	public static DynamicItemListDataTypes createItems(JSONObject details) {

		DynamicItemListDataTypes itemListData = null;
		if (details == null) {
			itemListData = null;
		} else {
			itemListData = new DynamicItemListDataTypes();
			itemListData.setEntityType(JsonUtils.getString(details, "entityType"));
			if (itemListData.getEntityType().equalsIgnoreCase("event")) {
				itemListData.setEvent(EventType.createEvent(details));
			} else if(itemListData.getEntityType().equalsIgnoreCase("content")){
				itemListData.setStory(StoryType.createStoryType(details));
			} else if(itemListData.getEntityType().equalsIgnoreCase("place")){
				itemListData.setPlace(PlaceType.createPlace(details));
			}
		}
		return itemListData;
	}

	public PlaceType getPlace() {
		return place;
	}

	public void setPlace(PlaceType place) {
		this.place = place;
	}
	
	
}
