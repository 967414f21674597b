/*
 * A RecyclerView that calls EndlessScrollListener.onNextRequest when a downward scroll brings the
 * last items within visibleThreshold of view. It asks at most once until the adapter's item count
 * grows. A scroll listener drives the check. An adapter observer, registered while the view is
 * attached, either re-runs the check through fakeScroll after data changes or resets paging when
 * the adapter empties. Both paths share the loading flag and previousTotal.
 */
package com.jaltenix.android.ui.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;


/**
 * Extension of Recycler view to handle endless scroll flow
 */
public class EndlessRecyclerView extends RecyclerView {
    private LinearLayoutManager mLayoutManager;
    private EndlessScrollListener mEndlessScrollListener;
    /**
     * Item count recorded the last time loading was cleared.
     */
    private int previousTotal = 0;
    /**
     * True while waiting for more items. It starts true so the first check only records the count
     * instead of requesting.
     */
    private boolean loading = true;
    /**
     * Example: with threshold 5, total 20, 6 visible and the first visible at 10, 14 <= 15
     * triggers a request.
     */
    private int visibleThreshold = 5;
    private DataObserver dataObserver;
    private Adapter mAdapter;
    private View emptyView;
    private boolean observerRegistered;

    public EndlessRecyclerView(Context context) {
        super(context);
        init();
    }

    public EndlessRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EndlessRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Each call adds one more listener. setLayoutManager calls this for every linear manager it
     * receives, so setting a manager twice runs the check twice per scroll.
     */
    private void addScrollListener() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                handleScrollState(dy);
            }
        });
    }

    /**
     * The layout manager is cached and refreshed when it changes. GridLayoutManager extends LinearLayoutManager, so
     * the first branch already matches it.
     */
    private void handleScrollState(int dy) {
        if (mLayoutManager != getLayoutManager()) {
            mLayoutManager = null;
            if (getLayoutManager() instanceof LinearLayoutManager) {
                mLayoutManager = ((LinearLayoutManager) getLayoutManager());
            } else if (getLayoutManager() instanceof GridLayoutManager) {
                mLayoutManager = ((GridLayoutManager) getLayoutManager());
            }
        }

        // Upward and horizontal-only scrolls (dy <= 0) never request a page.
        if (dy > 0 && mLayoutManager != null) //check for scroll down
        {
            int visibleItemCount = mLayoutManager.getChildCount();
            int totalItemCount = mLayoutManager.getItemCount();
            int pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

            if (loading) {
                // Example: loading is true and previousTotal 0; a scroll with 20 items clears
                // loading and records 20. After a request sets loading again, it only clears once
                // the total passes 20.
                if (totalItemCount > previousTotal) {
                    loading = false;
                    previousTotal = totalItemCount;
                }
            }
            if (!loading && (totalItemCount - visibleItemCount)
                    <= (pastVisiblesItems + visibleThreshold)) {
                // End has been reached
                if (mEndlessScrollListener != null) {
                    mEndlessScrollListener.onNextRequest();

                }

                // Set even without a listener, so no further request is attempted until the item
                // count grows.
                loading = true;
            }
        }
    }

    private void init() {

        dataObserver = new DataObserver();
    }

    private void registerDataObserver() {
        try {
            // The flag keeps this observer registered at most once on the current adapter.
            // setAdapter calls this before super.setAdapter attaches the RecyclerView's own observer.
            if (mAdapter != null && !observerRegistered) {
                mAdapter.registerAdapterDataObserver(dataObserver);
                observerRegistered = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unRegisterDataObserver() {
        try {
            if (mAdapter != null && observerRegistered) {
                mAdapter.unregisterAdapterDataObserver(dataObserver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The flag is cleared even if unregistering throws, so the next register attempt is not
        // skipped.
        observerRegistered = false;
    }

    public void fakeScroll() {

        // After 400 ms the check re-runs with a positive dy, so a list too short to scroll still
        // asks for more. The Handler binds to the calling thread's Looper. A list that has left
        // the window by then (its screen was closed) asks for nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getWindowToken() != null) {
                    handleScrollState(1);
                }
            }
        }, 400);


    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerDataObserver();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unRegisterDataObserver();
    }

    public void reInit() {
        // With a baseline of 0, the next check with any nonzero count clears loading and may
        // request at once.
        previousTotal = 0;
        loading = true;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The old adapter must be unregistered before mAdapter is replaced, or the unregister
        // would hit the new adapter. Registering here while detached is harmless, since
        // onAttachedToWindow then finds the flag set.
        unRegisterDataObserver();
        mAdapter = adapter;
        registerDataObserver();
        super.setAdapter(adapter);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void setEndlessScrollListener(EndlessScrollListener endlessScrollListener) {
        mEndlessScrollListener = endlessScrollListener;
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {

        // Only linear managers, grid included, get the paging check; any other layout manager
        // never requests pages.
        if (layout instanceof LinearLayoutManager)
            addScrollListener();
        super.setLayoutManager(layout);
    }

    public void setVisibleThreshold(int val) {
        visibleThreshold = val;
    }

    /**
     * Only full onChanged notifications are handled; the item-level insert and remove callbacks
     * keep AdapterDataObserver's empty defaults and trigger nothing.
     */
    private class DataObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            super.onChanged();
            if (mAdapter != null) {
                boolean emptyViewVisible = mAdapter.getItemCount() == 0;
                // A non-empty adapter re-checks after the delay, which covers lists too short to
                // scroll. An empty one resets paging so refilled data starts from a fresh
                // baseline.
                if (!emptyViewVisible) {
                    fakeScroll();
                } else {
                    reInit();
                }

                if (emptyView != null) {
                }
            }
        }
    }

    /**
     * Listener for next page requests
     */
    public interface EndlessScrollListener {
        void onNextRequest();
    }

    /**
     * Parcels previousTotal, loading and adapterState after the base state.
     */
    public static class SavedState extends BaseSavedState {

        public static final Creator<SavedState> CREATOR = ParcelableCompat.newCreator(new ParcelableCompatCreatorCallbacks<SavedState>() {

            @Override
            public SavedState createFromParcel(Parcel in, ClassLoader loader) {
                return new SavedState(in, loader);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        });
        int previousTotal;
        boolean loading;
        Parcelable adapterState;
        ClassLoader loader;

        /**
         * Fields are read in the same order writeToParcel writes them. With no loader given, this
         * class's own loader is used for the adapter state.
         */
        SavedState(Parcel in, ClassLoader loader) {
            super(in);

            if (loader == null) {
                loader = SavedState.class.getClassLoader();

            }
            previousTotal = in.readInt();
            loading = in.readByte() != 0;
            adapterState = in.readParcelable(loader);
            this.loader = loader;
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public String toString() {
            return "";
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(previousTotal);
            dest.writeByte((byte) (loading ? 1 : 0));
            dest.writeParcelable(adapterState, flags);
        }
    }
}
