package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for play-services-plus's Account API (play-services-plus is not served by any registry
 * here).
 */
public interface Account {

    String getAccountName(GoogleApiClient googleApiClient);
}
