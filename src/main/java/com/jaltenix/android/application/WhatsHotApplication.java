/*
 * Acts as the app's Application object and as a process-wide in-memory cache of content entities
 * keyed by id. onCreate publishes the static instance and context, then starts crash reporting,
 * Firebase, image loading, the Facebook SDK and AppInitializer; all of this is skipped inside
 * LeakCanary's analyzer process. Each entity kind has its own static HashMap. Stories, web series,
 * mall guides, new entities and videos flagged as critic reviews go into a parallel critic map.
 * The cache* methods merge an incoming object with the cached one of the same id and then store
 * the incoming object, while getCached* returns the stored instance so screens share it.
 */
package com.jaltenix.android.application;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.jaltenix.android.AppInitializer;
import com.jaltenix.android.datatypes.CollectionMallMapItem;
import com.jaltenix.android.datatypes.CollectionRestaurantListItem;
import com.jaltenix.android.datatypes.CollectionStoryListItem;
import com.jaltenix.android.datatypes.CollectionVideoListItem;
import com.jaltenix.android.datatypes.CollectionWebseriesListItem;
import com.jaltenix.android.datatypes.EventType;
import com.jaltenix.android.datatypes.NewEventType;
import com.jaltenix.android.datatypes.PlaceType;
import com.jaltenix.android.datatypes.ShoppingType;
import com.jaltenix.android.datatypes.StoryType;
import com.jaltenix.android.datatypes.WebSeriesEpisodes;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.datatypes.WhatshotMallGuideType;
import com.jaltenix.android.datatypes.WhatshotNewEntities;
import com.jaltenix.android.datatypes.WhatshotVideosEntity;
import com.jaltenix.android.data.prefs.BookmarkManager;
import com.jaltenix.android.managers.GlideManager;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.ConstantsManager;
import com.jaltenix.android.utils.EntityTracker;
import com.squareup.leakcanary.LeakCanary;

import java.util.ArrayList;
import java.util.HashMap;

import io.branch.referral.Branch;
import io.fabric.sdk.android.Fabric;

/**
 * Custom application context class for bootstrapping at WhatsHot application startup
 */
public class WhatsHotApplication extends MultiDexApplication {

    private static final String TAG = WhatsHotApplication.class.getSimpleName();
    /**
     * Assigned in onCreate, so it stays null before that and in LeakCanary's analyzer process.
     * AppInitializer's background setup reads it directly.
     */
    public static Context appContext;
    /**
     * Assigned in onCreate. getContext dereferences it and throws NullPointerException while it is
     * null, whereas getInstance simply returns it.
     */
    private static WhatsHotApplication instance;
    /**
     * Like every cache map here, this is a plain HashMap keyed by getId and shared by all the
     * static methods with no locking.
     */
    private static HashMap<String, PlaceType> placeMap = new HashMap<>();
    private static HashMap<String, EventType> eventMap = new HashMap<>();

    /**
     * Stories whose isCriticReview is true are kept here instead of in storyMap, so one id can
     * have both a critic entry and a regular entry.
     */
    private static HashMap<String, StoryType> criticStoryMap = new HashMap<>();
    private static HashMap<String, StoryType> storyMap = new HashMap<>();
    private static HashMap<String, NewEventType> newEventMap = new HashMap<>();
    private static HashMap<String, ShoppingType> shoppingMap = new HashMap<>();
    private static HashMap<String, WhatshotNewEntities> newEntitiesMap = new HashMap<>();
    private static HashMap<String, WhatshotNewEntities> criticNewEntitiesMap = new HashMap<>();
    private static HashMap<String, WhatshotVideosEntity> videosMap = new HashMap<>();
    private static HashMap<String, WhatshotVideosEntity> criticVideosMap = new HashMap<>();
    private static HashMap<String, WebSeriesEpisodes> webSeriesMap = new HashMap<>();
    private static HashMap<String, WebSeriesEpisodes> criticWebSeriesMap = new HashMap<>();
    private static HashMap<String, WhatshotMallGuideType> criticMallGuideMap = new HashMap<>();
    private static HashMap<String, WhatshotMallGuideType> mallGuideMap = new HashMap<>();

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static PlaceType getPlaceType(String key) {
        return placeMap.get(key);
    }

