/*
 * Callback contract for view animation, swipe-refresh state and showing the title bar.
 */
package com.jaltenix.android.interfaces;

public interface HomeScreenListener {
    void startAnimatingViews();
    void setSwipeLayoutRefreshing(boolean val);
    void onSwipeLayoutStateChanged(boolean enabled);
    void showTitleBar();
}
