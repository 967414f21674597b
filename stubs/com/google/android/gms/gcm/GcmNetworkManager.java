package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for play-services-gcm's GcmNetworkManager (not served by any registry here): schedule
 * starts the task's GcmTaskService once the start of the task's execution window has passed.
 */
public class GcmNetworkManager {

    private static GcmNetworkManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private GcmNetworkManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized GcmNetworkManager getInstance(Context context) {
        if (instance == null) {
            instance = new GcmNetworkManager(context);
        }
        return instance;
    }

    public void schedule(Task task) {
        final Intent intent = new Intent(context, task.service).putExtra(GcmTaskService.EXTRA_TAG, task.tag);
        long delaySeconds = task instanceof OneoffTask ? ((OneoffTask) task).windowStart : 0;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                context.startService(intent);
            }
        }, delaySeconds * 1000);
    }
}
