/*
 * Holds three strings read from a JSON object's "listType", "listAction" and "label" keys.
 * ListObject reads the same keys, but this class cannot be written to a Parcel.
 */
package com.jaltenix.android.datatypes;

import com.jaltenix.android.utils.JsonUtils;

import org.json.JSONObject;

public class ListItem {
	
	private String listType;
	private String listAction;
	private String label;

	/**
	 * Returns null for a null object. Otherwise each field gets whatever JsonUtils.getString
	 * yields for its key.
	 */
	public static ListItem create(JSONObject object) {
		if (object == null) {
			return null;
		}
		ListItem item = new ListItem();
		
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
}
