/*
 * Drives FCMService directly with built RemoteMessage data payloads and checks what reaches the
 * NotificationManager shadow. Each check waits through AppTest.await, which idles the main looper
 * and polls, because the notification may not be posted before onMessageReceived returns. The
 * first test replays the Read action's saved intent through IntermediateActivity into
 * HomeScreenActivity to find the opened story. The second sends two messages to one service
 * instance, so anything left over from the first message can be seen on the second. The selected
 * city is set before each service is built.
 */
package com.jaltenix.android.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.google.firebase.messaging.RemoteMessage;
import com.jaltenix.android.data.db.daomodels.CityModel;
import com.jaltenix.android.data.prefs.AppPreferences;
import com.jaltenix.android.testing.AppTest;
import com.jaltenix.android.ui.activities.HomeScreenActivity;
import com.jaltenix.android.ui.activities.IntermediateActivity;
import com.jaltenix.android.ui.fragments.StoryDetailFragment;
import com.jaltenix.android.utils.ConstantsManager;
import com.phdmobi.timescity.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A push data message becomes a notification whose Read action opens the linked story. */
public class FCMServiceTest extends AppTest {

    @Test
    public void dataMessagePostsANotificationWhoseReadActionOpensTheStory() {
        // Marks the intro animation as already shown before the home screen is launched from the
        // notification; the second test never opens home and does not set it.
        AppPreferences.getInstance().setAnimationShown(true);
        ConstantsManager.setSelectedCity(new CityModel("Delhi NCR", "city", "delhi", 28, 77, null));
        // create() runs onCreate before onMessageReceived is called on the same instance; the
        // message has only a data map with title, body and url keys.
        Robolectric.buildService(FCMService.class).create().get().onMessageReceived(new RemoteMessage.Builder("app@fcm")
                .addData("title", "Six new cafes").addData("body", "Worth the climb")
                .addData("url", "https://www.citybuzz.example/delhi/story/cafes-hauz-khas-s1").build());
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Exactly one notification is expected; await fails after its 30 s limit if none appears.
        await(() -> shadowOf(notifications).size() == 1);

        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Six new cafes", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Read", posted.actions[0].title.toString());
        // getSavedIntent reads the Intent wrapped in the action's PendingIntent, so the chain can
        // be replayed without sending it: IntermediateActivity is built with it, and the activity
        // it starts next is fed to HomeScreenActivity.
        Intent read = shadowOf(posted.actions[0].actionIntent).getSavedIntent();
        IntermediateActivity intermediate = Robolectric.buildActivity(IntermediateActivity.class, read).setup().get();
        HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class,
                shadowOf(intermediate).getNextStartedActivity()).setup().get();
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(StoryDetailFragment.class, shown.getClass());
        // The id argument must be s1, the trailing part of the message's url after its last dash.
        assertEquals("s1", shown.getArguments().getString("id"));
    }

    @Test
    public void aMessageWithoutALinkAfterAStoryGetsNoReadAction() {
        ConstantsManager.setSelectedCity(new CityModel("Delhi NCR", "city", "delhi", 28, 77, null));
        // One service instance receives both messages, so any state it keeps from the first is
        // still there for the second.
        FCMService service = Robolectric.buildService(FCMService.class).create().get();
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("title", "Six new cafes")
                .addData("url", "https://www.citybuzz.example/delhi/story/cafes-hauz-khas-s1").build());
        // The first notification is awaited before the second message is sent, so the two arrive
        // in a known order.
        await(() -> shadowOf(notifications).size() == 1);
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("title", "Rain tonight").build());
        await(() -> shadowOf(notifications).size() == 2);

        // The rain notification is picked by title rather than by index, so the test does not
        // depend on the order of getAllNotifications.
        Notification rain = shadowOf(notifications).getAllNotifications().stream()
                .filter(n -> "Rain tonight".equals(n.extras.getString(Notification.EXTRA_TITLE))).findFirst().get();
        // actions is null for a notification built with no actions, so this checks that the
        // earlier message's url was not carried over.
        assertNull("no Read action opening the earlier story", rain.actions);
    }
}
