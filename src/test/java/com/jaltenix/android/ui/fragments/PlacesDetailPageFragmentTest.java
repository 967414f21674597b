/*
 * Runs on a fixed phone-sized screen. It opens a restaurant from the Food & Drinks list by tapping
 * the restaurant banner, then the restaurant's card. One test checks the page's details and its
 * dial intent, then checks that the page's latest story opens with its summary shown exactly once.
 * The other checks that a place closed today reads Close Today without hours, both on list cards
 * and on its own page.
 */
package com.jaltenix.android.ui.fragments;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.phdmobi.timescity.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A restaurant's page (PlacesDetailPageFragment in StoryDetailParentFragment2, on RestaurantPresenter),
 * from the Restaurants list on a phone of today's size.
 */
@Config(qualifiers = "w360dp-h800dp")
public class PlacesDetailPageFragmentTest extends DetailScreens {

    private int shownTexts(View view, String start) {
        // Counts 1 for a TextView that is shown and whose text starts with start, then adds the
        // counts of all children. isShown requires the view and every ancestor to be visible, and
        // any other kind of leaf view adds 0.
        int count = view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().startsWith(start) ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) count += shownTexts(((ViewGroup) view).getChildAt(i), start);
        return count;
    }

    @Test
    public void restaurantCardOpensItsPageWithLocationContactsAndSimilarPlaces() {
        openFromExplore("Food & Drinks");
        awaitText("Review: The Lantern Room");
        tap(R.id.rl_restaurant_banner);
        tapCard("The Lantern Room");
        assertEquals(PlacesDetailPageFragment.class, shown().getClass());
        awaitText("Slow-cooked North Indian");
        awaitText("Opposite the lake gate");
        awaitText("https://lanternroom.example");
        awaitText("Similar places");
        tap("+91 11 4100 0001");
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+91 11 4100 0001", dial.getDataString());

        // the page's latest story opens as a story of its own, its summary once
        tapCard("Six Cafes in Hauz Khas Worth the Climb");
        assertEquals(StoryDetailFragment.class, shown().getClass());
        awaitText("To the point: Our pick of the cafes");
        // Exactly one shown view may start with the summary's opening words, so a duplicated
        // summary fails here.
        assertEquals(1, shownTexts(shown().getView(), "To the point"));
    }

    /** The list's card of the place, closed today, reads so and shows no hours. */
    private void assertCardClosedToday(int list, String place) {
        // ListRows.texts binds every row through the adapter, so the wait ends even when the
        // place's card is off screen.
        await(() -> String.valueOf(ListRows.texts(shown().getView().findViewById(list))).contains(place));
        for (String card : ListRows.texts(shown().getView().findViewById(list))) {
            // Every card holding the place must read Close Today and must not hold 9:00 PM; the
            // card text is the failure message.
            if (card.contains(place)) assertTrue(card, card.contains("Close Today") && !card.contains("9:00 PM"));
        }
    }

    @Test
    public void aRestaurantClosedTodayReadsClosedWithoutHours() {
        openFromExplore("Food & Drinks");
        awaitText("Review: The Lantern Room");
        tap(R.id.rl_restaurant_banner);
        tapCard("The Lantern Room");
        assertCardClosedToday(R.id.rv_places_similar_stories, "Blue Door Bar");

        tapCard("Blue Door Bar");
        awaitText("N Block, Connaught Place, New Delhi");
        TextView status = shown().getView().findViewById(R.id.tv_opening_time_key);
        assertTrue(status.isShown());
        assertEquals("Close Today", status.getText().toString());
        assertEquals(View.GONE, shown().getView().findViewById(R.id.rl_time_popup_parent).getVisibility());
        assertCardClosedToday(R.id.rv_places_nearby_stories, "The Courtyard House");
    }
}
