/*
 * Follows a link the way the system delivers it. The manifest resolves a browsable VIEW intent to
 * IntermediateActivity, and the intent that activity starts opens home. Home's
 * DeepLinkHandlerFragment then replaces itself with the screen the link maps to. openHome polls
 * until the handler has left the container and returns what replaced it, and the tests check that
 * fragment's class and arguments, a web view's last loaded URL, or the browser intent home
 * started.
 */
package com.jaltenix.android.ui.fragments;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.jaltenix.android.data.db.daomodels.CityModel;
import com.jaltenix.android.data.prefs.AppPreferences;
import com.jaltenix.android.testing.AppTest;
import com.jaltenix.android.ui.activities.HomeScreenActivity;
import com.jaltenix.android.ui.activities.IntermediateActivity;
import com.jaltenix.android.utils.ConstantsManager;
import com.phdmobi.timescity.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A link arrives: the manifest hands it to IntermediateActivity, and home's DeepLinkHandlerFragment opens what the server says it is. */
public class DeepLinkHandlerFragmentTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private HomeScreenActivity home;

    @Before
    public void onboardedInDelhi() {
        AppPreferences.getInstance().setAnimationShown(true);
        ConstantsManager.setSelectedCity(new CityModel("Delhi NCR", "city", "delhi", 28, 77, null));
    }

    /** Opens home with the intent and waits (app time too, for the handler's delay) until the handler has gone. */
    private Fragment openHome(Intent intent) {
        home = Robolectric.buildActivity(HomeScreenActivity.class, intent).setup().get();
        await(() -> {
            // Each poll advances 200 ms of app time, because the handler replaces itself only
            // after a delay; without it the loop would never see the handler leave.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return !(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DeepLinkHandlerFragment);
        });
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Sends the link as a browser does. */
    private Fragment openLink(String url) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        // resolveActivity matches against the manifest's intent filters, so the next check fails
        // if the link's scheme or host stops reaching IntermediateActivity.
        ResolveInfo target = app.getPackageManager().resolveActivity(view, 0);
        assertEquals(IntermediateActivity.class.getName(), target.activityInfo.name);
        IntermediateActivity intermediate = Robolectric.buildActivity(IntermediateActivity.class,
                view.setClassName(app, target.activityInfo.name)).setup().get();
        // The intent IntermediateActivity started is the one home is opened with.
        return openHome(shadowOf(intermediate).getNextStartedActivity());
    }

    private static String loadedUrl(Fragment fragment) {
        // Reads, through the shadow, the URL last given to loadUrl on the fragment's web view.
        return shadowOf((android.webkit.WebView) fragment.getView().findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void storyLinkOpensTheStory() {
        Fragment shown = openLink("citybuzz://www.citybuzz.example/delhi/story/cafes-hauz-khas-s1");
        assertEquals(StoryDetailFragment.class, shown.getClass());
        // The id is the trailing token of the link's last path segment: "cafes-hauz-khas-s1" gives
        // "s1".
        assertEquals("s1", shown.getArguments().getString("id"));
    }

    @Test
    public void pagesOpenInTheAppsWebViewAndLinksOutInTheBrowser() {
        assertEquals("https://m.citybuzz.example/about", loadedUrl(openLink("https://m.citybuzz.example/about")));

        // An out-link carries its target percent-encoded in the url parameter; home decodes it and
        // starts a VIEW intent for the browser rather than loading it in a web view.
        openLink("http://www.citybuzz.example/out?url=https%3A%2F%2Ftickets.example%2Fshow");
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://tickets.example/show", browser.getDataString());

        // a link outside the app's pattern, as its own web views hand it to home
        Intent outside = new Intent(app, HomeScreenActivity.class).setData(Uri.parse("https://tickets.example/show"))
                .putExtra("intent_from_deeplink_handler", true);
        assertEquals("https://tickets.example/show", loadedUrl(openHome(outside)));
    }
}
