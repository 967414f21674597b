package com.like;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;

/**
 * Stand-in for LikeButton's DotsView (LikeButton is not served by any registry here): a ring of
 * dots in two alternating colours that moves outwards and shrinks away as the progress goes from
 * 0 to 1.
 */
public class DotsView extends View {

    public static final Property<DotsView, Float> DOTS_PROGRESS =
            new Property<DotsView, Float>(Float.class, "dotsProgress") {
                @Override
                public Float get(DotsView view) {
                    return view.getCurrentProgress();
                }

                @Override
                public void set(DotsView view, Float value) {
                    view.setCurrentProgress(value);
                }
            };

    private static final int DOTS_COUNT = 7;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int primaryColor = 0xFFFFC107;
    private int secondaryColor = 0xFFFF5722;
    private int width;
    private int height;
    private float currentProgress;

    public DotsView(Context context) {
        this(context, null);
    }

    public DotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (width != 0 && height != 0) {
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * This stub draws a single ring of seven dots, unlike LikeButton's DotsView, which draws an
     * outer and an inner ring of dots.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (currentProgress <= 0 || currentProgress >= 1) {
            return;
        }
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        float dotRadius = maxRadius / 10 * (1 - currentProgress);
        float distance = (maxRadius - dotRadius) * currentProgress;
        for (int i = 0; i < DOTS_COUNT; i++) {
            double angle = 2 * Math.PI * i / DOTS_COUNT;
            paint.setColor(i % 2 == 0 ? primaryColor : secondaryColor);
            canvas.drawCircle(getWidth() / 2f + (float) (distance * Math.cos(angle)),
                    getHeight() / 2f + (float) (distance * Math.sin(angle)), dotRadius, paint);
        }
    }

    public float getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(float currentProgress) {
        this.currentProgress = currentProgress;
        invalidate();
    }

    public void setColors(int primaryColor, int secondaryColor) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        invalidate();
    }
}
