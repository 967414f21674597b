/*
 * Callbacks that collect story media paths with their type and handle story image clicks.
 */
package com.jaltenix.android.interfaces;

import com.jaltenix.android.datatypes.MediaType;

public interface HtmlJsonListener {
    void addStoryImageToList(String path, MediaType mediaType);

    void onStoryImageClicked(String image);
}
