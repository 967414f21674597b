/*
 * A LineBackgroundSpan that fills a rectangle of a fixed colour behind each line it covers. The
 * rectangle is anchored at the line's right edge, spans 85% of the measured text width, and is
 * grown by the padding on every side. The paint's colour is restored afterwards.
 */
package com.jaltenix.android.ui.widgets;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.style.LineBackgroundSpan;

public class PaddingBackgroundColorSpan implements LineBackgroundSpan {

    private int mBackgroundColor;
    private int mPadding;
    private Rect mBgRect;

    public PaddingBackgroundColorSpan(final int backgroundColor, final int padding) {
        mBackgroundColor = backgroundColor;
        mPadding = padding;
        mBgRect = new Rect();
    }

    @Override
    public void drawBackground(Canvas c, Paint p, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lineNum) {
        final int textWidth = Math.round(p.measureText(text, start, end));

        // The same Paint is used afterwards to draw the text, so its colour must be put back.
        int paintColor = p.getColor();

        // For example, right = 500, textWidth = 200 and padding = 10 give left = 500 − 170 − 10 =
        // 320 and right = 510. Top and bottom each grow by 10. The integer division truncates.
        mBgRect.set((right - (textWidth * 85) / 100) - mPadding,
                top - mPadding,
                right + mPadding,
                bottom + mPadding);

        p.setColor(mBackgroundColor);
        c.drawRect(mBgRect, p);
        p.setColor(paintColor);
    }
}
