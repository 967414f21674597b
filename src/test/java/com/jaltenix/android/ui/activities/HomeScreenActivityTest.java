/*
 * Opens HomeScreenActivity with a selected city before each test and reads the fragment in
 * R.id.container to follow bottom-tab clicks and back presses. The offline test removes the active
 * network from the ConnectivityManager shadow, broadcasts a connectivity change and idles the main
 * looper so the activity can react. It then finds the bar as the last child of the content view.
 */
package com.jaltenix.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaltenix.android.data.db.daomodels.CityModel;
import com.jaltenix.android.testing.AppTest;
import com.jaltenix.android.ui.fragments.ExploreFragment;
import com.jaltenix.android.ui.fragments.HomeFeedFragment;
import com.jaltenix.android.ui.fragments.UserProfileFragment;
import com.jaltenix.android.utils.ConstantsManager;
import com.phdmobi.timescity.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home: bottom tabs switch the fragment in the container, back returns to the last tab; offline bar. */
public class HomeScreenActivityTest extends AppTest {

    private HomeScreenActivity home;

    @Before
    public void openHome() {
        ConstantsManager.setSelectedCity(new CityModel("Delhi NCR", "city", "delhi", 28, 77, null));
        home = Robolectric.setupActivity(HomeScreenActivity.class);
    }

    private Fragment shown() {
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void bottomTabsSwitchTheShownFragment() {
        // Home opens on the feed before any tab is clicked.
        assertEquals(HomeFeedFragment.class, shown().getClass());

        home.findViewById(R.id.explore_view).performClick();
        assertEquals(ExploreFragment.class, shown().getClass());
        assertTrue(home.findViewById(R.id.explore_view).isSelected());

        home.findViewById(R.id.profile_view).performClick();
        assertEquals(UserProfileFragment.class, shown().getClass());
        // Back from the profile tab returns to Explore, the tab shown before it, not to the home
        // feed.
        home.onBackPressed();
        assertEquals(ExploreFragment.class, shown().getClass());

        home.findViewById(R.id.home_view).performClick();
        assertEquals(HomeFeedFragment.class, shown().getClass());
        // The clicked tab's view is the one marked selected.
        assertTrue(home.findViewById(R.id.home_view).isSelected());
    }

    @Test
    public void offlineBarShowsWhileTheNetworkIsDown() {
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast is delivered on the main looper, so it must be idled before the bar is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup content = home.findViewById(android.R.id.content);
        // The bar is read by position, as the last view added to the content frame, rather than by
        // id.
        TextView bar = (TextView) content.getChildAt(content.getChildCount() - 1);
        assertEquals("No internet connection. Tap to retry", bar.getText().toString());
        assertEquals(View.VISIBLE, bar.getVisibility());
    }
}