    /**
     * Picks the map from e's type flags in the order event, place, story, critic review, new
     * event, shopping, and returns the cached instance when there is one. On a miss, e is cached
     * through cacheEntity, which chooses by instanceof rather than by the flags, and e itself is
     * returned. Example: the first call for a place with id 7 stores and returns that object; a
     * later call with another object for id 7 returns the first object, not the argument. e must
     * be non-null.
     */
    public static <T extends WhatsHotEntity> T getCachedEntity(T e) {
        WhatsHotEntity object = null;
        if (e.isEvent()) {
            object = eventMap.get(e.getId());
        } else if (e.isPlace()) {
            object = placeMap.get(e.getId());
        } else if (e.isStory()) {
            object = storyMap.get(e.getId());
        } else if (e.isCriticReview()) {
            object = criticStoryMap.get(e.getId());
        } else if (e.isNewEvent()) {
            object = newEventMap.get(e.getId());
        } else if (e.isShoppingPlaceType()) {
            object = shoppingMap.get(e.getId());
        }

        if (object == null) {
            cacheEntity(e);
        }

        return (T) (object != null ? object : e);
    }

    /**
     * Merge rule shared by the cache methods below. When the cached copy has isPartialData 0 and e
     * has 1, e.fill(cached) runs before e replaces the entry. When nothing is cached and e has 1,
     * e goes to EntityTracker.track. Either way e becomes the stored instance. Example: cached id
     * 5 has 0 and new id 5 has 1, so e is filled from the old object and then stored; a new e with
     * 0 is stored as is. Null is ignored.
     */
    public static void cacheEvent(EventType e) {
        if (e != null) {
            EventType event = eventMap.get(e.getId());

            if (event != null && event.isPartialData() == 0 && e.isPartialData() == 1) {
                e.fill(event);
            } else if (event == null && e.isPartialData() == 1) {
                EntityTracker.track(e);
            }
            eventMap.put(e.getId(), e);
        }
    }

    /**
     * Same merge rule as cacheEvent, applied to newEventMap.
     */
    public static void cacheNewEvent(NewEventType ne) {
        if (ne != null) {
            NewEventType newEvent = newEventMap.get(ne.getId());

            if (newEvent != null && newEvent.isPartialData() == 0 && ne.isPartialData() == 1) {
                ne.fill(newEvent);
            } else if (newEvent == null && ne.isPartialData() == 1) {
                EntityTracker.track(ne);
            }
            newEventMap.put(ne.getId(), ne);
        }
    }

    /**
     * Before the partial-data merge runs, a cached place whose isSynced is false hands its
     * following flag, last-followed value and synced flag to p, and p's time is set to that
     * last-followed value. This keeps a follow change that is not yet synced when a newly loaded
     * copy replaces the cached one. A synced cached copy passes nothing, and p's own follow state
     * wins.
     */
    public static void cachePlace(PlaceType p) {

        if (p != null) {
            PlaceType place = placeMap.get(p.getId());
            if (place != null) {
                if (!place.isSynced()) {
                    p.setFollowing(place.getFollowing());
                    p.setLastFollowed(place.getLastFollowed());
                    p.setSynced(place.isSynced());
                    p.setTime(place.getLastFollowed());
                }
            }
            if (place != null && place.isPartialData() == 0 && p.isPartialData() == 1) {
                p.fill(place);
            } else if (place == null && p.isPartialData() == 1) {
                EntityTracker.track(p);
            }
            placeMap.put(p.getId(), p);
        }
    }

    /**
     * Same merge rule as cacheEvent, applied to shoppingMap.
     */
    public static void cacheShopping(ShoppingType e) {
        if (e != null) {
            ShoppingType shopping = shoppingMap.get(e.getId());
            if (shopping != null && shopping.isPartialData() == 0 && e.isPartialData() == 1) {
                e.fill(shopping);
            } else if (shopping == null && e.isPartialData() == 1) {
                EntityTracker.track(e);
            }
            shoppingMap.put(e.getId(), e);
        }
    }

