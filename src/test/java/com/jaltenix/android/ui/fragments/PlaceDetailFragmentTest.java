/*
 * Opens a place from its web link and waits for its description before asserting the fragment
 * class, so every test starts on a loaded place page. The tests then check the place's rows and
 * nearby places, the call sheet raised by tapping a number, and the map intent raised by tapping
 * the address.
 */
package com.jaltenix.android.ui.fragments;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import com.phdmobi.timescity.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A place (PlaceDetailFragment on PlacePresenter): its rows, nearby places, call sheet and map. */
public class PlaceDetailFragmentTest extends DetailScreens {

    private void openPlace() {
        openLink("https://www.citybuzz.example/delhi/place/lotus-court-p1");
        awaitText("A 900-seat open-air stage");
        assertEquals(PlaceDetailFragment.class, shown().getClass());
    }

    @Test
    public void placeLinkShowsThePlaceAndPlacesNearby() {
        openPlace();
        awaitText("Lotus Court Amphitheatre");
        awaitText("10 AM - 10 PM");
        awaitText("Near By Places");
        awaitText("Paper Trail Books");
    }

    @Test
    public void callSheetDialsTheChosenNumberOnceCallsAreAllowed() {
        // The permission is granted before openPlace, so it is already held when the number is
        // tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        openPlace();
        tap("+91 11 4000 0001");
        // The sheet is the latest dialog Robolectric recorded; its call button then leads to a
        // dial intent rather than a direct call.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.call_button).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+91 11 4000 0001", dial.getDataString());
    }

    @Test
    public void addressOpensTheMapAtThePlace() {
        openPlace();
        tap("Connaught Place");
        Intent map = nextStarted();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("com.google.android.apps.maps", map.getPackage());
        // The data string is passed as the failure message, so a mismatch prints the whole map
        // URI.
        assertTrue(map.getDataString(), map.getDataString().contains("28.6315,77.2167"));
    }
}
