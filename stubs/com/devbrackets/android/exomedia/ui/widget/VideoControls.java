package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Stand-in for ExoMedia 2.x's VideoControls (ExoMedia 2.x is not served by any registry here): the
 * type of the controls view that EMVideoView.setControls takes; the app only passes null.
 */
public abstract class VideoControls extends RelativeLayout {

    public VideoControls(Context context) {
        super(context);
    }
}
