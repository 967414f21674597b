/*
 * Keeps the user's bookmarked and followed items of several kinds in memory, one concurrent map
 * per kind keyed by entity ID, and mirrors them in a single bookmark table whose rows hold an ID,
 * a TYPE string and the entity as JSON. The first getInstance call builds the singleton, whose
 * constructor reads every stored row, parses each into its map and pushes copies to the
 * application caches. The follow and unfollow paths stamp the entity, put it in its map, write its
 * row and start SyncService, and the toggle methods share one 1000 ms throttle that chooses
 * between them. The sync methods merge server lists, keeping unsynced local state, delete rows of
 * synced and unfollowed entities, then rewrite the remaining rows from the maps.
 */
package com.jaltenix.android.data.prefs;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.data.db.DatabaseManager;
import com.jaltenix.android.data.db.daomodels.Bookmark;
import com.jaltenix.android.data.db.daomodels.BookmarkDao;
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
import com.jaltenix.android.services.sync.SyncService;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.DebugLog;
import com.jaltenix.android.utils.SchedulerTransformers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

/**
 * 
 * To keep a track of events/places/stories favourited/watchlisted Singleton to ensure
 * we have a single copy everywhere
 * 
 */
public class BookmarkManager {

    /**
     * Assigned only inside createInstance, after the constructor has started its background load.
     */
    private static BookmarkManager instance;

    /**
     * A hash map of all the stories that are bookmarked or bookmarked and have
     * been unbookmarked but
     * not yet synced. We just update the follow property of the story
     */
    private ConcurrentHashMap<String, StoryType> stories = new ConcurrentHashMap<String, StoryType>();

    /**
     * Filled with stories whose isCriticReview is true when followed or unfollowed, and at load
     * with rows of type "criticReview"; getStories and getFollowedStories return these together
     * with the stories map, so callers see one combined list.
     */
    private ConcurrentHashMap<String, StoryType> criticReviews = new ConcurrentHashMap<String, StoryType>();

    /**
     * A hash map of all the places bookmarked
     */
    private ConcurrentHashMap<String, PlaceType> places = new ConcurrentHashMap<String, PlaceType>();

    /**
     * A hash map of all the events bookmarked
     */
    private ConcurrentHashMap<String, EventType> events = new ConcurrentHashMap<String, EventType>();

    /*
     * A hash map of all the new events followed
     */
    private ConcurrentHashMap<String, NewEventType> newEvents = new ConcurrentHashMap<String, NewEventType>();

    /**
     * Shop entries keyed by ID. At load they come from rows whose type matches "Shopping" without
     * regard to case, while every write (persistEntity, syncEntities, deleteRow) uses the slug of
     * getPlaceTypeShopping as the row TYPE.
     */
    private ConcurrentHashMap<String, ShoppingType> shoppings = new ConcurrentHashMap<String, ShoppingType>();

    /**
     * Restaurant entries keyed by ID; every write and delete for them uses the literal type
     * "Restaurant", and only syncRestaurants rewrites their rows in bulk.
     */
    private ConcurrentHashMap<String, WhatshotNewEntities> restaurants = new ConcurrentHashMap<String, WhatshotNewEntities>();

    /**
     * Video entries keyed by ID; the constructor fills this from rows typed "webseriesvideo", and
     * persistVideo and syncVideos write rows with the entity's own getType.
     */
    private ConcurrentHashMap<String, WhatshotVideosEntity> videos = new ConcurrentHashMap<String, WhatshotVideosEntity>();

    /**
     * Episode entries keyed by ID. Only followEpisode, unfollowEpisode and syncEpisodes put
     * entries here; the constructor's load has no branch for this map, so it starts empty after
     * each construction.
     */
    private ConcurrentHashMap<String, WebSeriesEpisodes> episodes = new ConcurrentHashMap<String, WebSeriesEpisodes>();

    /**
     * Mall entries keyed by ID; their rows use getEntityType rather than getType as the TYPE, both
     * when written and when deleted in syncMalls.
     */
    private ConcurrentHashMap<String, WhatshotMallGuideType> malls = new ConcurrentHashMap<String, WhatshotMallGuideType>();

    /**
     * Time in milliseconds of the last accepted toggle, shared by toggleFollow and the four other
     * toggle methods, so one throttle window covers all kinds: toggling a place and then a mall
     * 400 ms later drops the mall toggle. It starts at 0, so the first toggle of the process
     * passes the check.
     */
    long lastToggleTime;

