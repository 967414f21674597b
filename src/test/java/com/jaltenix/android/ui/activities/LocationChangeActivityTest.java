/*
 * Opens LocationChangeActivity as a guest once the city list has loaded, and taps rows of
 * R.id.ll_parent_city by matching their tv_city label. A guest's choice changes the selected city
 * and finishes the sheet with RESULT_OK. A signed-in user's choice is also saved on the server and
 * read back through a fresh login. The last test taps the first row with both location permissions
 * granted and the Play services shadow installed.
 */
package com.jaltenix.android.ui.activities;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.managers.LogoutManager;
import com.jaltenix.android.testing.AppTest;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.ConstantsManager;
import com.phdmobi.timescity.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The city sheet that onboarding, the home feed and the home screen open. */
public class LocationChangeActivityTest extends AppTest {

    private LocationChangeActivity sheet;

    @Before
    public void openCitySheetAsGuest() {
        LogoutManager.logout();
        // The rows come from ConstantsManager's city list, so it must be non-empty before the
        // sheet is created.
        await(() -> ConstantsManager.getCityList() != null && !ConstantsManager.getCityList().isEmpty());
        sheet = Robolectric.buildActivity(LocationChangeActivity.class).setup().get();
    }

    private void tapCity(String name) {
        ViewGroup rows = sheet.findViewById(R.id.ll_parent_city);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView label = rows.getChildAt(i).findViewById(R.id.tv_city);
            // Rows without a tv_city label are skipped; every row whose label matches is clicked.
            if (label != null && label.getText().toString().equals(name)) rows.getChildAt(i).performClick();
        }
    }

    @Test
    public void guestPicksACityFromTheList() {
        tapCity("Mumbai");
        assertEquals("mumbai", ConstantsManager.getSelectedCityId());
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).getResultCode());
        // The guest's choice finishes the sheet at once, with no await needed.
        assertEquals(true, sheet.isFinishing());
    }

    @Test
    public void signedInUsersCityIsStoredOnTheServer() {
        AppUtils.saveLoginUser(RetrofitApiService.getApiClient().signUpEmail("email", "kiran@mail.example", "Kiran", "secret1").blockingFirst().getData());
        tapCity("Bengaluru");
        // For a signed-in user the sheet finishes only after background work, so isFinishing is
        // polled.
        await(sheet::isFinishing);
        assertEquals("bengaluru", ConstantsManager.getSelectedCityId());
        // A fresh login returns the user as the server stores it, so its city id shows that the
        // choice was sent.
        assertEquals("bengaluru", RetrofitApiService.getApiClient().loginUser("kiran@mail.example", "secret1").blockingFirst()
                .getData().getCity().getId());
    }

    /** Here Google's location service can't be reached, as on a device where it is unavailable. */
    @Test
    @Config(shadows = SocialLoginTest.PlayServices.class)
    public void detectingTheCityWhenLocationIsUnavailableSaysSo() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        ((ViewGroup) sheet.findViewById(R.id.ll_parent_city)).getChildAt(0).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Once the dialog shows, the progress bar must be hidden again.
        assertFalse(sheet.findViewById(R.id.progressBar).isShown());
    }
}
