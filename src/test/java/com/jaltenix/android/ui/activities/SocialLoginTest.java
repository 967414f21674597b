/*
 * Checks that Facebook login and Google sign-in on the login sheet each end with a signed-up user
 * whose email came from the provider. The three shadows registered through @Config replace the SDK
 * calls that would leave the device. The Graph request answers at once with a fixed profile, Play
 * services report as available, and GoogleAuthUtil returns a fixed token. Each test feeds the
 * provider's success straight into the sheet's handling: the Facebook callback is dug out of the
 * callback manager by reflection, and Google's result is passed to onActivityResult. Each test
 * then waits for the sheet's RESULT_OK and compares the current user's email.
 */
package com.jaltenix.android.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookCallback;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphResponse;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Status;
import com.jaltenix.android.managers.LogoutManager;
import com.jaltenix.android.testing.AppTest;
import com.jaltenix.android.utils.AppUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Facebook login and Google sign-in: their services can't be reached here, so each test hands the
 * SDK's result to the callback the login sheet registers, and the services the app asks next
 * (Facebook's "me" request, Google's token, Play services on the device) answer through the
 * shadows below. The app's own code then signs up on the stand-in server with the token.
 */
@Config(shadows = {SocialLoginTest.FacebookGraph.class, SocialLoginTest.PlayServices.class, SocialLoginTest.GoogleTokens.class})
public class SocialLoginTest extends AppTest {

    /** Facebook's Graph API answers the "me" request with the profile of the logged-in user. */
    @Implements(value = GraphRequest.class, isInAndroidSdk = false)
    public static class FacebookGraph {
        /**
         * Robolectric injects the GraphRequest whose executeAsync was called, which is how the
         * shadow reaches that request's callback.
         */
        @RealObject
        private GraphRequest request;

        @Implementation
        public GraphRequestAsyncTask executeAsync() throws Exception {
            // GraphResponse has no public constructor for a raw body, so the declared
            // four-argument one is opened by reflection. The connection argument is passed as
            // null.
            Constructor<GraphResponse> response = GraphResponse.class.getDeclaredConstructor(
                    GraphRequest.class, HttpURLConnection.class, String.class, JSONObject.class);
            response.setAccessible(true);
            JSONObject me = new JSONObject().put("name", "Dev Mehta").put("email", "dev@mail.example");
            // The callback runs synchronously on the calling thread with name and email, before
            // executeAsync returns. No task is handed back.
            request.getCallback().onCompleted(response.newInstance(request, null, me.toString(), me));
            return null;
        }
    }

    /** A device with Google Play services. */
    @Implements(value = GoogleApiAvailability.class, isInAndroidSdk = false)
    public static class PlayServices {
        @Implementation
        public int isGooglePlayServicesAvailable(Context context) {
            // Any availability check reports success, so the Google path never takes its
            // no-Play-services branch.
            return ConnectionResult.SUCCESS;
        }
    }

    /** Google's token service. */
    @Implements(value = GoogleAuthUtil.class, isInAndroidSdk = false)
    public static class GoogleTokens {
        @Implementation
        public static String getToken(Context context, String accountName, String scope) {
            // Every token request, whatever the account or scope, gets the same fixed string.
            return "google-token";
        }
    }

    private LoginPopUpActivity login;

    @Before
    public void openLoginSheet() {
        LogoutManager.logout();
        // Each test gets a fresh sheet with no session, so its callback manager holds only this
        // sheet's registrations.
        login = Robolectric.buildActivity(LoginPopUpActivity.class,
                LoginPopUpActivity.createIntent(RuntimeEnvironment.getApplication(), "")).setup().get();
    }

    private void awaitSignedUpAs(String email) {
        // The email assertion runs only after the sheet has set RESULT_OK.
        await(() -> shadowOf(login).getResultCode() == Activity.RESULT_OK);
        assertEquals(email, AppUtils.getCurrentUser().getEmail());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void facebookLoginSignsUpWithTheAccessToken() throws Exception {
        // The token grants the "email" permission, the same set that the LoginResult below reports
        // as granted.
        AccessToken token = new AccessToken("facebook-token", "app", "fb-user", Collections.singleton("email"),
                null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null);
        // The token is made current before the callback fires, so anything reading
        // AccessToken.getCurrentAccessToken during the flow finds it.
        AccessToken.setCurrentAccessToken(token);
        // CallbackManagerImpl keeps its registered callbacks in a private map keyed by request
        // code. The login entry sits under the Login offset's request code.
        Field callbacks = CallbackManagerImpl.class.getDeclaredField("callbacks");
        callbacks.setAccessible(true);
        Object loginCallback = ((Map<Integer, ?>) callbacks.get(login.facebookCallbackManager))
                .get(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode());
        // The registered entry wraps the sheet's FacebookCallback in its val$callback field, which
        // is unwrapped so onSuccess can be called directly.
        Field registered = loginCallback.getClass().getDeclaredField("val$callback");
        registered.setAccessible(true);
        ((FacebookCallback<LoginResult>) registered.get(loginCallback))
                .onSuccess(new LoginResult(token, Collections.singleton("email"), Collections.<String>emptySet()));
        awaitSignedUpAs("dev@mail.example");
    }

    @Test
    public void googleSignInSignsUpWithTheToken() {
        // The account carries the email that awaitSignedUpAs expects; the remaining fields only
        // need to be non-conflicting.
        GoogleSignInAccount account = GoogleSignInAccount.create("g-user", "id-token", "nila@mail.example", "Nila",
                null, 0L, "g-user", Collections.emptySet());
        // The result intent carries the account and a success status under the extra keys that the
        // sign-in API reads back.
        login.onActivityResult(108, Activity.RESULT_OK, new Intent()
                .putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        awaitSignedUpAs("nila@mail.example");
    }
}