    /**
     * Works like cachePlace, except that the map is chosen by isCriticReview and the time is
     * copied from the cached story's getTime. It also caches the entity of each nested item, which
     * must be a CollectionStoryListItem, and then the story's place info, so getItems must not
     * return null.
     */
    public static void cacheStory(StoryType s) {
        if (s != null) {

            StoryType story = null;

            if (s.isCriticReview()) {
                story = criticStoryMap.get(s.getId());
            } else {
                story = storyMap.get(s.getId());
            }

            if (story != null) {
                if (!story.isSynced()) {
                    s.setFollowing(story.getFollowing());
                    s.setLastFollowed(story.getLastFollowed());
                    s.setSynced(story.isSynced());
                    s.setTime(story.getTime());
                }
            }

            if (story != null && story.isPartialData() == 0 && s.isPartialData() == 1) {
                s.fill(story);
            } else if (story == null && s.isPartialData() == 1) {
                EntityTracker.track(s);
            }

            // Nested entities go through cacheEntity, so a nested story recurses into this method.
            // This runs before s is stored, so s wins any clash on its own id and map.
            for (int i = 0; i < s.getItems().size(); i++) {
                cacheEntity(((CollectionStoryListItem) s.getItems().get(i)).getEntity());
            }

            if (s.isCriticReview()) {
                criticStoryMap.put(s.getId(), s);
            } else {
                storyMap.put(s.getId(), s);
            }

            // Place info is cached after the story, under the place's own id in placeMap.
            if (s.getPlaceInfo() != null) {
                cachePlace(s.getPlaceInfo());
            }
        }
    }

    /**
     * Same merge rules as cacheStory. Nested items must be CollectionWebseriesListItem, and their
     * entities are cached as episodes in turn.
     */
    public static void cacheWebSeries(WebSeriesEpisodes s) {
        if (s != null) {
            WebSeriesEpisodes cachedEpisode = webSeriesMap.get(s.getId());
            WebSeriesEpisodes episode = null;

            if (s.isCriticReview()) {
                episode = criticWebSeriesMap.get(s.getId());
            } else {
                episode = webSeriesMap.get(s.getId());
            }
            // Unsynced follow state of the cached episode is carried onto s, with the time taken
            // from its last-followed value.
            if (episode != null) {
                if (!episode.isSynced()) {
                    s.setFollowing(episode.getFollowing());
                    s.setLastFollowed(episode.getLastFollowed());
                    s.setSynced(episode.isSynced());
                    s.setTime(episode.getLastFollowed());
                }
            }
            if (episode != null && episode.isPartialData() == 0 && s.isPartialData() == 1) {
                s.fill(episode);
            } else if (episode == null && s.isPartialData() == 1) {
                EntityTracker.track(s);
            }
            for (int i = 0; i < s.getItems().size(); i++) {
                cacheWebSeriesIfPresent(((CollectionWebseriesListItem) s.getItems().get(i)).getEntity());
            }
            // s is stored after its nested episodes, so a nested item with the same id and critic
            // flag is replaced by s.
            if (s.isCriticReview()) {
                criticWebSeriesMap.put(s.getId(), s);
            } else {
                webSeriesMap.put(s.getId(), s);
            }
        }
    }

