/*
 * Builds and posts a push notification from a data map plus optional deep-link info and bitmaps.
 * showNotification reads title, body and time from the map and derives one request code. That code
 * serves the read PendingIntent, the optional share PendingIntent and the notification id. The
 * NotificationManager is looked up once and held in a static field behind the lazily created
 * singleton.
 */
package com.jaltenix.android.managers;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;

import com.phdmobi.timescity.R;
import com.jaltenix.android.data.network.models.DeepLinkInfoResult;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.ui.activities.IntermediateActivity;
import com.jaltenix.android.utils.AppUtils;

import java.util.Map;

public class NotificationHelper {

    private static NotificationManager notificationManager;
    private static NotificationHelper instance;

    private NotificationHelper(Context context) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }

    /**
     * Opens IntermediateActivity with the deep-link info as an extra. FLAG_UPDATE_CURRENT makes an
     * existing pending intent with the same request code take the newest extras.
     */
    private PendingIntent buildReadIntent(Context context, int requestCode, DeepLinkInfoResult info) {
        Intent readIntent = new Intent(context, IntermediateActivity.class);
        readIntent.putExtra("intent_deeplink_result", info);
        return PendingIntent.getActivity(context, requestCode, readIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context);
        }
        return instance;
    }

    /**
     * Returns a share intent only when the info's trimmed data type equals "detail" ignoring case
     * and the info holds an entity. Otherwise it returns null, which also hides both action
     * buttons.
     */
    private PendingIntent buildShareIntent(Context context, int requestCode, DeepLinkInfoResult info) {
        if (info != null) {
            String dataType = AppUtils.trimOrEmpty(info.getDataType());
            WhatsHotEntity entity = info.getEntity();
            if (dataType.equalsIgnoreCase("detail") && entity != null) {
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.buildShareMessage(entity));
                intent.putExtra(Intent.EXTRA_TEXT, AppUtils.buildShareTextWithUrl(entity));
                return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
        }
        return null;
    }


    public void showNotification(Context context, DeepLinkInfoResult info, Map<String, String> dataMap, Bitmap image, Bitmap icon) {
        // A null map posts nothing.
        if (dataMap != null) {
            final String url = dataMap.get("url");
            final String title = dataMap.get("title");
            final String sub_info = dataMap.get("icon");
            final String body = dataMap.get("body");
            final String image_link = dataMap.get("image");
            long timeInMillis = AppUtils.toLong(dataMap.get("time"));
            // The clock is cast to int before the remainder, so the code lies between -999 and
            // 999. For example, a truncated value of 1234567 gives 567.
            int requestCode = (int) System.currentTimeMillis() % 1000;
            PendingIntent readIntent = buildReadIntent(context, requestCode, info);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                    context.getString(R.string.notification_channel_default));
            builder.setSmallIcon(R.drawable.statusbar_icon);
            // Without a supplied icon, the bottom_home_selected drawable is decoded as the large
            // icon.
            if (icon == null) {
                Bitmap appLogo = BitmapFactory.decodeResource(context.getResources(), R.drawable.bottom_home_selected);
                builder.setLargeIcon(appLogo);
            } else {
                builder.setLargeIcon(icon);
            }
            // A parsed time of -1 skips setWhen, leaving the builder's default timestamp.
            if (timeInMillis != -1) {
                builder.setWhen(timeInMillis);
            }
            builder.setContentTitle(title);
            builder.setContentText(body);
            builder.setAutoCancel(true);
            PendingIntent shareIntent = buildShareIntent(context, requestCode, info);
            // Read and Share buttons appear together or not at all, depending on whether the share
            // intent exists.
            if (shareIntent != null) {
                builder.addAction(0, "Read", readIntent);
                builder.addAction(0, "Share", shareIntent);
            }
            // With no image, the body becomes expandable text; with one, the picture shows with
            // the title and the body as summary.
            if (image == null) {
                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.bigText(body);
                builder.setStyle(bigTextStyle);
            } else {
                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                bigPictureStyle.bigPicture(image);
                bigPictureStyle.setBigContentTitle(title);
                bigPictureStyle.setSummaryText(body);
                builder.setStyle(bigPictureStyle);
            }
            builder.setContentIntent(readIntent);
            builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
            // The title is the tag and the request code the id, so a new post replaces an earlier
            // one only when both match.
            notificationManager.notify(title, requestCode, builder.build());
        }
    }
}
