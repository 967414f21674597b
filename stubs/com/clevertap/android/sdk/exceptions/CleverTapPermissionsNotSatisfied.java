package com.clevertap.android.sdk.exceptions;

/**
 * Stand-in for CleverTap 3.x's checked exception (3.x is not served; the served 4.x lacks it):
 * thrown when the app lacks a permission the SDK needs.
 */
public class CleverTapPermissionsNotSatisfied extends Exception {

    public CleverTapPermissionsNotSatisfied(String message) {
        super(message);
    }
}
