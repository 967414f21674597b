/*
 * Keeps the image's placement in one Matrix that three paths write to. fit() resets it to scale
 * the drawable down or up to fit inside the view and centre it, and runs whenever the drawable or
 * the view size changes. The scale listener multiplies it around the pinch focus, and onTouchEvent
 * shifts it by one finger's movement. The zoom field is the scale relative to the fitted size: it
 * clamps pinches, gates panning and decides whether the parent may intercept touches.
 */
package com.jaltenix.android.ui.widgets.frescoutils.zoomable;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Image that fits the view and zooms with two fingers, from its fitted size up to four times it;
 * while zoomed in, one finger moves it. A new image starts fitted again.
 */
public class TouchImageView extends AppCompatImageView {

    /**
     * Upper bound for zoom, measured against the fitted size rather than the image's own pixels.
     */
    private static final float MAX_ZOOM = 4f;

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Product of all pinch factors applied since the last fit; 1 means exactly fitted.
     */
    private float zoom = 1f;
    /**
     * Position of the tracked pointer at the previous event, the origin of the next pan step.
     */
    private float lastX;
    private float lastY;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the factor so zoom stays within 1 to MAX_ZOOM: at zoom 3 a pinch factor
                // of 1.5 becomes min(1.5, 4/3) = 1.333, landing on exactly 4; at zoom 1 a factor
                // of 0.8 becomes max(1, 0.8) = 1.
                float factor = Math.max(1f / zoom, Math.min(detector.getScaleFactor(), MAX_ZOOM / zoom));
                zoom *= factor;
                // postScale applies on top of any earlier pan, around the fingers' focus point in
                // view coordinates.
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fitted scale depends on the view size, so any zoom and pan are dropped here.
        fit();
    }

    private void fit() {
        Drawable drawable = getDrawable();
        // Waits until the view is laid out and the drawable has an intrinsic size; a drawable
        // without one reports -1.
        if (drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0) {
            return;
        }
        setScaleType(ScaleType.MATRIX);
        // E.g. a 1000x500 image in a 360x640 view: min(0.36, 1.28) = 0.36, giving 360x180, then
        // shifted by (0, 230) to centre it vertically.
        float scale = Math.min((float) getWidth() / drawable.getIntrinsicWidth(),
                (float) getHeight() / drawable.getIntrinsicHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * scale) / 2,
                (getHeight() - drawable.getIntrinsicHeight() * scale) / 2);
        zoom = 1f;
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees the event first, so isInProgress below already reflects it.
        scaleDetector.onTouchEvent(event);
        // While zoomed or pinching, the pager around the image must not take the drag as a swipe.
        getParent().requestDisallowInterceptTouchEvent(zoom > 1f || event.getPointerCount() > 1);
        // Pans only while zoomed in and not pinching, by the distance moved since the previous
        // event; no edge limit is applied.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && zoom > 1f
                && !scaleDetector.isInProgress()) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            setImageMatrix(matrix);
        }
        // When the first pointer lifts, the remaining one is read at index 1, so the next move
        // continues from its position instead of jumping.
        int index = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP
                && event.getActionIndex() == 0 ? 1 : 0;
        lastX = event.getX(index);
        lastY = event.getY(index);
        // Claims every event so the rest of the gesture keeps arriving here.
        return true;
    }
}
