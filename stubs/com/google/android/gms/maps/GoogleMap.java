package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Maps SDK's GoogleMap (play-services-maps), which draws no map: it keeps
 * the markers it is given and the camera position, and writes each marker (its title, else its
 * position) as a line of the text that {@link SupportMapFragment} shows.
 */
public class GoogleMap {

    /** The closest zoom level that the stand-in accepts, the SDK's for a normal map. */
    private static final float MAX_ZOOM_LEVEL = 21.0f;

    private final TextView view;
    private final List<MarkerOptions> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(0.0, 0.0)).build();

    GoogleMap(TextView view) {
        this.view = view;
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface CancelableCallback {
        void onFinish();
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
        showMarkers();
    }

    public void clear() {
        markers.clear();
        showMarkers();
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM_LEVEL;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
    }

    /** Moves at once: there are no frames to animate; the callback, if any, is told it finished. */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    /** With no tiles to fetch, the map counts as loaded as soon as its view has been laid out. */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        if (callback != null) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    callback.onMapLoaded();
                }
            });
        }
    }

    private void showMarkers() {
        StringBuilder text = new StringBuilder();
        for (MarkerOptions marker : markers) {
            if (text.length() > 0) {
                text.append('\n');
            }
            LatLng position = marker.getPosition();
            text.append(marker.getTitle() != null ? marker.getTitle()
                    : position.latitude + ", " + position.longitude);
        }
        view.setText(text);
    }
}
