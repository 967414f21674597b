/*
 * Waits until the constants loaded at app start have filled the about text in AppPreferences, then
 * opens AppInfoActivity with no extras and checks, through the WebView shadow, that the page it
 * loads contains that text.
 */
package com.jaltenix.android.ui.activities;

import android.webkit.WebView;

import com.jaltenix.android.data.prefs.AppPreferences;
import com.jaltenix.android.testing.AppTest;
import com.phdmobi.timescity.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** About, terms and privacy, from settings and the login sheet: the texts that core/getConstants gave. */
public class AppInfoActivityTest extends AppTest {

    @Test
    public void aboutPageShowsTheAboutTextFromTheConstants() {
        await(() -> AppPreferences.getInstance().getAbout() != null);
        AppInfoActivity info = Robolectric.buildActivity(AppInfoActivity.class).setup().get();
        // The page may be loaded after setup returns, so the WebView's last loadDataWithBaseURL
        // call is polled before its data is read.
        await(() -> shadowOf((WebView) info.findViewById(R.id.tv_content)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((WebView) info.findViewById(R.id.tv_content)).getLastLoadDataWithBaseURL().data
                .contains("City guide for food, nightlife, shopping"));
    }
}
