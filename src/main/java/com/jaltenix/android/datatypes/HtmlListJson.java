/*
 * Wraps one row of HtmlJson blocks, so HtmlJson can parcel its rows as a typed list of
 * HtmlListJson, and each row in turn parcels its own blocks.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HtmlListJson implements Parcelable {
    /**
     * Null until setList is called; a null list is written and read back as null.
     */
    private ArrayList<HtmlJson> mList;

    public HtmlListJson() {

    }

    protected HtmlListJson(Parcel in) {
        mList = in.createTypedArrayList(HtmlJson.CREATOR);
    }

    public static final Creator<HtmlListJson> CREATOR = new Creator<HtmlListJson>() {
        @Override
        public HtmlListJson createFromParcel(Parcel in) {
            return new HtmlListJson(in);
        }

        @Override
        public HtmlListJson[] newArray(int size) {
            return new HtmlListJson[size];
        }
    };

    public ArrayList<HtmlJson> getList() {
        return mList;
    }

    public void setList(ArrayList<HtmlJson> mList) {
        this.mList = mList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mList);
    }
}
