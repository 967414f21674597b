/*
 * Extends BaseResult with one SpotLightVideoResult; the getter is named getSpotlight and the
 * setter setSpotLightsResult, and both use the same field.
 */
package com.jaltenix.android.datatypes;

import com.jaltenix.android.data.network.models.BaseResult;
import com.jaltenix.android.data.network.models.SpotLightVideoResult;

public class SportlightEventResult extends BaseResult {

    private SpotLightVideoResult spotLightsResult;

    public SpotLightVideoResult getSpotlight() {
        return spotLightsResult;
    }

    public void setSpotLightsResult(SpotLightVideoResult spotLightsResult) {
        this.spotLightsResult = spotLightsResult;
    }
}
