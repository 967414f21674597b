/*
 * Draws a horizontal progress strip for a paged sequence of images and videos. Both setters store
 * the current page, the page count, the counts of items to the left and right, and elapsed against
 * total time, then invalidate so that onDraw repaints. onDraw draws only the segmented line layout
 * from drawLineBehaviour. The circle layout reads the same state plus mIsImage, which picks
 * between a single image circle and a video progress line.
 */
package com.jaltenix.android.ui.widgets.hls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.jaltenix.android.utils.DebugLog;

public class IndicatorView extends View {
	
	/**
	 * Divisor for the progress fraction; 0 would make the double division Infinity or NaN, which
	 * the int casts turn into Integer.MAX_VALUE or 0.
	 */
	int mTotalTime = 2;
	int mCircleRadius =    10;
	int mLargeCircleRadius = 20;
	int mMargin = 4;
    private static final float CIRCLE_STROKE_WIDTH = 10;
    private static final float NORMAL_STROKE_WIDTH = 2;
    private static final float SELECTED_STROKE_WIDTH = 10;
	int progressWidth = 200;
	int mDistanceSmallCircle = 40;
	int mDistanceLargeCircle = 60;
	Paint paint = new Paint();
	/**
	 * Colors are ARGB with full alpha: mNormalColor paints the unfilled parts, and mFillColor
	 * paints the filled progress and the selected circle.
	 */
	int  mNormalColor = 0xFFFF2500;
	int mFillColor = 0xFF0613FF;
	int mCurrentPosition;
	int mTotalPages;
	int mCurrentProgress;
	boolean mIsImage = true;
	
	
	public IndicatorView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
	}
	
	
	private static final String TAG  = IndicatorView.class.getSimpleName();
	
	private static final int LINE_STROKE_WIDTH = 10;
	
	private static final int SMALL_LINE_MARGIN = 1;
	private static final int LINE_MARGIN = 1;
	
	/**
	 * Circle layout centered on the canvas. In image mode a filled large circle marks the current
	 * item; otherwise a progress line of progressWidth is centered, and small circles for the
	 * other pages of the group are placed outward in mDistanceSmallCircle steps. Large circles for
	 * the left and right items then continue outward in mDistanceLargeCircle steps.
	 */
	private void drawCircleBehaviour(Canvas canvas){
		
		int height = canvas.getHeight();
		int width = canvas.getWidth();
		int mid = width/2;
		
		paint.setStrokeWidth(CIRCLE_STROKE_WIDTH);
		paint.setColor(mNormalColor);
		
		int xLeft;
		int xRight;
		if(mIsImage){
			
			paint.setColor(mFillColor);
			canvas.drawCircle(mid, height/2, mLargeCircleRadius - mMargin, paint);
			
			xLeft  = mid - mDistanceLargeCircle;
			xRight = mid + mDistanceLargeCircle;
		}
		else{
			int progressLineStart = mid - progressWidth/2;
			int progressLineEnd = mid + progressWidth/2;
			
			canvas.drawLine(progressLineStart, height/2,progressLineStart+progressWidth-mMargin , height/2, paint);
			
			paint.setColor(mFillColor);
			// Elapsed over total time scales the line, e.g. progressWidth 200, margin 4 and
			// progress 1 of 2 give 98.
			int progressWidthCurrent = (int)((progressWidth - mMargin)*(mCurrentProgress*1.0/mTotalTime)); 
			canvas.drawLine(progressLineStart, height/2,mid + progressWidthCurrent , height/2, paint);
			
			xLeft = progressLineStart - mDistanceSmallCircle;
			xRight = progressLineEnd + mDistanceSmallCircle;
			
			for(int i=mCurrentPosition - 1 ; i >= 0 ;i--  ){
				paint.setStrokeWidth(NORMAL_STROKE_WIDTH);
				paint.setColor(mNormalColor);
			    canvas.drawCircle(xLeft, height/2, mCircleRadius - mMargin, paint);
			    
			    xLeft-=mDistanceSmallCircle;
			}
			for(int i=mCurrentPosition + 1 ; i < mTotalPages ;i++  ){
				paint.setStrokeWidth(NORMAL_STROKE_WIDTH);
				paint.setColor(mNormalColor);
			    canvas.drawCircle(xRight, height/2, mCircleRadius - mMargin, paint);
			    xRight += mDistanceSmallCircle;
			}
			// One extra small-circle gap separates the page circles from the first large circle on
			// each side.
			xLeft = xLeft - mDistanceSmallCircle;
			xRight = xRight + mDistanceSmallCircle;
			
		}
		
		
		for(int i=0;i<mleftImages;i++){
			paint.setStrokeWidth(CIRCLE_STROKE_WIDTH);
			paint.setColor(mNormalColor);
			 canvas.drawCircle(xLeft, height/2, mLargeCircleRadius - mMargin, paint);
			 xLeft-=mDistanceLargeCircle;
		}
		for(int i=0;i<mRightImages;i++){
			paint.setStrokeWidth(CIRCLE_STROKE_WIDTH);
			paint.setColor(mNormalColor);
			 canvas.drawCircle(xRight, height/2, mLargeCircleRadius - mMargin, paint);
			 xRight+=mDistanceLargeCircle;
		}
		
    }
	
	
	/**
	 * The width is split into slots: one for each left item, one for each right item, and two
	 * shared by all pages of the current group. For width 1000 with 3 left and 1 right items, the
	 * slots are 1000/6 = 166 wide; with 4 pages, each page segment gets 2*166/4 = 83.
	 */
	private void drawLineBehaviour(Canvas canvas){
		
		int height = canvas.getHeight();
		int width = canvas.getWidth();
		int totalItems = mleftImages + mRightImages + 2;
		if(totalItems == 0){
			return;
		}
		int singleWidth = width/(totalItems);
		paint.setStrokeWidth(LINE_STROKE_WIDTH);
		paint.setColor(mNormalColor);

		int currentStart = 0;
		for(int i=0;i<mleftImages;i++){
			canvas.drawLine(currentStart, height/2,currentStart+singleWidth - 1 , height/2, paint);
			currentStart+=singleWidth +LINE_MARGIN;
		}
			
		// The page group is skipped when there are no pages, which also keeps normalWidth from
		// dividing by zero.
		if(mTotalPages > 0){
		
			int normalWidth = 2*singleWidth/mTotalPages;
			
			for(int i=0;i<mTotalPages;i++){
				canvas.drawLine(currentStart, height/2,currentStart+normalWidth -LINE_MARGIN, height/2, paint);
				
				if(i == mCurrentPosition){
					// The fill scales the segment by elapsed over total, e.g. an 83-pixel segment
					// at 1500 of 3000 gives (83-1)*0.5 = 41.
					int progressWidth = (int) ((normalWidth -LINE_MARGIN)*(mCurrentProgress*1.0/mTotalTime));
					
					paint.setColor(mFillColor);
					canvas.drawLine(currentStart, height/2,currentStart+progressWidth, height/2, paint);
					paint.setColor(mNormalColor);
				}
				
				currentStart+=normalWidth + SMALL_LINE_MARGIN;
				
			}
		}
		
		for(int i=0;i<mRightImages;i++){
			canvas.drawLine(currentStart, height/2,currentStart+singleWidth- 1 , height/2, paint);
			currentStart+=singleWidth +LINE_MARGIN;
		}
		
		
	}
	
	public IndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public IndicatorView(Context context) {
		super(context);
	}
	
	/**
	 * Counts of items drawn left and right of the current page group; both setters write them.
	 */
	private int mleftImages;
	private int mRightImages;
	
	


	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawLineBehaviour(canvas);
		
	}


	/**
	 * Negative elapsed values are made positive, and both times are cast to int, so long values
	 * beyond the int range wrap.
	 */
	public void setCurrentIndicatorImage(final int currentPosition, final int totalPages, final int totalLeftSlideImages, final int totalRightSlideImages,  final long timeElapsed, final long totalTime) {
		mIsImage = true;
		
		mleftImages = totalLeftSlideImages;
		mRightImages = totalRightSlideImages;
		mTotalPages = totalPages;
		mCurrentPosition = currentPosition;
		mCurrentProgress = (int)Math.abs(timeElapsed);
		mTotalTime = (int)totalTime;
		
		DebugLog.logKeyValue(TAG," leftImages " + mleftImages + "  right images " + mRightImages + " isImage " + mIsImage + " totalPages " + totalPages + " currentPosition " + currentPosition );
		
		
		invalidate();
	}



	/**
	 * Same state update as setCurrentIndicatorImage, but it marks video mode, which only
	 * drawCircleBehaviour distinguishes.
	 */
	public void setVideoProgress(final int currentPosition, final int totalPages, final int totalLeftSlideImages, final int totalRightSlideImages,  final long videoPosition, final long videoDuration) {
        mCurrentProgress = (int)Math.abs(videoPosition);
        mTotalTime = (int)videoDuration;
        
        mleftImages = totalLeftSlideImages;
		mRightImages = totalRightSlideImages;
		mTotalPages = totalPages;
		mCurrentPosition = currentPosition;
        
        DebugLog.logKeyValue(TAG,"Current progress " + mCurrentProgress + " Total time " + mTotalTime + " leftImages " + mleftImages + "  right images " + mRightImages +  " totalPages " + totalPages + " currentPosition " + currentPosition );
		
		mIsImage = false;
		invalidate();
		
	}



	/**
	 * The pager's adapter, when set, must be a CustomVideoAdapter or the cast throws
	 * ClassCastException; a pager without an adapter stays unlinked.
	 */
	public void setupWithViewPager(ViewPager pager) {
	
		
		if(pager.getAdapter() != null){
			((CustomVideoAdapter)pager.getAdapter()).setIndicatorView(this);
		}
		
		paint.setStyle(Paint.Style.FILL);
		setBackgroundColor(Color.TRANSPARENT);
		invalidate();
		
	}

}
