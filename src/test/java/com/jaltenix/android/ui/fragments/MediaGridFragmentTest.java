/*
 * Gives a gallery two media items, taps the second thumbnail and takes the intent that the tap
 * started. It checks that the intent names the full-screen viewer, then builds that viewer with
 * Robolectric from the intent, because a started activity is only recorded in a Robolectric test,
 * not run. The viewer must open at the tapped item and keep the pager's indicator hidden.
 */
package com.jaltenix.android.ui.fragments;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.ui.activities.MediaFullScreenActivity;
import com.jaltenix.android.ui.widgets.MediaViewPager;
import com.phdmobi.timescity.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

/** An event's media gallery (MediaGridFragment) opens the chosen item full screen (MediaFullScreenActivity). */
public class MediaGridFragmentTest extends DetailScreens {

    @Test
    public void galleryItemOpensFullScreenAtThatItem() {
        openHome();
        ArrayList<MediaType> media = new ArrayList<>();
        media.add(new MediaType("/img/event/e1.jpg"));
        media.add(new MediaType("/img/event/e1-stage.jpg"));
        home.onNewFragment(MediaGridFragment.newInstance(media, "e1", "event"));
        RecyclerView grid = shown().getView().findViewById(R.id.photos_recyclerview);
        // Two children means both items are laid out, so child 1 is the second media item.
        await(() -> grid.getChildCount() == 2);
        grid.getChildAt(1).findViewById(R.id.iv_thumbnail).performClick();

        Intent fullScreen = nextStarted();
        assertEquals(MediaFullScreenActivity.class.getName(), fullScreen.getComponent().getClassName());
        MediaFullScreenActivity viewer = Robolectric.buildActivity(MediaFullScreenActivity.class, fullScreen).setup().get();
        // Tapping the second of two items reads 2/2, so the counter counts from one and shows the
        // total after the slash.
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.tv_current_position)).getText().toString());
        // the counter stands in for the pager's own indicator, which the viewer hides
        assertEquals(View.GONE, ((MediaViewPager) viewer.findViewById(R.id.hls_video_view)).getMediaIndicatorView().getVisibility());
    }
}
