/*
 * Fetches the upcoming events from the API client and wraps each one as a card. It opens a parent
 * list fragment at the named event and waits for the event page to show. One test taps a contact
 * number and expects a dial intent for it. The other expects the phone and email rows to be gone
 * for an event without them.
 */
package com.jaltenix.android.ui.fragments;

import android.content.Intent;
import android.view.View;

import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.ui.adapters.AdapterParams;
import com.jaltenix.android.utils.AppUtils;
import com.phdmobi.timescity.R;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

/** A new event (NewEventsDetailsFragment on NewEventPresenter), opened from a card of upcoming events. */
public class NewEventsDetailsFragmentTest extends DetailScreens {

    private void openFromCard(String name) {
        openHome();
        ArrayList<AdapterParams> cards = new ArrayList<>();
        int selected = 0;
        // selected ends as the index of the named event among all the cards, so the list fragment
        // opens on that event; if no name matches, it stays 0, the first card.
        for (WhatsHotEntity e : RetrofitApiService.getApiClient().getLatestEvents("", "newevent", "5").blockingFirst().getList()) {
            if (e.getName().equals(name)) selected = cards.size();
            cards.add(new AdapterParams(e, 26));
        }
        home.onNewFragment(AppUtils.createParentListFragment(cards, selected, "Upcoming events"));
        awaitText(name);
        assertEquals(NewEventsDetailsFragment.class, shown().getClass());
    }

    @Test
    public void cardOpensTheEventWithVenueContactsAndSimilarEvents() {
        openFromCard("Indie Music Night");
        awaitText("Lotus Court Amphitheatre");
        awaitText("+91 11 4300 0001");
        awaitText("Similar events");
        tap("+91 11 4300 0001");
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the number exactly as shown, spaces included, after tel:.
        assertEquals("tel:+91 11 4300 0001", dial.getDataString());
    }

    @Test
    public void eventWithoutContactsOrFacilitiesHidesThem() {
        openFromCard("Stand-up Saturday");
        awaitText("Location details");
        assertEquals(View.GONE, home.findViewById(R.id.more_info_phone_no).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.more_info_email).getVisibility());
    }
}