    /**
     * Use only the getInstance function to get to the Bookmark manager.
     */
    public BookmarkManager() {
        // The load is wrapped in fromCallable so it runs only when subscribed, under the
        // scheduling that SchedulerTransformers.ioToIoObservable applies; until the callable
        // finishes, the maps and getters can lack stored bookmarks.
        Observable.fromCallable(new Callable<Boolean>() {

            @Override
            public Boolean call() throws Exception {
                // The load may run before createInstance assigns the field, so it fills this one.
                BookmarkManager instance = BookmarkManager.this;
                // Reads every row with no filter; one table holds all kinds, and the TYPE column
                // alone decides which map a row lands in.
                List<Bookmark> bookmarks = DatabaseManager.getInstance()
                        .getBookmarkDao()
                        .queryBuilder()
                        .build()
                        .list();

                // Each row's type is compared case-insensitively against the branches in order and
                // the first match wins, so "CONTENT" and "content" both go to stories. A type that
                // matches none is skipped. A null type makes equalsIgnoreCase throw, which ends
                // the loop and leaves the maps with only the rows already read.
                for (int i = 0; i < bookmarks.size(); i++) {
                    Bookmark bookmark = bookmarks.get(i);
                    if (bookmarks.get(i)
                            .getType()
                            .equalsIgnoreCase("content")) {
                        // The stored JSON is parsed back into the concrete class, and the row's
                        // entity ID, not the parsed object's ID, is the map key; two rows with the
                        // same entity ID and the same branch leave only the later one in the map.
                        instance.stories.put(bookmark.getEntityId(), AppUtils.fromJson(
                                bookmark.getJson(),
                                StoryType.class));
                    } else if (bookmarks.get(i)
                            .getType()
                            .equalsIgnoreCase("place")) {
                        instance.places.put(bookmark.getEntityId(),
                                AppUtils.fromJson(bookmark.getJson(),
                                        PlaceType.class));
                    } else if (bookmarks.get(i)
                            .getType()
                            .equalsIgnoreCase("event")) {
                        instance.events.put(bookmark.getEntityId(),
                                AppUtils.fromJson(bookmark.getJson(), EventType.class));

                    } else if (bookmarks.get(i)
                            .getType()
                            .equalsIgnoreCase("criticReview")) {
                        // Critic reviews parse into the same StoryType class as stories but are
                        // kept in their own map, matching how followStory splits them on
                        // isCriticReview.
                        instance.criticReviews.put(bookmark.getEntityId(), AppUtils.fromJson(
                                bookmark.getJson(),
                                StoryType.class));
                    } else if (bookmarks.get(i)
                            .getType()
                            .equalsIgnoreCase("newevent")) {
                        instance.newEvents.put(bookmark.getEntityId(), AppUtils.fromJson(bookmark.getJson(),
                                NewEventType.class));
                    } else if (bookmarks.get(i)
                            .getType()
                            .equalsIgnoreCase("Shopping")) {
                        instance.shoppings.put(bookmark.getEntityId(), AppUtils.fromJson(bookmark.getJson(),
                                ShoppingType.class));

                    } else if (bookmarks.get(i)
                            .getType()
                            .equalsIgnoreCase("Restaurant")) {
                        instance.restaurants.put(bookmark.getEntityId(),
                                AppUtils.fromJson(bookmark.getJson(),
                                        WhatshotNewEntities.class));

                    } else if (bookmarks.get(i)
                            .getType()
                            .equalsIgnoreCase("webseriesvideo")) {
                        // Rows typed "webseriesvideo" fill the videos map; no branch here fills
                        // episodes.
                        instance.videos.put(bookmark.getEntityId(),
                                AppUtils.fromJson(bookmark.getJson(),
                                        WhatshotVideosEntity.class));

                    } else if (bookmarks.get(i)
                            .getType()
                            .equalsIgnoreCase("malls")) {
                        instance.malls.put(bookmark.getEntityId(),
                                AppUtils.fromJson(bookmark.getJson(),
                                        WhatshotMallGuideType.class));

                    }
                }
                // After all rows are placed, each getter builds a fresh list from its map and that
                // list goes to the application cache; the story list passed here already includes
                // critic reviews, and episodes are not cached by this load.
                WhatsHotApplication.cacheStoryList(instance.getStories());
                WhatsHotApplication.cachePlaces(instance.getPlaces());
                WhatsHotApplication.cacheEvents(instance.getEvents());
                WhatsHotApplication.cacheShoppingList(instance.getShoppings());
                WhatsHotApplication.cacheNewEvents(instance.getNewEvents());
                WhatsHotApplication.cacheNewEntitiesList(instance.getRestaurants());
                WhatsHotApplication.cacheVideosList(instance.getVideos());
                WhatsHotApplication.cacheMallGuideList(instance.getMalls());
                // The result is ignored by the observer; it only lets fromCallable emit once so
                // the chain completes.
                return true;
            }
        })
                .compose(SchedulerTransformers.<Boolean> ioToIoObservable())
                .subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure in the load is only printed; there is no retry, and whatever
                        // entries were put before the failure stay in the maps.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Goes through the synchronized createInstance on every call, so each call takes the class
     * lock before reading the field.
     */
    public static BookmarkManager getInstance() {
        createInstance();
        return instance;
    }

    /*
     * Creates the instance if it is not already present
     */
    public static synchronized void createInstance() {
        // The null check runs under the class lock, so concurrent first calls construct one
        // instance and start only one background load.
        if (instance == null) {
            instance = new BookmarkManager();
        }
    }

    /**
     * Bookmarks and watchlists
     * 
     * @return all stored stories, including critic reviews
     */
    public ArrayList<StoryType> getStories() {
        // Builds a new list each call, so callers can change it without touching the maps; its
        // order follows ConcurrentHashMap iteration, not insertion. It also holds entries with
        // following 0 that were unfollowed locally but not yet synced.
        ArrayList<StoryType> storyList = new ArrayList<StoryType>();
        for (Map.Entry<String, StoryType> entry : stories.entrySet()) {
            storyList.add(entry.getValue());
        }
        for (Map.Entry<String, StoryType> entry : criticReviews.entrySet()) {
            storyList.add(entry.getValue());
        }
        return storyList;
    }

    /**
     * The order of steps is: mark followed, stamp the time in whole seconds (1234567 ms becomes
     * 1234 s by integer division), clear synced so a later syncEntities keeps this local state
     * over the server copy, then update the app, the map, the stored row and start the sync
     * service.
     */
    private void followStory(StoryType storyType) {
        storyType.setFollowing(1);
        storyType.setLastFollowed(System.currentTimeMillis() / 1000);
        storyType.setSynced(false);
        WhatsHotApplication.updateFollowState(storyType);
        // Critic reviews and plain stories go to separate maps by this flag; the same flag decides
        // the map in unfollowStory, so a story stays in one map across follow and unfollow.
        if (storyType.isCriticReview()) {
            criticReviews.put(storyType.getId(), storyType);
        } else {
            stories.put(storyType.getId(), storyType);
        }
        // Writes or updates the row synchronously on the calling thread before the sync service is
        // started.
        persistEntity(storyType);
        SyncService.start(WhatsHotApplication.appContext);
    }

    /**
     * Same sequence as followStory: following 1, time in seconds, synced false, app state, events
     * map, row, then SyncService.
     */
    public void followEvent(EventType event) {
        event.setFollowing(1);
        event.setLastFollowed(System.currentTimeMillis() / 1000);
        event.setSynced(false);
        WhatsHotApplication.updateFollowState(event);
        events.put(event.getId(), event);
        persistEntity(event);
        SyncService.start(WhatsHotApplication.appContext);

    }

    /**
     * Same follow sequence for new events, stored under the entity's getType through
     * persistEntity.
     */
    public void followNewEvent(NewEventType newEventType) {
        newEventType.setFollowing(1);
        newEventType.setLastFollowed(System.currentTimeMillis() / 1000);
        newEventType.setSynced(false);
        WhatsHotApplication.updateFollowState(newEventType);
        newEvents.put(newEventType.getId(), newEventType);
        persistEntity(newEventType);
        SyncService.start(WhatsHotApplication.appContext);

    }

    /**
     * Same follow sequence for places; the row is keyed by (ID, getType) in persistEntity.
     */
    public void followPlace(PlaceType placeType) {
        placeType.setFollowing(1);
        placeType.setLastFollowed(System.currentTimeMillis() / 1000);
        placeType.setSynced(false);
        WhatsHotApplication.updateFollowState(placeType);
        places.put(placeType.getId(), placeType);
        persistEntity(placeType);
        SyncService.start(WhatsHotApplication.appContext);

    }

    /**
     * Same follow sequence for shops; persistEntity stores the row under the slug of the place
     * type, not getType.
     */
    public void followShopping(ShoppingType shoppingType) {
        shoppingType.setFollowing(1);
        shoppingType.setLastFollowed(System.currentTimeMillis() / 1000);
        shoppingType.setSynced(false);
        WhatsHotApplication.updateFollowState(shoppingType);
        shoppings.put(shoppingType.getId(), shoppingType);
        persistEntity(shoppingType);
        SyncService.start(WhatsHotApplication.appContext);

    }

    /**
     * Same follow sequence for episodes, but the row goes through persistEpisode, which keys it by
     * (ID, getType).
     */
    public void followEpisode(WebSeriesEpisodes webSeriesEpisode) {
        webSeriesEpisode.setFollowing(1);
        webSeriesEpisode.setLastFollowed(System.currentTimeMillis() / 1000);
        webSeriesEpisode.setSynced(false);
        WhatsHotApplication.updateFollowState(webSeriesEpisode);
        episodes.put(webSeriesEpisode.getId(), webSeriesEpisode);
        persistEpisode(webSeriesEpisode);
        SyncService.start(WhatsHotApplication.appContext);

    }

    /*
     * Toggles the follow state of the given entity
     */
    public void toggleFollow(WhatsHotEntity entity) {
        // Rejects a toggle that comes less than 1000 ms after the last accepted one: with the last
        // at 5000 and now 5600 the gap is 600 and nothing changes; at 6000 the gap is exactly 1000
        // and the toggle goes through.
        if ((System.currentTimeMillis() - lastToggleTime) < 1000) {
            // 1 toggle per second only allowed.
            DebugLog.assertNotNull("Changed too fast");
        } else {
            // The time is recorded only for accepted toggles, so rejected taps do not push the
            // window further out.
            lastToggleTime = System.currentTimeMillis();
            // Classes are tested in this order with instanceof, and shops by their
            // isShoppingPlaceType flag; an entity matching no branch changes nothing except
            // lastToggleTime. Restaurants, videos, episodes and malls have their own toggle
            // methods.
            if (entity instanceof StoryType) {
                StoryType storyType = (StoryType) entity;
                // Only a following value of exactly 1 counts as followed; 0 or any other value
                // leads to a follow.
                if (storyType.getFollowing() == 1) {
                    unfollowStory(storyType);

                } else {
                    followStory(storyType);
                }
            } else if (entity instanceof PlaceType) {
                PlaceType placeType = (PlaceType) entity;
                if (placeType.getFollowing() == 1) {
                    unfollowPlace(placeType);
                } else {
                    followPlace(placeType);
                }
            } else if (entity instanceof EventType) {
                EventType eventType = (EventType) entity;
                if (eventType.getFollowing() == 1) {
                    unfollowEvent(eventType);
                } else {
                    followEvent(eventType);
                }
            } else if (entity instanceof NewEventType) {
                NewEventType newEventType = (NewEventType) entity;
                if (newEventType.getFollowing() == 1) {
                    unfollowNewEvent(newEventType);

                } else {
                    followNewEvent(newEventType);
                }
            } else if (entity.isShoppingPlaceType()) {
                ShoppingType shoppingType = (ShoppingType) entity;
                if (shoppingType.getFollowing() == 1) {
                    unfollowShopping(shoppingType);
                } else {
                    followShopping(shoppingType);
                }
            }
        }
    }

    /**
     * Same follow sequence for malls; persistMall keys the row by (ID, getEntityType).
     */
    public void followMall(WhatshotMallGuideType mallGuides) {
        mallGuides.setFollowing(1);
        mallGuides.setLastFollowed(System.currentTimeMillis() / 1000);
        mallGuides.setSynced(false);
        WhatsHotApplication.updateFollowState(mallGuides);
        malls.put(mallGuides.getId(), mallGuides);
        persistMall(mallGuides);
        SyncService.start(WhatsHotApplication.appContext);
    }

    /**
     * Same follow sequence for restaurants; persistRestaurant keys the row by (ID, "Restaurant").
     */
    public void followRestaurant(WhatshotNewEntities whatshotNewEntities) {
        whatshotNewEntities.setFollowing(1);
        whatshotNewEntities.setLastFollowed(System.currentTimeMillis() / 1000);
        whatshotNewEntities.setSynced(false);
        WhatsHotApplication.updateFollowState(whatshotNewEntities);
        restaurants.put(whatshotNewEntities.getId(), whatshotNewEntities);
        persistRestaurant(whatshotNewEntities);
        SyncService.start(WhatsHotApplication.appContext);

    }

    /**
     * Same follow sequence for videos; persistVideo keys the row by (ID, getType).
     */
    public void followVideo(WhatshotVideosEntity whatshotVideosEntity) {
        whatshotVideosEntity.setFollowing(1);
        whatshotVideosEntity.setLastFollowed(System.currentTimeMillis() / 1000);
        whatshotVideosEntity.setSynced(false);
        WhatsHotApplication.updateFollowState(whatshotVideosEntity);
        videos.put(whatshotVideosEntity.getId(), whatshotVideosEntity);
        persistVideo(whatshotVideosEntity);
        SyncService.start(WhatsHotApplication.appContext);

    }

    /**
     * Merges a server list into the story, critic review, place, event, new event and shop maps,
     * deleting rows of entities the server reports as not followed when no local change is
     * pending. It then rewrites rows for those six maps in one batch. Restaurants, videos,
     * episodes and malls are not touched here.
     */
    public void syncEntities(ArrayList<WhatsHotEntity> whatsHotEntities) {
        for (int i = 0; i < whatsHotEntities.size(); i++) {
            WhatsHotEntity entity = whatsHotEntities.get(i);
            // Flags are tested in order, so an entity for which both isStory and isCriticReview
            // are true is merged into stories only.
            if (entity.isStory()) {
                StoryType story = (StoryType) entity;
                StoryType currentCache = stories.get(story.getId());
                // Example: the user unfollowed locally (cached following 0, synced false) and the
                // server still says 1. The server object takes following 0 and the local time,
                // stays unsynced and replaces the cached object, so the unfollow survives this
                // sync.
                if (currentCache != null && !currentCache.isSynced()) {
                    // Prefer local copy rather than server copy.
                    story.setFollowing(currentCache.getFollowing());
                    story.setLastFollowed(currentCache.getLastFollowed());
                    story.setSynced(false);
                    stories.put(story.getId(), story);
                } else if (story.getFollowing() == 1) {
                    stories.put(story.getId(), story);
                } else {
                    // Removed from the map and its row deleted; the batch rewrite below is built
                    // from the maps, so it does not restore this row.
                    stories.remove(story.getId());
                    deleteRow(story.getId(), story.getType());
                }
            } else if (entity.isCriticReview()) {
                StoryType story = (StoryType) entity;
                StoryType currentCache = criticReviews.get(story.getId());
                if (currentCache != null && !currentCache.isSynced()) {
                    // Prefer local copy rather than server copy.
                    story.setFollowing(currentCache.getFollowing());
                    story.setLastFollowed(currentCache.getLastFollowed());
                    story.setSynced(false);
                    criticReviews.put(story.getId(), story);
                } else if (story.getFollowing() == 1) {
                    criticReviews.put(story.getId(), story);
                } else {
                    criticReviews.remove(story.getId());
                    deleteRow(story.getId(), story.getType());
                }
            } else if (entity.isPlace()) {
                PlaceType place = (PlaceType) entity;
                PlaceType currentCache = places.get(place.getId());
                if (currentCache != null && !currentCache.isSynced()) {
                    // Prefer local copy rather than server copy.
                    place.setFollowing(currentCache.getFollowing());
                    place.setLastFollowed(currentCache.getLastFollowed());
                    place.setSynced(false);
                    places.put(place.getId(), place);
                } else if (place.getFollowing() == 1) {
                    DebugLog.assertNotNull("update in bookmarks map");
                    places.put(place.getId(), place);
                } else {
                    // Synced and not followed: drop it
                    places.remove(place.getId());
                    deleteRow(place.getId(), place.getType());
                }
            } else if (entity.isEvent()) {
                EventType event = (EventType) entity;
                EventType currentCache = events.get(event.getId());
                if (currentCache != null && !currentCache.isSynced()) {
                    // Prefer local copy rather than server copy.
                    event.setFollowing(currentCache.getFollowing());
                    event.setLastFollowed(currentCache.getLastFollowed());
                    event.setSynced(false);
                    events.put(event.getId(), event);
                } else if (event.getFollowing() == 1) {
                    DebugLog.assertNotNull("update in bookmarks map");
                    events.put(event.getId(), event);
                } else {
                    // Synced and not followed: drop it
                    events.remove(event.getId());
                    deleteRow(event.getId(), event.getType());
                }
            } else if (entity.isNewEvent()) {
                NewEventType newEventType = (NewEventType) entity;
                NewEventType currentCache = newEvents.get(newEventType.getId());
                if (currentCache != null && !currentCache.isSynced()) {
                    // Prefer local copy rather than server copy.
                    newEventType.setFollowing(currentCache.getFollowing());
                    newEventType.setLastFollowed(currentCache.getLastFollowed());
                    newEventType.setSynced(false);
                    newEvents.put(newEventType.getId(), newEventType);
                } else if (newEventType.getFollowing() == 1) {
                    DebugLog.assertNotNull("update in bookmarks map");
                    newEvents.put(newEventType.getId(), newEventType);
                } else {
                    // Synced and not followed: drop it
                    newEvents.remove(newEventType.getId());
                    deleteRow(newEventType.getId(), newEventType.getType());
                }
            } else if (entity.isShoppingPlaceType()) {
                ShoppingType shoppingType = (ShoppingType) entity;
                ShoppingType currentCache = shoppings.get(shoppingType.getId());
                if (currentCache != null && !currentCache.isSynced()) {
                    // Prefer local copy rather than server copy.
                    shoppingType.setFollowing(currentCache.getFollowing());
                    shoppingType.setLastFollowed(currentCache.getLastFollowed());
                    shoppingType.setSynced(false);
                    shoppings.put(shoppingType.getId(), shoppingType);
                } else if (shoppingType.getFollowing() == 1) {
                    DebugLog.assertNotNull("update in bookmarks map");
                    shoppings.put(shoppingType.getId(), shoppingType);
                } else {
                    // Synced and not followed: drop it
                    shoppings.remove(shoppingType.getId());
                    // Shop rows are deleted under the place type slug, the same TYPE they are
                    // written with.
                    deleteRow(shoppingType.getId(), shoppingType.getPlaceTypeShopping().getSlug());
                }
            }
            // Every input entity is passed to the app, including ones that matched no branch
            // above.
            WhatsHotApplication.updateFollowState(entity);
        }

        // Rows are rebuilt from the merged maps, including unsynced entries with following 0, so a
        // pending local unfollow is still on disk after the sync.
        ArrayList<Bookmark> bookmarkArrayList = new ArrayList<Bookmark>();
        Bookmark bookmark;
        WhatsHotEntity whatsHotEntity;

        for (Map.Entry<String, StoryType> entry : stories.entrySet()) {
            bookmark = new Bookmark();
            whatsHotEntity = entry.getValue();
            bookmark.setEntityId(whatsHotEntity.getId());
            bookmark.setType(whatsHotEntity.getType());
            bookmark.setJson(AppUtils.toJson(whatsHotEntity));
            bookmarkArrayList.add(bookmark);
        }
        for (Map.Entry<String, StoryType> entry : criticReviews.entrySet()) {
            bookmark = new Bookmark();
            whatsHotEntity = entry.getValue();
            bookmark.setEntityId(whatsHotEntity.getId());
            bookmark.setType(whatsHotEntity.getType());
            bookmark.setJson(AppUtils.toJson(whatsHotEntity));
            bookmarkArrayList.add(bookmark);
        }
        for (Map.Entry<String, PlaceType> entry : places.entrySet()) {
            bookmark = new Bookmark();
            whatsHotEntity = entry.getValue();
            bookmark.setEntityId(whatsHotEntity.getId());
            bookmark.setType(whatsHotEntity.getType());
            bookmark.setJson(AppUtils.toJson(whatsHotEntity));
            bookmarkArrayList.add(bookmark);
        }
        for (Map.Entry<String, EventType> entry : events.entrySet()) {
            bookmark = new Bookmark();
            whatsHotEntity = entry.getValue();
            bookmark.setEntityId(whatsHotEntity.getId());
            bookmark.setType(whatsHotEntity.getType());
            bookmark.setJson(AppUtils.toJson(whatsHotEntity));
            bookmarkArrayList.add(bookmark);
        }

        for (Map.Entry<String, ShoppingType> entry : shoppings.entrySet()) {
            bookmark = new Bookmark();
            whatsHotEntity = entry.getValue();
            bookmark.setEntityId(whatsHotEntity.getId());
            // Shop rows use the slug as TYPE, matching persistEntity and the delete above; a shop
            // whose getPlaceTypeShopping is null makes this throw.
            bookmark.setType(((ShoppingType) whatsHotEntity).getPlaceTypeShopping().getSlug());
            bookmark.setJson(AppUtils.toJson(whatsHotEntity));
            bookmarkArrayList.add(bookmark);
        }

        for (Map.Entry<String, NewEventType> entry : newEvents.entrySet()) {
            bookmark = new Bookmark();
            whatsHotEntity = entry.getValue();
            bookmark.setEntityId(whatsHotEntity.getId());
            bookmark.setType(whatsHotEntity.getType());
            bookmark.setJson(AppUtils.toJson(whatsHotEntity));
            bookmarkArrayList.add(bookmark);
        }

        // One transaction writes the whole batch; an empty list is still passed when all six maps
        // are empty.
        DatabaseManager.getInstance().getBookmarkDao().insertOrReplaceInTx(bookmarkArrayList);
    }

    /**
     * An unfollowed story stays in its map with following 0 instead of being removed, so
     * getStories and the sync rewrite still carry it; it leaves the map only when a sync finds it
     * synced and unfollowed.
     */
    private void unfollowStory(StoryType storyType) {
        storyType.setFollowing(0);
        storyType.setLastFollowed(System.currentTimeMillis() / 1000);
        storyType.setSynced(false);
        if (storyType.isCriticReview()) {
            criticReviews.put(storyType.getId(), storyType);
        } else {
            stories.put(storyType.getId(), storyType);
        }
        // Unlike followStory, the map is updated before the app state.
        WhatsHotApplication.updateFollowState(storyType);
        persistEntity(storyType);
        SyncService.start(WhatsHotApplication.appContext);

    }

    /**
     * Writes one entity's row: looks up rows matching both ID and TYPE, replaces their JSON, and
     * inserts a new row only when none match. Every matching row is updated, so duplicates get the
     * same JSON.
     */
    private void persistEntity(WhatsHotEntity entity) {
        Bookmark bookmark = new Bookmark();
        bookmark.setEntityId(entity.getId());
        // A shop has no type of its own; its row takes its place type's slug, as in syncEntities.
        bookmark.setType(entity instanceof ShoppingType
                ? ((ShoppingType) entity).getPlaceTypeShopping().getSlug() : entity.getType());
        bookmark.setJson(AppUtils.toJson(entity));
        // String concatenation turns a null name into the text "null".
        DebugLog.assertNotNull("Entity " + entity.getName());
        DebugLog.assertNotNull(bookmark.getJson());
        List<Bookmark> toBeUpdated = DatabaseManager.getInstance().getBookmarkDao().queryBuilder()
                .where(BookmarkDao.Properties.id.eq(bookmark.getEntityId()),
                        BookmarkDao.Properties.type.eq(bookmark.getType()))
                .list();
        // Each matching row is updated separately rather than in one transaction.
        for (int i = 0; i < toBeUpdated.size(); i++) {
            // update the stored json
            toBeUpdated.get(i).setJson(bookmark.getJson());
            DatabaseManager.getInstance().getBookmarkDao().update(toBeUpdated.get(i));
        }

        // The insert goes through the DaoSession, not the bookmark DAO used for the query and
        // updates.
        if (toBeUpdated.size() == 0) {
            DatabaseManager.getInstance().getDaoSession().insert(bookmark);
        }

    }

    /**
     * Deletes the stored row of one entity that a sync drops. One table holds every type, so a sync
     * deletes no other rows; its unique (ID, TYPE) index lets insertOrReplaceInTx rewrite the rest.
     */
    private void deleteRow(String id, String type) {
        // executeDeleteWithoutDetachingEntities deletes the rows in the database without removing
        // the matching objects from greenDAO's identity scope.
        DatabaseManager.getInstance().getBookmarkDao().queryBuilder()
                .where(BookmarkDao.Properties.id.eq(id), BookmarkDao.Properties.type.eq(type))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Public unfollow for shops: following 0, time in seconds, synced false, then map, app state,
     * row and SyncService; the entry stays in the map until a sync drops it.
     */
    public void unfollowShopping(ShoppingType shoppingType) {
        DebugLog.assertNotNull(shoppingType);

        shoppingType.setFollowing(0);
        shoppingType.setLastFollowed(System.currentTimeMillis() / 1000);
        shoppingType.setSynced(false);
        // Here the map is updated before updateFollowState, the reverse of the order in
        // followShopping.
        shoppings.put(shoppingType.getId(), shoppingType);
        WhatsHotApplication.updateFollowState(shoppingType);
        persistEntity(shoppingType);
        SyncService.start(WhatsHotApplication.appContext);

    }

    /**
     * Same unfollow sequence for new events; the entry stays in newEvents with following 0 until
     * syncEntities drops it.
     */
    public void unfollowNewEvent(NewEventType newEventType) {
        DebugLog.assertNotNull(newEventType);

        newEventType.setFollowing(0);
        newEventType.setLastFollowed(System.currentTimeMillis() / 1000);
        newEventType.setSynced(false);
        newEvents.put(newEventType.getId(), newEventType);
        WhatsHotApplication.updateFollowState(newEventType);
        persistEntity(newEventType);
        SyncService.start(WhatsHotApplication.appContext);

    }

    /**
     * Same unfollow sequence for events; the entry stays in events with following 0 until
     * syncEntities drops it.
     */
    public void unfollowEvent(EventType eventType) {
        DebugLog.assertNotNull(eventType);

        eventType.setFollowing(0);
        eventType.setLastFollowed(System.currentTimeMillis() / 1000);
        eventType.setSynced(false);
        events.put(eventType.getId(), eventType);
        WhatsHotApplication.updateFollowState(eventType);
        persistEntity(eventType);
        SyncService.start(WhatsHotApplication.appContext);

    }

    /**
     * Reached only through toggleEpisode; the row goes through persistEpisode rather than
     * persistEntity.
     */
    private void unfollowEpisode(WebSeriesEpisodes webSeriesEpisodes) {
        DebugLog.assertNotNull(webSeriesEpisodes);

        webSeriesEpisodes.setFollowing(0);
        webSeriesEpisodes.setLastFollowed(System.currentTimeMillis() / 1000);
        webSeriesEpisodes.setSynced(false);
        episodes.put(webSeriesEpisodes.getId(), webSeriesEpisodes);
        WhatsHotApplication.updateFollowState(webSeriesEpisodes);
        persistEpisode(webSeriesEpisodes);
        SyncService.start(WhatsHotApplication.appContext);

    }

    /**
     * Same unfollow sequence for places; the entry stays in places with following 0 until
     * syncEntities drops it.
     */
    public void unfollowPlace(PlaceType placeType) {
        DebugLog.assertNotNull(placeType);

        placeType.setFollowing(0);
        placeType.setLastFollowed(System.currentTimeMillis() / 1000);
        placeType.setSynced(false);
        places.put(placeType.getId(), placeType);
        WhatsHotApplication.updateFollowState(placeType);
        persistEntity(placeType);
        SyncService.start(WhatsHotApplication.appContext);

    }

    /**
     * Uses the same lastToggleTime as toggleFollow, so an episode toggle within 1000 ms of any
     * other accepted toggle is dropped.
     */
    public void toggleEpisode(WebSeriesEpisodes episodeType) {
        if ((System.currentTimeMillis() - lastToggleTime) < 1000) {
            // 1 toggle per second only allowed.
            DebugLog.assertNotNull("Changed too fast");
        } else {
            lastToggleTime = System.currentTimeMillis();
            // A following value of 1 unfollows; any other value follows.
            if (episodeType.getFollowing() == 1) {
                unfollowEpisode(episodeType);

            } else {
                followEpisode(episodeType);
            }

        }
    }

    /**
     * Same throttle and choice as toggleEpisode, routed to unfollowMall or followMall.
     */
    public void toggleMall(WhatshotMallGuideType mallType) {
        if ((System.currentTimeMillis() - lastToggleTime) < 1000) {
            // 1 toggle per second only allowed.
            DebugLog.assertNotNull("Changed too fast");
        } else {
            lastToggleTime = System.currentTimeMillis();
            if (mallType.getFollowing() == 1) {
                unfollowMall(mallType);

            } else {
                followMall(mallType);
            }

        }
    }

    /**
     * Same throttle and choice, routed to unfollowRestaurant or followRestaurant.
     */
    public void toggleRestaurant(WhatshotNewEntities whatshotNewEntities) {
        if ((System.currentTimeMillis() - lastToggleTime) < 1000) {
            // 1 toggle per second only allowed.
            DebugLog.assertNotNull("Changed too fast");
        } else {
            lastToggleTime = System.currentTimeMillis();
            if (whatshotNewEntities.getFollowing() == 1) {
                unfollowRestaurant(whatshotNewEntities);

            } else {
                followRestaurant(whatshotNewEntities);
            }

        }
    }

    /**
     * Same throttle and choice, routed to unfollowVideo or followVideo.
     */
    public void toggleVideo(WhatshotVideosEntity whatshotVideosEntity) {
        if ((System.currentTimeMillis() - lastToggleTime) < 1000) {
            // 1 toggle per second only allowed.
            DebugLog.assertNotNull("Changed too fast");
        } else {
            lastToggleTime = System.currentTimeMillis();
            if (whatshotVideosEntity.getFollowing() == 1) {
                unfollowVideo(whatshotVideosEntity);
            } else {
                followVideo(whatshotVideosEntity);
            }

        }
    }

    /**
     * Same update-or-insert as persistEntity, keyed by (ID, getType) and using getVideoTitle for
     * the log text.
     */
    private void persistEpisode(WebSeriesEpisodes webSeriesEpisode) {
        Bookmark bookmark = new Bookmark();
        bookmark.setEntityId(webSeriesEpisode.getId());
        bookmark.setType(webSeriesEpisode.getType());
        bookmark.setJson(AppUtils.toJson(webSeriesEpisode));
        DebugLog.assertNotNull("Entity " + webSeriesEpisode.getVideoTitle());
        DebugLog.assertNotNull(bookmark.getJson());
        List<Bookmark> toBeUpdated = DatabaseManager.getInstance().getBookmarkDao().queryBuilder()
                .where(BookmarkDao.Properties.id.eq(bookmark.getEntityId()),
                        BookmarkDao.Properties.type.eq(bookmark.getType()))
                .list();
        for (int i = 0; i < toBeUpdated.size(); i++) {
            // update the stored json
            toBeUpdated.get(i).setJson(bookmark.getJson());
            DatabaseManager.getInstance().getBookmarkDao().update(toBeUpdated.get(i));
        }

        if (toBeUpdated.size() == 0) {
            DatabaseManager.getInstance().getDaoSession().insert(bookmark);
        }

    }

    /**
     * Same update-or-insert, keyed by (ID, getEntityType), the key syncMalls also writes and
     * deletes with.
     */
    private void persistMall(WhatshotMallGuideType mallGuides) {
        Bookmark bookmark = new Bookmark();
        bookmark.setEntityId(mallGuides.getId());
        bookmark.setType(mallGuides.getEntityType());
        bookmark.setJson(AppUtils.toJson(mallGuides));
        DebugLog.assertNotNull("Entity " + mallGuides.getName());
        DebugLog.assertNotNull(bookmark.getJson());
        List<Bookmark> toBeUpdated = DatabaseManager.getInstance().getBookmarkDao().queryBuilder()
                .where(BookmarkDao.Properties.id.eq(bookmark.getEntityId()),
                        BookmarkDao.Properties.type.eq(bookmark.getType()))
                .list();
        for (int i = 0; i < toBeUpdated.size(); i++) {
            // update the stored json
            toBeUpdated.get(i).setJson(bookmark.getJson());
            DatabaseManager.getInstance().getBookmarkDao().update(toBeUpdated.get(i));
        }

        if (toBeUpdated.size() == 0) {
            DatabaseManager.getInstance().getDaoSession().insert(bookmark);
        }

    }

    /**
     * Same unfollow sequence for malls; the entry stays in malls with following 0 until syncMalls
     * drops it.
     */
    private void unfollowMall(WhatshotMallGuideType mallGuides) {
        DebugLog.assertNotNull(mallGuides);
        mallGuides.setFollowing(0);
        mallGuides.setLastFollowed(System.currentTimeMillis() / 1000);
        mallGuides.setSynced(false);
        malls.put(mallGuides.getId(), mallGuides);
        WhatsHotApplication.updateFollowState(mallGuides);
        persistMall(mallGuides);
        SyncService.start(WhatsHotApplication.appContext);
    }

    /**
     * Same update-or-insert as persistEntity, but the TYPE is fixed rather than read from the
     * entity.
     */
    private void persistRestaurant(WhatshotNewEntities whatshotNewEntities) {
        Bookmark bookmark = new Bookmark();
        bookmark.setEntityId(whatshotNewEntities.getId());
        // The restaurants' rows are all of the type that the constructor loads into restaurants.
        bookmark.setType("Restaurant");
        bookmark.setJson(AppUtils.toJson(whatshotNewEntities));
        DebugLog.assertNotNull("Entity " + whatshotNewEntities.getName());
        DebugLog.assertNotNull(bookmark.getJson());
        List<Bookmark> toBeUpdated = DatabaseManager.getInstance().getBookmarkDao().queryBuilder()
                .where(BookmarkDao.Properties.id.eq(bookmark.getEntityId()),
                        BookmarkDao.Properties.type.eq(bookmark.getType()))
                .list();
        for (int i = 0; i < toBeUpdated.size(); i++) {
            // update the stored json
            toBeUpdated.get(i).setJson(bookmark.getJson());
            DatabaseManager.getInstance().getBookmarkDao().update(toBeUpdated.get(i));
        }

        if (toBeUpdated.size() == 0) {
            DatabaseManager.getInstance().getDaoSession().insert(bookmark);
        }

    }

    /**
     * Same unfollow sequence for restaurants; the entry stays in restaurants with following 0
     * until syncRestaurants drops it.
     */
    private void unfollowRestaurant(WhatshotNewEntities whatshotNewEntities) {
        DebugLog.assertNotNull(whatshotNewEntities);
        whatshotNewEntities.setFollowing(0);
        whatshotNewEntities.setLastFollowed(System.currentTimeMillis() / 1000);
        whatshotNewEntities.setSynced(false);
        restaurants.put(whatshotNewEntities.getId(), whatshotNewEntities);
        WhatsHotApplication.updateFollowState(whatshotNewEntities);
        persistRestaurant(whatshotNewEntities);
        SyncService.start(WhatsHotApplication.appContext);

    }

    /**
     * Same unfollow sequence for videos; the entry stays in videos with following 0 until
     * syncVideos drops it.
     */
    private void unfollowVideo(WhatshotVideosEntity whatshotVideosEntity) {
        DebugLog.assertNotNull(whatshotVideosEntity);
        whatshotVideosEntity.setFollowing(0);
        whatshotVideosEntity.setLastFollowed(System.currentTimeMillis() / 1000);
        whatshotVideosEntity.setSynced(false);
        videos.put(whatshotVideosEntity.getId(), whatshotVideosEntity);
        WhatsHotApplication.updateFollowState(whatshotVideosEntity);
        persistVideo(whatshotVideosEntity);
        SyncService.start(WhatsHotApplication.appContext);

    }

    /**
     * Same update-or-insert, keyed by (ID, getType), with getVideoTitle in the log text.
     */
    private void persistVideo(WhatshotVideosEntity whatshotVideosEntity) {
        Bookmark bookmark = new Bookmark();
        bookmark.setEntityId(whatshotVideosEntity.getId());
        bookmark.setType(whatshotVideosEntity.getType());
        bookmark.setJson(AppUtils.toJson(whatshotVideosEntity));
        DebugLog.assertNotNull("Entity " + whatshotVideosEntity.getVideoTitle());
        DebugLog.assertNotNull(bookmark.getJson());
        List<Bookmark> toBeUpdated = DatabaseManager.getInstance().getBookmarkDao().queryBuilder()
                .where(BookmarkDao.Properties.id.eq(bookmark.getEntityId()),
                        BookmarkDao.Properties.type.eq(bookmark.getType()))
                .list();
        for (int i = 0; i < toBeUpdated.size(); i++) {
            // update the stored json
            toBeUpdated.get(i).setJson(bookmark.getJson());
            DatabaseManager.getInstance().getBookmarkDao().update(toBeUpdated.get(i));
        }

        if (toBeUpdated.size() == 0) {
            DatabaseManager.getInstance().getDaoSession().insert(bookmark);
        }

    }

    /**
     * Same merge as syncEntities, restricted to restaurants. The rows built afterwards come from
     * the restaurants map only. Each entity goes to updateFollowState.
     */
    public void syncRestaurants(ArrayList<WhatshotNewEntities> whatshotNewEntities) {
        for (int i = 0; i < whatshotNewEntities.size(); i++) {
            WhatshotNewEntities entity = whatshotNewEntities.get(i);
            WhatshotNewEntities currentCache = restaurants.get(entity.getId());
            // Example: a restaurant followed locally and not yet synced, which the server reports
            // with following 0, keeps following 1 and stays unsynced.
            if (currentCache != null && !currentCache.isSynced()) {
                // Prefer local copy rather than server copy.
                entity.setFollowing(currentCache.getFollowing());
                entity.setLastFollowed(currentCache.getLastFollowed());
                entity.setSynced(false);
                restaurants.put(entity.getId(), entity);
            } else if (entity.getFollowing() == 1) {
                DebugLog.assertNotNull("update in bookmarks map");
                restaurants.put(entity.getId(), entity);
            } else {
                // Synced and not followed: drop it
                restaurants.remove(entity.getId());
                // The delete uses the fixed "Restaurant" type, the same TYPE persistRestaurant
                // writes.
                deleteRow(entity.getId(), "Restaurant");
            }
            WhatsHotApplication.updateFollowState(entity);
        }

        ArrayList<Bookmark> bookmarkArrayList = new ArrayList<Bookmark>();
        Bookmark bookmark;
        WhatshotNewEntities restaurant;
        // Only restaurant rows are rewritten; rows of other kinds are not touched by this method.
        for (Map.Entry<String, WhatshotNewEntities> entry : restaurants.entrySet()) {
            bookmark = new Bookmark();
            restaurant = entry.getValue();
            bookmark.setEntityId(restaurant.getId());
            bookmark.setType("Restaurant");
            bookmark.setJson(AppUtils.toJson(restaurant));
            bookmarkArrayList.add(bookmark);
        }
        DatabaseManager.getInstance().getBookmarkDao().insertOrReplaceInTx(bookmarkArrayList);
    }

    /**
     * 
     * @return - a list of follwed stories(includes critic reviews also)
     */
    public ArrayList<WhatsHotEntity> getFollowedStories() {
        // Only entries with following exactly 1 are returned, so stories unfollowed locally but
        // still in the maps are left out, unlike getStories.
        ArrayList<WhatsHotEntity> followed = new ArrayList<WhatsHotEntity>();
        for (Map.Entry<String, StoryType> entry : stories.entrySet()) {
            if (entry.getValue()
                    .getFollowing() == 1) {
                followed.add(entry.getValue());
            }
        }
        for (Map.Entry<String, StoryType> entry : criticReviews.entrySet()) {
            if (entry.getValue()
                    .getFollowing() == 1) {
                followed.add(entry.getValue());
            }
        }
        return followed;
    }

    /**
     * 
     * @return a list of followed places
     */
    public ArrayList<WhatsHotEntity> getFollowedPlaces() {
        ArrayList<WhatsHotEntity> followed = new ArrayList<WhatsHotEntity>();
        for (Map.Entry<String, PlaceType> entry : places.entrySet()) {
            if (entry.getValue()
                    .getFollowing() == 1) {
                followed.add(entry.getValue());
            }
        }
        return followed;
    }

    /**
     * Same three-way merge for videos: a pending local change wins, a followed server copy
     * replaces the cached one, and otherwise the entry and its (ID, getType) row are removed. Only
     * video rows are rewritten afterwards, in one batch, and each entity goes to
     * updateFollowState.
     */
    public void syncVideos(ArrayList<WhatshotVideosEntity> whatshotVideos) {
        for (int i = 0; i < whatshotVideos.size(); i++) {
            WhatshotVideosEntity entity = whatshotVideos.get(i);
            WhatshotVideosEntity currentCache = videos.get(entity.getId());
            if (currentCache != null && !currentCache.isSynced()) {
                // Prefer local copy rather than server copy.
                entity.setFollowing(currentCache.getFollowing());
                entity.setLastFollowed(currentCache.getLastFollowed());
                entity.setSynced(false);
                videos.put(entity.getId(), entity);
            } else if (entity.getFollowing() == 1) {
                DebugLog.assertNotNull("update in bookmarks map");
                videos.put(entity.getId(), entity);
            } else {
                // Synced and not followed: drop it
                videos.remove(entity.getId());
                deleteRow(entity.getId(), entity.getType());
            }
            WhatsHotApplication.updateFollowState(entity);
        }

        ArrayList<Bookmark> bookmarkArrayList = new ArrayList<Bookmark>();
        Bookmark bookmark;
        WhatshotVideosEntity whatshotVideosEntity;
        // Rows are rebuilt from the merged map, so pending unfollows with following 0 stay on disk
        // until a sync drops them.
        for (Map.Entry<String, WhatshotVideosEntity> entry : videos.entrySet()) {
            bookmark = new Bookmark();
            whatshotVideosEntity = entry.getValue();
            bookmark.setEntityId(whatshotVideosEntity.getId());
            bookmark.setType(whatshotVideosEntity.getType());
            bookmark.setJson(AppUtils.toJson(whatshotVideosEntity));
            bookmarkArrayList.add(bookmark);
        }
        DatabaseManager.getInstance().getBookmarkDao().insertOrReplaceInTx(bookmarkArrayList);
    }

    /**
     * 
     * @return a list of followed events
     */
    public ArrayList<WhatsHotEntity> getFollowedEvents() {
        // Only events with following exactly 1; entries kept with following 0 after a local
        // unfollow are skipped.
        ArrayList<WhatsHotEntity> followed = new ArrayList<WhatsHotEntity>();
        for (Map.Entry<String, EventType> entry : events.entrySet()) {
            if (entry.getValue()
                    .getFollowing() == 1) {
                followed.add(entry.getValue());
            }
        }
        return followed;
    }

    /**
     * Same merge for episodes. Each entity goes to updateFollowState.
     */
    public void syncEpisodes(ArrayList<WebSeriesEpisodes> webSeriesEpisodes) {
        for (int i = 0; i < webSeriesEpisodes.size(); i++) {
            WebSeriesEpisodes entity = webSeriesEpisodes.get(i);
            WebSeriesEpisodes currentCache = episodes.get(entity.getId());
            // Same rule as the other syncs: an unsynced cached episode keeps its following value
            // and time over the server copy.
            if (currentCache != null && !currentCache.isSynced()) {
                // Prefer local copy rather than server copy.
                entity.setFollowing(currentCache.getFollowing());
                entity.setLastFollowed(currentCache.getLastFollowed());
                entity.setSynced(false);
                episodes.put(entity.getId(), entity);
            } else if (entity.getFollowing() == 1) {
                DebugLog.assertNotNull("update in bookmarks map");
                episodes.put(entity.getId(), entity);
            } else {
                // Synced and not followed: drop it
                episodes.remove(entity.getId());
                deleteRow(entity.getId(), entity.getType());
            }
            WhatsHotApplication.updateFollowState(entity);
        }

        ArrayList<Bookmark> bookmarkArrayList = new ArrayList<Bookmark>();
        Bookmark bookmark;
        WebSeriesEpisodes episode;
        // Only episode rows are rewritten, keyed by (ID, getType).
        for (Map.Entry<String, WebSeriesEpisodes> entry : episodes.entrySet()) {
            bookmark = new Bookmark();
            episode = entry.getValue();
            bookmark.setEntityId(episode.getId());
            bookmark.setType(episode.getType());
            bookmark.setJson(AppUtils.toJson(episode));
            bookmarkArrayList.add(bookmark);
        }
        DatabaseManager.getInstance().getBookmarkDao().insertOrReplaceInTx(bookmarkArrayList);
    }

    /**
     * 
     * @return- a list of all newEvents followed by a user
     */
    public ArrayList<WhatsHotEntity> getFollowedNewEvents() {
        // Only new events with following exactly 1 are returned.
        ArrayList<WhatsHotEntity> followed = new ArrayList<WhatsHotEntity>();
        for (Map.Entry<String, NewEventType> entry : newEvents.entrySet()) {
            if (entry.getValue()
                    .getFollowing() == 1) {
                followed.add(entry.getValue());
            }
        }
        return followed;
    }

    /**
     * Same three-way merge for malls, using getEntityType both for the delete and for the rows
     * rewritten afterwards; each mall goes to updateFollowState.
     */
    public void syncMalls(ArrayList<WhatshotMallGuideType> whatshotMallGuideTypes) {
        for (int i = 0; i < whatshotMallGuideTypes.size(); i++) {
            WhatshotMallGuideType mallGuideType = whatshotMallGuideTypes.get(i);
            WhatshotMallGuideType currentCache = malls.get(mallGuideType.getId());
            if (currentCache != null && !currentCache.isSynced()) {
                // Prefer local copy rather than server copy.
                mallGuideType.setFollowing(currentCache.getFollowing());
                mallGuideType.setLastFollowed(currentCache.getLastFollowed());
                mallGuideType.setSynced(false);
                malls.put(mallGuideType.getId(), mallGuideType);
            } else if (mallGuideType.getFollowing() == 1) {
                DebugLog.assertNotNull("update in bookmarks map");
                malls.put(mallGuideType.getId(), mallGuideType);
            } else {
                // Synced and not followed: drop it
                malls.remove(mallGuideType.getId());
                deleteRow(mallGuideType.getId(), mallGuideType.getEntityType());
            }
            WhatsHotApplication.updateFollowState(mallGuideType);
        }

        ArrayList<Bookmark> bookmarkArrayList = new ArrayList<Bookmark>();
        Bookmark bookmark;
        WhatshotMallGuideType mallGuideType;
        // Only mall rows are rewritten, from the merged malls map.
        for (Map.Entry<String, WhatshotMallGuideType> entry : malls.entrySet()) {
            bookmark = new Bookmark();
            mallGuideType = entry.getValue();
            bookmark.setEntityId(mallGuideType.getId());
            bookmark.setType(mallGuideType.getEntityType());
            bookmark.setJson(AppUtils.toJson(mallGuideType));
            bookmarkArrayList.add(bookmark);
        }
        DatabaseManager.getInstance().getBookmarkDao().insertOrReplaceInTx(bookmarkArrayList);
    }

    /**
     * 
     * @return a list of shopping followed by the user
     */
    public ArrayList<WhatsHotEntity> getFollowedShoppings() {
        // Only shops with following exactly 1 are returned.
        ArrayList<WhatsHotEntity> followed = new ArrayList<WhatsHotEntity>();
        for (Map.Entry<String, ShoppingType> entry : shoppings.entrySet()) {
            if (entry.getValue()
                    .getFollowing() == 1) {
                followed.add(entry.getValue());
            }
        }
        return followed;
    }

    /**
     * Unlike getFollowedEvents, this returns every cached event, including ones with following 0
     * that await a sync.
     */
    public ArrayList<EventType> getEvents() {
        ArrayList<EventType> eventTypes = new ArrayList<EventType>();
        for (Map.Entry<String, EventType> entry : events.entrySet()) {
            eventTypes.add(entry.getValue());
        }
        return eventTypes;
    }

    /**
     * Every cached place regardless of following; the constructor passes this list to the
     * application cache.
     */
    public ArrayList<PlaceType> getPlaces() {
        ArrayList<PlaceType> placeTypes = new ArrayList<PlaceType>();
        for (Map.Entry<String, PlaceType> entry : places.entrySet()) {
            placeTypes.add(entry.getValue());
        }
        return placeTypes;
    }

    /**
     * Every cached shop regardless of following.
     */
    public ArrayList<ShoppingType> getShoppings() {
        ArrayList<ShoppingType> shoppingTypes = new ArrayList<ShoppingType>();
        for (Map.Entry<String, ShoppingType> entry : shoppings.entrySet()) {
            shoppingTypes.add(entry.getValue());
        }
        return shoppingTypes;
    }

    /**
     * Every cached new event regardless of following.
     */
    public ArrayList<NewEventType> getNewEvents() {
        ArrayList<NewEventType> newEventTypes = new ArrayList<NewEventType>();
        for (Map.Entry<String, NewEventType> entry : newEvents.entrySet()) {
            newEventTypes.add(entry.getValue());
        }
        return newEventTypes;
    }

    /**
     * Every cached restaurant regardless of following.
     */
    public ArrayList<WhatshotNewEntities> getRestaurants() {
        ArrayList<WhatshotNewEntities> restaurantList = new ArrayList<WhatshotNewEntities>();
        for (Map.Entry<String, WhatshotNewEntities> entry : restaurants.entrySet()) {
            restaurantList.add(entry.getValue());
        }
        return restaurantList;
    }

    /**
     * Every cached mall regardless of following.
     */
    public ArrayList<WhatshotMallGuideType> getMalls() {
        ArrayList<WhatshotMallGuideType> mallList = new ArrayList<WhatshotMallGuideType>();
        for (Map.Entry<String, WhatshotMallGuideType> entry : malls.entrySet()) {
            mallList.add(entry.getValue());
        }
        return mallList;
    }

    /**
     * Every cached video regardless of following.
     */
    public ArrayList<WhatshotVideosEntity> getVideos() {
        ArrayList<WhatshotVideosEntity> videoList = new ArrayList<WhatshotVideosEntity>();
        for (Map.Entry<String, WhatshotVideosEntity> entry : videos.entrySet()) {
            videoList.add(entry.getValue());
        }
        return videoList;
    }

    /**
     * Every cached episode regardless of following; this map is empty until an episode is
     * followed, unfollowed or synced.
     */
    public ArrayList<WebSeriesEpisodes> getEpisodes() {
        ArrayList<WebSeriesEpisodes> episodeList = new ArrayList<WebSeriesEpisodes>();
        for (Map.Entry<String, WebSeriesEpisodes> entry : episodes.entrySet()) {
            episodeList.add(entry.getValue());
        }
        return episodeList;
    }

    /**
     * Clears only the maps listed here; lastToggleTime keeps its value.
     */
    public void clearAll() {
        // The maps are emptied before the rows are deleted; the application caches filled by the
        // constructor are not touched here.
        places.clear();
        episodes.clear();
        stories.clear();
        events.clear();
        criticReviews.clear();
        shoppings.clear();
        newEvents.clear();
        restaurants.clear();
        videos.clear();
        malls.clear();
        // With no where clause this deletes every row of every type, and, like deleteRow, leaves
        // greenDAO's cached objects attached.
        DatabaseManager.getInstance().getBookmarkDao().queryBuilder().buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }
}
