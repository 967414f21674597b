/*
 * Offers one static track overload for each of five entity types. Java chooses among them by the
 * argument's compile-time type, so an argument declared as WhatsHotEntity always reaches the
 * WhatsHotEntity overload.
 */
package com.jaltenix.android.utils;

import com.jaltenix.android.datatypes.WebSeriesEpisodes;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.datatypes.WhatshotMallGuideType;
import com.jaltenix.android.datatypes.WhatshotNewEntities;
import com.jaltenix.android.datatypes.WhatshotVideosEntity;

/**
 * Place holder class.
 */

public class EntityTracker {


    public static void track(WhatsHotEntity entity) {
    }

    public static void track(WhatshotMallGuideType mallGuideType) {
    }

    public static void track(WebSeriesEpisodes episodesModel) {
    }

    public static void track(WhatshotNewEntities whatshotNewEntity) {
    }

    public static void track(WhatshotVideosEntity whatshotVideosEntity) {
    }


}
