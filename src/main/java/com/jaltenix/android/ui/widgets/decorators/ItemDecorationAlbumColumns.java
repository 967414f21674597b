package com.jaltenix.android.ui.widgets.decorators;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Equal spacing for a grid of the given number of columns: the same gap between columns and
 * between rows, none along the outer edges.
 */
public class ItemDecorationAlbumColumns extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int columns;

    public ItemDecorationAlbumColumns(int spacing, int columns) {
        this.spacing = spacing;
        this.columns = columns;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % columns;
        // Each column gives up the same width in all: e.g. 3 columns and 12 px give 0/8, 4/4, 8/0.
        outRect.left = column * spacing / columns;
        outRect.right = spacing - (column + 1) * spacing / columns;
        outRect.top = position >= columns ? spacing : 0;
    }
}
