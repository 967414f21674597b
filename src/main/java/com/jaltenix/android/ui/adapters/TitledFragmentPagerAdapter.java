/*
 * Fragment pager whose pages and titles are added in pairs, with the page count taken from the
 * titles. getFragment finds a fragment already attached by the pager through the tag
 * FragmentPagerAdapter gives it.
 */
package com.jaltenix.android.ui.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;

public class TitledFragmentPagerAdapter extends FragmentPagerAdapter {
    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    public TitledFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentManager = fm;
    }

    /**
     * Builds the tag FragmentPagerAdapter uses for each fragment it adds; with the default item
     * id, the id is the position.
     */
    private String switcherTag(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public Fragment getFragment(ViewPager viewPager, int position) {
        // Returns null if the pager has not yet attached a fragment at that position.
        return fragmentManager.findFragmentByTag(switcherTag(viewPager.getId(), position));
    }

    /**
     * Both lists grow together, so index i of each belongs to the same page.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
