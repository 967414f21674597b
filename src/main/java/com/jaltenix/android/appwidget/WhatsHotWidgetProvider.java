package com.jaltenix.android.appwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.jaltenix.android.services.AppWidgetService;

/**
 * Home screen widget of recent stories. Each update asks AppWidgetService to load the stories and
 * draw them; the widget's own buttons talk to that service directly.
 */
public class WhatsHotWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            Intent intent = new Intent(context, AppWidgetService.class);
            intent.setAction(AppWidgetService.ACTION_WIDGET_REFRESH_CLICK);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            context.startService(intent);
        }
    }
}
