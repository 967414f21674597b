/*
 * Declares a result type with no fields, methods or converter of its own.
 */
package com.jaltenix.android.data.network.models;

public class ShareUrlResult {
}
