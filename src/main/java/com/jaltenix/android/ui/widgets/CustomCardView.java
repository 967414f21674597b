/*
 * Draws a support card view that keeps its usual measuring but, on API levels below Lollipop,
 * forces its corner radius to zero after each measure so older devices draw square corners.
 */
package com.jaltenix.android.ui.widgets;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

public final class CustomCardView extends CardView {

    public CustomCardView(Context context) {
        super(context);
    }

    public CustomCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CustomCardView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Pre-Lollipop card corners are dropped
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // This runs after super.onMeasure on every measure pass, so any radius set from XML or
            // code is overridden on older devices.
            setRadius(0.0f);
        }
    }
}
