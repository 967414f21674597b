package com.google.android.gms.maps.model;

/**
 * Stand-in for the Google Maps SDK's LatLng (play-services-maps), which draws no map: a latitude and
 * longitude in degrees.
 */
public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
