/*
 * Shows app information in three swipeable tabs, About, Terms and Privacy, each one an
 * AppInfoFragment built from its tab name. setUpViews fills a titled pager adapter, links the tab
 * strip to the pager and sets up an untitled toolbar with an up arrow. Both the up arrow and the
 * iv_back view close the activity.
 */
package com.jaltenix.android.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.AppInfoActivityBinding;
import com.jaltenix.android.ui.adapters.TitledFragmentPagerAdapter;
import com.jaltenix.android.ui.fragments.AppInfoFragment;
import com.jaltenix.android.utils.AppUtils;

public class AppInfoActivity extends BaseViewActivity {

    AppInfoActivityBinding binding;
    TitledFragmentPagerAdapter pagerAdapter;

    @Override
    protected void readExtras() {

    }

    @Override
    protected void bindLayout() {
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_app_info);
    }

    @Override
    protected void setUpViews() {

        pagerAdapter = new TitledFragmentPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(AppInfoFragment.newInstance("About"), "About");
        pagerAdapter.addFragment(AppInfoFragment.newInstance("Terms"), "Terms");
        pagerAdapter.addFragment(AppInfoFragment.newInstance("Privacy"), "Privacy");
        // With a limit of 3 and only two pages besides the current one, all three fragments stay
        // alive while swiping and are never recreated.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so the second
        // argument to addFragment becomes the tab text.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        setupToolbar();
        setupPlaceholder();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getSupportActionBar().setTitle("");
    }

    private void setupPlaceholder() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is made full screen before setUpScreen builds the content.
        AppUtils.makeFullScreen(getWindow());
        super.setUpScreen();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    /**
     * The intent carries no extras, which matches the empty readExtras.
     */
    public static Intent createIntent(Activity activity) {
        return new Intent(activity, AppInfoActivity.class);
    }
}
