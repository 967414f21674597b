package com.clevertap.android.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for CleverTap 3.x's profile handler (3.x is not served by any registry here): pushed
 * profile properties are merged into an in-memory profile; nothing is sent anywhere.
 */
public class ProfileHandler {

    private final Map<String, Object> profile = new LinkedHashMap<>();

    ProfileHandler() {
    }

    public synchronized void push(Map<String, Object> profile) {
        this.profile.putAll(profile);
    }

    public synchronized Map<String, Object> getProfile() {
        return new LinkedHashMap<>(profile);
    }
}
