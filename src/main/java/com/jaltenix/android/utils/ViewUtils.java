package com.jaltenix.android.utils;

import android.view.View;

/**
 * Small helpers for views that may be absent from a binding: a null view is skipped.
 */
public class ViewUtils {

    public static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    public static void setViewsVisibility(int visibility, View... views) {
        setVisibility(visibility, views);
    }

    public static void setBackground(View view, int drawableRes) {
        if (view != null) {
            view.setBackgroundResource(drawableRes);
        }
    }
}
