package com.jaltenix.android.ui.widgets.pullzoom;

import android.content.res.TypedArray;
import android.view.View;

/**
 * Contract for a view pairing a header and a zoom view with an inner view of type T, the view the
 * pull acts on; each behaviour can be switched on or off through styled attributes.
 */
public interface IPullToZoom<T extends View> {

    /**
     * <p>
     * Gets the Header View
     * 
     * @return {@link View}
     */
    View getHeaderView();

    /**
     * <p>
     * Get the pull Root View
     * 
     * @return The inner view, which will be the pull view
     */
    T getPullRootView();

    /**
     * <p>
     * Get the zoom view
     * 
     * @return the zoom view
     */
    View getZoomView();

    /**
     * <p>
     * Handle the XML attributes
     * 
     * @param arr
     *            Array with styled attributes
     */
    void handleStyledAttributes(TypedArray arr);

    /**
     * <p>
     * 
     * @return Whether the hide header behaviour is enabled or not
     */
    boolean isHideHeader();

    /**
     * <p>
     * 
     * @return Whether the parallax behaviour is enabled or not
     */
    boolean isParallax();

    /**
     * <p>
     * 
     * @return Whether the pull zoom behaviour is enabled or not
     */
    boolean isPullToZoomEnabled();

    /**
     * <p>
     * 
     * @return the zooming state
     */
    boolean isZooming();
}