    /**
     * Follows the cacheWebSeries pattern for mall guides: the critic or regular map is chosen by
     * isCriticReview, unsynced follow state is carried over, and the partial-data merge runs.
     * Nested items must each be a CollectionMallMapItem; their entities are cached through
     * cacheMallGuideIfPresent, so null entities are skipped.
     */
    public static void cacheMallGuide(WhatshotMallGuideType w) {

        if (w != null) {
            WhatshotMallGuideType cachedMallGuide = mallGuideMap.get(w.getId());
            WhatshotMallGuideType mallGuide = null;

            if (w.isCriticReview()) {
                mallGuide = criticMallGuideMap.get(w.getId());
            } else {
                mallGuide = mallGuideMap.get(w.getId());
            }
            if (mallGuide != null) {
                if (!mallGuide.isSynced()) {
                    w.setFollowing(mallGuide.getFollowing());
                    w.setLastFollowed(mallGuide.getLastFollowed());
                    w.setSynced(mallGuide.isSynced());
                    w.setTime(mallGuide.getLastFollowed());
                }
            }
            if (mallGuide != null && mallGuide.isPartialData() == 0 && w.isPartialData() == 1) {
                w.fill(mallGuide);
            } else if (mallGuide == null && w.isPartialData() == 1) {
                EntityTracker.track(w);
            }
            for (int i = 0; i < w.getItems().size(); i++) {
                cacheMallGuideIfPresent(((CollectionMallMapItem) w.getItems().get(i)).getEntity());
            }
            if (w.isCriticReview()) {
                criticMallGuideMap.put(w.getId(), w);
            } else {
                mallGuideMap.put(w.getId(), w);
            }
        }
    }

    /**
     * Same pattern for new entities. Nested items must be CollectionRestaurantListItem, and their
     * non-null entities are cached as new entities in turn.
     */
    public static void cacheNewEntities(WhatshotNewEntities w) {

        if (w != null) {

            WhatshotNewEntities cachedNewEntities = newEntitiesMap.get(w.getId());
            WhatshotNewEntities newEntities = null;

            if (w.isCriticReview()) {
                newEntities = criticNewEntitiesMap.get(w.getId());
            } else {
                newEntities = newEntitiesMap.get(w.getId());
            }
            if (newEntities != null) {
                if (!newEntities.isSynced()) {
                    w.setFollowing(newEntities.getFollowing());
                    w.setLastFollowed(newEntities.getLastFollowed());
                    w.setSynced(newEntities.isSynced());
                    w.setTime(newEntities.getLastFollowed());
                }
            }
            if (newEntities != null && newEntities.isPartialData() == 0 && w.isPartialData() == 1) {
                w.fill(newEntities);
            } else if (newEntities == null && w.isPartialData() == 1) {
                EntityTracker.track(w);
            }
            for (int i = 0; i < w.getItems().size(); i++) {
                cacheNewEntitiesIfPresent(((CollectionRestaurantListItem) w.getItems().get(i)).getEntity());
            }
            if (w.isCriticReview()) {
                criticNewEntitiesMap.put(w.getId(), w);
            } else {
                newEntitiesMap.put(w.getId(), w);
            }
        }
    }

    /**
     * Same pattern for videos. Nested items must be CollectionVideoListItem, and their non-null
     * entities are cached as videos before w is stored.
     */
    public static void cacheVideos(WhatshotVideosEntity w) {

        if (w != null) {

            WhatshotVideosEntity cachedNewVideos = videosMap.get(w.getId());
            WhatshotVideosEntity videoEntity = null;

            if (w.isCriticReview()) {
                videoEntity = criticVideosMap.get(w.getId());
            } else {
                videoEntity = videosMap.get(w.getId());
            }
            if (videoEntity != null) {
                if (!videoEntity.isSynced()) {
                    w.setFollowing(videoEntity.getFollowing());
                    w.setLastFollowed(videoEntity.getLastFollowed());
                    w.setSynced(videoEntity.isSynced());
                    w.setTime(videoEntity.getLastFollowed());
                }
            }
            if (videoEntity != null && videoEntity.isPartialData() == 0 && w.isPartialData() == 1) {
                w.fill(videoEntity);
            } else if (videoEntity == null && w.isPartialData() == 1) {
                EntityTracker.track(w);
            }
            for (int i = 0; i < w.getItems().size(); i++) {
                cacheVideosIfPresent(((CollectionVideoListItem) w.getItems().get(i)).getEntity());
            }
            if (w.isCriticReview()) {
                criticVideosMap.put(w.getId(), w);
            } else {
                videosMap.put(w.getId(), w);
            }
        }
    }

