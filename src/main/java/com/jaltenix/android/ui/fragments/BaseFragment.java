/*
 * Abstract fragment base whose loadScreen first records the concrete subclass's simple name as
 * screenName and then calls the subclass's loadContent.
 */
package com.jaltenix.android.ui.fragments;

import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {
    protected String screenName;

    protected abstract void loadContent();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    protected void loadScreen() {
        updateScreenName();
        loadContent();
    }

    public void updateScreenName() {
        this.screenName = getClass().getSimpleName();
    }
}
