/*
 * Opens a shop in one of two ways and checks the shop page. The first builds a one-card list from
 * the nearby places the API client returns. The second reaches the shop from a place's page opened
 * by its link. The tests cover the shop's details and dial intent, the open or closed status on
 * similar and nearby cards, hidden website and interested-user rows, a latest story opened from
 * the shop and the way back, and a shop closed today at each of its outlets.
 */
package com.jaltenix.android.ui.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.ui.adapters.AdapterParams;
import com.jaltenix.android.utils.AppUtils;
import com.phdmobi.timescity.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A shop (ShoppingDetailFragment on ShoppingPresenter), opened from a card of shops around a place. */
public class ShoppingDetailFragmentTest extends DetailScreens {

    private void openFromCard(String near, String name) {
        openHome();
        ArrayList<AdapterParams> cards = new ArrayList<>();
        // Only the card whose name matches is kept, so the list holds at most one card and index 0
        // opens it.
        for (WhatsHotEntity e : RetrofitApiService.getApiClient().getNearbyPlaces(near, "10", "0").blockingFirst().getList()) {
            if (e.getName().equals(name)) cards.add(new AdapterParams(e, 32));
        }
        home.onNewFragment(AppUtils.createParentListFragment(cards, 0, "Shop Around"));
        awaitText(name);
        assertEquals(ShoppingDetailFragment.class, shown().getClass());
    }

    @Test
    public void shopCardShowsTheShopItsTimingsContactsAndSimilarShops() {
        openFromCard("r1", "Thread and Loom");
        awaitText("Handwoven saris and stoles.");
        awaitText("22 Village Lane, Hauz Khas");
        awaitText("10:00 AM - 9:00 PM");
        awaitText("https://threadandloom.example");
        awaitText("Similar places");
        awaitText("Shop Around-");
        // the similar and nearby cards read open, but for Paper Trail Books, closed today
        for (int id : new int[] {R.id.rv_shopping_similar_stories, R.id.rv_shopping_nearby_stories}) {
            // Each list must hold at least one open card.
            List<String> cards = ListRows.texts(shown().getView().findViewById(id));
            assertTrue(String.valueOf(cards), String.valueOf(cards).contains("Open Today :"));
            // For each card, holding Paper Trail Books must equal holding Close Today, so that
            // card reads closed and no other card does.
            for (String card : cards) assertEquals(card, card.contains("Paper Trail Books"), card.contains("Close Today"));
        }
        tap("+91 11 4200 0001");
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+91 11 4200 0001", dial.getDataString());
    }

    @Test
    public void shopWithoutWebsiteOrInterestedUsersHidesThem() {
        // the shop's card among the places near a place
        openLink("https://www.citybuzz.example/delhi/place/lotus-court-p1");
        tapCard("Paper Trail Books");
        assertEquals(ShoppingDetailFragment.class, shown().getClass());
        awaitText("New and old books, two floors.");
        assertEquals(View.GONE, home.findViewById(R.id.rl_interested_data).getVisibility());
        awaitText("+91 11 4200 0002");
        assertEquals(View.GONE, home.findViewById(R.id.rl_website_parent).getVisibility());

        // a latest card on the shop's page opens its story
        tapCard("A Market Walk Through Old Delhi");
        assertEquals(StoryDetailFragment.class, shown().getClass());
        awaitText("A slow walk through the oldest markets.");

        // back on the shop's page, which shows the shop again
        home.onBackPressed();
        awaitText("New and old books, two floors.");
        assertEquals(ShoppingDetailFragment.class, shown().getClass());
    }

    @Test
    public void aShopClosedTodayReadsClosedWithoutHoursAtEachOutlet() {
        openLink("https://www.citybuzz.example/delhi/place/lotus-court-p1");
        tapCard("Paper Trail Books");
        awaitText("New and old books, two floors.");
        View page = shown().getView();
        // The status must be shown, meaning it and all its ancestors are visible, and it must read
        // Close Today.
        TextView status = page.findViewById(R.id.tv_open_today);
        assertTrue(status.isShown());
        assertEquals("Close Today", status.getText().toString());
        // The outlet timing row is gone entirely, not merely left empty.
        assertEquals(View.GONE, page.findViewById(R.id.tv_shopping_outlet_timing).getVisibility());
        // its first outlet, then the other one
        awaitText("1 OTHER OUTLET");
        tap("1 OTHER OUTLET");
        // Checks the first outlet's block and then the outlet list the tap opened. ListRows.text
        // reads only visible views, including the rows of lists inside them, so hours in a hidden
        // view neither pass nor fail the check.
        for (int id : new int[] {R.id.rl_places_detail_parent_layout, R.id.shopping_location_list}) {
            String outlet = ListRows.text(page.findViewById(id));
            assertTrue(outlet, outlet.contains("Close Today") && !outlet.contains("9:00 PM"));
        }
    }
}
