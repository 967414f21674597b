/*
 * Declares an empty class that has no fields or methods.
 */
package com.jaltenix.android.datatypes;

public class DetailVideoType {
}
