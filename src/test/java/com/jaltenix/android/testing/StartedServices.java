package com.jaltenix.android.testing;

import android.app.Service;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's own services, run as Android runs them: each service is created at its first start and
 * gets every intent that the app starts it with, in order, on the worker the service uses.
 */
public final class StartedServices {

    private final Map<String, ServiceController<? extends Service>> created = new HashMap<>();
    private int startId;

    /** Hands the services the intents that the app has started them with since the last call. */
    @SuppressWarnings("unchecked")
    public void run() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (Intent intent = app.getNextStartedService(); intent != null; intent = app.getNextStartedService()) {
            if (intent.getComponent() == null) {
                continue;
            }
            ServiceController<? extends Service> service = created.get(intent.getComponent().getClassName());
            if (service == null) {
                try {
                    service = Robolectric.buildService((Class<? extends Service>) Class.forName(intent.getComponent().getClassName()), intent).create();
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
                created.put(intent.getComponent().getClassName(), service);
            }
            service.withIntent(intent).startCommand(0, ++startId);
        }
    }
}
