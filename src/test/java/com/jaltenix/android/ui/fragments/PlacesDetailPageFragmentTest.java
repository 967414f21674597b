package com.jaltenix.android.ui.fragments;

import android.content.Intent;

import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.datatypes.WhatshotNewEntities;
import com.jaltenix.android.ui.adapters.AdapterParams;
import com.jaltenix.android.utils.AppUtils;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

/** A restaurant's page (PlacesDetailPageFragment in StoryDetailParentFragment2, on RestaurantPresenter). */
public class PlacesDetailPageFragmentTest extends DetailScreens {

    @Test
    public void restaurantCardOpensItsPageWithLocationContactsAndSimilarPlaces() {
        openHome();
        ArrayList<AdapterParams> cards = new ArrayList<>();
        for (WhatshotNewEntities e : RetrofitApiService.getApiClient().getLatestStoriesRestaurant("", "place", "10").blockingFirst().getList()) {
            if (e.getId().equals("r1")) cards.add(new AdapterParams(e, 25));
        }
        home.onNewFragment(AppUtils.createListFragment(cards, 0, "Restaurants"));
        awaitText("The Lantern Room");
        assertEquals(PlacesDetailPageFragment.class, shown().getClass());
        awaitText("Slow-cooked North Indian");
        awaitText("Opposite the lake gate");
        awaitText("https://lanternroom.example");
        awaitText("Similar places");
        tap("+91 11 4100 0001");
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+91 11 4100 0001", dial.getDataString());
    }
}
