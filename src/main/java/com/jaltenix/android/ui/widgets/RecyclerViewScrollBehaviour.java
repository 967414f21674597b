/*
 * Turns vertical scrolling of a RecyclerView into a 0 to 1 ratio for a subclass. Scroll dy values
 * are summed into an offset clamped at 0, and each scroll or state change passes the offset
 * divided by mMaxHeight, capped at 1, to updateDependentView.
 */
package com.jaltenix.android.ui.widgets;

import android.support.v7.widget.RecyclerView;

public abstract class RecyclerViewScrollBehaviour extends RecyclerView.OnScrollListener {
    int mVerticalOffset;

    protected int mMaxHeight;

    private static final String TAG = RecyclerViewScrollBehaviour.class.getSimpleName();


    public RecyclerViewScrollBehaviour(int maxHeight) {
        mMaxHeight = maxHeight;
    }

    private void update() {
        if (mVerticalOffset >= mMaxHeight) {
            updateDependentView(1);
        } else {
            // For example, an offset of 50 with mMaxHeight 200 gives 0.25. A mMaxHeight of 0 never
            // reaches this line, because the offset is always at least 0.
            updateDependentView(mVerticalOffset * 1f / mMaxHeight);
        }
    }

    public abstract void updateDependentView(float ratio);

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        update();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        mVerticalOffset += dy;
        if (mVerticalOffset < 0) {
            mVerticalOffset = 0;
        }
        update();
    }
}
