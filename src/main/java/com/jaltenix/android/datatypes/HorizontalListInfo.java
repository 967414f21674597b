/*
 * Bundles the items of one horizontal list row (AdapterParams) with its title and display
 * settings: text color, background resource, minimum height, icon and saved scroll position.
 * Callers fill it through the setters or setInfo. It implements Parcelable, but only the item list
 * and the name travel through a parcel, so every other field comes back at its default after
 * createFromParcel.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.ui.adapters.AdapterParams;

import java.util.ArrayList;

public class HorizontalListInfo implements Parcelable {
    private String name;
    private ArrayList<AdapterParams> data;
    private int textColor;
    private int backgroundResource;
    private int minHeight;
    private boolean moreItemsAvailable;
    /**
     * Scroll state for the row, set and read by callers. It is not carried through the parcel, so
     * it resets to 0 after a parcel round trip.
     */
    private int firstVisibleItemPosition;
    private int firstVisibleItemOffset;
    private int icon;
    private String gaLabel;
    /**
     * Exposed as getForyouTab and setForyouTab; starts at 0 and is not parcelled.
     */
    private int foryou = 0;

    /**
     * Accepted as a Parcelable but returned as Object by getObject, so callers must cast it. It is
     * not written to the parcel.
     */
    private Parcelable object;

    public HorizontalListInfo() {

    }

    /**
     * Reads the typed list before the name, mirroring writeToParcel. A new parcelled field must be
     * added at the same position in both methods.
     */
    protected HorizontalListInfo(Parcel in) {
        data = in.createTypedArrayList(AdapterParams.CREATOR);
        name = in.readString();
    }

    public static final Creator<HorizontalListInfo> CREATOR = new Creator<HorizontalListInfo>() {
        @Override
        public HorizontalListInfo createFromParcel(Parcel in) {
            return new HorizontalListInfo(in);
        }

        @Override
        public HorizontalListInfo[] newArray(int size) {
            return new HorizontalListInfo[size];
        }
    };

    public int getBackgroundResource() {
        return backgroundResource;
    }

    public ArrayList<AdapterParams> getData() {
        return data;
    }

    public int getFirstVisibleItemOffset() {
        return firstVisibleItemOffset;
    }

    public int getFirstVisibleItemPosition() {
        return firstVisibleItemPosition;
    }

    public int getForyouTab() {
        return foryou;
    }

    public String getGaLabel() {
        return gaLabel;
    }

    public int getIcon() {
        return icon;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public String getName() {
        return name;
    }

    public Object getObject() {
        return object;
    }

    public int getTextColor() {
        return textColor;
    }

    public boolean isMoreItemsAvailable() {
        return moreItemsAvailable;
    }

    public void setBackgroundResource(int backgroundResource) {
        this.backgroundResource = backgroundResource;
    }

    public void setData(ArrayList<AdapterParams> data) {
        this.data = data;
    }

    public void setFirstVisibleItemOffset(int firstVisibleItemOffset) {
        this.firstVisibleItemOffset = firstVisibleItemOffset;
    }

    public void setFirstVisibleItemPosition(int firstVisibleItemPosition) {
        this.firstVisibleItemPosition = firstVisibleItemPosition;
    }

    public void setForyouTab(int foryou) {
        this.foryou = foryou;
    }

    public void setGaLabel(String gaLabel) {
        this.gaLabel = gaLabel;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    /**
     * Sets the items and the name together, while setInfoVideo replaces only the items and keeps
     * the current name.
     */
    public void setInfo(ArrayList<AdapterParams> data, String name) {
        this.data = data;
        this.name = name;
    }

    public void setInfoVideo(ArrayList<AdapterParams> data) {
        this.data = data;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    public void setMoreItemsAvailable(boolean moreItemsAvailable) {
        this.moreItemsAvailable = moreItemsAvailable;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObject(Parcelable object) {
        this.object = object;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
        dest.writeString(name);
    }
}
