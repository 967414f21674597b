/*
 * Exercises the bookmark sync end to end. Accounts are created and logged in through
 * RetrofitApiService against ApiServer, bookmarks are toggled through BookmarkManager, and a
 * StartedServices instance hands the intents the app starts to its services on each pass of await.
 * Results are read back both from the server's bookmark endpoints (onServer) and from
 * BookmarkManager's lists (onDevice). freshInstall resets the static state the sync uses before
 * each test, and again mid-test to imitate reinstalling. Setting BookmarkManager's static instance
 * to null by reflection imitates a restart that reloads bookmarks from the device's table.
 */
package com.jaltenix.android.services.sync;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.data.db.daomodels.CityModel;
import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.data.prefs.AppPreferences;
import com.jaltenix.android.data.prefs.BookmarkManager;
import com.jaltenix.android.managers.LogoutManager;
import com.jaltenix.android.datatypes.LoginUserInfo;
import com.jaltenix.android.datatypes.WebSeriesEpisodes;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.datatypes.WhatshotNewEntities;
import com.jaltenix.android.datatypes.WhatshotVideosEntity;
import com.jaltenix.android.stubs.api.ApiServer;
import com.jaltenix.android.testing.AppTest;
import com.jaltenix.android.testing.StartedServices;
import com.jaltenix.android.ui.activities.LoginPopUpActivity;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.ConstantsManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The bookmark sync: pending changes go up with user/followUnfollow, the server's come back. */
public class SyncServiceTest extends AppTest {

    /**
     * Each service is created once here and reused by later run() calls in the same test; JUnit
     * builds a new test object, and so a new map, for every test.
     */
    private final StartedServices services = new StartedServices();

    /** As after a fresh install: no user, settings, bookmarks or cached items on the device. */
    @Before
    public void freshInstall() {
        WhatsHotApplication.clearCaches();
        AppUtils.saveLoginUser(null);
        AppUtils.setUserToken(null);
        AppPreferences.getInstance().clear();
        BookmarkManager.getInstance().clearAll();
        ConstantsManager.setSelectedCity(new CityModel("Delhi NCR", "city", "delhi", 28, 77, null));
        // Both flags are static, so a sync cut off in one test would otherwise leave the next test
        // seeing a sync already running or a retry pending.
        BestTimeSyncService.mPending = false;
        SyncService.running = false;
    }

    /** A new user; each test its own (the app's responses are cached for two seconds). */
    private static LoginUserInfo signUp(String email) {
        // blockingFirst waits for the first emission, so the account exists on the server before
        // the test goes on.
        return RetrofitApiService.getApiClient().signUpEmail("email", email, "Meera Nair", "secret1").blockingFirst().getData();
    }

    /** Logs in through the login screen, which keeps the user and starts a sync. */
    private static void logIn(LoginUserInfo user) {
        Robolectric.buildActivity(LoginPopUpActivity.class).setup().get().showLoginResult(user, null);
    }

    /** The first item of the type that the words find. */
    private static WhatsHotEntity find(String type, String words) {
        // get(0) throws IndexOutOfBoundsException on an empty result, so a search that finds
        // nothing fails the test at once.
        return RetrofitApiService.getApiClient().search("0", type, words).blockingFirst().getList().get(0);
    }

    /** Bookmarks the item as a card's tap does. */
    private static void bookmark(WhatsHotEntity item) throws InterruptedException {
        // a bookmark can change once a second (of the clock)
        Thread.sleep(1000);
        BookmarkManager.getInstance().toggleFollow(item);
    }

    /**
     * Story bookmarks first, then place bookmarks, for the current user; the fixed order is what
     * the string comparisons in the tests rely on. Event bookmarks are not asked for here.
     */
    private static List<String> onServer() {
        List<String> names = new ArrayList<>();
        String user = AppUtils.getCurrentUserId();
        try {
            for (WhatsHotEntity e : RetrofitApiService.getApiClient().getStoryBookmarks("0", user, "30").execute().body().getList()) names.add(e.getName());
            for (WhatsHotEntity e : RetrofitApiService.getApiClient().getPlaceBookmarks("0", user, "30").execute().body().getList()) names.add(e.getName());
        } catch (IOException e) {
            // execute() is a synchronous call; an IOException becomes an AssertionError, so the
            // test fails with the cause.
            throw new AssertionError(e);
        }
        return names;
    }

