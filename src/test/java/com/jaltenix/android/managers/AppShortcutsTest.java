/*
 * Waits for the app to publish its four dynamic shortcuts, then checks the share shortcut's action
 * and, for the other three, follows each shortcut's intent through IntermediateActivity into
 * HomeScreenActivity and asserts which fragment ends up in its container once the deep link
 * handler is gone.
 */
package com.jaltenix.android.managers;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.jaltenix.android.data.db.daomodels.CityModel;
import com.jaltenix.android.data.prefs.AppPreferences;
import com.jaltenix.android.testing.AppTest;
import com.jaltenix.android.ui.activities.HomeScreenActivity;
import com.jaltenix.android.ui.activities.IntermediateActivity;
import com.jaltenix.android.ui.fragments.DeepLinkHandlerFragment;
import com.jaltenix.android.ui.fragments.ExploreFragment;
import com.jaltenix.android.ui.fragments.StoryDetailFragment;
import com.jaltenix.android.ui.fragments.UserProfileFragment;
import com.jaltenix.android.utils.ConstantsManager;
import com.phdmobi.timescity.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The launcher shortcuts that the app publishes at its start: share, and the explore tab, bookmarks tab and a random article through IntermediateActivity. */
public class AppShortcutsTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Matches the shortcut id against the label's string, so an id and its label must stay equal;
     * a missing one fails with its name.
     */
    private Intent shortcut(int label) {
        for (ShortcutInfo info : app.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            if (info.getId().equals(app.getString(label))) {
                return info.getIntent();
            }
        }
        throw new AssertionError("no shortcut " + app.getString(label));
    }

    /** What home shows once the shortcut's intent has passed IntermediateActivity (and the deep link handler's delay). */
    private Fragment open(int label) {
        // The intent IntermediateActivity starts is fed into a fresh HomeScreenActivity, so both
        // hops of the shortcut are covered.
        IntermediateActivity intermediate = Robolectric.buildActivity(IntermediateActivity.class, shortcut(label)).setup().get();
        HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class,
                shadowOf(intermediate).getNextStartedActivity()).setup().get();
        // Each poll advances the main looper 200 ms until the deep link handler has been replaced,
        // so the handler's delay is passed in app time rather than real time.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return !(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DeepLinkHandlerFragment);
        });
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void eachShortcutOpensItsTab() {
        AppPreferences.getInstance().setAnimationShown(true);
        // Sets the onboarded-with-city state, the same one under which the splash routes straight
        // to home.
        ConstantsManager.setSelectedCity(new CityModel("Delhi NCR", "city", "delhi", 28, 77, null));
        // Shortcuts are published asynchronously at start, so all four must exist before any
        // lookup.
        await(() -> app.getSystemService(ShortcutManager.class).getDynamicShortcuts().size() == 4);

        // Share is checked only by its action; it does not pass through home.
        assertEquals(Intent.ACTION_SEND, shortcut(R.string.shortcut_share).getAction());
        assertEquals(ExploreFragment.class, open(R.string.shortcut_explore).getClass());
        assertEquals(UserProfileFragment.class, open(R.string.shortcut_bookmarks).getClass());
        assertEquals(StoryDetailFragment.class, open(R.string.shortcut_random_article).getClass());
    }
}
