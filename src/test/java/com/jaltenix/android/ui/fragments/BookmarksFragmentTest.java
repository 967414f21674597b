/*
 * Checks bookmarking from the feed's cards and from a place screen, logged out and logged in, and
 * checks the profile tab's bookmark lists. Each test starts from the logged-out, empty state set
 * in the @Before method, which JUnit runs after the inherited one. It then reaches screens through
 * DetailScreens' helpers, which keep the most recently built activity in the shared home field.
 * Bookmark taps go through tapBookmark, which spaces them a second apart. The lists are read back
 * from a page of the bookmarks pager, and the server is queried directly through the Retrofit
 * client to confirm what a sync sent.
 */
package com.jaltenix.android.ui.fragments;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.data.db.daomodels.CityModel;
import com.jaltenix.android.datatypes.LoginUserInfo;
import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.data.prefs.AppPreferences;
import com.jaltenix.android.data.prefs.BookmarkManager;
import com.jaltenix.android.datatypes.ShoppingType;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.testing.StartedServices;
import com.jaltenix.android.ui.activities.LoginPopUpActivity;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.ConstantsManager;
import com.phdmobi.timescity.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bookmark taps on the feed's cards and on a place, and the profile tab's bookmarks list. */
public class BookmarksFragmentTest extends DetailScreens {

    /**
     * Used only in the second test, where run() is called on every await round so the sync that
     * the bookmark change starts gets to proceed.
     */
    private final StartedServices services = new StartedServices();

    @Before
    public void loggedOutWithNoBookmarks() {
        WhatsHotApplication.clearCaches();
        AppUtils.saveLoginUser(null);
        AppUtils.setUserToken(null);
        // Login, preferences and bookmarks are cleared so nothing from an earlier test can show in
        // a list; the animation flag is set after clear() so the clear cannot undo it.
        AppPreferences.getInstance().clear();
        BookmarkManager.getInstance().clearAll();
        AppPreferences.getInstance().setAnimationShown(true);
        ConstantsManager.setSelectedCity(new CityModel("Delhi NCR", "city", "delhi", 28, 77, null));
    }

    /** A new user; each test its own (the app's responses are cached for two seconds). */
    private static LoginUserInfo signUp(String email) {
        // blockingFirst waits for the first emitted response, so the account exists on the server
        // before the test goes on; getData gives the user object that the app stores.
        return RetrofitApiService.getApiClient().signUpEmail("email", email, "Ravi Bose", "secret1").blockingFirst().getData();
    }

