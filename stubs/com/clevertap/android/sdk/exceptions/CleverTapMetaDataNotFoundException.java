package com.clevertap.android.sdk.exceptions;

/**
 * Stand-in for CleverTap 3.x's checked exception (3.x is not served; the served 4.x lacks it):
 * thrown when the manifest lacks the CleverTap account meta-data.
 */
public class CleverTapMetaDataNotFoundException extends Exception {

    public CleverTapMetaDataNotFoundException(String message) {
        super(message);
    }
}
