/*
 * Launches the map screen with a LocationType extra and checks that the toolbar title and the map
 * fragment's first child show the address. A second launch at coordinates 0, 0 expects the
 * activity to finish at once.
 */
package com.jaltenix.android.ui.activities;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaltenix.android.datatypes.LocationType;
import com.jaltenix.android.testing.AppTest;
import com.phdmobi.timescity.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The map screen puts a marker on the location of its "location" extra, and closes without coordinates. */
public class MapViewActivityTest extends AppTest {

    private static MapViewActivity open(double lat, double lng) {
        LocationType location = new LocationType();
        location.setAddress("Hauz Khas Village, New Delhi");
        location.setLat(lat);
        location.setLng(lng);
        MapViewActivity map = Robolectric.buildActivity(MapViewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MapViewActivity.class).putExtra("location", location)).setup().get();
        // Idling the main looper runs any work the activity posted during start-up before the
        // assertions read the views.
        shadowOf(Looper.getMainLooper()).idle();
        return map;
    }

    @Test
    public void marksTheLocationAndClosesWithoutCoordinates() {
        MapViewActivity map = open(28.55, 77.19);
        assertEquals("Hauz Khas Village, New Delhi", ((Toolbar) map.findViewById(R.id.toolbar)).getTitle());
        View mapView = map.getSupportFragmentManager().findFragmentById(R.id.map_fragment).getView();
        // The map fragment's root view must carry the address as a TextView in its first child
        // position.
        assertEquals("Hauz Khas Village, New Delhi", ((TextView) ((ViewGroup) mapView).getChildAt(0)).getText().toString());

        // A location at 0, 0 is treated as having no coordinates.
        assertTrue(open(0, 0).isFinishing());
    }
}
