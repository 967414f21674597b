/*
 * Callback contract for showing a new fragment, optionally on the back stack, or going back.
 */
package com.jaltenix.android.interfaces;

import android.support.v4.app.Fragment;

public interface BaseInteractor {
    void onNewFragment(Fragment fragment);
    void onNewFragment(Fragment fragment, boolean addToBackStack);
    void goToPreviousFragment();
}
