/*
 * Pairs any Parcelable item with an integer view type, so that rows of different kinds can share
 * one list and be parcelled together. insertItems wraps a whole list of items under a single view
 * type and splices them into an existing list at a given position.
 */
package com.jaltenix.android.ui.adapters;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AdapterParams implements Parcelable {

    private Parcelable item;
    private int viewType;

    protected AdapterParams(Parcel in) {
        // The reads must follow the order used in writeToParcel: the item first, then the int.
        item = in.readParcelable(getClass().getClassLoader());
        viewType = in.readInt();
    }

    public AdapterParams(Parcelable item, int viewType) {
        this.item = item;
        this.viewType = viewType;
    }

    public static <T extends Parcelable> void insertItems(ArrayList<AdapterParams> allStories,
                                                         int position, ArrayList<T> items,
                                                         int viewType) {
        // A position past the end is ignored without any error. A position equal to the size
        // appends. Example: with a list of size 3, position 1 and items [a, b], a lands at 1 and b
        // at 2, and the old entry at 1 moves to 3.
        if (position <= allStories.size()) {
            for (int i = 0; i < items.size(); i++)
                allStories.add(position + i, new AdapterParams(items.get(i), viewType));
        }
    }

    public static final Creator<AdapterParams> CREATOR = new Creator<AdapterParams>() {
        @Override
        public AdapterParams createFromParcel(Parcel in) {
            return new AdapterParams(in);
        }

        @Override
        public AdapterParams[] newArray(int size) {
            return new AdapterParams[size];
        }
    };

    public Object getItem() {
        return item;
    }

    public int getViewType() {
        return viewType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(item, flags);
        dest.writeInt(viewType);
    }

}
