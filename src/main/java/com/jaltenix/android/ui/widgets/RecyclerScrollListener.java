/*
 * Requests the next page of a list when scrolling nears its end. On each scroll event it compares
 * the last visible position with the size of the list it was given, and calls back unless a load
 * is flagged as running.
 */
package com.jaltenix.android.ui.widgets;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

public class RecyclerScrollListener extends RecyclerView.OnScrollListener {


    private int previousTotal;

    ArrayList list;

    RecyclerView.LayoutManager mLayoutManager;
    boolean mLoading;
    ScrollCallBacks mCallBack;
    public RecyclerScrollListener(ScrollCallBacks callBacks,RecyclerView.LayoutManager layoutManager,ArrayList arrayList){
        mLayoutManager=layoutManager;
        mCallBack=callBacks;
        this.list=arrayList;
    }



    public boolean getLoading() {
        return mLoading;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if(mLayoutManager instanceof GridLayoutManager) {
            // Fires once the last visible position reaches size minus 2, for example position 18
            // in a 20-item list. Because every scroll event repeats this check, the caller should
            // call setLoading(true) before fetching.
            if (!mLoading && ((GridLayoutManager) mLayoutManager).findLastVisibleItemPosition() >= list.size() - 2) {
                mCallBack.onBottomReached();
            }
        }else if (mLayoutManager instanceof LinearLayoutManager){
            if (!mLoading && ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition() >= list.size() - 2) {
                mCallBack.onBottomReached();
            }
        }

    }

    public void setLoading(boolean loading) {
        mLoading = loading;
    }

    public interface ScrollCallBacks{
        void onBottomReached();
    }
}
