/*
 * Starts the app's SDKs and system setup; WhatsHotApplication.onCreate calls initialize after it
 * has set the static context and instance that this code reads. Shortcut creation, analytics setup
 * and AppsFlyer registration run inside an RxJava Single on the scheduler that
 * SchedulerTransformers.ioSingle applies. CleverTap, the default notification channel and Branch
 * are set up on the calling thread.
 */
package com.jaltenix.android;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.clevertap.android.sdk.ActivityLifecycleCallback;
import com.phdmobi.timescity.R;
import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.managers.AppShortcuts;
import com.jaltenix.android.managers.CleverTapHelper;
import com.jaltenix.android.services.WhatsHotGA;
import com.jaltenix.android.utils.DebugLog;
import com.jaltenix.android.utils.SchedulerTransformers;

import java.util.Map;

import io.branch.referral.Branch;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

public class AppInitializer {

    public static void initialize() {
        // Errors that reach RxJava's global handler are discarded instead of reaching the thread's
        // uncaught-exception handler. This includes errors from the subscribe below, which has no
        // error callback.
        RxJavaPlugins.setErrorHandler(Functions.emptyConsumer());

        // The emitter is never signalled, so the Single only serves to run these calls once
        // subscribed. An exception in any of them stops the ones after it.
        Single.create(new SingleOnSubscribe<Boolean>() {
            @Override public void subscribe(SingleEmitter<Boolean> t) throws Exception {
                AppShortcuts.create(WhatsHotApplication.appContext);
                WhatsHotGA.init(WhatsHotApplication.appContext);
                initAppsFlyer();
            }
        }).compose(SchedulerTransformers.<Boolean>ioSingle()).subscribe();

        ActivityLifecycleCallback.register(WhatsHotApplication.getInstance());
        CleverTapHelper.initialize(WhatsHotApplication.getContext());

        // NotificationChannel exists only from Android 8.0 (API 26), so older versions skip the
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createDefaultNotificationChannel();
        }

        Branch.getAutoInstance(WhatsHotApplication.getContext());
    }

    /**
     * The same string resource is used as both the channel id and its visible name.
     */
    private static void createDefaultNotificationChannel() {
        NotificationChannel defaultChannel;
        String channelId = WhatsHotApplication.getContext().getString(R.string.notification_channel_default);
        DebugLog.assertNotNull(channelId);

        // Build the notification channel
        defaultChannel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
        defaultChannel.enableLights(true);
        defaultChannel.setLightColor(Color.RED);
        defaultChannel.setShowBadge(true);
        defaultChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        NotificationManager notificationManager =
            (NotificationManager) WhatsHotApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // Re-creating an existing channel on later launches keeps the user's settings for it. A
        // null manager means no channel is registered.
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(defaultChannel);
        }

    }

    private static void initAppsFlyer() {
        // A one-element array lets the anonymous listener store the value it reads from the
        // conversion data.
        final String[] isFirstLaunch = new String[1];
        AppsFlyerConversionListener listener = new AppsFlyerConversionListener() {
            @Override public void onInstallConversionDataLoaded(Map<String, String> map) {

                DebugLog.assertNotNull(map);
                isFirstLaunch[0] = map.get("is_first_launch");

            }

            @Override public void onInstallConversionFailure(String s) {

            }

            @Override public void onAppOpenAttribution(Map<String, String> map) {
                DebugLog.assertNotNull(map);

            }

            @Override public void onAttributionFailure(String s) {

            }
        };
        // The key comes from a string resource. init registers it together with the listener
        // before startTracking starts reporting.
        AppsFlyerLib.getInstance().init(WhatsHotApplication.getContext().getString(R.string.appsflyer_key), listener,
            WhatsHotApplication.getContext());
        AppsFlyerLib.getInstance().startTracking(WhatsHotApplication.getInstance());
    }
}
