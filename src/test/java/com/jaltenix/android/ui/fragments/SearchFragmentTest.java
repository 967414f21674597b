/*
 * Before each test, opens search from the explore tab and keeps the SearchFragment found in the
 * container. searchFor types the words and fires the box's search editor action. Results land in
 * three tab lists of the fragment's pager adapter, which are read through ListRows. The tests
 * cover matches, an empty result, places loading in pages of ten, and opening a place from its
 * card.
 */
package com.jaltenix.android.ui.fragments;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.phdmobi.timescity.R;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Search from the explore tab: stories, events and places of the city that hold the words. */
public class SearchFragmentTest extends DetailScreens {

    private SearchFragment search;

    @Before
    public void openSearch() {
        openHome();
        tap(R.id.explore_view);
        tap(R.id.explore_ll);
        search = (SearchFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void searchFor(String words) {
        EditText box = search.getView().findViewById(R.id.et_search_box);
        box.setText(words);
        // The search runs on the editor action, the same path the keyboard's search key takes,
        // after the text is set.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The list of the tab: 0 stories, 1 events, 2 places. */
    private RecyclerView tab(int index) {
        return search.pagerAdapter.getItem(index).getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void wordsFindTheItemsThatHoldThemAndOthersShowNoResults() {
        searchFor("lantern");
        await(() -> String.valueOf(ListRows.texts(tab(2))).contains("The Lantern Room")
                && String.valueOf(ListRows.texts(tab(0))).contains("Review: The Lantern Room"));
        // The stories tab holds exactly one row for lantern: the review.
        assertEquals(1, tab(0).getAdapter().getItemCount());

        searchFor("zebra");
        // Both conditions must hold at once: the stories list is emptied and the No Results! text
        // is present.
        await(() -> tab(0).getAdapter().getItemCount() == 0 && view("No Results!") != null);
    }

    @Test
    public void placesComeInPagesOfTen() {
        searchFor("and");
        await(() -> tab(2).getAdapter().getItemCount() == 11);
        // ten places and the footer that loads more
        assertEquals("", ListRows.texts(tab(2)).get(10));
        // Scrolling far past the end asks for more places. The wait ends once row 10 has text, and
        // the list still has 11 rows, none of them Sea Breeze Kitchen.
        tab(2).scrollBy(0, 100000);
        await(() -> !ListRows.texts(tab(2)).get(10).isEmpty());
        List<String> places = ListRows.texts(tab(2));
        assertEquals(11, places.size());
        assertFalse(String.valueOf(places).contains("Sea Breeze Kitchen"));
    }

    @Test
    public void aPlaceCardOpensThePlace() {
        searchFor("amphitheatre");
        await(() -> String.valueOf(ListRows.texts(tab(2))).contains("Lotus Court Amphitheatre"));
        ((ViewPager) search.getView().findViewById(R.id.view_pager)).setCurrentItem(2);
        tapCard("Lotus Court Amphitheatre");
        awaitText("A 900-seat open-air stage");
        assertEquals(PlaceDetailFragment.class, shown().getClass());
    }
}
