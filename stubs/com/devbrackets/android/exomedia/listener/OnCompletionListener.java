package com.devbrackets.android.exomedia.listener;

/**
 * Stand-in for ExoMedia 2.x's completion listener (ExoMedia 2.x is not served by any registry
 * here).
 */
public interface OnCompletionListener {

    void onCompletion();
}
