package com.jaltenix.android.ui.fragments;

import android.support.v7.widget.RecyclerView;

import com.phdmobi.timescity.R;

import org.junit.Test;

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
        assertFalse(String.valueOf(ListRows.texts(explore)).contains("Bandra"));

        ListRows.tap(explore, "See all");
        assertTrue(shown() instanceof HubsFragment);
        awaitText("Saket");
        tap("Hauz Khas");
        assertTrue(shown() instanceof InterestDetailFragment);
        RecyclerView stories = shown().getView().findViewById(R.id.rv_entities);
        await(() -> String.valueOf(ListRows.texts(stories)).contains("Six Cafes in Hauz Khas Worth the Climb"));
    }
}
