package com.jaltenix.android.ui.widgets.decorators;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts half the given pixels on every side of each item, so neighbouring items in a list or grid
 * stand the whole space apart.
 */
public class ListItemDecorator extends RecyclerView.ItemDecoration {

    private final int space;

    public ListItemDecorator(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }
}