    /**
     * A null or empty list does nothing, and cachePlace skips null elements. A later element with
     * a repeated id is merged with the earlier one and then replaces it.
     */
    public static void cachePlaces(ArrayList<PlaceType> list) {

        if (list == null || list.size() == 0) {
            return;
        }

        for (PlaceType place : list) {
            cachePlace(place);
        }
    }

    /**
     * Getter for getting singleton instance of {@link WhatsHotApplication}
     *
     * @return {@link WhatsHotApplication} - Application singleton object
     */
    public static synchronized WhatsHotApplication getInstance() {
        return instance;
    }

    public static EventType getEvent(String key) {
        return eventMap.get(key);
    }

    /**
     * Reads only mallGuideMap. On a miss, w is cached through cacheMallGuide, which stores a
     * critic review in criticMallGuideMap instead, and w is returned. w must be non-null.
     */
    public static <T extends WhatshotMallGuideType> T getCachedMallGuide(T w) {
        WhatshotMallGuideType object = null;
        object = mallGuideMap.get(w.getId());

        if (object == null) {
            cacheMallGuideIfPresent(w);
        }

        return (T) (object != null ? object : w);
    }

    /**
     * Same lookup as getCachedMallGuide, against newEntitiesMap only.
     */
    public static <T extends WhatshotNewEntities> T getCachedNewEntities(T w) {
        WhatshotNewEntities object = null;
        object = newEntitiesMap.get(w.getId());

        if (object == null) {
            cacheNewEntitiesIfPresent(w);
        }

        return (T) (object != null ? object : w);
    }

    /**
     * Same lookup as getCachedMallGuide, against videosMap only.
     */
    public static <T extends WhatshotVideosEntity> T getCachedVideos(T w) {
        WhatshotVideosEntity object = null;
        object = videosMap.get(w.getId());

        if (object == null) {
            cacheVideosIfPresent(w);
        }

        return (T) (object != null ? object : w);
    }

    /**
     * Null-tolerant entry point, used for nested episodes and for list caching.
     */
    public static void cacheWebSeriesIfPresent(WebSeriesEpisodes w) {
        if (w != null) {
            cacheWebSeries(w);
        }
    }

    /**
     * Dispatches by runtime class in the order place, event, story, new event. Only after those
     * does the shopping flag select cacheShopping, which casts to ShoppingType. An object that
     * matches no branch is not stored.
     */
    public static void cacheEntity(WhatsHotEntity e) {
        if (e != null) {

            if (e instanceof PlaceType) {
                cachePlace((PlaceType) e);
            } else if (e instanceof EventType) {
                cacheEvent((EventType) e);
            } else if (e instanceof StoryType) {
                cacheStory((StoryType) e);
            } else if (e instanceof NewEventType) {
                cacheNewEvent((NewEventType) e);
            } else if (e.isShoppingPlaceType()) {
                cacheShopping((ShoppingType) e);
            }
        }
    }

    /**
     * A null or empty list returns early; each element goes through cacheEvent's merge rule.
     */
    public static void cacheEvents(ArrayList<EventType> list) {

        if (list == null || list.size() == 0) {
            return;
        }

        for (EventType event : list) {
            cacheEvent(event);
        }
    }

    public static StoryType getStory(String key) {
        return storyMap.get(key);
    }

    /**
     * Empties all fourteen cache maps. Objects already handed out keep their state, but later
     * getCached* calls miss and store the argument, and unsynced follow state held only by a
     * cached copy is dropped.
     */
    public static void clearCaches() {
        criticStoryMap.clear();
        storyMap.clear();
        placeMap.clear();
        eventMap.clear();
        newEventMap.clear();
        shoppingMap.clear();
        newEntitiesMap.clear();
        criticNewEntitiesMap.clear();
        videosMap.clear();
        criticVideosMap.clear();
        webSeriesMap.clear();
        criticWebSeriesMap.clear();
        criticMallGuideMap.clear();
        mallGuideMap.clear();
    }

    public static void cacheMallGuideIfPresent(WhatshotMallGuideType w) {
        if (w != null) {
            cacheMallGuide(w);
        }
    }

