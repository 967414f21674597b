/*
 * Shows a bottom sheet of previous voting cities in a three-column grid and opens
 * VotingDataTwentyNinteenActivity for the city tapped. onViewReady checks a cached city list to
 * decide whether the sheet slides in, wires touch handlers that dismiss it, and asks the presenter
 * for previous voting cities. Results come back through showCities, and progress and errors come
 * back through showProgress, hideProgress and showError. Back, a tap on the dim overlay or a tap
 * on the sheet all slide the sheet down, and the activity finishes when that animation ends.
 * Location callbacks store the result or alert on failure, and both clear the progress view.
 */
package com.jaltenix.android.ui.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.base.BasePresenter;
import com.jaltenix.android.base.BaseActivity;
import com.jaltenix.android.contracts.VotingCitiesContract;
import com.jaltenix.android.presenter.VotingCitiesPresenter;
import com.jaltenix.android.databinding.ActivityVotingCitiesTwentyNinteenBinding;
import com.jaltenix.android.data.db.daomodels.VotingCitiesModel;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.utils.ConstantsManager;
import com.jaltenix.android.utils.DebugLog;
import com.jaltenix.android.utils.LocationHelper;
import com.jaltenix.android.utils.image.ImageRequest;

import java.util.ArrayList;
import java.util.List;

public class VotingCitiesTwentyNinteenActivity extends BaseActivity implements VotingCitiesContract.Presenter, LocationHelper.LocationListener {

    private static final String TAG = VotingCitiesTwentyNinteenActivity.class.getSimpleName();

    /**
     * Used only to forward activity results, and only when it is non-null.
     */
    private LocationHelper locationHelper;

    /**
     * device location
     */
    private Location location;
    List<VotingCitiesModel> cities = new ArrayList<>();
    /**
     * Lets onBackPressed run its fade, hide and finish sequence a single time.
     */
    boolean backEnabled = true;
    /**
     * While this is null, onViewReady requests previous voting cities. showCityOverlay here makes
     * no request of its own.
     */
    VotingCitiesModel selectedCity;
    /**
     * Taken from the ONBOARDING intent extra in init, defaulting to false.
     */
    private boolean onboarding;


    /**
     * shows bottom sheet
     */
    private void showCityOverlay() {

        ((ActivityVotingCitiesTwentyNinteenBinding) binding).llParentCity.removeAllViews();
        ((ActivityVotingCitiesTwentyNinteenBinding) binding).llLoginBottomSheet.setVisibility(View.VISIBLE);
        ((ActivityVotingCitiesTwentyNinteenBinding) binding).llLoginBottomSheet.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
        // The backdrop dims from 0 to 0.4 alpha over 200 ms and holds that value after finishing
        // because of fill-after.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 0.4f);
        alphaAnimation.setDuration(200);
        alphaAnimation.setFillAfter(true);
        ((ActivityVotingCitiesTwentyNinteenBinding) binding).backgroundOverlay.startAnimation(alphaAnimation);
    }

