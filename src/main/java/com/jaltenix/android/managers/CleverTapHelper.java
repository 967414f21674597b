/*
 * Wraps the CleverTap SDK object in a static holder so profile updates can be pushed once
 * initialize has obtained that object.
 */
package com.jaltenix.android.managers;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.exceptions.CleverTapMetaDataNotFoundException;
import com.clevertap.android.sdk.exceptions.CleverTapPermissionsNotSatisfied;

import com.jaltenix.android.utils.ConstantsManager;

import java.util.HashMap;

/**
 * Holds one SDK instance per process; initialize must succeed before getInstance is called.
 */
public class CleverTapHelper {

    /**
     * Assigned only in the constructor, which receives a non-null SDK object from initialize.
     */
    private CleverTapAPI clevertap;
    private static CleverTapHelper instance;

    private CleverTapHelper(CleverTapAPI clevertap) {
        this.clevertap = clevertap;
    }

    public synchronized static CleverTapHelper getInstance() {
        if (instance == null) {
            // Throws rather than returning null when initialize never stored an instance.
            throw new RuntimeException("Please call initialize() method from CleverTapHelper class");
        }
        return instance;
    }

    /**
     * Both static methods lock the class, so initialize and getInstance never interleave. If the
     * SDK throws for missing metadata or permissions, the error is dropped, nothing is stored and
     * null is returned. A later initialize call tries again.
     */
    public synchronized static CleverTapHelper initialize(Context context) {
        if (instance == null) {
            CleverTapAPI result = null;
            try {
                result = CleverTapAPI.getInstance(context);
            } catch (CleverTapMetaDataNotFoundException ignored) {
            } catch (CleverTapPermissionsNotSatisfied ignored) {
            }
            if (result != null) {
                instance = new CleverTapHelper(result);
            }
        }
        return instance;
    }

    public void pushCityProfile() {
        // Sends the currently selected city id as the "cityId" profile attribute.
        HashMap<String, Object> profileInfo = new HashMap<>();
        profileInfo.put("cityId", ConstantsManager.getSelectedCityId());
        clevertap.profile.push(profileInfo);
    }
}
