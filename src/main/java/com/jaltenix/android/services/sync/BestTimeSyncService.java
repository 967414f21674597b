/*
 * Schedules a one-off GCM task that starts SyncService, using the static mPending flag so that
 * repeated start calls schedule only one task while the flag is set. start builds the task with
 * tag "sync" and an execution window of 0 to 30 seconds, then sets the flag. When the task runs,
 * onRunTask starts SyncService and clears the flag, so the next start call schedules again.
 */
package com.jaltenix.android.services.sync;

import android.content.Context;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.OneoffTask;
import com.google.android.gms.gcm.TaskParams;
import com.jaltenix.android.utils.DebugLog;

/**
 * One off task, scheduled to run within a 30 second window, that starts the {@link SyncService}.
 */
public class BestTimeSyncService extends GcmTaskService {

  private static final String ACTION_BOOKMARK_UPDATED = "ACTION_BOOKMARK_UPDATED";
  static boolean mPending = false;

  public static void start(Context context) {
    if (!mPending) {
      OneoffTask task = new OneoffTask.Builder().setService(BestTimeSyncService.class)
          .setRequiredNetwork(0)
          .setTag("sync")
          .setExecutionWindow(0, 30)
          .build();
      GcmNetworkManager.getInstance(context).schedule(task);
      mPending = true;
    }
  }

  @Override public int onRunTask(TaskParams taskParams) {
    DebugLog.log("running bestime task");
    SyncService.start(this);
    // Cleared only after SyncService.start returns, so a start call made before this point is
    // skipped rather than queued.
    mPending = false;
    return 0;
  }
}
