/*
 * Draws one filled rounded bar over the view's full height, between two horizontal positions set
 * through updateIndicator. The color and corner radius come from XML attributes with fallbacks.
 * The Paint is built once in init and reused on every draw.
 */
package com.jaltenix.android.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.phdmobi.timescity.R;

public class HomeIconIndicatorView extends View {

    private final int DEFAULT_CORNER_RADIUS = 10;
    /**
     * Opaque light grey used when no underline color attribute is given.
     */
    private final int DEFAULT_UNDERLINE_COLOR = 0xFFCCCCCC;

    private int underlineColor;
    private int cornerRadius;
    private Paint rectPaint;

    /**
     * Left and right edges of the bar in pixels; both start at 0, so nothing shows until
     * updateIndicator is called.
     */
    private int lineLeft, lineRight;

    public HomeIconIndicatorView(Context context) {
        super(context);
        init(context, null);
    }

    public HomeIconIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HomeIconIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Makes sure onDraw is called for this view.
        setWillNotDraw(false);
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.HomeIconIndicatorView);
        // The default radius is 10 raw pixels, not dp.
        underlineColor = styledAttributes.getColor(R.styleable.HomeIconIndicatorView_indicatorUnderlineColor, DEFAULT_UNDERLINE_COLOR);
        cornerRadius = styledAttributes.getDimensionPixelSize(R.styleable.HomeIconIndicatorView_indicatorCornerRadius, DEFAULT_CORNER_RADIUS);
        styledAttributes.recycle();
        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL);
        rectPaint.setColor(underlineColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isInEditMode()) {
            // The float-coordinate drawRoundRect overload needs API 21, so older devices and the
            // layout editor preview draw nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                canvas.drawRoundRect(lineLeft, 0, lineRight, getHeight(), cornerRadius, cornerRadius, rectPaint);
            }
        }
    }

    /**
     * The second argument is used as the right edge, not added to the start, and negative values
     * are made positive; for example (-40, 120) draws from x 40 to x 120. invalidate schedules the
     * redraw.
     */
    public void updateIndicator(int startOffset, int width) {
        lineLeft = Math.abs(startOffset);
        lineRight = Math.abs(width);
        invalidate();
    }
}
