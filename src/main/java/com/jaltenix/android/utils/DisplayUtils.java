package com.jaltenix.android.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels and the density (pixels per dp, rounded) of the device's display, read
 * from the current display metrics on each call so that a rotation is seen.
 */
public class DisplayUtils {

    private static final DisplayUtils instance = new DisplayUtils();

    public static DisplayUtils getInstance() {
        return instance;
    }

    private DisplayMetrics getMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public int getDensity() {
        return Math.max(1, Math.round(getMetrics().density));
    }

    public int getScreenWidth() {
        return getMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return getMetrics().heightPixels;
    }
}
