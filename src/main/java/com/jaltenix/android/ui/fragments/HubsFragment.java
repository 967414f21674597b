/*
 * Shows a page of city chips, one per HubsInfo, under an "All Hubs" toolbar with a back button.
 * The hubs list is read from saved state in init, used in initViews to build the chips, and
 * written back under the same key in onSaveInstanceState. Tapping a chip opens
 * InterestDetailFragment with that chip's HubsInfo.
 */
package com.jaltenix.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.base.BaseFragment;
import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.databinding.HubsItemFragmentBinding;
import com.jaltenix.android.datatypes.HubsInfo;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.utils.DisplayUtils;

import java.util.ArrayList;

public class HubsFragment extends BaseFragment<BasePresenter2, HubsItemFragmentBinding> {

    /**
     * Null until init restores it. While it stays null, initViews adds no chips.
     */
    ArrayList<HubsInfo> hubs;

    public static HubsFragment newInstance(Bundle bundle, String ga) {
        HubsFragment fragment = new HubsFragment();
        bundle.putString("GA_LABEL", ga);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        // The key matches the one onSaveInstanceState writes.
        hubs = savedInstanceState.getParcelableArrayList("intent_extra_data");
    }

    @Override
    public void showError(ApiException exception) {

    }

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hubs_item_fragment;
    }

    @Override
    protected void initViews() {
        binding.toolbar.title.setText("All Hubs");
        binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
        // Cleared first so rebuilding the views never duplicates chips.
        binding.horizontalFlowLayout.removeAllViews();
        if (hubs != null) {
            for (int i = 0; i < hubs.size(); i++) {
                LinearLayout keywordLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.hubs_keyword_itemview, null, false);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Margins of 6 times the density on each side, for example 12 px at density 2.
                layoutParams.setMargins(DisplayUtils.getInstance().getDensity() * 6, DisplayUtils.getInstance().getDensity() * 6, DisplayUtils.getInstance().getDensity() * 6, DisplayUtils.getInstance().getDensity() * 6);
                keywordLayout.setLayoutParams(layoutParams);
                TextView title = (TextView) keywordLayout.findViewById(R.id.title);
                title.setText(hubs.get(i).getCityName());
                // The HubsInfo stored as the tag is what onClick reads back.
                keywordLayout.setTag(hubs.get(i));
                keywordLayout.setOnClickListener(this);
                binding.horizontalFlowLayout.addView(keywordLayout);
            }
        }
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onClick(View v) {
        // Only views with the keyword_container id react. Others fall through to the empty
        // default.
        switch (v.getId()) {
            case R.id.keyword_container:
                HubsInfo hubsInfo = (HubsInfo) v.getTag();
                Bundle bundle = new Bundle();
                bundle.putParcelable("intent_extra_data", hubsInfo);
                // The chosen hub goes under intent_extra_data with the GA label "Hubs_List".
                getInteractor().onNewFragment(InterestDetailFragment.newInstance(bundle, "Hubs_List"));
                break;
            default:
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved under the same key that init reads.
        outState.putParcelableArrayList("intent_extra_data", hubs);
        super.onSaveInstanceState(outState);
    }
}
