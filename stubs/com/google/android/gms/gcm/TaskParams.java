package com.google.android.gms.gcm;

/**
 * Stand-in for play-services-gcm's TaskParams (not served by any registry here): what a running
 * task is told, its tag.
 */
public class TaskParams {

    private final String tag;

    public TaskParams(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
