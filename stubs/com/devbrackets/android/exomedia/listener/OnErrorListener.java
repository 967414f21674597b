package com.devbrackets.android.exomedia.listener;

/**
 * Stand-in for ExoMedia 2.x's error listener (ExoMedia 2.x is not served by any registry here):
 * returns whether it handled the error.
 */
public interface OnErrorListener {

    boolean onError();
}
