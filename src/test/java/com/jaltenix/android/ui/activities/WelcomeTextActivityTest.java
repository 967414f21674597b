/*
 * Drives the first-run welcome screen from start to finish. The animation flag is cleared and a
 * city is chosen before the activity is set up. The shown message is then compared with the string
 * resource, and a tap on the get-started view must set the flag, start the home activity and
 * finish the welcome screen.
 */
package com.jaltenix.android.ui.activities;

import android.os.Looper;
import android.widget.TextView;

import com.jaltenix.android.data.db.daomodels.CityModel;
import com.jaltenix.android.data.prefs.AppPreferences;
import com.jaltenix.android.testing.AppTest;
import com.jaltenix.android.utils.ConstantsManager;
import com.phdmobi.timescity.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The welcome screen types its message over the slides; Get started goes home. */
public class WelcomeTextActivityTest extends AppTest {

    @Test
    public void typesTheMessageShowsTheSlidesAndGetStartedGoesHome() {
        AppPreferences.getInstance().setAnimationShown(false);
        ConstantsManager.setSelectedCity(new CityModel("Delhi NCR", "city", "delhi", 28, 77, null));
        WelcomeTextActivity welcome = Robolectric.setupActivity(WelcomeTextActivity.class);
        // Ten seconds of app time on the paused main looper lets the delayed typing steps run to
        // the end; a shorter idle could compare only part of the message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(welcome.getString(R.string.welcome_message),
                ((TextView) welcome.findViewById(R.id.tv_message)).getText().toString());

        welcome.findViewById(R.id.tv_get_started).performClick();
        assertTrue(AppPreferences.getInstance().isAnimationShown());
        assertEquals(HomeScreenActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}
