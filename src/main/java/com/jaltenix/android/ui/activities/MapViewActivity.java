/*
 * Shows one location from the "location" extra as a map marker, with the location's address as the
 * toolbar title. readExtras has to fill location before setUpViews, because setupToolbar and
 * onMapReady both read it. setUpViews starts loading the map asynchronously, and onMapReady either
 * places the marker and zooms in or closes the screen when the coordinates are unusable.
 * Home-button clicks and up navigation both finish the activity.
 */
package com.jaltenix.android.ui.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.ActivityMapViewBinding;
import com.jaltenix.android.datatypes.LocationType;

public class MapViewActivity extends BaseViewActivity implements OnMapReadyCallback {

    ActivityMapViewBinding binding;
    LocationType location;

    /**
     * Uses the location's address as the title when location is set.
     */
    private void setupToolbar() {
        // A null location leaves the layout's default title; the up arrow is enabled either way.
        if (location != null) {
            binding.toolbar.setTitle(location.getAddress());
        }
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // A null location or a zero coordinate closes the screen instead of showing a map centred
        // on nothing.
        if (location != null && location.getLng() != 0 && location.getLng() != 0) {
            LatLng latLng = new LatLng(location.getLat(), location.getLng());
            MarkerOptions markerOptions = new MarkerOptions().position(latLng).title(location.getAddress());
            googleMap.addMarker(markerOptions);
            // Zoom 17 is close to street level, centred on the marker.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17.0f));
        } else {
            finish();
        }
    }

    @Override
    protected void readExtras() {
        location = getIntent().getParcelableExtra("location");
    }

    @Override
    protected void bindLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_map_view);
    }

    @Override
    protected void setUpViews() {
        setupToolbar();
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment)).getMapAsync(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case android.R.id.home:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setUpScreen();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Returns true for every item, so all menu selections count as handled here.
        return true;
    }
}
