/*
 * Turns an incoming FCM data message into a shown notification through a chain of asynchronous
 * steps. onMessageReceived clears the per-message fields and starts the chain only when the
 * payload has a non-empty "title". The chain downloads "large_icon" first, then "image", then
 * fetches deep link info for "url". Each step moves to the next on both success and error, so a
 * notification is still shown when downloads or the lookup fail. Results collect in instance
 * fields, which sendNotification hands to NotificationHelper. Because these fields are shared, a
 * second message arriving mid-chain resets them.
 */
package com.jaltenix.android.services;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.data.network.callbacks.ApiSubscriber;
import com.jaltenix.android.data.network.models.DeepLinkInfoResult;
import com.jaltenix.android.managers.NotificationHelper;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.DebugLog;
import com.jaltenix.android.utils.SchedulerTransformers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.observers.DisposableSingleObserver;

public class FCMService extends FirebaseMessagingService {

    public static final String TITLE = "TITLE";
    public static final String ICON = "icon";
    public static final String TIME = "time";
    public static final String SHOW_NOTIFICATION = "SHOW_NOTIFICATION";
    private static final String TAG = FCMService.class.getSimpleName();
    /**
     * Payload and the results below are held in fields because each async callback continues the
     * chain from where the previous one stopped.
     */
    private Map<String, String> mRemoteMap;
    private DeepLinkInfoResult mDeepLinkInfoResult;
    private Bitmap mImageBitmap;
    private Bitmap mLargeIconBitmap;

    /**
     * Last step of the chain; every path through it ends in sendNotification.
     */
    private void getDeeplinkDataFromUrl() {

        final String url = AppUtils.trimOrEmpty(mRemoteMap.get("url"));

        // With no "url", the notification is shown at once and mDeepLinkInfoResult stays null.
        if (AppUtils.isEmptyObject(url)) {
            sendNotification();
            return;
        }

        RetrofitApiService.getApiClient().getDeepLinkInfo(url).compose(SchedulerTransformers.ioToMainObservable())
                .subscribeWith(new ApiSubscriber<DeepLinkInfoResult>() {
                    @Override
                    public void onAPIError(ApiException pE) {
                        pE.printStackTrace();
                        // On failure the notification still appears, just without deep link info.
                        sendNotification();
                    }

                    @Override
                    public void onAPISuccess(DeepLinkInfoResult pResult) {
                        // Only stores the result; showing the notification waits for onComplete.
                        mDeepLinkInfoResult = pResult;
                    }

                    @Override
                    public void onComplete() {
                        sendNotification();
                    }
                });
    }

    /**
     * Blocking download, so it is only called inside the Single sources below. It returns null for
     * an empty URL, a non-200 response or any exception.
     */
    private Bitmap getImage(String imageUrl) {
        Bitmap bitmap = null;
        if (!AppUtils.isEmptyObject(imageUrl)) {
            HttpURLConnection connection = null;
            try {
                BitmapFactory.Options bfo = new BitmapFactory.Options();
                // A sample size of 4 decodes a quarter of the width and height: an 800x600 image
                // becomes 200x150, a sixteenth of the pixels.
                bfo.inSampleSize = 4;
                connection = (HttpURLConnection) new URL(imageUrl).openConnection();
                connection.connect();
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    bitmap = BitmapFactory.decodeStream(connection.getInputStream(), null,
                            bfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Disconnecting in finally releases the connection on success, failure and
                // exception alike.
                if (connection != null) connection.disconnect();
            }
        }
        return bitmap;
    }

    private void getImageBitmapIfAvailable() {
        final String imageUrl = AppUtils.trimOrEmpty(mRemoteMap.get("image"));

        Single.create(new SingleOnSubscribe<Bitmap>() {

            @Override
            public void subscribe(SingleEmitter<Bitmap> pSingleEmitter) throws Exception {
                // getImage may return null; RxJava 2 emitters reject a null onSuccess value and
                // signal onError instead, so a missing image takes the error branch.
                pSingleEmitter.onSuccess(getImage(imageUrl));
            }
        }).compose(SchedulerTransformers.<Bitmap>ioToMainSingle()).subscribeWith(new DisposableSingleObserver<Bitmap>() {
            @Override
            public void onError(Throwable pE) {
                // On error mImageBitmap stays null and the chain continues to the deep link step.
                getDeeplinkDataFromUrl();
            }

            @Override
            public void onSuccess(Bitmap pBitmap) {
                mImageBitmap = pBitmap;
                getDeeplinkDataFromUrl();
            }
        });

    }

    private void getLargeIconBitmapIfAvailable() {
        final String imageUrl = AppUtils.trimOrEmpty(mRemoteMap.get("large_icon"));

        Single.create(new SingleOnSubscribe<Bitmap>() {

            @Override
            public void subscribe(SingleEmitter<Bitmap> pSingleEmitter) throws Exception {
                pSingleEmitter.onSuccess(getImage(imageUrl));
            }
        }).compose(SchedulerTransformers.<Bitmap>ioToMainSingle()).subscribeWith(new DisposableSingleObserver<Bitmap>() {
            @Override
            public void onError(Throwable pE) {
                // A missing or failed large icon leaves mLargeIconBitmap null and still moves on
                // to the main image.
                getImageBitmapIfAvailable();
            }

            @Override
            public void onSuccess(Bitmap pBitmap) {
                mLargeIconBitmap = pBitmap;
                getImageBitmapIfAvailable();
            }
        });
    }

    /**
     * Create and show a custom notification containing the received FCM message.
     */
    private void sendNotification() {
        // Passes whatever the chain gathered; any step that failed or had no URL leaves its field
        // null.
        NotificationHelper.getInstance(FCMService.this).showNotification(this,
                mDeepLinkInfoResult, mRemoteMap, mImageBitmap, mLargeIconBitmap);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Check if message contains a data payload.
        if (!AppUtils.isEmptyObject(remoteMessage.getData())) {
            // The fields are reset so results from an earlier message are not shown with this one.
            mRemoteMap = remoteMessage.getData();
            mDeepLinkInfoResult = null;
            mImageBitmap = null;
            mLargeIconBitmap = null;

            DebugLog.logKeyValue(TAG, "Message data payload: " + mRemoteMap);

            String title = AppUtils.trimOrEmpty(mRemoteMap.get("title"));
            // A payload without a title shows no notification at all.
            if (!AppUtils.isEmptyObject(title)) {
                getLargeIconBitmapIfAvailable();
            }
        }
    }
}
