package com.devbrackets.android.exomedia.listener;

/**
 * Stand-in for ExoMedia 2.x's prepared listener (ExoMedia 2.x is not served by any registry here).
 */
public interface OnPreparedListener {

    void onPrepared();
}