    /**
     * Stories, then events, then places, the order used by the expected strings; videos,
     * restaurants, shoppings and episodes are not counted.
     */
    private static List<String> onDevice() {
        List<String> names = new ArrayList<>();
        for (WhatsHotEntity e : BookmarkManager.getInstance().getFollowedStories()) names.add(e.getName());
        for (WhatsHotEntity e : BookmarkManager.getInstance().getFollowedEvents()) names.add(e.getName());
        for (WhatsHotEntity e : BookmarkManager.getInstance().getFollowedPlaces()) names.add(e.getName());
        return names;
    }

    @Test
    public void bookmarksReachTheServerAndComeBackAfterAFreshInstall() throws InterruptedException {
        logIn(signUp("meera.sync@mail.example"));
        bookmark(find("content", "lantern"));
        bookmark(find("place", "amphitheatre"));
        // Each pass first delivers pending service intents, then polls the server until both
        // bookmarks are there.
        await(() -> {
            services.run();
            return onServer().size() == 2;
        });
        // Expected order is the story, then the place, as onServer lists them.
        assertEquals("[Review: The Lantern Room, Lotus Court Amphitheatre]", onServer().toString());

        // Called mid-test to wipe the device while the server keeps the account and its two
        // bookmarks.
        freshInstall();
        assertEquals(0, onDevice().size());
        // Logging in with the same email and password returns the existing account, whose sync
        // must fill the empty device from the server.
        logIn(RetrofitApiService.getApiClient().loginUser("meera.sync@mail.example", "secret1").blockingFirst().getData());
        await(() -> {
            services.run();
            return onDevice().size() == 2;
        });
        assertEquals("[Review: The Lantern Room, Lotus Court Amphitheatre]", onDevice().toString());
    }

    @Test
    public void aChangeMadeOfflineIsKeptAndSentLaterByTheScheduledSync() throws IOException, InterruptedException {
        logIn(signUp("meera.offline@mail.example"));
        WhatsHotEntity review = find("content", "lantern");
        // With the server stopped the upload cannot succeed; the test then waits until
        // BestTimeSyncService marks a sync as pending.
        ApiServer.stop();
        bookmark(review);
        await(() -> {
            services.run();
            return BestTimeSyncService.mPending;
        });
        assertEquals("[Review: The Lantern Room]", onDevice().toString());
        // The bookmark is kept on the device and still marked unsynced.
        assertFalse(BookmarkManager.getInstance().getStories().get(0).isSynced());

        // the stand-in server comes back afresh, where the same user signs in again
        ApiServer.start(URI.create(System.getProperty("api.base.url")).getPort());
        // The same email is signed up again and saved as the login user without the login screen;
        // the following service runs must then push the kept bookmark.
        AppUtils.saveLoginUser(signUp("meera.offline@mail.example"));
        await(() -> {
            services.run();
            return onServer().contains("Review: The Lantern Room");
        });
    }

    @Test
    public void aVideoBookmarkSyncKeepsTheOtherBookmarksForTheNextStart() throws Exception {
        logIn(signUp("meera.video@mail.example"));
        bookmark(find("content", "lantern"));
        bookmark(find("event", "jazz"));
        bookmark(find("place", "amphitheatre"));
        await(() -> {
            services.run();
            // Waits until no sync is running and the event bookmark is synced, so the video sync
            // below starts from three synced bookmarks.
            return !SyncService.isSyncing() && BookmarkManager.getInstance().getFollowedEvents().get(0).isSynced();
        });

        // bookmarked on the video's screen, whose sync then takes the videos from the server
        WhatshotVideosEntity video = RetrofitApiService.getApiClient().getLatestVideos("delhi", 1, "0", "").blockingFirst().getList().get(0);
        // Same one-second wait as bookmark(), since the video is toggled through toggleVideo
        // rather than that helper.
        Thread.sleep(1000);
        BookmarkManager.getInstance().toggleVideo(video);
        await(() -> {
            services.run();
            return !SyncService.isSyncing() && BookmarkManager.getInstance().getVideos().get(0).isSynced();
        });

        // the app's next start loads the bookmarks afresh from the device's table
        Field instance = BookmarkManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // With the static instance null, the next getInstance builds a new manager, which must
        // reload all three non-video bookmarks from the table; the video sync must not have
        // dropped them.
        instance.set(null, null);
        await(() -> onDevice().size() == 3);
        assertEquals("[Review: The Lantern Room, Jazz on the Lawns, Lotus Court Amphitheatre]", onDevice().toString());
    }

