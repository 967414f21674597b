/*
 * Callbacks for a tap on one grid image or on show-all.
 */
package com.jaltenix.android.interfaces;

import com.jaltenix.android.datatypes.MediaType;

public interface ImageGridListener {
    void onSingleImageClicked(int pos, MediaType mediaTypes);

    void onShowAllClicked();
}
