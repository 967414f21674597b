/*
 * Covers the home feed for the selected city and switching the city through the location pill and
 * the activity result. It also covers opening a card, the error view when the server is stopped,
 * and two pull-to-refresh rounds in a row. The city is switched by storing it in ConstantsManager
 * before the result is delivered, and the feed must then show the new city's stories. pullDown
 * sends a synthetic drag through the SwipeRefreshLayout and then ends its settle animation by
 * reflection.
 */
package com.jaltenix.android.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

import com.jaltenix.android.data.db.daomodels.CityModel;
import com.jaltenix.android.stubs.api.ApiServer;
import com.jaltenix.android.ui.activities.LocationChangeActivity;
import com.jaltenix.android.utils.ConstantsManager;
import com.phdmobi.timescity.R;

import org.junit.Test;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: the stand-in server's spotlight, stories and malls for the stored city. */
public class HomeFeedFragmentTest extends DetailScreens {

    @Test
    public void feedShowsTheCitysItemsWhichOpenAndThePillChangesTheCity() {
        openHome();
        RecyclerView feed = home.findViewById(R.id.home_recycler_view);
        await(() -> String.valueOf(ListRows.texts(feed)).contains("Weekend Getaways Within Three Hours")
                && String.valueOf(ListRows.texts(feed)).contains("Mall Guide | [Citywalk Galleria"));
        String rows = String.valueOf(ListRows.texts(feed));
        assertTrue(rows, ListRows.texts(feed).get(0).contains("Six Cafes in Hauz Khas Worth the Climb"));
        // the story right after the spotlight in the server's list is kept
        assertTrue(rows, rows.contains("Review: The Lantern Room"));
        assertFalse(rows, rows.contains("Bandra's Best Street Food"));

        tap("Delhi NCR");
        Intent pick = nextStarted();
        assertEquals(LocationChangeActivity.class.getName(), pick.getComponent().getClassName());
        // The city is stored before the result arrives, because the result intent delivered here
        // is empty and carries no city.
        ConstantsManager.setSelectedCity(new CityModel("Mumbai", "city", "mumbai", 19, 72, null));
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent());
        // Mumbai's story must appear and Delhi's must go, which shows the feed was fetched again.
        await(() -> String.valueOf(ListRows.texts(feed)).contains("Bandra's Best Street Food"));
        assertFalse(String.valueOf(ListRows.texts(feed)).contains("Review: The Lantern Room"));

        // a card opens its story
        ListRows.shown(feed, "Bandra's Best Street Food").performClick();
        awaitText("Related Stories");
        assertEquals(StoryDetailFragment.class, shown().getClass());
        assertEquals("s5", shown().getArguments().getString("id"));
    }

    @Test
    public void feedShowsTheErrorWhenTheServerIsUnreachable() {
        // With the server stopped, requests fail, so the error text must show with the list and
        // the spinner hidden.
        ApiServer.stop();
        openHome();
        awaitText("Something went wrong!");
        assertFalse(home.findViewById(R.id.home_recycler_view).isShown());
        assertFalse(shown().getView().findViewById(R.id.progress_view_progressBar).isShown());
    }

    @Test
    public void feedCanBePulledToRefreshAgainOnceItHasReloaded() throws Exception {
        openHome();
        RecyclerView feed = home.findViewById(R.id.home_recycler_view);
        SwipeRefreshLayout refresh = home.findViewById(R.id.refreshLayout);
        // "Loaded" means the spinner has stopped and the feed's text is back; it is awaited before
        // the first pull and after each pull.
        Runnable loaded = () -> await(() -> !refresh.isRefreshing()
                && String.valueOf(ListRows.texts(feed)).contains("Weekend Getaways Within Three Hours"));
        loaded.run();
        for (int pull = 1; pull <= 2; pull++) {
            pullDown(feed);
            // Checked right after the gesture, so a pull ignored after the first refresh fails
            // here on round 2.
            assertTrue("pull " + pull + " was ignored", refresh.isRefreshing());
            loaded.run();
        }
    }

    /** Drags a finger down the list from its top, then lets the spinner settle and refresh. */
    private static void pullDown(RecyclerView list) throws Exception {
        long now = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // The y position steps 200 px per event from 10, and ACTION_UP stays at the last
            // point: i=0 gives 10, i=1 gives 210, i=2 gives 410, and i=3 and i=4 give 610; events
            // are 20 ms apart.
            MotionEvent touch = MotionEvent.obtain(now, now + i * 20, actions[i], list.getWidth() / 2f, 10 + Math.min(i, 3) * 200, 0);
            ((View) list.getParent()).dispatchTouchEvent(touch);
            touch.recycle();
        }
        // Robolectric draws no frames, so the spinner's settle animation, which starts the refresh, is ended by hand.
        Field settled = SwipeRefreshLayout.class.getDeclaredField("mRefreshListener");
        settled.setAccessible(true);
        ((Animation.AnimationListener) settled.get(list.getParent())).onAnimationEnd(null);
    }
}
