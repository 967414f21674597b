/*
 * Opens stories, a critic review and a restaurant story, either from links or from cards built
 * with API client data, and checks what each page shows. Other tests open the author's page and
 * follow a review to its place. One reopens a story offline after it was seen in full. Sharing is
 * tested with no network and with a network but no short link; both must end in a chooser whose
 * send intent holds the story link.
 */
package com.jaltenix.android.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.datatypes.WhatshotNewEntities;
import com.jaltenix.android.stubs.api.ApiServer;
import com.jaltenix.android.utils.AppUtils;
import com.phdmobi.timescity.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Stories and critic reviews (StoryDetailFragment on ContentPresenter) and restaurant stories (on StoryPresenter). */
public class StoryDetailFragmentTest extends DetailScreens {

    private static final String STORY = "https://www.citybuzz.example/delhi/story/cafes-hauz-khas-s1";

    @Test
    public void storyLinkShowsTheStoryItsBodyAndRelatedStories() {
        openLink(STORY);
        awaitText("Six Cafes in Hauz Khas Worth the Climb");
        awaitText("From cold brew on a terrace");
        awaitText("Priya Kapoor");
        awaitText("Related Stories");
        awaitText("Review: The Lantern Room");
        assertEquals(StoryDetailFragment.class, shown().getClass());
    }

    @Test
    public void storyWithoutBodyParamsShowsItsHtmlBody() {
        openLink("https://www.citybuzz.example/delhi/story/dance-this-weekend-s2");
        awaitText("Where to Dance This Weekend");
        await(() -> webContent().contains("three live sets"));
    }

    @Test
    public void storySeenInFullOpensInFullFromALaterCardWhenOffline() {
        openLink(STORY);
        awaitText("From cold brew on a terrace");
        WhatsHotEntity card = null;
        for (WhatsHotEntity e : RetrofitApiService.getApiClient().getRecentStories(10).blockingFirst().getList()) {
            // card stays null when no recent story has the id s1.
            if (e.getId().equals("s1")) card = e;
        }
        // The server stops only after the full story was shown and the card was fetched, so the
        // later page must show the body while the server is down.
        ApiServer.stop();
        home.onNewFragment(AppUtils.createDetailFragment(card, "Home feed"));
        awaitText("From cold brew on a terrace");
    }

    @Test
    public void criticReviewShowsRatingsAndItsPlaceWhichOpens() {
        openLink("https://www.citybuzz.example/delhi/review/lantern-room-cr1");
        awaitText("Review: The Lantern Room");
        awaitText("4.5/5");
        awaitText("+91 11 4100 0001");
        // More info leads from the review to the page of its place.
        tap("More info");
        awaitText("Slow-cooked North Indian");
        assertEquals(PlaceDetailFragment.class, shown().getClass());
    }

    /** Offline the link is shared as it is; online it is first shortened by Firebase Dynamic Links. */
    @Test
    public void shareOfflineEndsInTheChooserWithTheStoryLink() {
        openLink(STORY);
        awaitText("Six Cafes in Hauz Khas Worth the Climb");
        // Clearing the active network info makes the device read as offline, after the page has
        // loaded and just before the share tap.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shown().getView().findViewById(R.id.toolbar).findViewById(R.id.iv_share).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent sits inside the chooser as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(STORY));
    }

    /** Online, Google's link server can't be reached here: the failed short link leaves the story's own link. */
    @Test
    public void shareOnlineWithoutAShortLinkEndsInTheChooserWithTheStoryLink() {
        openLink(STORY);
        awaitText("Six Cafes in Hauz Khas Worth the Climb");
        shown().getView().findViewById(R.id.toolbar).findViewById(R.id.iv_share).performClick();
        Intent[] chooser = new Intent[1];
        // The chooser is not started at once on this click, so await polls nextStarted. The
        // one-slot array carries the intent out of the lambda, which cannot assign a local
        // variable.
        await(() -> (chooser[0] = nextStarted()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(STORY));
    }

    @Test
    public void authorOpensFromTheStoryWithTheirStories() {
        openLink(STORY);
        awaitText("Priya Kapoor");
        // The author block is tapped by id, and the author page must then list this story among
        // the author's stories.
        tap(R.id.rl_author_info);
        awaitText("Food writer");
        awaitText("Six Cafes in Hauz Khas Worth the Climb");
        assertEquals(AuthorFragment.class, shown().getClass());
    }

    @Test
    public void restaurantCardOpensTheRestaurantStoryWithSimilarPlaces() {
        openHome();
        // Takes the first similar restaurant of r3 from the API client, and the page must then
        // show that card's own name.
        WhatshotNewEntities card = RetrofitApiService.getApiClient()
                .getSimilarRestaurant("r3", "content", "5", "0").blockingFirst().getList().get(0);
        home.onNewFragment(AppUtils.createEntityDetailFragment(card, "Restaurants"));
        awaitText(card.getName());
        awaitText("Related Stories");
        assertEquals(StoryDetailFragment.class, shown().getClass());
    }
}
