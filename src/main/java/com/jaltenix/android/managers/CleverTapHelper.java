package com.jaltenix.android.managers;

import android.content.Context;

import com.jaltenix.android.utils.ConstantsManager;

import java.util.HashMap;

/**
 * Holds one SDK instance per process; initialize2 must succeed before getInstance is called.
 */
public class CleverTapHelper {

    private com.clevertap.android.sdk.d_2 clevertap;
    private static CleverTapHelper instance;

    private CleverTapHelper(com.clevertap.android.sdk.d_2 clevertap) {
        this.clevertap = clevertap;
    }

    public synchronized static CleverTapHelper getInstance() {
        if (instance == null) {
            // Throws rather than returning null when initialize2 never stored an instance.
            throw new RuntimeException("Please call initialize() method from CleverTapHelper class");
        }
        return instance;
    }

    /**
     * If either SDK exception is thrown, instance stays null, this returns null, and a later call
     * tries again.
     */
    public synchronized static CleverTapHelper initialize2(Context context) {
        if (instance == null) {
            com.clevertap.android.sdk.d_2 result = null;
            try {
                result = com.clevertap.android.sdk.d_2.d(context);
            } catch (com.clevertap.android.sdk.a.b_2 ignored) {
            } catch (com.clevertap.android.sdk.a.c_2 ignored) {
            }
            if (result != null) {
                instance = new CleverTapHelper(result);
            }
        }
        return instance;
    }

    public void pushCityProfile() {
        HashMap<String, Object> profileInfo = new HashMap<>();
        // The cityId key carries the city name, not an id.
        profileInfo.put("cityId", ConstantsManager.getCityName());
        clevertap.h.a(profileInfo);
    }
}
