/*
 * Opens the mall guide from explore and waits for both its mall list and its locality list to
 * fill. It then taps a locality and checks that the mall list narrows. Finally it taps a mall and
 * checks that the mall's guide opens with its name and two of its entries.
 */
package com.jaltenix.android.ui.fragments;

import android.support.v7.widget.RecyclerView;

import com.phdmobi.timescity.R;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The mall guide from explore: the city's malls, filtered by locality, and a mall's guide. */
public class MallListFragmentTest extends DetailScreens {

    @Test
    public void mallGuideListsTheCitysMallsAndOpensOne() {
        openFromExplore("Mall Guide");
        assertTrue(shown() instanceof MallListFragment);
        RecyclerView malls = shown().getView().findViewById(R.id.rv_entities_mall_map);
        RecyclerView localities = shown().getView().findViewById(R.id.rv_sub_entities);
        // The localities adapter must be set before ListRows.tap, because tap binds rows through
        // the adapter; with a null adapter it finds no rows and throws AssertionError.
        await(() -> String.valueOf(ListRows.texts(malls)).contains("Central Arcade") && localities.getAdapter() != null);
        assertFalse(String.valueOf(ListRows.texts(malls)).contains("Harbour Point Mall"));

        ListRows.tap(localities, "Saket");
        // Central Arcade leaving the mall list shows that the locality filter took effect, so the
        // mall tapped next comes from the narrowed list.
        await(() -> !String.valueOf(ListRows.texts(malls)).contains("Central Arcade"));
        ListRows.tap(malls, "Citywalk Galleria");
        assertTrue(shown() instanceof MallGuideDetailFragment);
        awaitText("Citywalk Galleria");
        awaitText("Urban Threads");
        awaitText("Noodle Bar Express");
    }
}
