/*
 * Reports user actions to the Answers analytics API. Clicked entities become content views, tagged
 * content, place or newevent by whichever of isStory, isPlace or isNewEvent answers true first.
 * Opt-ins become sign-up or login events. Every method is static and sends its event at once,
 * keeping no state between calls.
 */
package com.jaltenix.android.managers;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.LoginEvent;
import com.crashlytics.android.answers.SignUpEvent;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.datatypes.WhatshotNewEntities;

public class AnalyticsHelper {
    public static void trackEntityClick(WhatsHotEntity entity) {
        // Only story names are cut to at most 10 characters. A 20-character name such as "Weekend
        // Brunch Guide" is sent as "Weekend Br", while "Pubs" stays whole because Math.min picks
        // its length 4.
        if (entity.isStory()) {
            Answers.getInstance().logContentView(new ContentViewEvent()
                    .putContentName(entity.getName().substring(0, Math.min(10, entity.getName().length())))
                    .putContentType("content")
                    .putContentId(entity.getId()));
        } else if (entity.isPlace()) {
            Answers.getInstance().logContentView(new ContentViewEvent()
                    .putContentName(entity.getName())
                    .putContentType("place")
                    .putContentId(entity.getId()));
        } else if (entity.isNewEvent()) {
            Answers.getInstance().logContentView(new ContentViewEvent()
                    .putContentName(entity.getName())
                    .putContentType("newevent")
                    .putContentId(entity.getId()));
        }
    }

    /**
     * Same mapping for the newer entity type, but no name is shortened here. An entity that is
     * none of the three kinds logs nothing.
     */
    public static void trackNewEntityClick(WhatshotNewEntities entity) {
        if (entity.isStory()) {
            Answers.getInstance().logContentView(new ContentViewEvent()
                    .putContentName(entity.getName())
                    .putContentType("content")
                    .putContentId(entity.getId()));
        } else if (entity.isPlace()) {
            Answers.getInstance().logContentView(new ContentViewEvent()
                    .putContentName(entity.getName())
                    .putContentType("place")
                    .putContentId(entity.getId()));
        } else if (entity.isNewEvent()) {
            Answers.getInstance().logContentView(new ContentViewEvent()
                    .putContentName(entity.getName())
                    .putContentType("newevent")
                    .putContentId(entity.getId()));
        }
    }

    public static void trackUserOptIn(String value, boolean isOptIn) {
        Answers.getInstance().logSignUp(new SignUpEvent()
                .putSuccess(isOptIn)
                .putCustomAttribute("email", value));
    }

    /**
     * Logs a login event rather than a sign-up, with source as the login method and the opt-in
     * flag as success.
     */
    public static void trackUserOptInWithSource(String value, boolean isOptIn, String source) {
        Answers.getInstance().logLogin(new LoginEvent()
                .putMethod(source)
                .putSuccess(isOptIn)
                .putCustomAttribute("email", value));
    }
}
