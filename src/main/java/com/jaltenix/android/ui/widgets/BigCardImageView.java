/*
 * Image view that keeps the width chosen by its parent class's measuring and sets the height to
 * 130/328 of it.
 */
package com.jaltenix.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

public class BigCardImageView extends WhatsHotImageView {
    public BigCardImageView(Context context) {
        super(context);
    }

    public BigCardImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BigCardImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Integer arithmetic truncates: width 328 gives 130, and width 100 gives 39, since 13000 /
        // 328 is 39.6.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth() * 130 / 328);
    }
}
