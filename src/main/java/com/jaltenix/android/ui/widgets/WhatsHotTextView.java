/*
 * A plain TextView subclass whose constructors pass straight to TextView; the image grid uses it
 * for the "+N" count cell, which its click handler recognizes as a TextView.
 */
package com.jaltenix.android.ui.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

public class WhatsHotTextView extends TextView {
    public WhatsHotTextView(Context context) {
        super(context);
    }

    public WhatsHotTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WhatsHotTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument TextView constructor exists only from Lollipop on, as the annotation
     * marks.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WhatsHotTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
