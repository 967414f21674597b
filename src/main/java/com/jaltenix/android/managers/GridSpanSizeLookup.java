package com.jaltenix.android.managers;

import android.support.v7.widget.GridLayoutManager;

/**
 * Span sizes for a grid whose items come in groups of groupSize: the first item of each group
 * takes firstSpanSize spans and the others spanSize. With (4, 1, 2) on a two-span grid, items 0,
 * 4, 8, ... fill a whole row (or column) and the rest share one.
 */
public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final int groupSize;
    private final int spanSize;
    private final int firstSpanSize;

    public GridSpanSizeLookup(int groupSize, int spanSize, int firstSpanSize) {
        this.groupSize = groupSize;
        this.spanSize = spanSize;
        this.firstSpanSize = firstSpanSize;
    }

    @Override
    public int getSpanSize(int position) {
        return position % groupSize == 0 ? firstSpanSize : spanSize;
    }
}
