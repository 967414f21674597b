package com.jaltenix.android.managers;

import com.b.a.a.a_2;
import com.b.a.a.ad;
import com.b.a.a.k;
import com.b.a.a.q;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.datatypes.WhatshotNewEntities;

public class AnalyticsHelper {
    /**
     * Entities that are neither story, place nor new event are not tracked.
     */
    public static void trackEntityClick(WhatsHotEntity entity) {
        if (entity.isStory()) {
            // Story names are cut to at most 10 characters; a 4-character name is sent whole.
            a_2.c().a(new k()
                    .b(entity.getName().substring(0, Math.min(10, entity.getName().length())))
                    .c("content")
                    .a(entity.getId()));
        } else if (entity.isPlace()) {
            a_2.c().a(new k()
                    .b(entity.getName())
                    .c("place")
                    .a(entity.getId()));
        } else if (entity.isNewEvent()) {
            a_2.c().a(new k()
                    .b(entity.getName())
                    .c("newevent")
                    .a(entity.getId()));
        }
    }

    /**
     * Unlike trackEntityClick, story names are sent uncut here.
     */
    public static void trackNewEntityClick(WhatshotNewEntities entity) {
        if (entity.isStory()) {
            a_2.c().a(new k()
                    .b(entity.getName())
                    .c("content")
                    .a(entity.getId()));
        } else if (entity.isPlace()) {
            a_2.c().a(new k()
                    .b(entity.getName())
                    .c("place")
                    .a(entity.getId()));
        } else if (entity.isNewEvent()) {
            a_2.c().a(new k()
                    .b(entity.getName())
                    .c("newevent")
                    .a(entity.getId()));
        }
    }

    public static void trackUserOptIn(String value, boolean isOptIn) {
        a_2.c().a(new ad()
                .a(isOptIn)
                .a("email", value));
    }

    /**
     * Same as trackUserOptIn, but also records where the opt-in came from.
     */
    public static void trackUserOptInWithSource(String value, boolean isOptIn, String source) {
        a_2.c().a(new q()
                .a(source)
                .a(isOptIn)
                .a("email", value));
    }
}
