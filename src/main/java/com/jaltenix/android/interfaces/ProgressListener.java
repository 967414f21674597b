package com.jaltenix.android.interfaces;

/**
 * Implemented by screens that can retry a load from the progress layout.
 */
public interface ProgressListener {

    /**
     * Called when reload option of the progress layout is clicked
     */
    void onProgressReloadClick();
}
