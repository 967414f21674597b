/*
 * Removes repeated items from feed lists in place, keeping the first item with a given id and
 * dropping later ones. Seen ids live in one map per kind of item and last for the object's
 * lifetime. So calling a method again on a later page drops items whose ids appeared in any
 * earlier call. Critic reviews from every method share one map, criticReviewIds, so a review id
 * seen in a restaurant list also removes a review with that id from a video or mall guide list.
 * Ids are compared as string keys, and HashMap treats a null id as a key like any other.
 */
package com.jaltenix.android.utils;

import com.facebook.login.widget.ProfilePictureView;
import com.jaltenix.android.datatypes.EventType;
import com.jaltenix.android.datatypes.PlaceType;
import com.jaltenix.android.datatypes.ShoppingType;
import com.jaltenix.android.datatypes.StoryType;
import com.jaltenix.android.datatypes.WebSeriesEpisodes;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.datatypes.WhatshotMallGuideType;
import com.jaltenix.android.datatypes.WhatshotNewEntities;
import com.jaltenix.android.datatypes.WhatshotVideosEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;

public class ListDeduplicator {
    /**
     * Each map works as a set: only the presence of a key matters, and the stored value is always
     * true.
     */
    HashMap<String, Boolean> eventIds;
    HashMap<String, Boolean> placeIds;
    HashMap<String, Boolean> storyIds;
    /**
     * Shared by every remove method, unlike the other maps, each of which belongs to one kind of
     * item.
     */
    HashMap<String, Boolean> criticReviewIds;
    HashMap<String, Boolean> shoppingIds;
    HashMap<String, Boolean> restaurantIds;
    HashMap<String, Boolean> videoIds;
    HashMap<String, Boolean> webSeriesEpisodeIds;
    HashMap<String, Boolean> mallGuideIds;

    public ListDeduplicator() {
        eventIds = new HashMap<>();
        placeIds = new HashMap<>();
        storyIds = new HashMap<>();
        criticReviewIds = new HashMap<>();
        shoppingIds = new HashMap<>();
        restaurantIds = new HashMap<>();
        videoIds = new HashMap<>();
        webSeriesEpisodeIds = new HashMap<>();
        mallGuideIds = new HashMap<>();
    }

    /**
     * Walks the mixed list once and removes duplicates through the iterator, which keeps the walk
     * valid while the list shrinks. Items matching no branch stay untouched. Example: [event 7,
     * story 7, event 7] keeps the first two, because events and stories use separate maps, and
     * removes the second event 7.
     */
    public void removeDuplicateEntities(ArrayList<WhatsHotEntity> dataList) {
        ListIterator<WhatsHotEntity> it = dataList.listIterator();
        String tempId;

        while (it.hasNext()) {
            WhatsHotEntity item = it.next();

            // Events and places are not split by isCriticReview; their ids go only to their own
            // maps.
            if (item instanceof EventType) {
                tempId = ((EventType)item).getId();

                if (eventIds.get(tempId) != null) {
                    DebugLog.logKeyValue(ProfilePictureView.TAG, "Removed event from list");
                    it.remove();
                } else {
                    eventIds.put(tempId, true);
                }
            } else if (item instanceof PlaceType) {
                tempId = ((PlaceType)item).getId();

                if (placeIds.get(tempId) != null) {
                    DebugLog.logKeyValue(ProfilePictureView.TAG, "Removed place from list");
                    it.remove();
                } else {
                    placeIds.put(tempId, true);
                }
            } else if (item instanceof StoryType) {
                StoryType story = (StoryType)item;
                tempId = story.getId();

                // A story flagged as a critic review is checked against the shared review map
                // instead of storyIds, so a review and a plain story with the same id are both
                // kept.
                if (item.isCriticReview()) {
                    if (criticReviewIds.get(tempId) != null) {
                        it.remove();
                    } else {
                        criticReviewIds.put(tempId, true);
                    }
                } else {
                    if (storyIds.get(tempId) != null) {
                        DebugLog.logKeyValue(ProfilePictureView.TAG, "Removed story from list");
                        it.remove();
                    } else {
                        storyIds.put(tempId, true);
                    }
                }

            } else if (item.isShoppingPlaceType()) {
                ShoppingType shopping = (ShoppingType)item;
                tempId = shopping.getId();

                if (item.isCriticReview()) {
                    if (criticReviewIds.get(tempId) != null) {
                        it.remove();
                    } else {
                        criticReviewIds.put(tempId, true);
                    }
                } else {
                    if (shoppingIds.get(tempId) != null) {
                        DebugLog.logKeyValue(ProfilePictureView.TAG, "Removed shopping from list");
                        it.remove();
                    } else {
                        shoppingIds.put(tempId, true);
                    }
                }
            }
        }
    }

