/*
 * Wraps Android runtime permission requests and routes each result back to its own callback.
 * request() calls onGranted at once when everything is already granted; otherwise it records a
 * PermissionRequest with a random code in a static pending list and asks the system. The activity
 * must forward onRequestPermissionsResult to handleResult. That method finds the pending entry by
 * its code, calls onGranted, onDenied or onNeverAskAgain, and removes the entry. openAppSettings
 * sends the user to this app's system details page.
 */
package com.jaltenix.android.utils.permissions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;

public class PermissionHelper {
    /**
     * Shared by every caller; an entry stays until a non-empty result with its code arrives.
     */
    private static ArrayList<PermissionRequest> pendingRequests = new ArrayList<>();

    /**
     * Does nothing for a null activity; the flags keep the settings screen out of the back stack
     * and the recents list.
     */
    public static void openAppSettings(Activity context) {
        if (context != null) {
            final Intent intent = new Intent();
            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

            context.startActivity(intent);
        }
    }

    public static void handleResult(Activity context, int requestCode,
                                    @NonNull String permissions[], @NonNull int[] grantResults) {
        // Android delivers empty arrays when the request is interrupted; such results are ignored
        // and the pending entry is kept.
        if (permissions.length != 0 && grantResults.length != 0) {
            // A code-only PermissionRequest works as the lookup key because equality and hash use
            // only the request code.
            PermissionRequest tempRequest = new PermissionRequest(requestCode);
            if (pendingRequests.contains(tempRequest)) {
                PermissionRequest request = pendingRequests.get(pendingRequests.indexOf(tempRequest));
                boolean allGranted = allGranted(grantResults);
                if (!allGranted) {
                    boolean shouldShowRationale = false;
                    // If the system would still show a rationale for any permission, the denial
                    // goes to onDenied; if for none, it goes to onNeverAskAgain.
                    for (String permission : permissions) {
                        if (shouldShowRationale(context, permission)) {
                            shouldShowRationale = true;
                            break;
                        }
                    }
                    if (shouldShowRationale) {
                        request.getCallback().onDenied(permissions, grantResults);
                    } else {
                        request.getCallback().onNeverAskAgain(permissions, grantResults);
                    }
                } else {
                    request.getCallback().onGranted(permissions);
                }
                // Removes the first entry with this code; results with unknown codes never reach
                // this point.
                pendingRequests.remove(tempRequest);
            }
        }
    }

    public static void request(Activity context, String permission, PermissionCallback callback) {
        request(context, new String[] {permission}, callback);
    }

    /**
     * With a null callback nothing happens, and the system is not asked.
     */
    public static void request(Activity context, String permissions[], PermissionCallback callback) {
        if (callback != null) {
            boolean granted = isGranted(context, permissions);
            if (granted) {
                callback.onGranted(permissions);
            } else {
                ArrayList<String> permissionList = new ArrayList<>(Arrays.asList(permissions));
                PermissionRequest request = new PermissionRequest(permissionList, callback);
                pendingRequests.add(request);
                ActivityCompat.requestPermissions(context, permissions, request.getRequestCode());
            }
        }
    }

    private static boolean shouldShowRationale(Activity context, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(context, permission);
    }

    /**
     * Stops at the first permission not granted; an empty array counts as granted.
     */
    private static boolean isGranted(Activity context, String[] permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted = ContextCompat.checkSelfPermission(context, permission)
                    == PackageManager.PERMISSION_GRANTED;
            if (!granted) break;
        }
        return granted;
    }

    /**
     * Stops at the first denied result; true for an empty array.
     */
    private static boolean allGranted(int[] grantResults) {
        boolean allGranted = true;
        for (int grantResult : grantResults) {
            allGranted = grantResult == PackageManager.PERMISSION_GRANTED;
            if (!allGranted) break;
        }
        return allGranted;
    }

    public interface PermissionCallback {
        void onGranted(String[] permissions);

        void onDenied(String[] permissions, int[] grantResults);

        void onNeverAskAgain(String[] permissions, int[] grantResults);
    }
}
