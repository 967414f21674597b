/*
 * Declares a contract for turning touch events, given image and view bounds, into a transform
 * matrix and scale factor, with a listener told of each transform change.
 */
package com.jaltenix.android.ui.widgets.frescoutils.zoomable;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

public interface ZoomableController {

    void setEnabled(boolean enabled);

    boolean isEnabled();

    void setListener(Listener listener);

    void setImageBounds(RectF imageBounds);

    void setViewBounds(RectF viewBounds);

    Matrix getTransform();

    float getScaleFactor();

    boolean onTouchEvent(MotionEvent event);

    interface Listener {

        void onTransformChanged(final Matrix newTransform);

    }

}