    @Test
    public void aShopAndARestaurantBookmarkedOnTheDeviceAreThereAfterTheNextStart() throws Exception {
        // The restaurant is toggled through toggleRestaurant, not bookmark(), so the one-second
        // wait is done here.
        Thread.sleep(1000);
        for (WhatshotNewEntities place : RetrofitApiService.getApiClient().getNearbyPlacesRestaurant("r1", "10", "0").blockingFirst().getList()) {
            // Only the nearby restaurant named Cup and Saucer is bookmarked; if none matches, the
            // await below times out.
            if (place.getName().equals("Cup and Saucer")) BookmarkManager.getInstance().toggleRestaurant(place);
        }
        for (WhatsHotEntity place : RetrofitApiService.getApiClient().getNearbyPlaces("r1", "10", "0").blockingFirst().getList()) {
            if (place.getName().equals("Thread and Loom")) bookmark(place);
        }

        Field instance = BookmarkManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // No user is logged in in this test, so after the reset only the device's table can bring
        // both bookmarks back.
        instance.set(null, null);
        await(() -> BookmarkManager.getInstance().getRestaurants().size() == 1 && BookmarkManager.getInstance().getShoppings().size() == 1);
        assertEquals("Cup and Saucer", BookmarkManager.getInstance().getRestaurants().get(0).getName());
        assertEquals("Thread and Loom", BookmarkManager.getInstance().getShoppings().get(0).getName());
    }

    @Test
    public void aReviewBookmarkedElsewhereReachesADeviceThatHasAVideoBookmark() throws InterruptedException {
        logIn(signUp("meera.elsewhere@mail.example"));
        WhatshotVideosEntity video = RetrofitApiService.getApiClient().getLatestVideos("delhi", 1, "0", "").blockingFirst().getList().get(0);
        Thread.sleep(1000);
        // The video bookmark comes first, so the device already holds a synced video when the
        // story arrives from the server.
        BookmarkManager.getInstance().toggleVideo(video);
        await(() -> {
            services.run();
            return !SyncService.isSyncing() && BookmarkManager.getInstance().getVideos().get(0).isSynced();
        });

        // bookmarked on the user's other device; this device syncs again past the two seconds that
        // the app keeps a response
        RetrofitApiService.getApiClient().toggleStoryBookmark("content", find("content", "lantern").getId()).blockingFirst();
        Thread.sleep(2000);
        // Queues a new sync intent that the next services.run delivers.
        SyncService.start(WhatsHotApplication.appContext);
        await(() -> {
            services.run();
            // onDevice does not count videos, so a size of 1 means the story alone arrived.
            return !SyncService.isSyncing() && onDevice().size() == 1;
        });
        assertEquals("[Review: The Lantern Room]", onDevice().toString());
    }

    @Test
    public void aShopBookmarkedElsewhereReachesTheDeviceAfterItsFirstSync() throws InterruptedException {
        logIn(signUp("meera.shop@mail.example"));
        bookmark(find("content", "lantern"));
        await(() -> {
            services.run();
            return !SyncService.isSyncing() && BookmarkManager.getInstance().getStories().get(0).isSynced();
        });

        // The place with id sh1 is bookmarked on the server only; the test expects it back in
        // getShoppings as Thread and Loom.
        RetrofitApiService.getApiClient().togglePlaceBookmark("place", "sh1").blockingFirst();
        Thread.sleep(2000);
        SyncService.start(WhatsHotApplication.appContext);
        await(() -> {
            services.run();
            return !SyncService.isSyncing() && BookmarkManager.getInstance().getShoppings().size() == 1;
        });
        assertEquals("Thread and Loom", BookmarkManager.getInstance().getShoppings().get(0).getName());
    }

    @Test
    public void episodeBookmarksAreGoneAfterLogout() throws InterruptedException {
        logIn(signUp("meera.episode@mail.example"));
        // bookmarked on a card of the video screen's "More episodes"
        WebSeriesEpisodes episode = RetrofitApiService.getApiClient().getVideoDetail("v1", "webseriesvideo", "delhi", "0")
                .blockingFirst().getData().getWebSeriesEpisodes().get(1);
        Thread.sleep(1000);
        BookmarkManager.getInstance().toggleEpisode(episode);
        assertEquals(1, BookmarkManager.getInstance().getEpisodes().size());

        LogoutManager.logout();
        // The episode list must be empty right after logout, with no await in between.
        assertEquals(0, BookmarkManager.getInstance().getEpisodes().size());
    }
}
