/*
 * Pairs a SpotLightsResult with a GetEntitiesListResult of today's events on top of the BaseResult
 * fields, so that one result object can deliver both. Each part is set and read on its own and
 * stays null until its setter is called.
 */
package com.jaltenix.android.datatypes;

import com.jaltenix.android.data.network.models.BaseResult;
import com.jaltenix.android.data.network.models.GetEntitiesListResult;
import com.jaltenix.android.data.network.models.SpotLightsResult;

public class SpotlightEventTodayResult extends BaseResult {

    private SpotLightsResult spotLightsResult;
    private GetEntitiesListResult eventToday;

    public SpotLightsResult getSpotlight() {
        return spotLightsResult;
    }

    public GetEntitiesListResult getTodaysEvent() {
        return eventToday;
    }

    public void setSpotLightsResult(SpotLightsResult spotLightsResult) {
        this.spotLightsResult = spotLightsResult;
    }

    public void setTodaysEvent(GetEntitiesListResult eventsList) {
        this.eventToday = eventsList;
    }
}
