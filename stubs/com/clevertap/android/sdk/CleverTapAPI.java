package com.clevertap.android.sdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.clevertap.android.sdk.exceptions.CleverTapMetaDataNotFoundException;
import com.clevertap.android.sdk.exceptions.CleverTapPermissionsNotSatisfied;

import java.util.Arrays;

/**
 * Stand-in for CleverTap 3.x's CleverTapAPI (3.x is not served; the served 4.x has another API):
 * getInstance throws its two checked exceptions when the manifest lacks the account meta-data or
 * the INTERNET permission, else hands out one instance whose profile is kept in memory.
 */
public class CleverTapAPI {

    private static CleverTapAPI instance;

    public final ProfileHandler profile = new ProfileHandler();

    private CleverTapAPI() {
    }

    public static synchronized CleverTapAPI getInstance(Context context)
            throws CleverTapMetaDataNotFoundException, CleverTapPermissionsNotSatisfied {
        if (instance == null) {
            Bundle metaData = null;
            String[] permissions = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                metaData = packageManager.getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA).metaData;
                permissions = packageManager.getPackageInfo(context.getPackageName(),
                        PackageManager.GET_PERMISSIONS).requestedPermissions;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            if (metaData == null || metaData.getString("CLEVERTAP_ACCOUNT_ID") == null) {
                throw new CleverTapMetaDataNotFoundException("CLEVERTAP_ACCOUNT_ID is missing from the manifest");
            }
            if (permissions == null || !Arrays.asList(permissions).contains(Manifest.permission.INTERNET)) {
                throw new CleverTapPermissionsNotSatisfied("android.permission.INTERNET is not requested in the manifest");
            }
            instance = new CleverTapAPI();
        }
        return instance;
    }
}
