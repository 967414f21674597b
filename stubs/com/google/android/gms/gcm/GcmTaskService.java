package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for play-services-gcm's GcmTaskService (not served by any registry here): a started
 * service that runs onRunTask for the task named in the start intent on a worker thread, then
 * stops itself. GcmNetworkManager starts it.
 */
public abstract class GcmTaskService extends Service {

    static final String EXTRA_TAG = "tag";

    public abstract int onRunTask(TaskParams params);

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String tag = intent != null ? intent.getStringExtra(EXTRA_TAG) : null;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    onRunTask(new TaskParams(tag));
                } finally {
                    stopSelf(startId);
                }
            }
        }, getClass().getSimpleName()).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
