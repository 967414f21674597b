/*
 * Describes one list filter option (a label plus listAction and listType values), built from JSON
 * and passed between components as a Parcelable. The single-object createFilter builds one entry.
 * The array overload collects entries and drops any that cannot be built.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Filter implements Parcelable {
    String listAction;
    String listType;
    String label;

    public Filter(){}

    /**
     * Reads listType, listAction and label in exactly the order writeToParcel writes them. This
     * order differs from the JSON order and must stay matched to writeToParcel, not to
     * createFilter.
     */
    protected Filter(Parcel in) {
        listType = in.readString();
        listAction = in.readString();
        label = in.readString();
    }

    public static final Creator<Filter> CREATOR = new Creator<Filter>() {
        @Override
        public Filter createFromParcel(Parcel in) {
            return new Filter(in);
        }

        @Override
        public Filter[] newArray(int size) {
            return new Filter[size];
        }
    };

    /**
     * Returns null when given null; otherwise each of the three keys maps to the field of the same
     * name.
     */
    public static Filter createFilter(JSONObject jsonObject) {
        Filter filter = null;
        if (jsonObject != null) {
            filter = new Filter();
            filter.setLabel(JsonUtils.getString(jsonObject, "label"));
            filter.setListAction(JsonUtils.getString(jsonObject, "listAction"));
            filter.setListType(JsonUtils.getString(jsonObject, "listType"));
        }
        return filter;
    }

    /**
     * Never returns null: a null array gives an empty list. An element that
     * JsonUtils.getJSONObjectAt yields as null produces a null Filter and is skipped, so the
     * result can be shorter than the array.
     */
    public static ArrayList<Filter> createFilter(JSONArray jsonArray) {
        ArrayList<Filter> filters = new ArrayList<Filter>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                Filter filter = createFilter(JsonUtils.getJSONObjectAt(jsonArray, i));
                if (filter != null)
                    filters.add(filter);
            }
        }
        return filters;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(listType);
        parcel.writeString(listAction);
        parcel.writeString(label);
    }


}
