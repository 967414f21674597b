/*
 * Lays children out left to right and wraps to a new line when the next child, with its margins
 * and the right padding, would pass the available width. onMeasure lets the base RelativeLayout
 * measure the children, then calls measureRequiredHeight to total the line heights. onLayout
 * repeats the same wrap test to place each child, so both must stay in step or children land
 * outside the measured height. Gone children take no space, and margins count only for
 * MarginLayoutParams.
 */
package com.jaltenix.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class HorizontalFlowLayout extends RelativeLayout {
    public HorizontalFlowLayout(Context context) {
        super(context);
    }

    public HorizontalFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Example: a widthLimit of 300, paddings of 10 and three 100-wide children without margins.
     * The first two fit (120 and 220 against 300), but the third would reach 320, so it opens a
     * second line, and the result is both line heights plus 20.
     */
    int measureRequiredHeight(int widthLimit, int paddingTop, int paddingBottom,
                              int paddingStart, int paddingEnd) {
        int maxHeightForLine = 0;
        int totalWidthForLine = paddingStart;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childVisibility = child.getVisibility();
            if (childVisibility == View.GONE) {
                continue;
            }
            int childW = child.getMeasuredWidth();
            int childH = child.getMeasuredHeight();

            int start = 0, end = 0;
            int top = 0, bottom = 0;
            if (child.getLayoutParams() != null && child.getLayoutParams() instanceof MarginLayoutParams) {
                MarginLayoutParams childParams = (MarginLayoutParams) child.getLayoutParams();
                start = childParams.leftMargin;
                end = childParams.rightMargin;
                top = childParams.topMargin;
                bottom = childParams.bottomMargin;
            }

            // A line's height is its tallest child plus that child's vertical margins. When the
            // very first child overflows, the empty line adds 0, so no blank line is counted.
            if (totalWidthForLine + start + childW + end + paddingEnd > widthLimit) {
                totalHeight += maxHeightForLine;
                maxHeightForLine = bottom + top + childH;
                totalWidthForLine = paddingStart;
            } else {
                maxHeightForLine = Math.max(maxHeightForLine, bottom + top + childH);
            }
            totalWidthForLine += start + childW + end;
        }
        // The last line is never closed inside the loop, so its height is added here along with
        // the vertical padding.
        return totalHeight + maxHeightForLine + paddingBottom + paddingTop;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        int y = getPaddingTop();

        int maxHeightForLine = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childVisibility = child.getVisibility();
            if (childVisibility == View.GONE) {
                continue;
            }
            int childW = child.getMeasuredWidth();
            int childH = child.getMeasuredHeight();
            int start = 0, end = 0;
            int top = 0, bottom = 0;
            if (child.getLayoutParams() != null && child.getLayoutParams() instanceof MarginLayoutParams) {
                MarginLayoutParams childParams = (MarginLayoutParams) child.getLayoutParams();
                start = childParams.leftMargin;
                end = childParams.rightMargin;
                top = childParams.topMargin;
                bottom = childParams.bottomMargin;
            }
            // Same wrap test as measureRequiredHeight, checked against the width of the layout
            // bounds.
            if (x + start + childW + end + getPaddingRight() > (r - l)) {
                x = getPaddingLeft();
                y += maxHeightForLine;
                maxHeightForLine = bottom + top + childH;
            } else {
                maxHeightForLine = Math.max(maxHeightForLine, bottom + top + childH);
            }
            // Each child sits at the top of its line plus its top margin; shorter children are not
            // centred.
            child.layout(x + start, y + top, x + start + childW, y + top + childH);
            x += start + childW + end;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The base pass sets each child's measured size, which measureRequiredHeight then reads.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMeasureSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMeasureSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int measuredHeight = measureRequiredHeight(widthMeasureSpecSize, getPaddingTop(),
                getPaddingBottom(), getPaddingLeft(), getPaddingRight());

        // UNSPECIFIED takes the computed height, and AT_MOST takes it only when it is below the
        // limit; a limit of 500 gives 320 when 320 is needed and 500 when 600 is needed. EXACTLY
        // takes the spec size.
        int measuredDimensionHeight = (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ||
                (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST && measuredHeight < heightMeasureSpecSize) ? measuredHeight : heightMeasureSpecSize);

        // Width is always the spec size, so a wrap_content width fills the space offered.
        setMeasuredDimension(widthMeasureSpecSize, measuredDimensionHeight);
    }
}
