/*
 * Shows three bookmark lists, Stories, Events and Places, as tabs in a view pager, each tab an
 * EntitiesFragment created with its own type key. setupTabs builds the adapter, links the tab
 * strip and the toolbar, and then selects selectedTab. init reads that index from saved state and
 * onSaveInstanceState writes the pager's current item under the same key, so restoring the tab
 * depends on init running before initViews. refresh reloads all three tabs by position, then tells
 * the home activity it is ready.
 */
package com.jaltenix.android.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.phdmobi.timescity.R;
import com.jaltenix.android.base.BaseFragment;
import com.jaltenix.android.databinding.SelfProfileBinding;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.presenter.EntityListPresenter;
import com.jaltenix.android.ui.activities.HomeScreenActivity;
import com.jaltenix.android.ui.adapters.TitledFragmentPagerAdapter;
import com.jaltenix.android.utils.DebugLog;

/**
 * Hosts the Stories, Events and Places bookmark tabs in a pager. refresh relies on the tab
 * order 0, 1, 2.
 */
public class BookmarksFragment extends BaseFragment<EntityListPresenter, SelfProfileBinding> implements RefreshableFragment {
    /**
     * Null until setupTabs runs, so refresh skips the tab reloads if it is called before the views
     * exist.
     */
    TitledFragmentPagerAdapter pagerAdapter;
    /**
     * Stays 0, the Stories tab, when there is no saved state.
     */
    int selectedTab;

    private void setupTabs() {
        pagerAdapter = new TitledFragmentPagerAdapter(getChildFragmentManager());
        // Reuse fragments the pager already holds before creating new ones
        Fragment entitiesFragment = pagerAdapter.getFragment(binding.viewPager, 0);
        // A null result means the pager holds no fragment at this position, so a new one is made;
        // the lookup positions must match the order of the addFragment calls.
        if (entitiesFragment == null) {
            entitiesFragment = EntitiesFragment.newInstance("content");
        }
        pagerAdapter.addFragment(entitiesFragment, "Stories");
        entitiesFragment = pagerAdapter.getFragment(binding.viewPager, 1);
        if (entitiesFragment == null) {
            entitiesFragment = EntitiesFragment.newInstance("event");
        }
        pagerAdapter.addFragment(entitiesFragment, "Events");
        entitiesFragment = pagerAdapter.getFragment(binding.viewPager, 2);
        if (entitiesFragment == null) {
            entitiesFragment = EntitiesFragment.newInstance("place");
        }
        pagerAdapter.addFragment(entitiesFragment, "Places");
        // The adapter is attached only after all three pages are added, so the pager sees the full
        // count at once.
        binding.viewPager.setAdapter(pagerAdapter);

        binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeScreen();
            }
        });
        binding.toolbar.title.setText("Bookmarks");
        // The tabs take their titles from the adapter, so this must come after setAdapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Applied last so the restored tab shows both in the pager and in the tab strip.
        binding.viewPager.setCurrentItem(selectedTab);
    }

    private void closeScreen() {
        activity.onBackPressed();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The key matches the one written in onSaveInstanceState.
            selectedTab = savedInstanceState.getInt("SELECTED_TAB");
        }
    }

    @Override
    public void showError(ApiException exception) {

    }

    @Override
    protected EntityListPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_self_profile;
    }

    @Override
    public void initViews() {
        DebugLog.markCheckpoint();
        setupTabs();
    }

    @Override
    public void hideProgress() {

    }

    protected EntityListPresenter newPresenter() {
        // The bookmarks presenter is created with an empty string argument.
        return new EntityListPresenter("");
    }

    @Override
    public void showProgress() {

    }

    public void refresh() {
        DebugLog.markCheckpoint();
        // Each cast assumes every page is an EntitiesFragment, which setupTabs guarantees for
        // positions 0 to 2.
        if (pagerAdapter != null) {
            ((EntitiesFragment) pagerAdapter.getItem(0)).reload();
            ((EntitiesFragment) pagerAdapter.getItem(1)).reload();
            ((EntitiesFragment) pagerAdapter.getItem(2)).reload();
        }
        // The cast assumes the host activity is a HomeScreenActivity.
        if(activity!=null) {
            ((HomeScreenActivity) activity).onHomeReady();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // With no view binding nothing is saved, so a later restore falls back to tab 0.
        if (binding != null) {
            outState.putInt("SELECTED_TAB", binding.viewPager.getCurrentItem());
        }
        super.onSaveInstanceState(outState);

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        DebugLog.log("setUserVisible Hint " + isVisibleToUser + " presenter " + String.valueOf(presenter));
    }
}
