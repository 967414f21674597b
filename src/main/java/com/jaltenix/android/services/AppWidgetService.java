/*
 * Drives a home screen widget that pages through a list of entities one at a time. Every intent
 * carries a widget id, an action and a position. The arrow actions render the row stored at that
 * position, the detail action opens it, and the share action sends it. Any other action, refresh
 * included, fetches a fresh list, stores it as numbered database rows and renders row 0. Rendering
 * attaches pending intents that come back to this service with the next action and position, so
 * the stored rows are the only state kept between intents. Views are pushed for the provider
 * component, so every placed instance shows the same content.
 */
package com.jaltenix.android.services;

import android.app.IntentService;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.AppWidgetTarget;
import com.phdmobi.timescity.R;
import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.appwidget.WhatsHotWidgetProvider;
import com.jaltenix.android.data.db.DatabaseManager;
import com.jaltenix.android.data.db.daomodels.WidgetModel;
import com.jaltenix.android.data.db.daomodels.WidgetModelDao;
import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.data.network.models.GetContentListResult;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.ui.activities.IntermediateActivity;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.DebugLog;
import com.jaltenix.android.utils.image.ImageUrlBuilder;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Response;

public class AppWidgetService extends IntentService {

    public static String ACTION_WIDGET_UP_ARROW_CLICK = "action_widget_up_arrow_click";

    public static String ACTION_WIDGET_DOWN_ARROW_CLICK = "action_widget_down_arrow_click";

    public static String ACTION_WIDGET_REFRESH_CLICK = "action_widget_refresh_click";
    public static String ACTION_WIDGET_DETAIL_CLICK = "action_widget_detail_click";
    public static String ACTION_WIDGET_SHARE_CLICK = "action_widget_share_click";
    /**
     * These three are built lazily on first use, and updateRemoteViews also replaces mRemoteViews
     * on each render.
     */
    private AppWidgetManager mAppWidgetManager;
    private ComponentName mComponentName;
    private RemoteViews mRemoteViews;

    public AppWidgetService() {
        super("AppWidgetService");
    }

    private AppWidgetManager getAppWidgetManager() {

        if (mAppWidgetManager == null) {
            mAppWidgetManager = AppWidgetManager.getInstance(this);
        }

        return mAppWidgetManager;
    }

    private ComponentName getComponentName() {
        if (mComponentName == null) {
            mComponentName = new ComponentName(this, WhatsHotWidgetProvider.class);
        }

        return mComponentName;
    }

    private String getOriginalImageUrl(MediaType model) {
        if (model == null) {
            return null;
        } else {
            return AppUtils.trimOrEmpty(model.getImageUrl());
        }
    }

    private RemoteViews getRemoteViews() {
        if (mRemoteViews == null) {
            mRemoteViews = new RemoteViews(this.getPackageName(), R.layout.app_widget_data);
        }
        return mRemoteViews;
    }

