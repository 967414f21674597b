/*
 * Shows a city-selection screen whose layout and target depend on the slug of interestModel. init
 * restores the model, the GA label and the row list from saved state. initViews then wires the
 * back button and the select-city row and shows or hides seven partner views. A tap on the
 * select-city row opens one of two voting-city activities with request code 102. Both initViews
 * and openCitySelection call getSlug on interestModel, so it must be set before they run.
 */
package com.jaltenix.android.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.phdmobi.timescity.R;
import com.jaltenix.android.base.BaseFragment;
import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.EmptyContract;
import com.jaltenix.android.databinding.SelectCityActivityBinding;
import com.jaltenix.android.data.db.daomodels.InterestModel;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.presenter.StubPresenter;
import com.jaltenix.android.ui.activities.VotingCitiesActivity;
import com.jaltenix.android.ui.activities.VotingCitiesTwentyNinteenActivity;
import com.jaltenix.android.ui.adapters.AdapterParams;
import com.jaltenix.android.ui.cards.AdapterClickHandler;
import com.jaltenix.android.utils.DebugLog;
import com.jaltenix.android.utils.ViewUtils;

import java.util.ArrayList;

public class SelectCityFragment extends BaseFragment
        implements EmptyContract.Presenter {
    String gaLabel;
    /**
     * Used only for the empty check in showError and for AdapterClickHandler; replaced by the
     * saved list when one exists.
     */
    private ArrayList<AdapterParams> adapterParams = new ArrayList<>();

    /**
     * Read only from saved state under intent_extra_data and written back in onSaveInstanceState.
     */
    private InterestModel interestModel;

    /**
     * Writes GA_LABEL into the caller's bundle itself and makes that same bundle the fragment's
     * arguments.
     */
    public static SelectCityFragment newInstance(Bundle bundle, String gaLabel) {
        SelectCityFragment frag = new SelectCityFragment();
        bundle.putString("GA_LABEL", gaLabel);
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * A missing saved list leaves the initial empty list in place. The presenter restores its own
     * entries from the same bundle.
     */
    @Override
    protected void init(Bundle savedState) {
        if (savedState != null) {
            interestModel = savedState.getParcelable("intent_extra_data");
            gaLabel = savedState.getString("GA_LABEL");

            ArrayList<AdapterParams> params = savedState.getParcelableArrayList(
                    "intent_extra_list");
            if (params != null) {
                adapterParams = params;
            }
            ((StubPresenter) presenter).onRestoreInstanceState(savedState);
        }
    }

    /**
     * The slug "owlersTwoKNinteen" opens VotingCitiesTwentyNinteenActivity; any other slug opens
     * VotingCitiesActivity. Both use request code 102.
     */
    private void openCitySelection() {
        if (interestModel.getSlug().equals("owlersTwoKNinteen")) {
            startActivityForResult(new Intent(getContext(), VotingCitiesTwentyNinteenActivity.class),
                    102);
        } else {
            startActivityForResult(new Intent(getContext(), VotingCitiesActivity.class),
                    102);
        }


    }


    @Override
    public void hideProgress() {
        DebugLog.log("");
        ((SelectCityActivityBinding) binding).progressLayout.showProgress(false);
    }

    protected BasePresenter2 getPresenter() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void initViews() {
        ((SelectCityActivityBinding) binding).includedToolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });

        ((SelectCityActivityBinding) binding).llSelectCity.setOnClickListener(this);
        // The same seven views are made visible for that slug and gone for every other slug.
        if (interestModel.getSlug().equals("owlersTwoKNinteen")) {
            ViewUtils.setVisibility(View.VISIBLE, ((SelectCityActivityBinding) binding).ivTimePrime);
            ViewUtils.setVisibility(View.VISIBLE, ((SelectCityActivityBinding) binding).tvPresents);
            ViewUtils.setVisibility(View.VISIBLE, ((SelectCityActivityBinding) binding).rlPouringPartner);
            ViewUtils.setVisibility(View.VISIBLE, ((SelectCityActivityBinding) binding).rlPouringPartnerLogos);
            ViewUtils.setVisibility(View.VISIBLE, ((SelectCityActivityBinding) binding).tvVenuePartner);
            ViewUtils.setVisibility(View.VISIBLE, ((SelectCityActivityBinding) binding).ivRadissionBlu);
            ViewUtils.setVisibility(View.VISIBLE, ((SelectCityActivityBinding) binding).rlConfit);
        } else {
            ViewUtils.setVisibility(View.GONE, ((SelectCityActivityBinding) binding).ivTimePrime);
            ViewUtils.setVisibility(View.GONE, ((SelectCityActivityBinding) binding).tvPresents);
            ViewUtils.setVisibility(View.GONE, ((SelectCityActivityBinding) binding).rlPouringPartner);
            ViewUtils.setVisibility(View.GONE, ((SelectCityActivityBinding) binding).rlPouringPartnerLogos);
            ViewUtils.setVisibility(View.GONE, ((SelectCityActivityBinding) binding).tvVenuePartner);
            ViewUtils.setVisibility(View.GONE, ((SelectCityActivityBinding) binding).ivRadissionBlu);
            ViewUtils.setVisibility(View.GONE, ((SelectCityActivityBinding) binding).rlConfit);
        }


    }


    /**
     * Returns the existing presenter once one is assigned, so repeated calls do not replace it.
     */
    protected StubPresenter createPresenter() {
        return (presenter == null) ? new StubPresenter() : (StubPresenter) presenter;
    }

    @Override
    public void showProgress() {
        ((SelectCityActivityBinding) binding).progressLayout.showProgress(true);
    }


    @Override
    public void showError(ApiException exception) {
        // The error is shown over the screen only when there are no rows.
        if (adapterParams.size() == 0) {
            ((SelectCityActivityBinding) binding).progressLayout.showError(exception);
        }
    }


    /**
     * view_more is ignored. Any view other than the select-city row and view_more goes to
     * AdapterClickHandler.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_select_city:
                openCitySelection();
                break;
            case R.id.view_more:

                break;
            default:
                new AdapterClickHandler(getInteractor(), adapterParams, "Home Card").onClick(v);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Discards whatever super wrote, so the bundle ends up holding only the presenter's
        // entries and the three keys below.
        outState.clear();

        if (presenter != null) {
            ((StubPresenter) presenter).onSaveInstanceState(outState);
        }
        outState.putString("GA_LABEL", gaLabel);
        outState.putParcelable("intent_extra_data", interestModel);
        outState.putParcelableArrayList("intent_extra_list", adapterParams);
    }


}
