/*
 * Pages through a list of stories, one PlacesDetailPageFragment per entry, starting at a given
 * position. init reads the list, position and GA label from saved state, and initViews then builds
 * the pager only when the list has entries. StoryPagerAdapter creates each page on demand from the
 * WhatshotNewEntities at that index. Only story_list is written back on save.
 */
package com.jaltenix.android.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.phdmobi.timescity.R;
import com.jaltenix.android.base.BaseFragment;
import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.EmptyContract;
import com.jaltenix.android.databinding.StoryDetailParentBinding;
import com.jaltenix.android.datatypes.WhatshotNewEntities;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.presenter.StubPresenter;
import com.jaltenix.android.ui.adapters.AdapterParams;

import java.util.ArrayList;

public class StoryDetailParentFragment2 extends BaseFragment implements EmptyContract.Presenter {

    /**
     * Each non-null item is cast to WhatshotNewEntities when its page is built.
     */
    ArrayList<AdapterParams> storyList;
    int position;
    private String gaLabel = "";

    /**
     * Stays null when the list is null or empty, because setupPager then sets no adapter.
     */
    StoryPagerAdapter pagerAdapter;

    public static StoryDetailParentFragment2 newInstance(ArrayList<AdapterParams> storyList,
                                                         int position, String gaLabel) {

        StoryDetailParentFragment2 fragment = new StoryDetailParentFragment2();
        Bundle bundle = new Bundle();
        // The keys must match those read in init.
        bundle.putParcelableArrayList("story_list", storyList);
        bundle.putInt("position", position);
        bundle.putString("gaLabel", gaLabel);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * setCurrentItem runs after setAdapter so the starting position applies to the new pages. The
     * page-change listener reacts to nothing.
     */
    private void setupPager() {
        if (storyList != null && (storyList.size() > 0)) {
            pagerAdapter = new StoryPagerAdapter(getChildFragmentManager());
            ((StoryDetailParentBinding) binding).viewPager.setAdapter(pagerAdapter);
            ((StoryDetailParentBinding) binding).viewPager.setCurrentItem(position);
            ((StoryDetailParentBinding) binding).viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset,
                                           int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Without saved state, the fields keep their defaults: a null list, position 0 and an empty
     * label.
     */
    @Override
    protected void init(Bundle savedState) {
        if (savedState != null) {
            storyList = savedState.getParcelableArrayList("story_list");
            position = savedState.getInt("position");
            gaLabel = savedState.getString("gaLabel");
        }

    }


    @Override
    public void showError(ApiException exception) {

    }

    protected BasePresenter2 getPresenter() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_story_detail_parent;
    }

    @Override
    protected void initViews() {
        setupPager();
    }


    @Override
    public void hideProgress() {

    }


    /**
     * Creates a new presenter on every call.
     */
    protected StubPresenter createPresenter() {
        return new StubPresenter();
    }

    @Override
    public void showProgress() {
    }


    @Override
    public void onClick(View v) {
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelableArrayList("story_list", storyList);
    }


    /**
     * Pages come from FragmentStatePagerAdapter, which builds them through getItem as the user
     * pages.
     */
    public class StoryPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

        StoryPagerAdapter(android.support.v4.app.FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            return createPageFragment(position);
        }


        public PlacesDetailPageFragment createPageFragment(int position) {

            PlacesDetailPageFragment fragment;

            // An entry that is null, or has a null item, gets a blank page with an empty id and
            // type and a null entity.
            if ((StoryDetailParentFragment2.this.storyList.get(position) != null) && (StoryDetailParentFragment2.this.storyList.get(position).getItem() != null)) {

                WhatshotNewEntities entities = (WhatshotNewEntities) StoryDetailParentFragment2.this.storyList.get(position).getItem();
                fragment = PlacesDetailPageFragment.newInstance(entities.getId(),
                        entities.getType(), StoryDetailParentFragment2.this.gaLabel, entities);

            } else {
                fragment = PlacesDetailPageFragment.newInstance("",
                        "", gaLabel, null);
            }


            return fragment;
        }

        /**
         * Reads the outer storyList; the adapter is only attached when that list is non-null and
         * non-empty.
         */
        @Override
        public int getCount() {
            return storyList.size();
        }

    }


}
