package com.jaltenix.android.ui.fragments;

/**
 * A screen that reloads its content when the home screen is told that bookmarks changed.
 */
public interface RefreshableFragment {
    void refresh();
}
