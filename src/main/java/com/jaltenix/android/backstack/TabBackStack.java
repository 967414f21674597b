/*
 * Holds one tab's page entries as a stack along with the tab's id. It writes them to a parcel as
 * the id, the count and each entry from bottom to top.
 */
package com.jaltenix.android.backstack;

import android.os.Parcel;
import android.os.Parcelable;

public class TabBackStack implements Parcelable {

  private final java.util.Stack<Entry> entries;

  public final int tabId;

  public TabBackStack(int tabId) {
    this.entries = new java.util.Stack<>();
    this.tabId = tabId;
  }

  /**
   * Pushing in read order rebuilds the same stack: entries written r then a come back with a on
   * top again.
   */
  private TabBackStack(Parcel in) {
    tabId = in.readInt();

    int size = in.readInt();
    entries = new java.util.Stack<>();
    for ( int i = 0; i < size; ++i)
      entries.push(Entry.CREATOR.createFromParcel(in));
  }

  /**
   * Returns null on an empty stack instead of letting Stack throw.
   */
  public Entry pop() {
    return isEmpty() ? null : entries.pop();
  }

  public void push(Entry entry) {
    entries.push(entry);
  }

  public boolean isEmpty() {
    return entries.empty();
  }

  public int size() {
    return isEmpty() ? 0 : entries.size();
  }

  // =========================================================================
  // Parcelable
  // =========================================================================

  public static final Parcelable.Creator<TabBackStack> CREATOR
      = new Parcelable.Creator<TabBackStack>() {
    public TabBackStack createFromParcel(Parcel in) {
      return new TabBackStack(in);
    }

    public TabBackStack[] newArray(int size) {
      return new TabBackStack[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(tabId);

    int size = entries.size();
    dest.writeInt(size);
    // Stack.get(0) is the bottom, so entries go out bottom first.
    for (int i = 0; i < size; ++i)
      entries.get(i).writeToParcel(dest, flags);
  }
}
