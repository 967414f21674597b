package com.google.android.gms.gcm;

/**
 * Stand-in for play-services-gcm's Task (play-services-gcm is not served by any registry here):
 * a unit of work for GcmNetworkManager, naming the GcmTaskService that runs it.
 */
public abstract class Task {

    final Class<? extends GcmTaskService> service;
    final String tag;

    Task(Class<? extends GcmTaskService> service, String tag) {
        this.service = service;
        this.tag = tag;
    }
}
