/*
 * Checks the explore tab's hubs for the selected city, the full hub list reached from the "See
 * all" row, and a hub's story list. It also checks that the hubs load again after the activity is
 * recreated from its saved state. Rows are read through ListRows.texts and matched as substrings
 * of its string form.
 */
package com.jaltenix.android.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;

import com.jaltenix.android.ui.activities.HomeScreenActivity;

import com.phdmobi.timescity.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The explore tab: the city's hubs, all hubs, and a hub's stories. */
public class ExploreFragmentTest extends DetailScreens {

    @Test
    public void exploreListsTheCitysHubsAndOpensOne() {
        openHome();
        tap(R.id.explore_view);
        RecyclerView explore = shown().getView().findViewById(R.id.rv_explorefeed);
        await(() -> String.valueOf(ListRows.texts(explore)).contains("Hauz Khas | Connaught Place | See all"));
        // Mumbai's hubs must be absent, which shows the list follows the selected city.
        assertFalse(String.valueOf(ListRows.texts(explore)).contains("Bandra"));

        ListRows.tap(explore, "See all");
        assertTrue(shown() instanceof HubsFragment);
        awaitText("Saket");
        tap("Hauz Khas");
        assertTrue(shown() instanceof InterestDetailFragment);
        RecyclerView stories = shown().getView().findViewById(R.id.rv_entities);
        await(() -> String.valueOf(ListRows.texts(stories)).contains("Six Cafes in Hauz Khas Worth the Climb"));
    }

    @Test
    public void theHubsComeBackWhenTheAppIsRestoredFromItsSavedState() {
        ActivityController<HomeScreenActivity> before = Robolectric.buildActivity(HomeScreenActivity.class, new Intent()).setup();
        home = before.get();
        tap(R.id.explore_view);
        RecyclerView explore = shown().getView().findViewById(R.id.rv_explorefeed);
        await(() -> String.valueOf(ListRows.texts(explore)).contains("Hauz Khas | Connaught Place"));

        // the process ends in the background; its saved state comes back through a parcel
        Bundle state = new Bundle();
        before.saveInstanceState(state);
        // Writing the bundle to a parcel and reading it back, after resetting the data position to
        // 0, makes every saved value go through real parcelling as after a process restart; the
        // class loader lets app parcelables be read back.
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(state);
        parcel.setDataPosition(0);
        // setup(bundle) hands the state to a new activity, which replaces home, so shown() reads
        // the restored screen.
        home = Robolectric.buildActivity(HomeScreenActivity.class, new Intent()).setup(parcel.readBundle(getClass().getClassLoader())).get();
        RecyclerView restored = shown().getView().findViewById(R.id.rv_explorefeed);
        await(() -> String.valueOf(ListRows.texts(restored)).contains("Hauz Khas | Connaught Place"));
    }
}
