/*
 * Walks explore's interest categories: each category page's stories, and the banner that opens the
 * category's vertical list of places. It also covers sub-category filtering, the closed-today
 * label, the empty state in a city without stories, and a text search in events after a chip is
 * chosen. openInterest presses back until explore is shown, so one test can visit several
 * categories in the same activity. Lists are looked up by id under shown(), and awaitRow polls a
 * list's row texts until the text appears.
 */
package com.jaltenix.android.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.jaltenix.android.data.db.daomodels.CityModel;
import com.jaltenix.android.utils.ConstantsManager;
import com.phdmobi.timescity.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Explore's interests: a category page of stories, its banner to the vertical list of places. */
public class InterestDetailFragment2Test extends DetailScreens {

    private RecyclerView list(int id) {
        return shown().getView().findViewById(id);
    }

    private void openInterest(String label) {
        // Back is pressed until explore is shown again, so each category is opened from explore
        // whatever list screen the previous step left open.
        while (!(shown() instanceof ExploreFragment)) {
            home.onBackPressed();
        }
        RecyclerView explore = list(R.id.rv_explorefeed);
        await(() -> explore.getAdapter().getItemCount() > 0);
        ListRows.tap(explore, label);
    }

    private void awaitRow(int list, String text) {
        // list(list) looks the list up again on every poll, because shown() is resolved afresh
        // each time.
        await(() -> String.valueOf(ListRows.texts(list(list))).contains(text));
    }

    @Test
    public void categoryPagesOpenTheirVerticalListsWithTheCitysPlaces() {
        openHome();
        tap(R.id.explore_view);
        openInterest("Food & Drinks");
        awaitRow(R.id.rv_entities, "Review: The Lantern Room");
        // Mumbai's story must be absent, which shows the category page follows the selected city.
        assertFalse(String.valueOf(ListRows.texts(list(R.id.rv_entities))).contains("Bandra's Best Street Food"));
        tap(R.id.rl_restaurant_banner);
        assertTrue(shown() instanceof RestaurantListFragment);
        awaitRow(R.id.rv_entities_restaurant, "The Lantern Room");
        String restaurants = String.valueOf(ListRows.texts(list(R.id.rv_entities_restaurant)));
        assertTrue(restaurants, restaurants.contains("Cup and Saucer") && restaurants.contains("Blue Door Bar"));
        assertFalse(restaurants, restaurants.contains("Sea Breeze Kitchen"));
        // a sub-category keeps only its places
        awaitRow(R.id.rv_sub_entities, "Cafe");
        ListRows.tap(list(R.id.rv_sub_entities), "Cafe");
        // Choosing the sub-category must drop a place outside it while keeping one inside it.
        await(() -> !String.valueOf(ListRows.texts(list(R.id.rv_entities_restaurant))).contains("The Lantern Room"));
        assertTrue(String.valueOf(ListRows.texts(list(R.id.rv_entities_restaurant))).contains("Cup and Saucer"));

        // Each row holds the category label, its banner id, the list fragment class the banner
        // opens, that list's id and a place expected in it.
        Object[][] lists = {
                {"Shopping", R.id.rl_shopping_banner, ShoppingListFragment.class, R.id.rv_entities_shopping, "Thread and Loom"},
                {"Hotels & Getaways", R.id.rl_hotel_n_getaways_banner, HotelsNGetawaysListFragment.class, R.id.rv_entities_hotels_n_getaways, "Aravali Hill Retreat"},
                {"Things To Do", R.id.rl_things_to_do_banner, ThingsToDoListFragment.class, R.id.rv_entities_things_to_do, "Old City Heritage Walk"},
                {"Activities & Fitness", R.id.rl_activities_n_fitness_banner, ActivitiesNFitnessFragment.class, R.id.rv_entities_activities_n_fitness, "Lakeside Yoga Deck"}};
        for (Object[] category : lists) {
            openInterest((String) category[0]);
            // The banner is tapped only after the category's stories have loaded.
            await(() -> list(R.id.rv_entities).getAdapter().getItemCount() > 0);
            tap((Integer) category[1]);
            assertEquals(category[2], shown().getClass());
            awaitRow((Integer) category[3], (String) category[4]);
        }
    }

    @Test
    public void placesClosedTodayReadClosedWithoutHoursInTheirLists() {
        openHome();
        tap(R.id.explore_view);
        Object[][] lists = {
                {"Food & Drinks", R.id.rl_restaurant_banner, R.id.rv_entities_restaurant, "Blue Door Bar"},
                {"Hotels & Getaways", R.id.rl_hotel_n_getaways_banner, R.id.rv_entities_hotels_n_getaways, "The Courtyard House"},
                {"Things To Do", R.id.rl_things_to_do_banner, R.id.rv_entities_things_to_do, "Old City Heritage Walk"}};
        for (Object[] category : lists) {
            openInterest((String) category[0]);
            await(() -> list(R.id.rv_entities).getAdapter().getItemCount() > 0);
            tap((Integer) category[1]);
            awaitRow((Integer) category[2], (String) category[3]);
            // only the place closed today reads so, and without its hours
            for (String row : ListRows.texts(list((Integer) category[2]))) {
                // A row that names the closed place must read "Close Today" without "9:00 PM"; any
                // other row must not both read "Close Today" and lack "9:00 PM".
                assertEquals(row, row.contains((String) category[3]), row.contains("Close Today") && !row.contains("9:00 PM"));
            }
        }
    }

    @Test
    public void aCategoryWithNoStoriesInTheCityShowsTheEmptyState() {
        // Set before home opens, a city with no stories in the category makes the page show its
        // error text with an empty adapter.
        ConstantsManager.setSelectedCity(new CityModel("Bengaluru", "city", "bengaluru", 12, 77, null));
        openHome();
        tap(R.id.explore_view);
        openInterest("Food & Drinks");
        awaitText("Something went wrong!");
        assertEquals(0, list(R.id.rv_entities).getAdapter().getItemCount());
    }

    @Test
    public void aTextSearchInEventsKeepsTheChosenChip() {
        openHome();
        tap(R.id.explore_view);
        openInterest("Events");
        awaitRow(R.id.rv_entities, "Indie Music Night");
        awaitRow(R.id.rv_up_entities, "Comedy");
        // The chip must filter the music event out before the search runs, so the search result
        // can be checked against the chip.
        ListRows.tap(list(R.id.rv_up_entities), "Comedy");
        await(() -> !String.valueOf(ListRows.texts(list(R.id.rv_entities))).contains("Indie Music Night"));
        EditText search = shown().getView().findViewById(R.id.search);
        search.setText("Stand-up");
        // onEditorAction with the search action runs the search as the keyboard's search key
        // would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waiting for the spinner to hide keeps the rows from being read before the search result
        // has replaced them.
        await(() -> !shown().getView().findViewById(R.id.progress_view_progressBar).isShown());
        String rows = String.valueOf(ListRows.texts(list(R.id.rv_entities)));
        // The result must hold the matching event and still exclude the event the chip filtered
        // out.
        assertTrue(rows, rows.contains("Stand-up Saturday"));
        assertFalse(rows, rows.contains("Indie Music Night"));
    }
}
