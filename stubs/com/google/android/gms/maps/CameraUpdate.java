package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * Stand-in for the Google Maps SDK's CameraUpdate (play-services-maps), which draws no map: the
 * camera position that {@link GoogleMap#moveCamera} or {@link GoogleMap#animateCamera} moves to.
 */
public final class CameraUpdate {

    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
