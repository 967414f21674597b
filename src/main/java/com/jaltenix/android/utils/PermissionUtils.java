/*
 * Checks and requests the storage and camera runtime permissions and maps permission results back
 * to PermissionCallback. A request either asks the caller for a rationale or opens the system
 * dialog, and both paths store a flag in preferences. The activity must pass its
 * onRequestPermissionsResult arguments to the static method here to get onGranted or onDenied.
 * Below Android 6.0 (API 23) every check counts as granted.
 */
package com.jaltenix.android.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {
    private final static String TAG = PermissionUtils.class.getSimpleName();

    /**
     * Preference keys that logPermissionEvent sets to true: the first for storage requests, the
     * second for camera requests.
     */
    public final static String PERMISSION_1 = "permission_1";
    public final static String PERMISSION_2 = "permission_2";

    /**
     * Request codes that onRequestPermissionsResult switches on. Only storage and camera are
     * requested here, so results for the location, phone and contacts codes come from requests
     * made elsewhere with the same numbers.
     */
    public static final int REQUEST_CODE_STORAGE_PERMISSION = 1;
    public static final int REQUEST_CODE_CAMERA_PERMISSION = 2;
    public static final int REQUEST_CODE_LOCATION_PERMISSION = 3;
    public static final int REQUEST_CODE_PHONE_PERMISSION = 5;
    public static final int REQUEST_CODE_CONTACTS_PERMISSION = 6;

    /**
     * When storage is already granted, nothing happens and the callback is not called. On the
     * rationale path no system dialog opens, so requesting again after explaining is up to the
     * caller.
     */
    public static void requestStoragePermission(final Activity activity, PermissionCallback callback) {
        if (!hasStoragePermission(activity)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                callback.onRationaleNeeded();
            } else {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_CODE_STORAGE_PERMISSION);
            }
            logPermissionEvent(activity, PERMISSION_1);
        }
    }


    public static boolean hasStoragePermission(final Activity activity) {
        // Returns true below API 23 without querying, since permissions there are granted at
        // install.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Unlike the storage request, an already granted camera permission calls onGranted at once.
     */
    public static void requestCameraPermission(final Activity activity, PermissionCallback callback) {
        if (!hasCameraPermission(activity)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                callback.onRationaleNeeded();
            } else {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.CAMERA},
                        REQUEST_CODE_CAMERA_PERMISSION);
            }
            logPermissionEvent(activity, PERMISSION_2);
        } else {
            callback.onGranted();
        }
    }

    /**
     * Stores true under the given key through AppUtils.savePref, recording that a prompt or
     * rationale was reached.
     */
    public static void logPermissionEvent(Activity activity, String permission) {
        AppUtils.savePref(permission, true, activity);
    }

    public static boolean hasCameraPermission(final Activity activity) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) ==
                        PackageManager.PERMISSION_GRANTED);
    }

    /**
     * An empty result array, which the system delivers when the request is interrupted, counts as
     * denied; an unknown request code calls neither method.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, PermissionCallback callback) {
        switch (requestCode) {
            case REQUEST_CODE_STORAGE_PERMISSION: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callback.onGranted();

                } else {
                    callback.onDenied();
                }
                break;
            }

            case REQUEST_CODE_CAMERA_PERMISSION: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callback.onGranted();
                } else {
                    callback.onDenied();
                }
                break;
            }

            // Location needs the first two results granted, so {GRANTED, DENIED} gives onDenied.
            case REQUEST_CODE_LOCATION_PERMISSION: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    callback.onGranted();
                } else {
                    callback.onDenied();
                }
                break;
            }
            case REQUEST_CODE_PHONE_PERMISSION: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callback.onGranted();
                } else {
                    callback.onDenied();
                }
                break;
            }
            case REQUEST_CODE_CONTACTS_PERMISSION: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callback.onGranted();
                } else {
                    callback.onDenied();
                }
                break;
            }
            default:
                break;
        }
    }

    public interface PermissionCallback {

        void onRationaleNeeded();

        void onDenied();

        void onGranted();
    }
}