    public static void cacheNewEntitiesIfPresent(WhatshotNewEntities w) {
        if (w != null) {
            cacheNewEntities(w);
        }
    }

    public static void cacheVideosIfPresent(WhatshotVideosEntity w) {
        if (w != null) {
            cacheVideos(w);
        }
    }

    public static void cacheNewEvents(ArrayList<NewEventType> list) {

        if (list == null || list.size() == 0) {
            return;
        }

        for (NewEventType newEvent : list) {
            cacheNewEvent(newEvent);
        }
    }

    public static StoryType getCriticStory(String key) {
        return criticStoryMap.get(key);
    }

    public static void cacheShoppingList(ArrayList<ShoppingType> list) {

        if (list == null || list.size() == 0) {
            return;
        }

        for (ShoppingType shop : list) {
            cacheShopping(shop);
        }
    }

    public static WhatshotNewEntities getNewEntities(String key) {
        return newEntitiesMap.get(key);
    }

    public static void cacheNewEntitiesList(ArrayList<WhatshotNewEntities> list) {

        if (list == null || list.size() == 0) {
            return;
        }

        for (WhatshotNewEntities entity : list) {
            cacheNewEntities(entity);
        }
    }

    public static WhatshotVideosEntity getVideos(String key) {
        return videosMap.get(key);
    }

    public static void cacheMallGuideList(ArrayList<WhatshotMallGuideType> list) {

        if (list == null || list.size() == 0) {
            return;
        }

        for (WhatshotMallGuideType entity : list) {
            cacheMallGuide(entity);
        }
    }

    public static WhatshotNewEntities getCriticNewEntities(String key) {
        return criticNewEntitiesMap.get(key);
    }

    public static void cacheVideosList(ArrayList<WhatshotVideosEntity> list) {

        if (list == null || list.size() == 0) {
            return;
        }

        for (WhatshotVideosEntity entity : list) {
            cacheVideos(entity);
        }
    }

    public static WhatshotMallGuideType getMallGuide(String key) {
        return mallGuideMap.get(key);
    }

    public static void cacheStoryList(ArrayList<StoryType> list) {

        if (list == null || list.size() == 0) {
            return;
        }

        for (StoryType story : list) {
            cacheStory(story);
        }
    }

    /**
     * The emptiness test here is AppUtils.isEmptyObject, not the size check used by the lists
     * above. Each element is dispatched through cacheEntity.
     */
    public static void cacheEntityList(ArrayList<WhatsHotEntity> list) {

        if (!AppUtils.isEmptyObject(list)) {
            for (WhatsHotEntity entity : list) {
                cacheEntity(entity);
            }
        }
    }

    /**
     * Elements go through cacheVideosIfPresent, so null elements are skipped.
     */
    public static void cacheVideoEntityList(ArrayList<WhatshotVideosEntity> list) {

        if (!AppUtils.isEmptyObject(list)) {
            for (WhatshotVideosEntity videos : list) {
                cacheVideosIfPresent(videos);
            }
        }
    }

    public static void cacheWebSeriesList(ArrayList<WebSeriesEpisodes> list) {

        if (!AppUtils.isEmptyObject(list)) {
            for (WebSeriesEpisodes episode : list) {
                cacheWebSeriesIfPresent(episode);
            }
        }
    }

    public static void cacheNewEntitiesBatch(ArrayList<WhatshotNewEntities> list) {

        if (!AppUtils.isEmptyObject(list)) {
            for (WhatshotNewEntities entity : list) {
                cacheNewEntitiesIfPresent(entity);
            }
        }
    }

    public static void cacheMallGuideBatch(ArrayList<WhatshotMallGuideType> list) {

        if (!AppUtils.isEmptyObject(list)) {
            for (WhatshotMallGuideType entity : list) {
                cacheMallGuideIfPresent(entity);
            }
        }
    }

