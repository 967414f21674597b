/*
 * Builds a tab strip for a ViewPager: one bold text tab per page title, laid out in a row over a
 * marker view whose background highlights the current tab. setupWithViewPager creates the views,
 * swaps in a fixed-duration scroller and hooks a page listener that slides the marker while
 * scrolling and resizes it to the selected tab. Tab taps reach onClick, which moves the pager to
 * the tapped index. mViewPager and markerView are only set after setupWithViewPager has run with a
 * non-empty adapter.
 */
package com.jaltenix.android.ui.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.login.widget.ProfilePictureView;
import com.phdmobi.timescity.R;
import com.jaltenix.android.utils.DebugLog;
import com.jaltenix.android.utils.DisplayUtils;
import com.jaltenix.android.utils.FixedDurationScroller;

import java.lang.reflect.Field;

public class CustomTabLayout extends FrameLayout implements View.OnClickListener {

    /**
     * Colours pair with states by index: white when selected, grey otherwise, with the 0 state
     * acting as the catch-all.
     */
    int[] colors = new int[]{0xFFFFFFFF, 0xFF939798};

    int[][] states = new int[][]{
            new int[]{android.R.attr.state_selected},
            new int[]{0}
    };

    View markerView;
    ViewPager mViewPager;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Replaces the pager's private scroller through reflection
    public static void changePagerScroller(ViewPager viewPager) {
        // If the private field cannot be found or set, the exception is only logged and the pager
        // keeps its default scroller.
        try {
            Field mScroller;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedDurationScroller scroller = new FixedDurationScroller(viewPager.getContext());
            mScroller.set(viewPager, scroller);
        }catch (Exception e){
            Log.e(ProfilePictureView.TAG, "error of change scroller ",e);
        }
    }

    /**
     * Padding is 20 dp on the sides and 8 dp top and bottom, scaled by the integer density from
     * DisplayUtils; the tabView argument is not used.
     */
    private View createView(String title, LinearLayout tabView){
        TextView textView = new TextView(getContext());
        textView.setText(title);
        textView.setPadding(20 * DisplayUtils.getInstance().getDensity(), 8 * DisplayUtils.getInstance().getDensity(),20 * DisplayUtils.getInstance().getDensity(),8 * DisplayUtils.getInstance().getDensity());
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setTextColor(new ColorStateList(states, colors));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        return textView;
    }

    /**
     * Clears selection on every tab, sizes the marker to the chosen tab's unconstrained measured
     * size, and selects it. The layout request lets the marker's new size take effect.
     */
    private void setSelectedTab(int current, LinearLayout tabView){
        for (int i = 0; i < tabView.getChildCount(); i++) {
            tabView.getChildAt(i).setSelected(false);
        }
        View view = tabView.getChildAt(current);
        view.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
        markerView.getLayoutParams().width = view.getMeasuredWidth();
        markerView.getLayoutParams().height = view.getMeasuredHeight();
        view.setSelected(true);
        view.requestLayout();
    }

    @Override
    public void onClick(View view) {
        // Only views tagged with an Integer index switch pages; the pager itself carries no tag
        // here, so its clicks are ignored.
        if (!(view.getTag() instanceof Integer)) {
            return;
        }
        int index = (int) view.getTag();
        mViewPager.setCurrentItem(index, true);
    }

    public void setupWithViewPager(final ViewPager viewPager){
        // Nothing is built when the pager has no adapter or its adapter has no pages.
        if(viewPager.getAdapter() != null && viewPager.getAdapter().getCount() != 0){
            changePagerScroller(viewPager);
            mViewPager = viewPager;
            PagerAdapter adapter = viewPager.getAdapter();
            int count = adapter.getCount();
            final LinearLayout tabView = new LinearLayout(getContext());
            tabView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            tabView.setGravity(Gravity.CENTER_VERTICAL);

            for (int i = 0; i < count; i++) {
                // Every page must have a non-null title, since toString is called on it.
                View text = createView(adapter.getPageTitle(i).toString(),tabView);
                text.setTag(i);
                text.setOnClickListener(this);
                tabView.addView(text);
            }
            viewPager.setOnClickListener(this);
            markerView = new View(getContext());

            // The marker starts at zero size and gets its real size from setSelectedTab.
            FrameLayout.LayoutParams params = new LayoutParams(0 * DisplayUtils.getInstance().getDensity(), 0 * DisplayUtils.getInstance().getDensity());
            params.gravity = Gravity.CENTER_VERTICAL;
            markerView.setLayoutParams(params);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                markerView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bookmark_tab_background));
            } else {
                markerView.setBackgroundResource(R.drawable.bookmark_tab_background);
            }

            // The marker is added first so it is drawn behind the tab row.
            addView(markerView);
            addView(tabView);

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    // The marker slides from the current tab's left edge by positionOffset times
                    // that tab's width. For example, an offset of 0.5 on a 200 px tab puts it 100
                    // px past that tab's left.
                    View view = tabView.getChildAt(position);
                    markerView.setTranslationX(view.getLeft() + view.getMeasuredWidth() * positionOffset);

                }

                @Override
                public void onPageSelected(int position) {
                    setSelectedTab(position, tabView);
                }

                // Any scroll state change re-runs selection for the pager's current item, keeping
                // the marker size in step after drags.
                @Override
                public void onPageScrollStateChanged(int state) {
                    onPageSelected(viewPager.getCurrentItem());
                }
            });

            // Selects the first tab at setup, regardless of the pager's current item.
            setSelectedTab(0, tabView);

        } else {
            DebugLog.log("either adapter not set or not fragment pager adapter");
        }
    }

}
