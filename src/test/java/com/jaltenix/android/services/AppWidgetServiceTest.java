package com.jaltenix.android.services;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.jaltenix.android.appwidget.WhatsHotWidgetProvider;
import com.jaltenix.android.data.db.DatabaseManager;
import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.stubs.api.ApiServer;
import com.jaltenix.android.testing.AppTest;
import com.phdmobi.timescity.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.net.URI;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home-screen widget: it lists the recent stories from the server, steps through them with its arrows, and retries after a failed load. */
@Config(shadows = AppWidgetServiceTest.ShadowLauncher.class)
public class AppWidgetServiceTest extends AppTest {

    /** Robolectric drops an update sent to a provider; a launcher applies it to each of the provider's widgets. */
    @Implements(AppWidgetManager.class)
    public static class ShadowLauncher extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppWidgetManager manager = AppWidgetManager.getInstance(app);
    private int widget;

    /** Runs the service for the intent that the widget's provider or its last click started. */
    private View handleStartedIntent() {
        Intent intent = shadowOf(app).getNextStartedService();
        while (intent.getComponent() == null) { // the SDKs' calls to Play services
            intent = shadowOf(app).getNextStartedService();
        }
        Robolectric.buildIntentService(AppWidgetService.class, intent).create().get().onHandleIntent(intent);
        return shadowOf(manager).getViewFor(widget);
    }

    private static String title(View widget) {
        return ((TextView) widget.findViewById(R.id.widget_entity_title)).getText().toString();
    }

    @Test
    public void listsRecentStoriesStepsWithTheArrowsAndRetries() throws Exception {
        DatabaseManager.getInstance().getWidgetModelDao().deleteAll();
        ApiServer.stop();
        shadowOf(manager).setAlwaysRecreateViewsDuringUpdate(true); // as a launcher applies each new layout
        widget = shadowOf(manager).createWidget(WhatsHotWidgetProvider.class, R.layout.app_widget_loading);
        View view = handleStartedIntent();

        ApiServer.start(URI.create(System.getProperty("api.base.url")).getPort());
        view.findViewById(R.id.widget_error_btn).performClick();
        view = handleStartedIntent();
        List<WhatsHotEntity> stories = RetrofitApiService.getApiClient().getWidgetData("30").execute().body().getList();
        assertEquals(stories.get(0).getName(), title(view));

        view.findViewById(R.id.widget_down_arrow).performClick();
        view = handleStartedIntent();
        assertEquals(stories.get(1).getName(), title(view));
        view.findViewById(R.id.widget_up_arrow).performClick();
        assertEquals(stories.get(0).getName(), title(handleStartedIntent()));
    }
}
