/*
 * Draws a vertical column of filled circles, one per page of a VerticalViewPager, with the current
 * page in the selected colour. setViewPager links the pager, registers this view for page changes,
 * and records the current page and page count. onPageSelected then moves the highlight and
 * redraws. The radius and both colours come from resources in init, and the measured size follows
 * from the radius and the page count.
 */
package com.jaltenix.android.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.phdmobi.timescity.R;

public class VerticalPageIndicator extends View implements ViewPager.OnPageChangeListener {
    private VerticalViewPager mViewPager;
    private float mRadius;
    private final Paint mPaintSelected = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintUnselected = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Resource colours copied into the two paints by init.
     */
    int selectedColor , unselectedColor;

    private int mCurrentItem;
    /**
     * Page count taken in setViewPager and used only for measuring; onDraw reads the count from
     * the adapter on each pass.
     */
    private int mItemCount;

    public VerticalPageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public VerticalPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VerticalPageIndicator(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){
        selectedColor = context.getResources().getColor(R.color.vertical_circle_indicator_page_color);
        unselectedColor = context.getResources().getColor(R.color.vertical_circle_indicator_fill_color);
        mRadius =  context.getResources().getDimension(R.dimen.vertical_circle_indicator_radius);

        mPaintSelected.setStyle(Paint.Style.FILL);
        mPaintSelected.setColor(selectedColor);

        mPaintUnselected.setStyle(Paint.Style.FILL);
        mPaintUnselected.setColor(unselectedColor);
    }

    /**
     * Uses an exact height as given. Otherwise it requests four radii per item, one radius per
     * gap, the padding and one extra pixel, capped by an AT_MOST limit. With radius 5, three items
     * and no padding, that is 3×20 + 2×5 + 1 = 71.
     */
    private int measureHeight(int measureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            //We were told how big to be
            result = specSize;
        } else {
            //Calculate the height of the caller want to be
            result = (int) (getPaddingTop() + getPaddingBottom() + (mItemCount * 4 * mRadius) + (mItemCount - 1) * mRadius + 1);
            if (specMode == MeasureSpec.AT_MOST) {
                //Can't be bigger than...
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    private int measureWidth(int measureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            //We were told how big to be
            result = specSize;
        } else {
            // One diameter plus padding and an extra pixel; radius 5 with no padding gives 11.
            result = (int) (getPaddingLeft() + getPaddingRight() + (2 * mRadius) + 1);
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until a pager with an adapter and at least one page is linked.
        if (mViewPager == null) {
            return;
        }
        if (mViewPager.getAdapter() == null) {
            return;
        }
        int count = mViewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        for (int iLoop = 0; iLoop < count; iLoop++) {
            // Circles sit against the left edge with centres four radii apart, starting one radius
            // down; radius 5 gives centres at y = 5, 25, 45.
            final float dY = (iLoop * mRadius * 4) + mRadius;
            final float dX = mRadius;

            if (iLoop == mCurrentItem)
                canvas.drawCircle(dX, dY, mRadius, mPaintSelected);
            else
                canvas.drawCircle(dX, dY, mRadius, mPaintUnselected);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the default size that super.onMeasure recorded with the computed one.
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only completed selections move the highlight; the scroll callbacks do nothing, so the
        // highlight jumps rather than slides.
        mCurrentItem  = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Changes the radius without asking for layout or a redraw, so it shows at the next measure
     * and draw.
     */
    public void setRadius(int radius) {
        this.mRadius = radius;
    }

    public void setViewPager(VerticalViewPager view) {
        // Null unlinks the pager, and the redraw then draws nothing.
        if (view == null) {
            this.mViewPager = null;
            invalidate();
            return;
        }
        // Linking the same pager again is ignored, which avoids registering the listener twice.
        if (this.mViewPager == view) {
            return;
        }
        this.mViewPager = view;
        if(this.mViewPager.getAdapter()==null){
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }

        this.mViewPager = view;
        // Registers this view so that page selections reach onPageSelected.
        this.mViewPager.setOnPageChangeListener(this);
        this.mCurrentItem = this.mViewPager.getCurrentItem();
        this.mItemCount = this.mViewPager.getAdapter().getCount();

        invalidate();
    }
}
