/*
 * Checks onboarding's two entry points and what happens after a city is picked. Start exploring
 * must launch the city picker for a result (request code 102), and login must launch the login
 * sheet (request code 101). A RESULT_OK from the picker must start home with the on_board flag set
 * and finish onboarding.
 */
package com.jaltenix.android.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.jaltenix.android.data.db.daomodels.CityModel;
import com.jaltenix.android.testing.AppTest;
import com.jaltenix.android.utils.ConstantsManager;
import com.phdmobi.timescity.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Onboarding: start exploring picks a city, login logs in first; a picked city opens home. */
public class OnBoardingAppInfoActivityTest extends AppTest {

    @Test
    public void startExploringOpensCityPickerAndLoginOpensLogin() {
        OnBoardingAppInfoActivity activity = Robolectric.setupActivity(OnBoardingAppInfoActivity.class);
        TextView start = activity.findViewById(R.id.rl_start_exploring);
        TextView login = activity.findViewById(R.id.login_view);
        assertEquals("Start exploring", start.getText().toString());
        assertEquals("Login", login.getText().toString());

        start.performClick();
        // getNextStartedActivityForResult removes the intent it returns, so the later call yields
        // the login launch rather than this one again.
        ShadowActivity.IntentForResult city = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LocationChangeActivity.class.getName(), city.intent.getComponent().getClassName());
        assertEquals(102, city.requestCode);

        login.performClick();
        ShadowActivity.IntentForResult loginScreen = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginPopUpActivity.class.getName(), loginScreen.intent.getComponent().getClassName());
        assertEquals(101, loginScreen.requestCode);
    }

    @Test
    public void pickedCityOpensHomeOnBoard() {
        OnBoardingAppInfoActivity activity = Robolectric.setupActivity(OnBoardingAppInfoActivity.class);
        activity.findViewById(R.id.rl_start_exploring).performClick();
        // The picker's intent is kept only so receiveResult can match it to its request code. The
        // picker itself never runs.
        Intent city = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The selected city is saved before the result is delivered, as a picker would have done.
        ConstantsManager.setSelectedCity(new CityModel("Mumbai", "city", "mumbai", 19, 72, null));

        shadowOf(activity).receiveResult(city, Activity.RESULT_OK, new Intent());

        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeScreenActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("on_board", false));
        // Onboarding closes itself once home is started, so back does not return to it.
        assertTrue(activity.isFinishing());
    }
}
