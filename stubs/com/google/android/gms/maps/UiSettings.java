package com.google.android.gms.maps;

/**
 * Stand-in for the Google Maps SDK's UiSettings (play-services-maps), which draws no map: it keeps
 * the switches that the app sets; the stand-in's map has no toolbar, zoom buttons or gestures.
 */
public final class UiSettings {

    private boolean mapToolbarEnabled = true;
    private boolean zoomControlsEnabled = true;
    private boolean allGesturesEnabled = true;

    UiSettings() {
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }
}
