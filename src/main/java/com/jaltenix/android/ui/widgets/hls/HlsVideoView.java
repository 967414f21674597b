/*
 * Builds a full-size paging video area: a ViewPager whose page scrolls use a fixed duration, with
 * an IndicatorView strip laid over it near its top. Both views are passed to a CustomVideoAdapter.
 * setMedia feeds the media list to that adapter, and both clearResources and window detachment
 * call the adapter's clearResources.
 */
package com.jaltenix.android.ui.widgets.hls;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.devbrackets.android.exomedia.ui.widget.EMVideoView;
import com.facebook.login.widget.ProfilePictureView;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.utils.DisplayUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class HlsVideoView extends FrameLayout{
	
	CustomVideoAdapter mAdapter;
	
	/**
	 * Unlike the XML constructor, this one skips initView, so no pager, indicator or adapter is
	 * created.
	 */
	public HlsVideoView(Context context) {
		super(context, null);
		
	}

	public HlsVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}


	private void changePagerScroller(ViewPager viewPager){
		try {
            // Replaces ViewPager's private mScroller field by reflection; if the field cannot be
            // found or set, the error is logged and the default scroller stays in place.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true); // set this to true so we can use field
            // set scroller
            scroller.set(viewPager, new ViewPagerScroller(viewPager.getContext()));
        } catch (Exception e) {
            Log.e(ProfilePictureView.TAG, "error of change scroller ", e);
        }
	}
	
	private void initView(){
		
		ViewPager pager = new ViewPager(getContext());
		pager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
		// The scroller is swapped before the pager is used, so every page change animates with
		// ViewPagerScroller's duration.
		changePagerScroller(pager);
		addView(pager);
		
		// Indicator height and margins scale with the DisplayUtils density, e.g. a density of 2
		// gives a 200-pixel strip with a 100-pixel left margin.
		LayoutParams params  = new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.getInstance().getDensity()*100);
		params.leftMargin = DisplayUtils.getInstance().getDensity() * 50;
		params.rightMargin = DisplayUtils.getInstance().getDensity() * 2;
		params.topMargin = DisplayUtils.getInstance().getDensity() * 2;
		
		IndicatorView view = new IndicatorView(getContext());
		view.setLayoutParams(params);
		
		addView(view);
		// Keeps up to three pages on each side of the current one alive in the pager.
		pager.setOffscreenPageLimit(3);
		
		mAdapter = new CustomVideoAdapter(pager,view );
	}
	
	
	public void clearResources(){
		if(mAdapter != null){
			mAdapter.clearResources();
		}
		
		// Only direct children are checked, so views nested inside pager pages are not reached
		// here.
		for(int i=0;i<getChildCount();i++){
			View view = getChildAt(i);
			if(view != null && view instanceof EMVideoView){
				EMVideoView emVideoView  = (EMVideoView)view;
				if(emVideoView != null){
					emVideoView.release();
				}
			}
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if(mAdapter != null){
			mAdapter.clearResources();
		}
	}

	public void setMedia(ArrayList<MediaType> media){
		mAdapter.setData(media);
	}
	
    public static class ViewPagerScroller extends Scroller {
    	
    	/**
    	 * Fixed scroll duration in milliseconds, applied to every page scroll whatever duration
    	 * the pager asks for.
    	 */
    	private  int mScrollDuration = 250;
    	
        public ViewPagerScroller(Context context) {
            super(context);
        }

        public ViewPagerScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy,
                                int duration) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy,mScrollDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, mScrollDuration);
        }
    }
}
