package com.jaltenix.android.services;

import com.google.firebase.iid.FirebaseInstanceId;
import com.jaltenix.android.data.db.daomodels.CityModel;
import com.jaltenix.android.data.prefs.AppPreferences;
import com.jaltenix.android.stubs.api.ApiServer;
import com.jaltenix.android.testing.AppTest;
import com.jaltenix.android.ui.activities.HomeScreenActivity;
import com.jaltenix.android.ui.activities.SocialLoginTest;
import com.jaltenix.android.utils.ConstantsManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The FCM token registration: Play services and Google's token server can't be reached here, so
 * Play services answer through SocialLoginTest's shadow and the token through the one below; the
 * device id is Firebase's own, and the app registers it on the stand-in server.
 */
@Config(shadows = {SocialLoginTest.PlayServices.class, FCMInstanceIdServiceTest.GoogleTokenServer.class})
public class FCMInstanceIdServiceTest extends AppTest {

    /** Google's token server hands the app its push token. */
    @Implements(value = FirebaseInstanceId.class, isInAndroidSdk = false)
    public static class GoogleTokenServer {
        static String token;

        @Implementation
        public String getToken() {
            return token;
        }
    }

    @Before
    public void notYetRegistered() {
        GoogleTokenServer.token = "fcm-token";
        AppPreferences.getInstance().setFirebasePushUpdated(false);
        ConstantsManager.setSelectedCity(new CityModel("Delhi NCR", "city", "delhi", 28, 77, null));
    }

    private void awaitDeviceRegistered() {
        String deviceId = FirebaseInstanceId.getInstance().getId();
        await(() -> ApiServer.devices().containsKey(deviceId) && AppPreferences.getInstance().isFirebasePushUpdated());
    }

    @Test
    public void openingHomeRegistersTheDeviceForPush() {
        Robolectric.setupActivity(HomeScreenActivity.class);
        awaitDeviceRegistered();
    }

    /** A refreshed token is sent again although an earlier one was. */
    @Test
    public void refreshedTokenRegistersTheDeviceAgain() {
        AppPreferences.getInstance().setFirebasePushUpdated(true);
        GoogleTokenServer.token = "refreshed-fcm-token";
        Robolectric.buildService(FCMInstanceIdService.class).create().startCommand(0, 1);
        awaitDeviceRegistered();
    }
}