    private void loadAppWidgetData(int appWidgetId, Intent intent) {

        DebugLog.markCheckpoint();
        String action = intent.getAction();
        // A missing position counts as 0, the first stored row.
        int position = intent.getIntExtra("intent_extra_position", 0);

        DebugLog.assertNotNull("Intent Position " + position);

        // Action names are compared ignoring case. Both arrow actions do the same thing, because
        // the target position was worked out when the arrow was rendered.
        if (action.equalsIgnoreCase(ACTION_WIDGET_UP_ARROW_CLICK) || action.equalsIgnoreCase(ACTION_WIDGET_DOWN_ARROW_CLICK)) {

            updateRemoteViews(appWidgetId, position);

        } else if (action.equalsIgnoreCase(ACTION_WIDGET_DETAIL_CLICK)) {

            //  Open Details
            WidgetModel model = DatabaseManager.getInstance().getWidgetModelDao().queryBuilder()
                    .where(WidgetModelDao.Properties.positionProperty.eq(Integer.valueOf(position)))
                    .build().unique();

            // A position with no row, e.g. after a refresh returned a shorter list, ends the
            // intent with no visible change.
            if (model == null || model.getEntity() == null) {
                return;
            }

            // The entity is both cached in the application and passed as an extra. NEW_TASK is
            // needed because the activity is started from a service, not from an activity.
            WhatsHotApplication.cacheEntity(model.getEntity());
            Intent detailIntent = new Intent(this, IntermediateActivity.class);
            detailIntent.putExtra("intent_entity", model.getEntity());
            detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(detailIntent);

        } else if (action.equalsIgnoreCase(ACTION_WIDGET_SHARE_CLICK)) {
            //  Share entity
            WidgetModel model = DatabaseManager.getInstance().getWidgetModelDao().queryBuilder()
                    .where(WidgetModelDao.Properties.positionProperty.eq(Integer.valueOf(position)))
                    .build().unique();

            if (model == null || model.getEntity() == null) {
                return;
            }

            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.buildShareMessage(model.getEntity()));
            sharingIntent.putExtra(Intent.EXTRA_TEXT, AppUtils.buildShareTextWithUrl(model.getEntity()));
            // The chooser intent is the one actually started, so it needs NEW_TASK as well; the
            // flag on the inner intent alone would not be enough.
            Intent shareIntent = Intent.createChooser(sharingIntent, "Share with");
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(shareIntent);

            // After the chooser opens, the share is also reported through AppUtils with the
            // entity's id and type.
            AppUtils.shareUrlRemote(model.getEntity().getId(), model.getEntity().getType());

        } else {

            // The loading layout is pushed before the network call, so the widget shows progress
            // while the blocking request runs.
            RemoteViews loadingRemoteViews = new RemoteViews(this.getPackageName(), R.layout.app_widget_loading);
            getAppWidgetManager().updateAppWidget(getComponentName(), loadingRemoteViews);
            //  Load New Data
            if (AppUtils.isNetworkConnected(this)) {

                Response<GetContentListResult> response;
                try {

                    // execute() blocks until the reply arrives; onHandleIntent runs on the
                    // IntentService worker thread, not on the main thread.
                    response = RetrofitApiService.getApiClient().getWidgetData("30").execute();

                    if (response != null) {
                        GetContentListResult apiResult = response.body();

                        if (apiResult != null) {

                            ArrayList<WhatsHotEntity> list = apiResult.getList();
                            if (!AppUtils.isEmptyObject(list)) {
                                //make arrays to store db rows
                                WidgetModel[] widgetModels = new WidgetModel[list.size()];
                                // Row positions follow list order, so the first entity shown is
                                // the API's first item and the arrows step through list indexes.
                                for (int i = 0; i < list.size(); i++) {
                                    WidgetModel model = new WidgetModel();
                                    model.setPosition(i);
                                    model.setEntity(list.get(i));
                                    widgetModels[i] = model;
                                }

                                // Clearing first removes rows past the new list's end. With 10 old
                                // rows and 6 new ones, positions 6 to 9 would otherwise linger and
                                // be counted in the size used by updateRemoteViews.
                                DatabaseManager.getInstance().getWidgetModelDao().deleteAll();
                                DatabaseManager.getInstance().getWidgetModelDao().insertOrReplaceInTx(widgetModels);
                                updateRemoteViews(appWidgetId, 0);

                                return;
                            }
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            // Reached when offline, on an IOException, or on an empty or missing result. The last
            // stored list is shown from the start if one exists; otherwise the error view appears.
            if (DatabaseManager.getInstance().getWidgetModelDao().queryBuilder().count() > 0L) {

                updateRemoteViews(appWidgetId, 0);

            } else {
                loadErrorView(appWidgetId);
            }

        }

    }

    /**
     * The retry button sends ACTION_WIDGET_REFRESH_CLICK back to this service, which lands in the
     * reload branch of loadAppWidgetData.
     */
    private void loadErrorView(int appWidgetId) {
        RemoteViews errorRemoteViews = new RemoteViews(this.getPackageName(), R.layout.app_widget_error);
        Intent intent = new Intent(this, getClass());
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.setAction(ACTION_WIDGET_REFRESH_CLICK);
        errorRemoteViews.setOnClickPendingIntent(R.id.widget_error_btn, PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        getAppWidgetManager().updateAppWidget(getComponentName(), errorRemoteViews);
    }

    /**
     * At the last index the arrow is grayed and its click is cleared. Otherwise the click carries
     * position + 1, e.g. position 2 of 5 gives 3. The wrap to 0 applies only when position already
     * lies past the last index.
     */
    private void makeDownArrowClickable(RemoteViews remoteViews, int appWidgetId, int size, int position) {
        if (position == size - 1) {
            remoteViews.setImageViewResource(R.id.widget_down_arrow, R.drawable.widget_arrow_down_gray);
            remoteViews.setOnClickPendingIntent(R.id.widget_down_arrow, null);
        } else {
            Intent downIntent = new Intent(this, getClass());
            downIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            downIntent.setAction(ACTION_WIDGET_DOWN_ARROW_CLICK);
            int nextDownPos = position + 1;

            if (nextDownPos > size - 1) {
                nextDownPos = 0;
            }

            DebugLog.assertNotNull("Next down Position " + nextDownPos);
            downIntent.putExtra("intent_extra_position", nextDownPos);
            // Every pending intent here uses request code 0. They stay distinct because their
            // actions differ, and FLAG_UPDATE_CURRENT replaces the extras so the stored position
            // is the latest one rendered.
            PendingIntent downPendingIntent = PendingIntent.getService(this, 0, downIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setImageViewResource(R.id.widget_down_arrow, R.drawable.widget_arrow_down);
            remoteViews.setOnClickPendingIntent(R.id.widget_down_arrow, downPendingIntent);
        }
    }

    /**
     * Mirrors the down arrow: position 0 grays the arrow, and otherwise the click carries position
     * - 1, e.g. 3 gives 2. The wrap to size - 1 applies only to a negative position.
     */
    private void makeUpArrowClickable(RemoteViews remoteViews, int appWidgetId, int size, int position) {

        if (position == 0) {
            remoteViews.setImageViewResource(R.id.widget_up_arrow, R.drawable.widget_arrow_up_gray);
            remoteViews.setOnClickPendingIntent(R.id.widget_up_arrow, null);
        } else {
            Intent upIntent = new Intent(this, getClass());
            upIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            upIntent.setAction(ACTION_WIDGET_UP_ARROW_CLICK);
            int nextUpPos = position - 1;

            if (nextUpPos < 0) {
                nextUpPos = size - 1;
            }

            DebugLog.assertNotNull("Next Up Position " + nextUpPos);
            upIntent.putExtra("intent_extra_position", nextUpPos);
            PendingIntent upPendingIntent = PendingIntent.getService(this, 0, upIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setImageViewResource(R.id.widget_up_arrow, R.drawable.widget_arrow_up);
            remoteViews.setOnClickPendingIntent(R.id.widget_up_arrow, upPendingIntent);
        }
    }

    /**
     * The placeholder is pushed first so the previous entity's image does not stay visible while
     * the new one loads. With no media, the placeholder remains.
     */
    private void setImageBitmap(final RemoteViews remoteViews, final int appWidgetId, MediaType url) {


        remoteViews.setImageViewBitmap(R.id.widget_imageView, BitmapFactory.decodeResource(getResources(), R.drawable.placeholder_cover));
        getAppWidgetManager().updateAppWidget(getComponentName(), remoteViews);


        if (url == null) {
            return;
        }

        double aspectRatio = url.getAspectRatio();

        // Size and URL both come from the half-screen preset and the image's aspect ratio. The
        // same size is passed to Glide's override so the bitmap matches the requested image.
        final int[] imageSize = ImageUrlBuilder.getInstance().computeSize(ImageUrlBuilder.HALF_SCREEN, aspectRatio);
        final String finalImageUrl = ImageUrlBuilder.getInstance().buildUrl(getOriginalImageUrl(url), imageSize, ImageUrlBuilder.HALF_SCREEN, aspectRatio);

        final AppWidgetTarget appWidgetTarget = new AppWidgetTarget(getApplicationContext(), getRemoteViews(), R.id.widget_imageView, appWidgetId);

        // Glide's into must be called on the main thread, so the load is posted there from the
        // worker thread. The AppWidgetTarget then updates the widget when the bitmap arrives.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

                Glide.with(getApplicationContext())
                        .load(finalImageUrl)
                        .asBitmap()
                        .override(imageSize[0], imageSize[1])
                        .centerCrop()
                        .into(appWidgetTarget);

                getAppWidgetManager().updateAppWidget(getComponentName(), remoteViews);
            }
        });

    }

    private void updateAppWidget() {
        ComponentName provider = getComponentName();
        getAppWidgetManager().updateAppWidget(provider, getRemoteViews());
    }

    /**
     * Size is the stored row count and feeds the arrow checks; e.g. with 5 rows, position 4 is the
     * last one.
     */
    private void updateRemoteViews(int appWidgetId, int position) {

        int size = Long.valueOf(DatabaseManager.getInstance().getWidgetModelDao().queryBuilder().count()).intValue();

        WidgetModel model = DatabaseManager.getInstance().getWidgetModelDao().queryBuilder()
                .where(WidgetModelDao.Properties.positionProperty.eq(Integer.valueOf(position)))
                .build().unique();

        // A missing row or entity shows the error view, whose retry button starts a reload.
        if (model == null || model.getEntity() == null) {
            loadErrorView(appWidgetId);
            return;
        }

        WhatsHotEntity entity = model.getEntity();
        String title = AppUtils.trimOrEmpty(entity.getName());
        MediaType coverImage = entity.getCoverImage();
        // A fresh RemoteViews is made for each render because RemoteViews records every setter as
        // an action, so reusing one would keep growing its action list.
        mRemoteViews = new RemoteViews(this.getPackageName(), R.layout.app_widget_data);
        getRemoteViews().setTextViewText(R.id.widget_entity_title, title);
        makeDownArrowClickable(getRemoteViews(), appWidgetId, size, position);
        makeUpArrowClickable(getRemoteViews(), appWidgetId, size, position);
        Intent detailIntent = new Intent(this, getClass());
        detailIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        detailIntent.setAction(ACTION_WIDGET_DETAIL_CLICK);
        detailIntent.putExtra("intent_extra_position", position);
        // Image and title share one pending intent, so a tap on either opens the same detail.
        PendingIntent detailPendingIntent = PendingIntent
                .getService(this, 0, detailIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        getRemoteViews().setOnClickPendingIntent(R.id.widget_imageView, detailPendingIntent);
        getRemoteViews().setOnClickPendingIntent(R.id.widget_entity_title, detailPendingIntent);

        Intent shareIntent = new Intent(this, getClass());
        shareIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        shareIntent.putExtra("intent_extra_position", position);
        shareIntent.setAction(ACTION_WIDGET_SHARE_CLICK);
        PendingIntent sharePendingIntent = PendingIntent
                .getService(this, 0, shareIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        getRemoteViews().setOnClickPendingIntent(R.id.widget_share_btn, sharePendingIntent);

        // The image step runs last because it pushes the fully prepared views to the widget.
        setImageBitmap(getRemoteViews(), appWidgetId, coverImage);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            // Intents without a widget id are ignored.
            if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                loadAppWidgetData(appWidgetId, intent);
            }
        }
    }
}
