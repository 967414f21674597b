/*
 * A RecyclerView version of the same touch hand-off to a ViewPager. It tracks scroll position as a
 * running sum of dy deltas rather than using getScrollY, and reports that sum to an
 * InteractionListener after each scroll.
 */
package com.jaltenix.android.ui.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jaltenix.android.utils.DebugLog;

public class DetailRecyclerView extends RecyclerView {

    public interface InteractionListener {
        void onScrollChange(int y);
    }

    InteractionListener mListener;
    ViewPager mViewPager;
    /**
     * Sum of all vertical deltas since creation. It grows only while a listener is set and is
     * never reset.
     */
    int totalYScrollOfRecyclerView;
    View mDummyView;

    /**
     * Only the three-argument constructor, also reached through the two-argument one, calls
     * initialize. A view built with this constructor registers no scroll listener, so its running
     * total stays 0.
     */
    public DetailRecyclerView(Context context) {
        super(context);
        DebugLog.log("init detail recyclerview");

    }

    public DetailRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        DebugLog.log("init detail recyclerview");

    }

    public DetailRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        DebugLog.log("init detail recyclerview");
        initialize();
    }

    private void initialize() {
        this.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mListener != null) {
                    // Deltas that arrive while no listener is set are not counted, so the total
                    // can fall behind the true offset.
                    totalYScrollOfRecyclerView = totalYScrollOfRecyclerView + dy;
                    mListener.onScrollChange(totalYScrollOfRecyclerView);
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        DebugLog.log("onInterceptTouchEvent event");
        return super.onInterceptTouchEvent(e);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        DebugLog.log(clampedY + " scrollY " + scrollY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        boolean status;
        if (mViewPager != null) {
            try{
                // Example: a 500 px placeholder with 300 px scrolled forwards touches with y below
                // 200. A null placeholder or an exception from the pager falls back to normal
                // RecyclerView handling.
                if (ev.getY() < mDummyView.getMeasuredHeight() - totalYScrollOfRecyclerView) {
                    mViewPager.dispatchTouchEvent(ev);
                    return true;
                }
            }catch(Exception e){
                return super.onTouchEvent(ev);
            }

        }
        status = super.onTouchEvent(ev);
        return status;
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        DebugLog.log("setLayoutManager");
    }

    public void setTarget(ViewPager pager, View dummyView, InteractionListener listener) {
        mViewPager = pager;
        mListener = listener;
        mDummyView = dummyView;
    }

    /**
     * Sets only the listener and leaves any pager and placeholder from the three-argument overload
     * in place.
     */
    public void setTarget(InteractionListener listener) {
        mListener = listener;
    }
}
