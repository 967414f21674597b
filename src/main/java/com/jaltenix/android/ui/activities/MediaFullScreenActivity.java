/*
 * Displays a list of media items full screen in a pager with a back button and a "current/total"
 * counter. The static createIntent methods put the list under "images" and an optional start index
 * under "position". init reads them back with a start index of 0 by default. onViewReady attaches
 * an adapter to the video view's pager and selects the start page, and onPageSelected keeps the
 * counter up to date. The PagerAutoScroller made in onViewReady is paused and resumed by onPause
 * and onResume. onDestroy removes the page listener and releases the video view's resources.
 */
package com.jaltenix.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.phdmobi.timescity.R;
import com.jaltenix.android.base.BaseActivity;
import com.jaltenix.android.base.BasePresenter;
import com.jaltenix.android.contracts.SimplePresenterContract;
import com.jaltenix.android.presenter.DefaultPresenter;
import com.jaltenix.android.databinding.ActivityMediaFullScreenBinding;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.services.WhatsHotGA;
import com.jaltenix.android.ui.adapters.MediaPagerAdapter;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.PagerAutoScroller;
import com.jaltenix.android.utils.ViewUtils;

import java.util.ArrayList;

public class MediaFullScreenActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        SimplePresenterContract {

    ArrayList<MediaType> mediaList;
    int startPosition;
    MediaPagerAdapter pagerAdapter;
    PagerAutoScroller viewPagerHelper;

    /**
     * The list goes in as a Serializable extra, which is why init reads it with
     * getSerializableExtra.
     */
    public static Intent createIntent(Context context, ArrayList<MediaType> mediaList) {
        Intent intent = new Intent(context, MediaFullScreenActivity.class);
        intent.putExtra("images", mediaList);
        return intent;
    }

    /**
     * Adds the page to open first; without it init uses 0.
     */
    public static Intent createIntent(Context context, ArrayList<MediaType> mediaList, int
            startPosition) {
        Intent intent = MediaFullScreenActivity.createIntent(context, mediaList);
        intent.putExtra("position", startPosition);
        return intent;
    }

    /**
     * The counter shows only when there are at least two items. The position is 0-based, so
     * position 2 of 5 reads "3/5".
     */
    private void updatePageCounter(int position) {

        if (pagerAdapter != null && pagerAdapter.getCount() > 1) {
            ViewUtils.setVisibility(View.VISIBLE, ((ActivityMediaFullScreenBinding) binding).tvCurrentPosition);
            ((ActivityMediaFullScreenBinding) binding).tvCurrentPosition.setText((position + 1) + "/" + pagerAdapter.getCount());
        } else {
            ViewUtils.setVisibility(View.GONE, ((ActivityMediaFullScreenBinding) binding).tvCurrentPosition);
        }
    }

    @Override
    protected void init(Bundle savedInstance) {
        // Unchecked cast: the extra must be the ArrayList that createIntent stored.
        mediaList = ((ArrayList<MediaType>) getIntent().getSerializableExtra("images"));
        startPosition = getIntent().getIntExtra("position", 0);
    }

    @Override
    public void showError(ApiException exception) {

    }

    @Override
    public void finish() {
        super.finish();

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {
    }

    @Override
    public void setScreenName() {
        // This name is also passed to the adapter as its caption in onViewReady.
        screenName = "Media_Gallary_Detail_Screen";
        WhatsHotGA.setScreen(screenName);
    }

    @Override
    protected BasePresenter createPresenter() {
        return createDefaultPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_media_full_screen;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Checks the binding first, so a screen destroyed before its layout was bound does not
        // fail here.
        if (binding != null && ((ActivityMediaFullScreenBinding) binding).hlsVideoView != null) {
            ((ActivityMediaFullScreenBinding) binding).hlsVideoView.getPagerView().removeOnPageChangeListener(this);
            ((ActivityMediaFullScreenBinding) binding).hlsVideoView.clearResources();
        }
        super.onDestroy();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        updatePageCounter(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // viewPagerHelper is created in onViewReady; these lifecycle calls rely on it already
        // existing.
        viewPagerHelper.scheduleRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewPagerHelper.scheduleScroll();
    }

    @Override
    protected void onViewReady() {
        // The window goes full screen before the pager is filled.
        AppUtils.makeFullScreen(getWindow());
        ((ActivityMediaFullScreenBinding) binding).ivBack.setOnClickListener(this);

        pagerAdapter = new MediaPagerAdapter(this, mediaList);
        pagerAdapter.setCaption(screenName);
        ((ActivityMediaFullScreenBinding) binding).hlsVideoView.getPagerView().setAdapter(pagerAdapter);
        ViewUtils.setVisibility(View.GONE, ((ActivityMediaFullScreenBinding) binding).hlsVideoView.getMediaIndicatorView());

        // This second adapter is the one updatePageCounter counts, and the auto scroller is built
        // on the same pager.
        pagerAdapter = new MediaPagerAdapter(this, mediaList);
        pagerAdapter.setCaption(screenName);
        viewPagerHelper = new PagerAutoScroller(((ActivityMediaFullScreenBinding) binding).hlsVideoView.getPagerView());

        ((ActivityMediaFullScreenBinding) binding).hlsVideoView.getPagerView().addOnPageChangeListener(this);
        ((ActivityMediaFullScreenBinding) binding).hlsVideoView.getPagerView().setCurrentItem(startPosition);
        updatePageCounter(startPosition);
    }

    protected DefaultPresenter createDefaultPresenter() {
        return new DefaultPresenter();
    }


}