    /**
     * Hides the bottom sheet view and finishes once the animation ends.
     */
    private void hideCityOverlay() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_down);

        // finish runs in onAnimationEnd, so the slide-down is visible before the screen closes.
        // Any call to this method ends the activity.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        ((ActivityVotingCitiesTwentyNinteenBinding) binding).llLoginBottomSheet.setAnimation(animation);
        ((ActivityVotingCitiesTwentyNinteenBinding) binding).llLoginBottomSheet.setVisibility(View.GONE);

    }

    @Override
    public void onLocation(Location location) {
        // Kept for later use; its arrival also hides the progress indicator.
        this.location = location;
        ((ActivityVotingCitiesTwentyNinteenBinding) binding).includedProgress.progressView.setVisibility(View.GONE);

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        this.onboarding = getIntent().getBooleanExtra("ONBOARDING", false);
    }

    /**
     * Clears the progress view without telling the user what failed.
     */
    @Override
    public void showError(ApiException exception) {
        ((ActivityVotingCitiesTwentyNinteenBinding) binding).includedProgress.progressView.setVisibility(View.GONE);

    }

    @Override
    public void onFailure(Exception e) {
        // Uses the exception's message, or a fixed fallback when the exception is null.
        showAlert(e != null ? e.getMessage() : "Unable to fetch your location");
        ((ActivityVotingCitiesTwentyNinteenBinding) binding).includedProgress.progressView.setVisibility(View.GONE);
    }

    /**
     * @param message alert message
     */
    public void showAlert(String message) {
        // No dialog is built once the activity is finishing, since its window is being torn down.
        if (!VotingCitiesTwentyNinteenActivity.this.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(VotingCitiesTwentyNinteenActivity.this);
            builder.setMessage(message);
            builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }


    /**
     * Each call creates a new adapter over the given list, replacing whatever the grid showed
     * before; the grid has three columns.
     */
    @Override
    public void showCities(ArrayList<VotingCitiesModel> cities) {
        ((ActivityVotingCitiesTwentyNinteenBinding) binding).rvSubEntities.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter wraps the list passed in here, not the cities field filled in onViewReady.
        VotingCitiesTwentyNinteenActivity.CityAdapter adapter = new VotingCitiesTwentyNinteenActivity.CityAdapter(getApplicationContext(), cities);
        ((ActivityVotingCitiesTwentyNinteenBinding) binding).rvSubEntities.setAdapter(adapter);
        adapter.notifyDataSetChanged();


    }

    @Override
    public void hideProgress() {
        ((ActivityVotingCitiesTwentyNinteenBinding) binding).includedProgress.progressView.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        ((ActivityVotingCitiesTwentyNinteenBinding) binding).includedProgress.progressView.setVisibility(View.VISIBLE);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Goes through newPresenter so a subclass can provide the presenter. The cast in
        // onViewReady relies on it being a VotingCitiesPresenter.
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voting_cities_twenty_ninteen;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class handles the result first; the location helper gets it too only when one
        // exists.
        super.onActivityResult(requestCode, resultCode, data);
        if (locationHelper != null) {
            locationHelper.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onBackPressed() {
        // super is never called, so back does not finish at once. The first press fades the
        // backdrop from 0.4 to 0, starts the slide-down that ends in finish, and clears the flag
        // so further presses do nothing.
        if (backEnabled == true) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.4f, 0.0f);
            alphaAnimation.setDuration(200);
            alphaAnimation.setFillAfter(true);
            ((ActivityVotingCitiesTwentyNinteenBinding) binding).backgroundOverlay.startAnimation(alphaAnimation);
            hideCityOverlay();
            backEnabled = false;
        }
    }

    @Override
    public void onClick(View view) {
        // Empty switch: no view id is acted on.
        switch (view.getId()) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onViewReady() {
        // This list only decides whether the sheet is shown; cells come from the list passed to
        // showCities.
        cities = ConstantsManager.getVotingCities();
        if (cities != null && !cities.isEmpty()) {
            DebugLog.logKeyValue(TAG, "city: " + cities.size());
            showCityOverlay();
        }

        ((ActivityVotingCitiesTwentyNinteenBinding) binding).backgroundOverlay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // A touch-down closes the sheet and is consumed by returning true; other actions
                // return false.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    hideCityOverlay();
                    return true;
                }
                return false;
            }
        });
        ((ActivityVotingCitiesTwentyNinteenBinding) binding).llLoginBottomSheet.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // The same dismiss logic sits on the sheet, so touches that land on the sheet
                    // rather than on a cell also close the screen.
                    hideCityOverlay();
                    return true;
                }
                return false;
            }
        });
        // Requests previous cities rather than current ones; this is the only list request in this
        // class, and it runs whether or not the sheet was shown.
        if (selectedCity == null) {
            ((VotingCitiesPresenter) presenter).loadPreviousVotingCities();
        }
    }

    /**
     * @return a new voting cities presenter
     */
    protected VotingCitiesPresenter newPresenter() {
        // Hook for createPresenter; subclasses can return a different VotingCitiesPresenter.
        return new VotingCitiesPresenter();
    }


    /**
     * Adapter for the city grid, backed by the list from showCities. Each cell binds name and
     * image and links to the voting data screen.
     */
    public class CityAdapter extends RecyclerView.Adapter {

        private ArrayList<VotingCitiesModel> cities;
        private Context context;

        public CityAdapter(Context context, ArrayList<VotingCitiesModel> cities) {

            this.cities = cities;
            this.context = context;
        }

        public CityViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_select_city, null);
            return new CityViewHolder(view);
        }


        /**
         * The final position lets the click listener look up the entry it was bound to when the
         * tap happens.
         */
        public void bindCity(CityViewHolder holder, final int position) {
            String name = cities.get(position).getName();
            holder.cityName.setText(name);

            // The image path from the model is joined to a fixed base URL and stretched with
            // FIT_XY; the placeholder is shown while it loads.
            ImageRequest.builder(getApplicationContext())
                    .placeholder(R.drawable.placeholder_cover)
                    .scaleType(ImageView.ScaleType.FIT_XY)
                    .url("https://img.example/" + cities.get(position).getImage())
                    .into(holder.thumbnail)
                    .start();

            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the city order under id, along with image and name. finish follows, so
                    // the data screen does not lead back here on back.
                    Intent intent = new Intent(VotingCitiesTwentyNinteenActivity.this, VotingDataTwentyNinteenActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", cities.get(position).getCityOrder());
                    bundle.putString("cityImage", cities.get(position).getImage());
                    bundle.putString("cityName", cities.get(position).getName());
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();

                }
            });

        }


        public class CityViewHolder extends RecyclerView.ViewHolder {

            private ImageView thumbnail;
            private TextView cityName;
            private LinearLayout container;

            /**
             * Caches the thumbnail, name and container views for reuse across binds.
             */
            public CityViewHolder(View view) {
                super(view);
                thumbnail = (ImageView) view.findViewById(R.id.thumsup);
                cityName = (TextView) view.findViewById(R.id.tv_city);
                container = (LinearLayout) view.findViewById(R.id.ll_select_city_parent);

            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null list instead of throwing.
            return cities != null ? cities.size() : 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Safe cast, since every holder comes from inflateViewHolder as a CityViewHolder.
            bindCity((CityViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }
    }
}