    /**
     * Same keep-first rule for one list type: reviews go through the shared review map and all
     * other items through restaurantIds. Removed reviews are not logged, unlike removed
     * restaurants.
     */
    public void removeDuplicateRestaurants(ArrayList<WhatshotNewEntities> dataList) {
        ListIterator<WhatshotNewEntities> it = dataList.listIterator();
        String tempId;

        while (it.hasNext()) {
            WhatshotNewEntities item = it.next();

            tempId = item.getId();

            if (item.isCriticReview()) {
                if (criticReviewIds.get(tempId) != null) {
                    it.remove();
                } else {
                    criticReviewIds.put(tempId, true);
                }
            } else {
                if (restaurantIds.get(tempId) != null) {
                    DebugLog.logKeyValue(ProfilePictureView.TAG, "Removed restaurant from list");
                    it.remove();
                } else {
                    restaurantIds.put(tempId, true);
                }
            }
        }
    }

    /**
     * Videos follow the restaurant pattern with videoIds as the non-review map; a review id
     * already seen in any earlier list is removed here too.
     */
    public void removeDuplicateVideos(ArrayList<WhatshotVideosEntity> dataList) {
        ListIterator<WhatshotVideosEntity> it = dataList.listIterator();
        String tempId;

        while (it.hasNext()) {
            WhatshotVideosEntity item = it.next();

            tempId = item.getId();

            if (item.isCriticReview()) {
                if (criticReviewIds.get(tempId) != null) {
                    it.remove();
                } else {
                    criticReviewIds.put(tempId, true);
                }
            } else {
                if (videoIds.get(tempId) != null) {
                    DebugLog.logKeyValue(ProfilePictureView.TAG, "Removed videos from list");
                    it.remove();
                } else {
                    videoIds.put(tempId, true);
                }
            }
        }
    }

    /**
     * Episodes use webSeriesEpisodeIds; the log text matches the one for videos, so the log alone
     * does not tell the two apart.
     */
    public void removeDuplicateWebSeries(ArrayList<WebSeriesEpisodes> dataList) {
        ListIterator<WebSeriesEpisodes> it = dataList.listIterator();
        String tempId;

        while (it.hasNext()) {
            WebSeriesEpisodes item = it.next();

            tempId = item.getId();

            if (item.isCriticReview()) {
                if (criticReviewIds.get(tempId) != null) {
                    it.remove();
                } else {
                    criticReviewIds.put(tempId, true);
                }
            } else {
                if (webSeriesEpisodeIds.get(tempId) != null) {
                    DebugLog.logKeyValue(ProfilePictureView.TAG, "Removed videos from list");
                    it.remove();
                } else {
                    webSeriesEpisodeIds.put(tempId, true);
                }
            }
        }
    }

    /**
     * Mall guides use mallGuideIds for non-review items, with the same shared review map.
     */
    public void removeDuplicateMallGuides(ArrayList<WhatshotMallGuideType> dataList) {
        ListIterator<WhatshotMallGuideType> it = dataList.listIterator();
        String tempId;

        while (it.hasNext()) {
            WhatshotMallGuideType item = it.next();

            tempId = item.getId();

            if (item.isCriticReview()) {
                if (criticReviewIds.get(tempId) != null) {
                    it.remove();
                } else {
                    criticReviewIds.put(tempId, true);
                }
            } else {
                if (mallGuideIds.get(tempId) != null) {
                    DebugLog.logKeyValue(ProfilePictureView.TAG, "Removed Mall Map from list");
                    it.remove();
                } else {
                    mallGuideIds.put(tempId, true);
                }
            }
        }
    }
}
