package com.jaltenix.android.ui.fragments;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.phdmobi.timescity.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * A restaurant's page (PlacesDetailPageFragment in StoryDetailParentFragment2, on RestaurantPresenter),
 * from the Restaurants list on a phone of today's size.
 */
@Config(qualifiers = "w360dp-h800dp")
public class PlacesDetailPageFragmentTest extends DetailScreens {

    private int shownTexts(View view, String start) {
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
        assertEquals(1, shownTexts(shown().getView(), "To the point"));
    }
}
