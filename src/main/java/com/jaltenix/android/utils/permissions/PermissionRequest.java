/*
 * Pending permission request identified by its request code and holding the callback to run when
 * the result arrives. The list-and-callback constructor draws a random code from 0 to 254 using
 * one lazily created shared Random. The code-only constructor builds a lookup key whose callback
 * is null. Equality and hash use only the code, so two requests with the same code match.
 */
package com.jaltenix.android.utils.permissions;

import java.util.ArrayList;
import java.util.Random;

public class PermissionRequest {
    private static Random random;
    private int requestCode;
    private PermissionHelper.PermissionCallback callback;
    private ArrayList<String> permissions;

    public PermissionRequest(ArrayList<String> permissions, PermissionHelper.PermissionCallback callback) {
        this.permissions = permissions;
        this.callback = callback;
        if (random == null) {
            random = new Random();
        }
        requestCode = random.nextInt(255);
    }

    public PermissionRequest(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public PermissionHelper.PermissionCallback getCallback() {
        return callback;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (obj != null && obj instanceof PermissionRequest) {
            equal = ((PermissionRequest) obj).requestCode == requestCode;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        return requestCode;
    }
}
