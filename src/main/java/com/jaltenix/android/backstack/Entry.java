/*
 * Captures a fragment as its class name, saved instance state and arguments, and toFragment
 * rebuilds a new fragment from them. writeToParcel and the Parcel constructor share one layout:
 * the name, the arguments bundle, then an int tag that tells how the saved state follows.
 */
package com.jaltenix.android.backstack;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * An entry for our {@link BackStackManager}. Encapsulate page info as fragment instance.
 * <p>
 * Supports parcelable so it can be used to save/restore state from {@link android.app.Activity#onSaveInstanceState(Bundle)}
 * and {@link android.app.Activity#onRestoreInstanceState(Bundle)}
 */
public class Entry implements Parcelable {

  public final String pageClass;
  public final Fragment.SavedState savedState;
  public final Bundle arguments;

  private Entry(Parcel in) {
    final ClassLoader loader = getClass().getClassLoader();

    pageClass = in.readString();
    arguments = in.readBundle(loader);

    // Tag -1 means no state, 0 a plain Fragment.SavedState written by its own writeToParcel, and 1
    // a subclass written with writeParcelable; any other value means the parcel is not in this
    // layout.
    switch (in.readInt()) {
      case -1: savedState = null; break;
      case 0: savedState = Fragment.SavedState.CREATOR.createFromParcel(in); break;
      case 1: savedState = in.readParcelable(loader); break;
      default: throw new IllegalStateException();
    }
  }
  
  public Entry(String pageClass, Fragment.SavedState savedState, Bundle arguments) {
    this.pageClass = pageClass;
    this.savedState = savedState;
    this.arguments = arguments;
  }

  public static Entry fromFragment(FragmentManager fm, Fragment fragment) {
    final String pageClass = fragment.getClass().getName();
    // The fragment must currently be in this manager for its state to be saved.
    final Fragment.SavedState savedState = fm.saveFragmentInstanceState(fragment);
    final Bundle arguments = fragment.getArguments();

    return new Entry(pageClass, savedState, arguments);
  }

  public Fragment toFragment(Context context) {
    // pageClass must name a fragment class that Fragment.instantiate can create; state and
    // arguments go onto the new instance before it is added anywhere.
    final Fragment fragment = Fragment.instantiate(context, pageClass);
    fragment.setInitialSavedState(savedState);
    fragment.setArguments(arguments);
    return fragment;
  }

  public static final Parcelable.Creator<Entry> CREATOR
      = new Parcelable.Creator<Entry>() {
    public Entry createFromParcel(Parcel in) {
      return new Entry(in);
    }

    public Entry[] newArray(int size) {
      return new Entry[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(pageClass);
    dest.writeBundle(arguments);

    if (savedState == null) {
      dest.writeInt(-1);
    } else if (savedState.getClass() == Fragment.SavedState.class) {
      dest.writeInt(0);
      savedState.writeToParcel(dest, flags);
    } else {
      dest.writeInt(1);
      dest.writeParcelable(savedState, flags);
    }
  }
}
