/*
 * Holds a single showFooterLogo flag. It offers a lazily created shared instance through get() and
 * supports writing to and reading from a Parcel.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

public class LoadMoreFooter implements Parcelable{

	// Shared instance handed out by get()
	static LoadMoreFooter instance;
	private boolean showFooterLogo;

	public LoadMoreFooter() {}

	/**
	 * Creates the instance on the first call and returns that same object afterwards, so
	 * setShowFooterLogo on it is seen by every caller of get(). The public constructor and CREATOR
	 * still produce separate instances.
	 */
	public static LoadMoreFooter get() {
		if (instance == null) {
			instance = new LoadMoreFooter();
		}
		return instance;
	}

	public boolean isShowFooterLogo() {
		return showFooterLogo;
	}

	public void setShowFooterLogo(boolean showFooterLogo) {
		this.showFooterLogo = showFooterLogo;
	}
	
	protected LoadMoreFooter(Parcel in) {
		// Any non-zero byte reads as true, matching writeToParcel's 1 for true and 0 for false. A
		// parceled copy is a new object, not the shared instance.
		showFooterLogo = in.readByte() != 0x00;
	}

	public static final Creator<LoadMoreFooter> CREATOR = new Creator<LoadMoreFooter>() {
		@Override
		public LoadMoreFooter createFromParcel(Parcel in) {
			return new LoadMoreFooter(in);
		}

		@Override
		public LoadMoreFooter[] newArray(int size) {
			return new LoadMoreFooter[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte((byte) (showFooterLogo ? 0x01 : 0x00));
	}
}