    /**
     * A follow or unfollow changed e: its follow state is copied onto the cached copy of the same
     * entity (e itself is cached when there is none), so every screen shows the new state.
     */
    public static void updateFollowState(WhatsHotEntity e) {
        WhatsHotEntity cached = getCachedEntity(e);
        cached.setFollowing(e.getFollowing());
        cached.setLastFollowed(e.getLastFollowed());
        cached.setSynced(e.isSynced());
    }

    /**
     * Chooses the critic or regular map by isCriticReview and puts back the cached episode, or e
     * itself when the id is absent. Afterwards the map always has an entry for e's id that carries
     * e's follow values. No partial-data merge or nested caching is done. Example: with no entry
     * for id 3, e is stored and the three setters copy e's values onto itself.
     */
    public static void updateFollowState(WebSeriesEpisodes e) {
        HashMap<String, WebSeriesEpisodes> map = e.isCriticReview() ? criticWebSeriesMap : webSeriesMap;
        WebSeriesEpisodes cached = map.containsKey(e.getId()) ? map.get(e.getId()) : e;
        map.put(e.getId(), cached);
        cached.setFollowing(e.getFollowing());
        cached.setLastFollowed(e.getLastFollowed());
        cached.setSynced(e.isSynced());
    }

    /**
     * Same as the web-series overload, over the mall-guide maps.
     */
    public static void updateFollowState(WhatshotMallGuideType e) {
        HashMap<String, WhatshotMallGuideType> map = e.isCriticReview() ? criticMallGuideMap : mallGuideMap;
        WhatshotMallGuideType cached = map.containsKey(e.getId()) ? map.get(e.getId()) : e;
        map.put(e.getId(), cached);
        cached.setFollowing(e.getFollowing());
        cached.setLastFollowed(e.getLastFollowed());
        cached.setSynced(e.isSynced());
    }

    /**
     * Same as the web-series overload, over the new-entity maps.
     */
    public static void updateFollowState(WhatshotNewEntities e) {
        HashMap<String, WhatshotNewEntities> map = e.isCriticReview() ? criticNewEntitiesMap : newEntitiesMap;
        WhatshotNewEntities cached = map.containsKey(e.getId()) ? map.get(e.getId()) : e;
        map.put(e.getId(), cached);
        cached.setFollowing(e.getFollowing());
        cached.setLastFollowed(e.getLastFollowed());
        cached.setSynced(e.isSynced());
    }

    /**
     * Same as the web-series overload, over the video maps.
     */
    public static void updateFollowState(WhatshotVideosEntity e) {
        HashMap<String, WhatshotVideosEntity> map = e.isCriticReview() ? criticVideosMap : videosMap;
        WhatshotVideosEntity cached = map.containsKey(e.getId()) ? map.get(e.getId()) : e;
        map.put(e.getId(), cached);
        cached.setFollowing(e.getFollowing());
        cached.setLastFollowed(e.getLastFollowed());
        cached.setSynced(e.isSynced());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // LeakCanary's heap analysis runs in its own process, which also creates this Application.
        // That process skips all the setup below, leaving instance and appContext null there.
        if (!LeakCanary.isInAnalyzerProcess(this)) {
            LeakCanary.install(this);

            // appContext and instance are set before AppInitializer runs, because it reads both
            // through this class.
            appContext = getApplicationContext();
            // Limits Branch's Play Store referrer check to 1000 ms; this is set before the Branch
            // instance is created below.
            Branch.setPlayStoreReferrerCheckTimeout(1000L);
            instance = this;
            Branch.getAutoInstance(this);
            Fabric.with(this, new Crashlytics.Builder().disabled(false).build(), new Crashlytics());
            // Firebase (FCM token, Dynamic Links) from res/values/google_services.xml: its init provider isn't run here
            FirebaseApp.initializeApp(this);
            GlideManager.initialize(appContext);

            FacebookSdk.sdkInitialize(this);

            // Runs after instance and appContext are set, because its background task and
            // CleverTap registration read them.
            AppInitializer.initialize();
            // Initialize bookmark manager instance
            BookmarkManager.createInstance();
            ConstantsManager.refreshConstants(appContext);
        }

    }
}
