/*
 * Drives the videos landing from a click on the videos interest: checks that VideosListFragment is
 * shown with the series and the Latest Videos list, then taps an episode card and checks the
 * activity that the tap starts.
 */
package com.jaltenix.android.ui.fragments;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.jaltenix.android.data.db.daomodels.InterestModel;
import com.jaltenix.android.ui.activities.VideoDetailActivity;
import com.jaltenix.android.ui.cards.AdapterClickHandler;
import com.phdmobi.timescity.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The videos landing (VideosListFragment on LandingVideoPresenter), reached from the videos interest. */
public class VideosListFragmentTest extends DetailScreens {

    @Test
    public void videosInterestOpensSeriesAndLatestVideosWhoseCardOpensTheVideo() {
        openHome();
        View tile = new View(home);
        // The clicked view carries the interest tile's id and, as its tag, the videos interest.
        tile.setId(R.id.interest_container);
        tile.setTag(new InterestModel("videos", "Videos", null, null, "interest", "i5"));
        new AdapterClickHandler(home, null, "Explore").onClick(tile);
        awaitText("Street Food Diaries");
        assertEquals(VideosListFragment.class, shown().getClass());
        awaitText("Latest Videos");
        awaitText("Episode 2: Kebab Lane");
        // The latest videos load twice on opening: wait for the text on a card that opens.
        await(() -> {
            // Runs pending main-thread work, then climbs from the text's view through its parents;
            // the wait ends only once one of them has a click listener.
            shadowOf(Looper.getMainLooper()).idle();
            View view = view("Episode 2: Kebab Lane");
            while (view != null && !view.hasOnClickListeners()) {
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            return view != null;
        });
        tap("Episode 2: Kebab Lane");
        Intent video = nextStarted();
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        // Expects the tapped episode's id, v2, as the "id" extra.
        assertEquals("v2", video.getStringExtra("id"));
    }
}
