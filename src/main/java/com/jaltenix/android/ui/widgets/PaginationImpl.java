/*
 * Offset-based paging for an endless list. loadData starts again at page 1 and offset 0, and
 * onNextRequest asks for the next page when scrolling reaches the end. Callbacks.loadPage performs
 * the actual fetch. Its result must be delivered to a subscriber from getDisposableObserver, which
 * clears mLoading, advances start, records the total and next page, and shows or hides the footer.
 * mLoading blocks overlapping requests, and the counters survive recreation through
 * onSavedInstance and onRestoreInstance.
 */
package com.jaltenix.android.ui.widgets;

import android.os.Bundle;

import com.jaltenix.android.data.network.callbacks.ApiSubscriber;
import com.jaltenix.android.data.network.models.ListApiResult;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.utils.DebugLog;

public class PaginationImpl<T extends ListApiResult> implements EndlessRecyclerView.EndlessScrollListener {
    private static final String KEY_TOTAL_ITEMS = "TOTAL_ITEMS";
    private static final String KEY_START = "START";
    private static final String KEY_LOADING = "LOADING";
    private static final String KEY_BUNDLE = "BUNDLE";
    boolean mLoading;
    int mPageNumber = 1;
    Callbacks<T> mListener;
    /**
     * Number of items received so far, used as the offset of the next request.
     */
    int start;
    int totalItems;
    String PAGE_NUMBER = "PAGE_NUMBER";


    public PaginationImpl(Callbacks<T> listener) {
        this.mListener = listener;
        mPageNumber = 1;
    }

    /**
     * After a restore, mLoading may still be true from a request that was in flight when state was
     * saved. This clears the flag and asks again. If the first page was pending, start and
     * totalItems are both 0, so onNextRequest reports all pages loaded and sends nothing.
     */
    public void continueLastRequestIfPending() {
        if (isLoading()) {
            setLoading(false);
            onNextRequest();
        }
    }

    /**
     * number is not used by the subscriber. It is handed back unchanged as handleResult's second
     * argument.
     */
    public ApiSubscriber<T> getDisposableObserver(final int number) {
        return new ApiSubscriber<T>() {
            @Override
            public void onAPIError(ApiException errorResponse) {
                mListener.hideListFooterLayout();
                mListener.hideProgressLayout();
                mListener.hideRefreshLayout();
                mLoading = false;
                // The error layout appears only when the first page fails. A failure on a later
                // page just hides the footer.
                if (start == 0) {
                    mListener.showErrorLayout(errorResponse);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onAPISuccess(T result) {
                mListener.hideListFooterLayout();
                mListener.hideProgressLayout();
                mListener.hideRefreshLayout();
                mLoading = false;

                // While start is still 0 this is a first page, so the old contents are cleared
                // before the new results are handled.
                if (start == 0) {
                    mListener.clearList();
                }
                // On a non-ok status the counters are left unchanged, but handleResult is still
                // called with the result.
                if (result.getStatus().isOk()) {
                    mPageNumber = result.getNextPage();
                    // A limit of 0 means the page size is the list length. For example, 20 items
                    // with limit 0 advance start by 20.
                    if (result.getLimit() == 0) {
                        result.setLimit(result.getList().size());
                    }
                    start += result.getLimit();
                    totalItems = result.getTotal();
                }
                mListener.handleResult(result, number);
                // For example, with a total of 45 and pages of 20, start reaches 60 after the
                // third page, so the footer is hidden.
                if (start >= totalItems) {
                    //noMoreItem
                    //Remove Loader views
                    mListener.hideListFooterLayout();
                } else {
                    //Show some loader footer
                    mListener.showListFooterLayout();
                }
            }
        };
    }

    public boolean isLoading() {
        return mLoading;
    }

    /**
     * A call made while a request is in flight is ignored. totalItems is left as-is until the
     * first result arrives.
     */
    public void loadData() {
        if (!mLoading) {
            mPageNumber = 1;
            start = 0;
            mLoading = true;
            mListener.loadPage(mPageNumber, start);
            mListener.showProgressLayout();
        }
    }

    @Override
    public void onNextRequest() {
        if (mLoading) {
            DebugLog.log("Already loading");
            return;
        }
        // Before any result, totalItems is 0, so no page is requested until loadData has succeeded
        // once.
        if (totalItems <= start) {
            DebugLog.log("All pages loaded");
            mListener.hideListFooterLayout();
            return;
        }
        mLoading = true;
        mListener.loadPage(mPageNumber, start);
    }

    /**
     * savedInstanceState must be non-null. Values are read only when the bundle written by
     * onSavedInstance is present.
     */
    public void onRestoreInstance(Bundle savedInstanceState) {
        Bundle bundle = savedInstanceState.getBundle(KEY_BUNDLE);
        if (bundle != null) {
            mPageNumber = bundle.getInt(PAGE_NUMBER);
            totalItems = bundle.getInt(KEY_TOTAL_ITEMS);
            start = bundle.getInt(KEY_START);
            mLoading = bundle.getBoolean(KEY_LOADING);
        }
    }

    public void onSavedInstance(Bundle outState) {
        Bundle paginationBundle = new Bundle();
        paginationBundle.putInt(KEY_TOTAL_ITEMS, totalItems);
        paginationBundle.putInt(PAGE_NUMBER, mPageNumber);
        paginationBundle.putInt(KEY_START, start);
        paginationBundle.putBoolean(KEY_LOADING, mLoading);
        outState.putBundle(KEY_BUNDLE, paginationBundle);
    }

    /**
     * start and totalItems are not touched here. Only the page number and the loading flag go
     * back.
     */
    public void reset() {
        mPageNumber = 1;
        mLoading = false;
    }

    public void setLoading(boolean b) {
        mLoading = b;
    }

    public interface Callbacks<T> {
        void handleResult(T apiResult, int start);

        void showProgressLayout();

        void showErrorLayout(ApiException error);

        void showListFooterLayout();

        void hideProgressLayout();

        void hideRefreshLayout();

        void hideErrorLayout();

        void hideListFooterLayout();

        void clearList();

        void loadPage(int pageNumber, int start);
    }

}
