/*
 * Covers its area in solid black and reveals the content beneath through a clear circle that grows
 * from the centre. start runs a 2.5 s eased animation from 0 to 1, scaling the radius up to the
 * screen height and redrawing each frame, while an optional UpdateListener gets progress values
 * and an end call.
 */
package com.jaltenix.android.ui.widgets;

import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.jaltenix.android.utils.DisplayUtils;

public class InverseRevealView extends FrameLayout {
    /**
     * Static, so every instance reads and writes the same radius.
     */
    private static float mRadius = 0;
    UpdateListener listener;
    int MAX_RADIUS = DisplayUtils.getInstance().getScreenHeight();
    private Paint mBackgroundPaint;
    private int mTutorialColor = Color.BLACK;
    private ValueAnimator mAnimator;

    public InverseRevealView(Context context) {
        super(context);
        init();
    }

    public InverseRevealView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InverseRevealView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public InverseRevealView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // FrameLayout skips onDraw unless this is turned off.
        setWillNotDraw(false);
        // A hardware layer gives the CLEAR paint its own surface, so the circle punches through
        // this view's black only, not what is drawn beneath it.
        setLayerType(LAYER_TYPE_HARDWARE, null);
        mBackgroundPaint = new Paint();
        mBackgroundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            // Cancelling stops updates and invalidations after the view leaves the window.
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(mTutorialColor);
        // Draws black, then clears a circle at the centre; with a radius of 0 the whole view stays
        // black.
        canvas.drawCircle(canvas.getWidth() / 2, canvas.getHeight() / 2, mRadius, mBackgroundPaint);
    }

    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    public void start() {
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new FloatEvaluator(), 0, 1);
        mAnimator = valueAnimator;
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                if (listener != null) {
                    // The final value 1 sends animationEnd instead of update, so listeners never
                    // get update(1).
                    if (value == 1) {
                        listener.animationEnd();
                    } else {
                        listener.update(value);
                    }
                }
                // Example: at progress 0.5 on a 1920 px tall screen the radius is 960 px.
                mRadius = value * MAX_RADIUS;
                invalidate();
            }
        });
        valueAnimator.setDuration(2500);
        valueAnimator.setInterpolator(new FastOutSlowInInterpolator());
        valueAnimator.start();
    }

    public interface UpdateListener {
        void update(float progress);

        void animationEnd();
    }

}
