/*
 * Callback that passes a Toolbar to its implementer for setup.
 */
package com.jaltenix.android.interfaces;

import android.support.v7.widget.Toolbar;

public interface PlaceDetailInteractor {
    void onToolbarSetup(Toolbar toolbar);
}