    /** Taps the bookmark button; the app takes one bookmark change a second (of the clock). */
    private static void tapBookmark(View button) throws InterruptedException {
        // This is a real sleep, not looper time, because the limit reads the clock; two taps
        // within one second could have the second dropped.
        Thread.sleep(1000);
        button.performClick();
        // One second of app time lets the click's posted work run before the caller checks its
        // effect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps the bookmark on the feed's card of the story, scrolled onto the screen. */
    private void bookmarkOnFeed(String title) throws InterruptedException {
        RecyclerView feed = home.findViewById(R.id.home_recycler_view);
        // The feed loads asynchronously, so this polls until the title is among the row texts
        // before the card is looked up.
        await(() -> String.valueOf(ListRows.texts(feed)).contains(title));
        tapBookmark(ListRows.shown(feed, title).findViewById(R.id.iv_bookmark));
    }

    private List<String> bookmarks(int tab) {
        // The bookmarks fragment is in home's container once the profile tab's bookmarks view has
        // been tapped; the tests read stories from page 0 and places from page 2.
        BookmarksFragment bookmarks = (BookmarksFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
        // getItem must return a page whose view already exists, or getView() is null and this
        // throws.
        RecyclerView list = bookmarks.pagerAdapter.getItem(tab).getView().findViewById(R.id.rv_entities);
        return ListRows.texts(list);
    }

    @Test
    public void loggedOutTapOpensLoginFirstAndTheStoryIsBookmarkedOnceLoggedIn() throws InterruptedException {
        openHome();
        bookmarkOnFeed("Where to Dance This Weekend");
        // The logged-out tap starts the login activity instead of bookmarking, so nothing is
        // stored yet.
        Intent login = nextStarted();
        assertEquals(LoginPopUpActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(BookmarkManager.getInstance().getFollowedStories().isEmpty());

        // the login screen's presenter hands it the signed-up user; it answers the tap's screen
        LoginPopUpActivity popUp = Robolectric.buildActivity(LoginPopUpActivity.class, login).setup().get();
        // showLoginResult is called directly with a freshly signed-up user, which leaves the popup
        // holding a result code and intent.
        popUp.showLoginResult(signUp("ravi.login@mail.example"), null);
        // Delivering that result to home, matched to the original login intent, is what makes home
        // complete the pending bookmark.
        shadowOf(home).receiveResult(login, shadowOf(popUp).getResultCode(), shadowOf(popUp).getResultIntent());
        assertEquals("Where to Dance This Weekend", BookmarkManager.getInstance().getFollowedStories().get(0).getName());
    }

    @Test
    public void bookmarkedStoryAndPlaceAreListedUntilUnbookmarkedAndTheSyncTellsTheServer() throws IOException, InterruptedException {
        // The user is logged in before home opens, so the feed tap saves the bookmark directly
        // instead of asking to log in.
        AppUtils.saveLoginUser(signUp("ravi.list@mail.example"));
        openHome();
        bookmarkOnFeed("Review: Blue Door Bar");
        // openLink builds a second home activity and replaces the home field, so every later tap
        // acts on it; the bookmarks made so far live in BookmarkManager, not in the first
        // activity.
        openLink("https://www.citybuzz.example/delhi/place/lotus-court-p1");
        awaitText("A 900-seat open-air stage");
        tapBookmark(shown().getView().findViewById(R.id.iv_bookmark));

        tap(R.id.profile_view);
        tap(R.id.select_bookmarks_view);
        await(() -> String.valueOf(bookmarks(0)).contains("Review: Blue Door Bar"));
        // shown() resolves to the visible pager page, so this finds the bookmark button of the
        // story's row and unbookmarks it.
        tapBookmark(shown().getView().findViewById(R.id.iv_bookmark));
        // the sync that the change starts tells the server, then the list
        await(() -> {
            services.run();
            return bookmarks(0).isEmpty();
        });
        ((ViewPager) shown().getView().getParent()).setCurrentItem(2);
        await(() -> String.valueOf(bookmarks(2)).contains("Lotus Court Amphitheatre"));
        String user = AppUtils.getCurrentUserId();
        // execute() runs the call synchronously on the test thread; the server must hold no story
        // and still hold the place after the sync.
        assertTrue(RetrofitApiService.getApiClient().getStoryBookmarks("0", user, "30").execute().body().getList().isEmpty());
        assertEquals("Lotus Court Amphitheatre", RetrofitApiService.getApiClient()
                .getPlaceBookmarks("0", user, "30").execute().body().getList().get(0).getName());
    }

    @Test
    public void bookmarkedShopIsListedByTheShoppingBookmarksList() {
        openHome();
        for (WhatsHotEntity e : RetrofitApiService.getApiClient().getNearbyPlaces("r1", "10", "0").blockingFirst().getList()) {
            // The shop is followed through BookmarkManager rather than a tap; the cast to
            // ShoppingType throws ClassCastException if the matching entry is of another type.
            if (e.getName().equals("Thread and Loom")) BookmarkManager.getInstance().followShopping((ShoppingType) e);
        }
        // The shopping entities fragment is pushed onto home directly and must list the followed
        // shop once it has loaded.
        home.onNewFragment(EntitiesFragment.newInstance("shopping"));
        RecyclerView list = shown().getView().findViewById(R.id.rv_entities);
        await(() -> String.valueOf(ListRows.texts(list)).contains("Thread and Loom"));
    }
}
