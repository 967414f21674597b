/*
 * Keeps locally bookmarked content in step with a server. The worker entry point first gathers
 * every locally stored item not yet marked synced into one JSON follow/unfollow upload, then pulls
 * server-side bookmarks per content kind and hands them to BookmarkManager. Each pull method pages
 * through an endpoint 30 items at a time: the activity log since a stored per-kind sync time, or,
 * while that kind's first-time preference holds, the user's full bookmark lists. A pull that
 * accepts data stores a new sync time in seconds and sends a local broadcast, while registered
 * UpdateListener objects get updating, updated or failed callbacks posted through a Handler. The
 * running flag, the listener list and timeStamp are static, so every instance and every static
 * fetch method shares them.
 */
package com.jaltenix.android.services.sync;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;

import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.data.network.models.GetActivityLogMallMapResult;
import com.jaltenix.android.data.network.models.GetActivityLogRestaurantResult;
import com.jaltenix.android.data.network.models.GetActivityLogResult;
import com.jaltenix.android.data.network.models.GetActivityLogVideosResult;
import com.jaltenix.android.data.network.models.GetActivityLogWebSeriesResult;
import com.jaltenix.android.data.network.models.GetRecommendedMallMapResult;
import com.jaltenix.android.data.network.models.GetRecommendedRestaurantResult;
import com.jaltenix.android.data.network.models.GetRecommendedResult;
import com.jaltenix.android.data.network.models.GetRecommendedVideosResult;
import com.jaltenix.android.data.network.models.GetRecommendedWebSeriesResult;
import com.jaltenix.android.data.network.models.SimpleApiStatusResult;
import com.jaltenix.android.data.prefs.AppPreferences;
import com.jaltenix.android.data.prefs.BookmarkManager;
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
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.DebugLog;
import com.jaltenix.android.utils.ListDeduplicator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * This is an IntentService, so intents are handled one at a time on a worker thread. Each run
 * uploads pending follow changes, then pulls each content type it fetches from the server.
 */
public  class SyncService extends IntentService {

    /**
     * Created when the service object is constructed, so it is bound to that thread's Looper.
     * Listener callbacks posted through it run there, not on the IntentService worker thread that
     * does the network work.
     */
    Handler handler=new Handler();
    /**
     * Sent through LocalBroadcastManager after each committed per-kind sync. Receivers must
     * register for this constant's string value, which is not the same text as the constant's
     * name.
     */
    public static final String ACTION_BOOKMARKS_UPDATED="ACTION_BOOKMARK_UPDATED";

    /**
     * Static, so listeners stay registered across service instances until removeListener is
     * called. The notify methods walk this list by index when a callback is needed.
     */
    static ArrayList<UpdateListener> listeners= new ArrayList<UpdateListener>();
    /**
     * Holds the sync time of whichever fetch ran last. Each fetch method reloads it from its own
     * preference key before paging, so its value only means something inside one call.
     */
    static long timeStamp=0;
    static int lastBookmarked=0;
    /**
     * Set at the start of onHandleIntent and cleared on every exit path of that method and in
     * onDestroy. While it is true, a newly handled intent does no work at all.
     */
    static boolean running=false;

    /**
     * Reports the running flag. It is false between the end of one handled intent and the start of
     * the next, and while no intent is being handled.
     */
    public static boolean isSyncing(){
        return running;
    }

    /**
     * ArrayList.add keeps duplicates, so adding the same listener twice makes it receive every
     * callback twice. One removeListener call then drops only the first occurrence.
     */
    public static void addUpdateListener(UpdateListener listener){
        listeners.add(listener);
    }
    public static void removeListener(UpdateListener listener){
        listeners.remove(listener);
    }

    /**
     * The name passed to IntentService labels the worker thread that runs onHandleIntent.
     */
    public SyncService() {
        super(SyncService.class.getSimpleName());
    }

    /**
     * This is an incremental sync of the general bookmark entities. It pulls only the activity log
     * since its stored sync time. While its own first-time preference is set, it does a full
     * per-category fetch instead.
     */
    public static void getBookmarks(Context context) throws IOException{
        DebugLog.log("GetBookmarks called ");
        // The first-time check and both sync-time preference calls below use the same key, which
        // is "" for this general kind.
        if(!AppPreferences.getInstance().isFirstTime("")) {
            // One deduplicator instance is given every page of this call before that page is
            // appended.
            ListDeduplicator deduplicator = new ListDeduplicator();
            ArrayList<WhatsHotEntity> newBookamrks = new ArrayList<>();
            // Each kind of fetch here reads and stores its own sync time, so committing one kind's
            // sync does not move the starting point of another kind's next incremental fetch.
            timeStamp = AppPreferences.getInstance().getBookmarksSyncedTime("");

            // Ends true only if the last page requested was accepted, because both failure
            // branches reset it before breaking.
            boolean updated = false;
            // Offset into the activity log, advanced by each page's limit. For example, with total
            // 75 and limit 30 the requests use offsets 0, 30 and 60; after the third page the
            // offset is 90, which is at least 75 and ends the loop.
            int lastFollowed = 0;
            do {

                // execute() runs the request synchronously on the calling thread, and an
                // IOException from it propagates out to onHandleIntent's catch. The stored time
                // goes out as the first argument and "30" as the page size.
                Response<GetActivityLogResult> response = RetrofitApiService.getApiClient().getActivityLogs(String.valueOf(timeStamp), String.valueOf(lastFollowed), "30").execute();
                if (response.isSuccessful()) {
                    GetActivityLogResult result = response.body();
                    if (result != null && result.isOk() && result.getList() != null) {
                        updated = true;
                        // A limit of 0 is replaced by 30, the page size asked for. Left at 0, the
                        // offset would never advance and, with a positive total, the same request
                        // would repeat forever.
                        if (result.getLimit() == 0) {
                            result.setLimit(30);

                        }
                        // An empty page adds nothing to the collected list but still advances the
                        // offset.
                        if (result.getList().size() != 0) {
                            deduplicator.removeDuplicateEntities(result.getList());

                            newBookamrks.addAll(result.getList());
                        }

                        lastFollowed += result.getLimit();

                        // A total of 0 or less ends paging after the first accepted page, because
                        // the offset is already at least 30 by then.
                        if (lastFollowed >= result.getTotal())
                            break;


                    } else {
                        // An accepted page is one with a body that is OK and has a non-null list.
                        // Anything else ends paging early and drops the pages already collected,
                        // so the stored sync time stays and the next run asks again.
                        updated = false;
                        break;
                    }

                } else {
                    // A non-2xx HTTP response is handled like a rejected body: no data from this
                    // call is stored and the sync time is left as it was.
                    updated = false;
                    break;
                }

            } while (true);
            // syncEntities gets the whole collected list, which can be empty when the log reports
            // no changes; the new time and the broadcast still follow in that case.
            if (updated) {
                BookmarkManager.getInstance().syncEntities(newBookamrks);
                // The new sync time is the device clock in whole seconds, taken after paging ends,
                // not a time given by the server.
                timeStamp = System.currentTimeMillis() / 1000;
                AppPreferences.getInstance().setBookmarksSyncedTime("", timeStamp);
                DebugLog.log("Bookmarks updated broadcasted");
                // The broadcast reaches only receivers registered with LocalBroadcastManager in
                // this process.
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_BOOKMARKS_UPDATED));
            }
        }else{
            // The full fetch runs instead of, not as well as, the incremental log request.
            getBookmarksForFirstTime(context);
        }

    }

    /**
     * Full fetch for the general kind. It pages through the current user's story, place, event,
     * shopping and new-event bookmark lists in that order, marks each returned entity as followed,
     * and merges them into one list for a single syncEntities call. Unlike the incremental path, a
     * failed page only ends its own category's loop: pages already collected are kept, and updated
     * stays true once any page in any category was accepted. The "" first-time state is written
     * only after a committed sync, so a run that accepts nothing repeats the full fetch.
     */
    private static void getBookmarksForFirstTime(Context context) throws IOException{

        // One deduplicator instance is given every page of all five categories before that page is
        // appended to the shared list.
        ListDeduplicator deduplicator = new ListDeduplicator();
        ArrayList<WhatsHotEntity> newBookamrks = new ArrayList<>();
        timeStamp = AppPreferences.getInstance().getBookmarksSyncedTime("");
            /*bookmarked stories*/
        boolean updated = false;
        int lastFollowed = 0;
        do {

            // Arguments are offset, current user id and page size. No sync time is sent, because
            // the whole list is wanted.
            Response<GetRecommendedResult> response = RetrofitApiService.getApiClient().getStoryBookmarks(String.valueOf(lastFollowed),  AppUtils.getCurrentUserId(),"30").execute();
            if (response.isSuccessful()) {
                GetRecommendedResult result = response.body();
                if (result != null && result.isOk() && result.getList() != null) {
                    updated = true;
                    if (result.getLimit() == 0) {
                        result.setLimit(30);

                    }
                    if (result.getList().size() != 0) {
                        deduplicator.removeDuplicateEntities(result.getList());
                        // Entries from a per-user bookmark list are marked following (1) before
                        // they are stored; the activity-log paths leave the values as the server
                        // sent them.
                        setFollowingStatus(result.getList());

                        newBookamrks.addAll(result.getList());
                    }

                    // Same offset arithmetic as the incremental path: a limit of 0 counts as 30,
                    // and the loop ends once the offset reaches the reported total.
                    lastFollowed += result.getLimit();

                    if (lastFollowed >= result.getTotal())
                        break;


                } else {
                    // A rejected body ends only this category; the categories after it still run.
                    break;
                }

            } else {
                break;
            }

        } while (true);

            /*bookmarked places*/
        lastFollowed=0;
        // The offset is reset to 0 before each category, so every list starts from its first page.
        do {

            Response<GetRecommendedResult> response = RetrofitApiService.getApiClient().getPlaceBookmarks(String.valueOf(lastFollowed),AppUtils.getCurrentUserId(),"30").execute();
            if (response.isSuccessful()) {
                GetRecommendedResult result = response.body();
                if (result != null && result.isOk() && result.getList() != null) {
                    updated = true;
                    if (result.getLimit() == 0) {
                        result.setLimit(30);

                    }
                    if (result.getList().size() != 0) {
                        deduplicator.removeDuplicateEntities(result.getList());
                        setFollowingStatus(result.getList());
                        newBookamrks.addAll(result.getList());
                    }

                    lastFollowed += result.getLimit();

                    if (lastFollowed >= result.getTotal())
                        break;


                } else {
                    break;
                }

            } else {
                break;
            }

        } while (true);

                /*bookmarked events*/
        lastFollowed=0;
        do {

            // Event bookmarks go into the same combined list as stories and places, so one
            // syncEntities call receives all of them.
            Response<GetRecommendedResult> response = RetrofitApiService.getApiClient().getEventBookmarks(String.valueOf(lastFollowed),AppUtils.getCurrentUserId(),"30").execute();
            if (response.isSuccessful()) {
                GetRecommendedResult result = response.body();
                if (result != null && result.isOk() && result.getList() != null) {
                    updated = true;
                    if (result.getLimit() == 0) {
                        result.setLimit(30);

                    }
                    if (result.getList().size() != 0) {
                        deduplicator.removeDuplicateEntities(result.getList());
                        setFollowingStatus(result.getList());
                        newBookamrks.addAll(result.getList());
                    }

                    lastFollowed += result.getLimit();

                    if (lastFollowed >= result.getTotal())
                        break;


                } else {
                    break;
                }

            } else {
                break;
            }

        } while (true);

            /*bookmarked shopping*/
        lastFollowed=0;
        do {

            // Shopping bookmarks use the same paging and marking steps as the categories above.
            Response<GetRecommendedResult> response = RetrofitApiService.getApiClient().getShoppingBookmarks(String.valueOf(lastFollowed),AppUtils.getCurrentUserId(),"30").execute();
            if (response.isSuccessful()) {
                GetRecommendedResult result = response.body();
                if (result != null && result.isOk() && result.getList() != null) {
                    updated = true;
                    if (result.getLimit() == 0) {
                        result.setLimit(30);

                    }
                    if (result.getList().size() != 0) {
                        deduplicator.removeDuplicateEntities(result.getList());
                        setFollowingStatus(result.getList());
                        newBookamrks.addAll(result.getList());
                    }

                    lastFollowed += result.getLimit();

                    if (lastFollowed >= result.getTotal())
                        break;


                } else {
                    break;
                }

            } else {
                break;
            }

        } while (true);
            /*bookmarked new events*/
        lastFollowed=0;
        do {

            // New-event bookmarks come from a separate endpoint from the events above, but feed
            // the same combined list.
            Response<GetRecommendedResult> response = RetrofitApiService.getApiClient().getNewEventBookmarks(String.valueOf(lastFollowed),AppUtils.getCurrentUserId(),"30").execute();
            if (response.isSuccessful()) {
                GetRecommendedResult result = response.body();
                if (result != null && result.isOk() && result.getList() != null) {
                    updated = true;
                    if (result.getLimit() == 0) {
                        result.setLimit(30);

                    }
                    if (result.getList().size() != 0) {
                        deduplicator.removeDuplicateEntities(result.getList());
                        setFollowingStatus(result.getList());
                        newBookamrks.addAll(result.getList());
                    }

                    lastFollowed += result.getLimit();

                    if (lastFollowed >= result.getTotal())
                        break;


                } else {
                    break;
                }

            } else {
                break;
            }

        } while (true);
        // True once any category accepted a page. BookmarkManager then receives all five
        // categories together in one call.
        if (updated) {
            BookmarkManager.getInstance().syncEntities(newBookamrks);
            timeStamp = System.currentTimeMillis() / 1000;
            AppPreferences.getInstance().setBookmarksSyncedTime("", timeStamp);
            DebugLog.log("Bookmarks updated broadcasted");
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_BOOKMARKS_UPDATED));
            // Written last, after the sync time and broadcast, so the incremental branch is used
            // only after a full fetch has been committed.
            AppPreferences.getInstance().setFirstTimeDone("", false);
        }

    }
    /**
     * Incremental or first-time sync of mall guide bookmarks under the "MallMap" key. It follows
     * the same paging and commit rules as getBookmarks, but deduplicates with
     * removeDuplicateMallGuides and stores through BookmarkManager.syncMalls.
     */
    public static void getBookmarksMallMap(Context context) throws IOException{
        DebugLog.log("GetBookmarksMallMap called ");
        if(!AppPreferences.getInstance().isFirstTime("MallMap")) {
            ListDeduplicator deduplicator = new ListDeduplicator();
            ArrayList<WhatshotMallGuideType> newBookamrks = new ArrayList<>();
            timeStamp = AppPreferences.getInstance().getBookmarksSyncedTime("MallMap");

            boolean updated = false;
            int lastFollowed = 0;
            do {

                // Uses the mall-map activity log endpoint; the first argument is this kind's own
                // stored time, not the general one.
                Response<GetActivityLogMallMapResult> response = RetrofitApiService.getApiClient().getActivityLogsMallMap(String.valueOf(timeStamp), String.valueOf(lastFollowed), "30").execute();
                if (response.isSuccessful()) {
                    GetActivityLogMallMapResult result = response.body();
                    if (result != null && result.isOk() && result.getList() != null) {
                        updated = true;
                        if (result.getLimit() == 0) {
                            result.setLimit(30);

                        }
                        if (result.getList().size() != 0) {
                            // Deduplication here uses the mall-guide variant, matching the element
                            // type of this list.
                            deduplicator.removeDuplicateMallGuides(result.getList());

                            newBookamrks.addAll(result.getList());
                        }

                        lastFollowed += result.getLimit();

                        if (lastFollowed >= result.getTotal())
                            break;


                    } else {
                        // As in the general path, any rejected page discards the collected mall
                        // entries for this call.
                        updated = false;
                        break;
                    }

                } else {
                    updated = false;
                    break;
                }

            } while (true);
            if (updated) {
                // Only this kind's list is handed over; the other kinds are stored by their own
                // fetch methods.
                BookmarkManager.getInstance().syncMalls(newBookamrks);
                timeStamp = System.currentTimeMillis() / 1000;
                AppPreferences.getInstance().setBookmarksSyncedTime("MallMap", timeStamp);
                DebugLog.log("Bookmarks updated broadcasted");
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_BOOKMARKS_UPDATED));
            }
        }else{
            // Taken while the "MallMap" first-time preference holds.
            getBookmarksMallMapForFirstTime(context);
        }

    }

    /**
     * Full fetch of the user's mall-map bookmarks in one paged category. Each entry is marked
     * following before storing, and the "MallMap" first-time state is written only after a
     * committed sync.
     */
    private static void getBookmarksMallMapForFirstTime(Context context) throws IOException{
        ListDeduplicator deduplicator = new ListDeduplicator();
        ArrayList<WhatshotMallGuideType> newBookamrks = new ArrayList<>();
        timeStamp = AppPreferences.getInstance().getBookmarksSyncedTime("MallMap");
            /*bookmarked malls*/
        boolean updated = false;
        int lastFollowed = 0;
        do {

            // Arguments are offset, current user id and page size, as in the general full fetch.
            Response<GetRecommendedMallMapResult> response = RetrofitApiService.getApiClient().getMallMapBookmarks(String.valueOf(lastFollowed),AppUtils.getCurrentUserId(),"30").execute();
            if (response.isSuccessful()) {
                GetRecommendedMallMapResult result = response.body();
                if (result != null && result.isOk() && result.getList() != null) {
                    updated = true;
                    if (result.getLimit() == 0) {
                        result.setLimit(30);

                    }
                    if (result.getList().size() != 0) {
                        deduplicator.removeDuplicateMallGuides(result.getList());
                        // Marks each mall guide on the page as followed, after deduplication and
                        // before appending.
                        setFollowingStatusMallMap(result.getList());

                        newBookamrks.addAll(result.getList());
                    }

                    lastFollowed += result.getLimit();

                    if (lastFollowed >= result.getTotal())
                        break;


                } else {
                    break;
                }

            } else {
                // A non-2xx response ends paging, but pages accepted earlier in this call are
                // still committed below.
                break;
            }

        } while (true);
        if (updated) {
            BookmarkManager.getInstance().syncMalls(newBookamrks);
            timeStamp = System.currentTimeMillis() / 1000;
            AppPreferences.getInstance().setBookmarksSyncedTime("MallMap", timeStamp);
            DebugLog.log("Bookmarks updated broadcasted");
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_BOOKMARKS_UPDATED));
            // Written only once a page was accepted, so the next call for this kind moves to the
            // incremental log.
            AppPreferences.getInstance().setFirstTimeDone("MallMap", false);
        }

    }

    /**
     * Incremental or first-time sync of restaurant bookmarks under the "Restaurant" key, stored
     * through BookmarkManager.syncRestaurants with the same paging and commit rules as the other
     * kinds.
     */
    public static void getBookmarksRestaurant(Context context) throws IOException{
        DebugLog.log("GetBookmarksRestaurant called ");
        if(!AppPreferences.getInstance().isFirstTime("Restaurant")) {
            ListDeduplicator deduplicator = new ListDeduplicator();
            ArrayList<WhatshotNewEntities> newBookmarks = new ArrayList<>();
            timeStamp = AppPreferences.getInstance().getBookmarksSyncedTime("Restaurant");

            boolean updated = false;
            int lastFollowed = 0;
            do {

                // Restaurant activity log since this kind's stored time, paged 30 at a time.
                Response<GetActivityLogRestaurantResult> response = RetrofitApiService.getApiClient().getActivityLogsRestaurant(String.valueOf(timeStamp), String.valueOf(lastFollowed), "30").execute();
                if (response.isSuccessful()) {
                    GetActivityLogRestaurantResult result = response.body();
                    if (result != null && result.isOk() && result.getList() != null) {
                        updated = true;
                        if (result.getLimit() == 0) {
                            result.setLimit(30);

                        }
                        if (result.getList().size() != 0) {
                            // Deduplication uses the restaurant variant before the page is
                            // appended.
                            deduplicator.removeDuplicateRestaurants(result.getList());

                            newBookmarks.addAll(result.getList());
                        }

                        lastFollowed += result.getLimit();

                        if (lastFollowed >= result.getTotal())
                            break;


                    } else {
                        updated = false;
                        break;
                    }

                } else {
                    updated = false;
                    break;
                }

            } while (true);
            if (updated) {
                // Commits the restaurant entries collected from every accepted page, then stores
                // the time under "Restaurant".
                BookmarkManager.getInstance().syncRestaurants(newBookmarks);
                timeStamp = System.currentTimeMillis() / 1000;
                AppPreferences.getInstance().setBookmarksSyncedTime("Restaurant", timeStamp);
                DebugLog.log("Bookmarks updated broadcasted");
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_BOOKMARKS_UPDATED));
            }
        }else{
            // Taken while the "Restaurant" first-time preference holds.
            getBookmarksRestaurantForFirstTime(context);
        }

    }

    /**
     * Full fetch of the user's restaurant bookmarks in one paged category, marking each entry as
     * followed. The "Restaurant" first-time state is written only after a committed sync.
     */
    private static void getBookmarksRestaurantForFirstTime(Context context) throws IOException{
        ListDeduplicator deduplicator = new ListDeduplicator();
        ArrayList<WhatshotNewEntities> newBookmarks = new ArrayList<>();
        timeStamp = AppPreferences.getInstance().getBookmarksSyncedTime("Restaurant");
            /*bookmarked restaurants*/
        boolean updated = false;
        int lastFollowed = 0;
        do {

            // Per-user restaurant bookmark list, offset first, then user id and page size.
            Response<GetRecommendedRestaurantResult> response = RetrofitApiService.getApiClient().getRestaurantBookmarks(String.valueOf(lastFollowed),AppUtils.getCurrentUserId(),"30").execute();
            if (response.isSuccessful()) {
                GetRecommendedRestaurantResult result = response.body();
                if (result != null && result.isOk() && result.getList() != null) {
                    updated = true;
                    if (result.getLimit() == 0) {
                        result.setLimit(30);

                    }
                    if (result.getList().size() != 0) {
                        deduplicator.removeDuplicateRestaurants(result.getList());
                        // Marks each restaurant on the page as followed.
                        setFollowingStatusRestaurant(result.getList());

                        newBookmarks.addAll(result.getList());
                    }

                    lastFollowed += result.getLimit();

                    if (lastFollowed >= result.getTotal())
                        break;


                } else {
                    break;
                }

            } else {
                break;
            }

        } while (true);
        if (updated) {
            BookmarkManager.getInstance().syncRestaurants(newBookmarks);
            timeStamp = System.currentTimeMillis() / 1000;
            AppPreferences.getInstance().setBookmarksSyncedTime("Restaurant", timeStamp);
            DebugLog.log("Bookmarks updated broadcasted");
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_BOOKMARKS_UPDATED));
            // Written last, so a run that accepted no page leaves this kind in first-time mode.
            AppPreferences.getInstance().setFirstTimeDone("Restaurant", false);
        }

    }

    /**
     * Incremental or first-time sync of video bookmarks under the "Videos" key, stored through
     * BookmarkManager.syncVideos with the same paging and commit rules as the other kinds.
     */
    public static void getBookmarksVideos(Context context) throws IOException{
        DebugLog.log("GetBookmarksVideos called ");
        if(!AppPreferences.getInstance().isFirstTime("Videos")) {
            ListDeduplicator deduplicator = new ListDeduplicator();
            ArrayList<WhatshotVideosEntity> newBookmarks = new ArrayList<>();
            timeStamp = AppPreferences.getInstance().getBookmarksSyncedTime("Videos");

            boolean updated = false;
            int lastFollowed = 0;
            do {

                // Video activity log since this kind's stored time.
                Response<GetActivityLogVideosResult> response = RetrofitApiService.getApiClient().getActivityLogsVideos(String.valueOf(timeStamp), String.valueOf(lastFollowed), "30").execute();
                if (response.isSuccessful()) {
                    GetActivityLogVideosResult result = response.body();
                    if (result != null && result.isOk() && result.getList() != null) {
                        updated = true;
                        if (result.getLimit() == 0) {
                            result.setLimit(30);

                        }
                        if (result.getList().size() != 0) {
                            // Deduplication uses the video variant before the page is appended.
                            deduplicator.removeDuplicateVideos(result.getList());

                            newBookmarks.addAll(result.getList());
                        }

                        lastFollowed += result.getLimit();

                        if (lastFollowed >= result.getTotal())
                            break;


                    } else {
                        updated = false;
                        break;
                    }

                } else {
                    updated = false;
                    break;
                }

            } while (true);
            if (updated) {
                // Commits the collected videos; the time is stored under "Videos" only after this
                // call.
                BookmarkManager.getInstance().syncVideos(newBookmarks);
                timeStamp = System.currentTimeMillis() / 1000;
                AppPreferences.getInstance().setBookmarksSyncedTime("Videos", timeStamp);
                DebugLog.log("Bookmarks updated broadcasted");
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_BOOKMARKS_UPDATED));
            }
        }else{
            // Taken while the "Videos" first-time preference holds.
            getBookmarksVideosForFirstTime(context);
        }

    }

    /**
     * Full fetch of the user's video bookmarks in one paged category, marking each entry as
     * followed. The "Videos" first-time state is written only after a committed sync.
     */
    private static void getBookmarksVideosForFirstTime(Context context) throws IOException{

        ListDeduplicator deduplicator = new ListDeduplicator();
        ArrayList<WhatshotVideosEntity> newBookmarks = new ArrayList<>();
        timeStamp = AppPreferences.getInstance().getBookmarksSyncedTime("Videos");
            /*bookmarked Videos*/
        boolean updated = false;
        int lastFollowed = 0;
        do {

            // Per-user video bookmark list, offset first, then user id and page size.
            Response<GetRecommendedVideosResult> response = RetrofitApiService.getApiClient().getVideosBookmarks(String.valueOf(lastFollowed), AppUtils.getCurrentUserId(),"30").execute();
            if (response.isSuccessful()) {
                GetRecommendedVideosResult result = response.body();
                if (result != null && result.isOk() && result.getList() != null) {
                    updated = true;
                    if (result.getLimit() == 0) {
                        result.setLimit(30);

                    }
                    if (result.getList().size() != 0) {
                        deduplicator.removeDuplicateVideos(result.getList());
                        // Marks each video on the page as followed.
                        setFollowingStatusVideos(result.getList());

                        newBookmarks.addAll(result.getList());
                    }

                    lastFollowed += result.getLimit();

                    if (lastFollowed >= result.getTotal())
                        break;


                } else {
                    break;
                }

            } else {
                break;
            }

        } while (true);
        if (updated) {
            BookmarkManager.getInstance().syncVideos(newBookmarks);
            timeStamp = System.currentTimeMillis() / 1000;
            AppPreferences.getInstance().setBookmarksSyncedTime("Videos", timeStamp);
            DebugLog.log("Bookmarks updated broadcasted");
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_BOOKMARKS_UPDATED));
            // Written last, so the incremental path is used only after a full video fetch was
            // committed.
            AppPreferences.getInstance().setFirstTimeDone("Videos", false);
        }
    }
    /**
     * Incremental or first-time sync of web-series episode bookmarks under the "WebSeries" key,
     * stored through BookmarkManager.syncEpisodes with the same paging and commit rules as the
     * other kinds.
     */
    public static void getBookmarksWebSeries(Context context) throws IOException{
        DebugLog.log("GetBookmarksWebSeries called ");
        if(!AppPreferences.getInstance().isFirstTime("WebSeries")) {
            ListDeduplicator deduplicator = new ListDeduplicator();
            ArrayList<WebSeriesEpisodes> newBookmarks = new ArrayList<>();
            timeStamp = AppPreferences.getInstance().getBookmarksSyncedTime("WebSeries");

            boolean updated = false;
            int lastFollowed = 0;
            do {

                // Web-series activity log since this kind's stored time.
                Response<GetActivityLogWebSeriesResult> response = RetrofitApiService.getApiClient().getActivityLogsWebSeries(String.valueOf(timeStamp), String.valueOf(lastFollowed), "30").execute();
                if (response.isSuccessful()) {
                    GetActivityLogWebSeriesResult result = response.body();
                    if (result != null && result.isOk() && result.getList() != null) {
                        updated = true;
                        if (result.getLimit() == 0) {
                            result.setLimit(30);

                        }
                        if (result.getList().size() != 0) {
                            // Deduplication uses the web-series variant before the page is
                            // appended.
                            deduplicator.removeDuplicateWebSeries(result.getList());

                            newBookmarks.addAll(result.getList());
                        }

                        lastFollowed += result.getLimit();

                        if (lastFollowed >= result.getTotal())
                            break;


                    } else {
                        updated = false;
                        break;
                    }

                } else {
                    updated = false;
                    break;
                }

            } while (true);
            if (updated) {
                // Commits the collected episodes, then stores the time under "WebSeries".
                BookmarkManager.getInstance().syncEpisodes(newBookmarks);
                timeStamp = System.currentTimeMillis() / 1000;
                AppPreferences.getInstance().setBookmarksSyncedTime("WebSeries", timeStamp);
                DebugLog.log("Bookmarks updated broadcasted");
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_BOOKMARKS_UPDATED));
            }
        }else{
            // Taken while the "WebSeries" first-time preference holds.
            getBookmarksWebSeriesForFirstTime(context);
        }

    }

    /**
     * Full fetch of the user's web-series bookmarks in one paged category, marking each episode as
     * followed. The "WebSeries" first-time state is written only after a committed sync.
     */
    private static void getBookmarksWebSeriesForFirstTime(Context context) throws IOException{
        ListDeduplicator deduplicator = new ListDeduplicator();
        ArrayList<WebSeriesEpisodes> newBookmarks = new ArrayList<>();
        timeStamp = AppPreferences.getInstance().getBookmarksSyncedTime("WebSeries");
            /*bookmarked Webseries*/
        boolean updated = false;
        int lastFollowed = 0;
        do {

            // Per-user web-series bookmark list, offset first, then user id and page size.
            Response<GetRecommendedWebSeriesResult> response = RetrofitApiService.getApiClient().getWebSeriesBookmarks(String.valueOf(lastFollowed), AppUtils.getCurrentUserId(),"30").execute();
            if (response.isSuccessful()) {
                GetRecommendedWebSeriesResult result = response.body();
                if (result != null && result.isOk() && result.getList() != null) {
                    updated = true;
                    if (result.getLimit() == 0) {
                        result.setLimit(30);

                    }
                    if (result.getList().size() != 0) {
                        deduplicator.removeDuplicateWebSeries(result.getList());
                        // Marks each episode on the page as followed.
                        setFollowingStatusWebSeries(result.getList());

                        newBookmarks.addAll(result.getList());
                    }

                    lastFollowed += result.getLimit();

                    if (lastFollowed >= result.getTotal())
                        break;


                } else {
                    break;
                }

            } else {
                break;
            }

        } while (true);
        if (updated) {
            BookmarkManager.getInstance().syncEpisodes(newBookmarks);
            timeStamp = System.currentTimeMillis() / 1000;
            AppPreferences.getInstance().setBookmarksSyncedTime("WebSeries", timeStamp);
            DebugLog.log("Bookmarks updated broadcasted");
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_BOOKMARKS_UPDATED));
            // Written last, so a run that accepted no page keeps this kind in first-time mode.
            AppPreferences.getInstance().setFirstTimeDone("WebSeries", false);
        }
    }

    /**
     * Sets following to 1 on each entity in place and leaves the list itself unchanged, so the
     * caller appends the same objects afterwards. Only the first-time fetches call these helpers.
     */
    private static void setFollowingStatus(ArrayList<WhatsHotEntity> list) {
        for(int i=0;i<list.size();i++){
            WhatsHotEntity entity = list.get(i);
            entity.setFollowing(1);
        }

    }

    /**
     * Mall-guide counterpart of setFollowingStatus, changing each element in place.
     */
    private static void setFollowingStatusMallMap(ArrayList<WhatshotMallGuideType> list) {
        for(int i=0;i<list.size();i++){
            WhatshotMallGuideType entity = list.get(i);
            entity.setFollowing(1);
        }

    }

    /**
     * Restaurant counterpart of setFollowingStatus, changing each element in place.
     */
    private static void setFollowingStatusRestaurant(ArrayList<WhatshotNewEntities> list) {
        for(int i=0;i<list.size();i++){
            WhatshotNewEntities entity = list.get(i);
            entity.setFollowing(1);
        }

    }

    /**
     * Video counterpart of setFollowingStatus, changing each element in place.
     */
    private static void setFollowingStatusVideos(ArrayList<WhatshotVideosEntity> list) {
        for(int i=0;i<list.size();i++){
            WhatshotVideosEntity entity = list.get(i);
            entity.setFollowing(1);
        }

    }

    /**
     * Episode counterpart of setFollowingStatus, changing each element in place.
     */
    private static void setFollowingStatusWebSeries(ArrayList<WebSeriesEpisodes> list) {
        for(int i=0;i<list.size();i++){
            WebSeriesEpisodes entity = list.get(i);
            entity.setFollowing(1);
        }

    }

    /**
     * Runs on the IntentService worker thread, so the blocking execute() calls here and in the
     * fetch methods are allowed. Every path that sets running also clears it before leaving.
     */
    @Override
    protected void onHandleIntent(Intent intent) {

        DebugLog.log("Service started");
        // While an earlier run still holds the flag, this intent is dropped without any callback.
        if(!running) {
            running=true;
            Context context=getApplicationContext();

            // Without a current user id nothing is uploaded or fetched, and no listener callback
            // is posted.
            if(AppUtils.getCurrentUserId() ==null){
                running=false;
            }else{
                // Stories supply their own type value. The kinds below use fixed strings: "place"
                // for places, shopping and restaurants, "event" for events, "newevent" for new
                // events, and "webseriesvideo" for both videos and episodes, while malls take
                // getEntityType().
                ArrayList<StoryType> stories = BookmarkManager.getInstance().getStories();
                // Each map is one pending change with id, type, follow and timestamp keys;
                // AppUtils.toJson turns the whole list into the upload body.
                ArrayList<Map<String,Object>> list=new ArrayList<>();
                for(int i=0;i<stories.size();i++){
                    StoryType story = stories.get(i);
                    // Only items not yet marked synced enter the upload; synced ones are just
                    // logged.
                    if(!story.isSynced()){
                        Map<String,Object> map=new HashMap<>();
                        map.put("id",story.getId());
                        map.put("type",story.getType());
                        map.put("follow",story.getFollowing());
                        map.put("timestamp",story.getLastFollowed());
                        list.add(map);
                        DebugLog.log("syncing story.. "+story.getName());
                    }else{
                        DebugLog.log("Story synced "+story.getName());
                    }
                }
                ArrayList<PlaceType> places = BookmarkManager.getInstance().getPlaces();
                for(int i=0;i<places.size();i++){
                    PlaceType place = places.get(i);
                    if(!place.isSynced()){
                        Map<String,Object> map=new HashMap<>();
                        map.put("id",place.getId());
                        map.put("type","place");
                        map.put("follow",place.getFollowing());
                        map.put("timestamp",place.getLastFollowed());
                        list.add(map);
                        DebugLog.log("syncing place.. "+place.getName());
                    }else{
                        DebugLog.log("place synced "+place.getName());
                    }
                }
                ArrayList<EventType> events = BookmarkManager.getInstance().getEvents();
                for(int i=0;i<events.size();i++){
                    EventType event = events.get(i);
                    if(!event.isSynced()){
                        Map<String,Object> map=new HashMap<>();
                        map.put("id",event.getId());
                        map.put("type","event");
                        map.put("follow",event.getFollowing());
                        map.put("timestamp",event.getLastFollowed());
                        list.add(map);
                        DebugLog.log("syncing place.. "+event.getName());
                    }else{
                        DebugLog.log("place synced "+event.getName());
                    }
                }
                ArrayList<NewEventType> newEvents = BookmarkManager.getInstance().getNewEvents();
                for(int i=0;i<newEvents.size();i++){
                    NewEventType newevent = newEvents.get(i);
                    if(!newevent.isSynced()){
                        Map<String,Object> map=new HashMap<>();
                        map.put("id",newevent.getId());
                        map.put("type","newevent");
                        map.put("follow",newevent.getFollowing());
                        map.put("timestamp",newevent.getLastFollowed());
                        list.add(map);
                        DebugLog.log("syncing events.. "+newevent.getName());
                    }else{
                        DebugLog.log("new event synced "+newevent.getName());
                    }
                }
                ArrayList<ShoppingType> shopping = BookmarkManager.getInstance().getShoppings();
                for(int i=0;i<shopping.size();i++){
                    ShoppingType shop = shopping.get(i);
                    if(!shop.isSynced()){
                        Map<String,Object> map=new HashMap<>();
                        map.put("id",shop.getId());
                        map.put("type","place");
                        map.put("follow",shop.getFollowing());
                        map.put("timestamp",shop.getLastFollowed());
                        list.add(map);
                        DebugLog.log("syncing place.. "+shop.getName());
                    }else{
                        DebugLog.log("place synced "+shop.getName());
                    }
                }
                // The local restaurant list is kept in a variable because its size later decides
                // whether restaurants are fetched.
                ArrayList<WhatshotNewEntities> restaurants = BookmarkManager.getInstance().getRestaurants();
                for (int i=0;i<restaurants.size();i++){
                    WhatshotNewEntities restaurant = restaurants.get(i);
                    if(!restaurant.isSynced()){
                        Map<String,Object> map=new HashMap<>();
                        map.put("id",restaurant.getId());
                        map.put("type","place");
                        map.put("follow",restaurant.getFollowing());
                        map.put("timestamp",restaurant.getLastFollowed());
                        list.add(map);
                        DebugLog.log("syncing place.. "+restaurant.getName());
                    }else{
                        DebugLog.log("place synced "+restaurant.getName());
                    }

                }
                // The video list is kept for the same reason: an empty local list means no video
                // fetch this run.
                ArrayList<WhatshotVideosEntity> videos= BookmarkManager.getInstance().getVideos();
                for (int i=0;i<videos.size();i++){
                    WhatshotVideosEntity video = videos.get(i);
                    if(!video.isSynced()){
                        Map<String,Object> map=new HashMap<>();
                        map.put("id",video.getId());
                        map.put("type","webseriesvideo");
                        map.put("follow",video.getFollowing());
                        map.put("timestamp",video.getLastFollowed());
                        list.add(map);
                        DebugLog.log("syncing place.. "+video.getVideoTitle());
                    }else{
                        DebugLog.log("place synced "+video.getVideoTitle());
                    }

                }
                // Episodes come from the same manager; their size gates the web-series fetch.
                ArrayList<WebSeriesEpisodes> episodes= BookmarkManager.getInstance().getEpisodes();
                for (int i=0;i<episodes.size();i++){
                    WebSeriesEpisodes episode = episodes.get(i);
                    if(!episode.isSynced()){
                        Map<String,Object> map=new HashMap<>();
                        map.put("id",episode.getId());
                        map.put("type","webseriesvideo");
                        map.put("follow",episode.getFollowing());
                        map.put("timestamp",episode.getLastFollowed());
                        list.add(map);
                        DebugLog.log("syncing place.. "+episode.getVideoTitle());
                    }else{
                        DebugLog.log("place synced "+episode.getVideoTitle());
                    }

                }
                // Malls use their own entity type in the upload, unlike the other non-story kinds,
                // which use fixed strings.
                ArrayList<WhatshotMallGuideType> malls = BookmarkManager.getInstance().getMalls();
                for (int i=0;i<malls.size();i++){
                    WhatshotMallGuideType mal = malls.get(i);
                    if(!mal.isSynced()){
                        Map<String,Object> map=new HashMap<>();
                        map.put("id",mal.getId());
                        map.put("type",mal.getEntityType());
                        map.put("follow",mal.getFollowing());
                        map.put("timestamp",mal.getLastFollowed());
                        list.add(map);
                        DebugLog.log("syncing place.. "+mal.getName());
                    }else{
                        DebugLog.log("place synced "+mal.getName());
                    }

                }
                try {

                    // With no pending local change the upload is skipped and the service goes
                    // straight to pulling.
                    if(list.size()==0){
                        // Listeners hear the updating callback only on this branch; a run that
                        // uploads changes posts none.
                        notifyBookmarkUpdating();
                        // Restaurants, videos, episodes and malls are each fetched when their local
                        // list is not empty, then the general entity fetch always runs.
                        if(restaurants.size()>0){
                            getBookmarksRestaurant(context);
                        }
                        if(videos.size()>0){
                            getBookmarksVideos(context);
                        }
                        if(episodes.size()>0){
                            getBookmarksWebSeries(context);
                        }
                        if(malls.size()>0){
                            getBookmarksMallMap(context);
                        }
                        // The general kind runs last. If an earlier fetch throws, this call is
                        // skipped and the catch block runs instead.
                        getBookmarks(context);
                        notifyBookmarkUpdated();
                        running=false;
                        // Returns early after its own updated callback, so the callback at the end
                        // of the method is not posted a second time.
                        return;

                    }

                    // The list is non-empty here, so the body always holds at least one change.
                    String json = AppUtils.toJson(list);


                    // The upload carries the device time in seconds and the JSON list; execute()
                    // blocks until the server answers or throws.
                    Response<SimpleApiStatusResult> response = RetrofitApiService.getApiClient().followUnFollow(String.valueOf(System.currentTimeMillis() / 1000), json).execute();
                    // Success needs both a 2xx status and an OK body. Otherwise nothing is marked
                    // synced and no fetch runs, so the same items are sent again on the next run.
                    if (response.isSuccessful() && response.body().isOk()) {
                        // Each item in every list is marked synced, including those that were
                        // already synced and were left out of the upload.
                        for (int i = 0; i < stories.size(); i++) {
                            stories.get(i).setSynced(true);
                        }
                        for (int i = 0; i < places.size(); i++) {
                            places.get(i).setSynced(true);
                        }
                        for (int i = 0; i < events.size(); i++) {
                            events.get(i).setSynced(true);
                        }
                        for (int i = 0; i < newEvents.size(); i++) {
                            newEvents.get(i).setSynced(true);
                        }
                        for (int i = 0; i < shopping.size(); i++) {
                            shopping.get(i).setSynced(true);
                        }
                        for(int i=0;i<restaurants.size();i++){
                            restaurants.get(i).setSynced(true);
                        }
                        for(int i=0;i<videos.size();i++){
                            videos.get(i).setSynced(true);
                        }
                        for(int i=0;i<episodes.size();i++){
                            episodes.get(i).setSynced(true);
                        }
                        for(int i=0;i<malls.size();i++){
                            malls.get(i).setSynced(true);
                        }
                        // The same fetch choice as the empty-upload branch, so both paths pull the
                        // same content types for the same local state.
                        if(restaurants.size()>0){
                            getBookmarksRestaurant(context);
                        }
                        if(videos.size()>0){
                            getBookmarksVideos(context);
                        }
                        if(episodes.size()>0){
                            getBookmarksWebSeries(context);
                        }
                        if(malls.size()>0){
                            getBookmarksMallMap(context);
                        }
                        // As in the empty-upload branch, the general kind runs after the per-kind
                        // fetches.
                        getBookmarks(context);

                    }
                } catch (Exception e) {
                    // Any exception from the upload or from a fetch lands here, including
                    // IOException from execute(); fetches later in the sequence are then skipped.
                    e.printStackTrace();
                    notifiyBookmarkFailed();
                    // BestTimeSyncService is started only on this failure path, never after a
                    // completed run.
                    BestTimeSyncService.start(context);
                    running=false;
                    return;
                }
                // This is reached only when the catch block did not run, so listeners get the
                // updated callback.
                notifyBookmarkUpdated();
                running=false;
            }
        }



    }

    /**
     * Clears the running flag when the service is torn down, so a later intent can do work even if
     * a handled one never reached its own reset.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        running=false;
        DebugLog.log("OnDestory called");
    }

    /**
     * Posts updatingBookmarks to each listener registered at the moment of the call, in list
     * order.
     */
    private void notifyBookmarkUpdating() {
        DebugLog.log("notifyBookmarkUpdating ");
        // Any exception while posting is swallowed, so listener handling cannot abort the sync. An
        // exception thrown inside run() happens later on the Handler's thread and is not caught
        // here.
        try{
            for (int a=0;a< listeners.size();a++)
            {
                final UpdateListener listener=listeners.get(a);
                // Callbacks are posted to this service's Handler, not called on the worker thread.
                // The listener is taken from the list when the runnable is posted, not when it
                // runs.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.updatingBookmarks();
                    }
                });
            }
        }catch (Exception ex){}



    }

    /**
     * Posts updateBookmarkFailed to each listener registered at this moment; exceptions while
     * posting are swallowed as in notifyBookmarkUpdating.
     */
    private void notifiyBookmarkFailed() {
        try{
            for (int a=0;a< listeners.size();a++)
            {
                final UpdateListener listener=listeners.get(a);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.updateBookmarkFailed();
                    }
                });
            }
        }catch (Exception ex) {
        }
    }

    /**
     * Posts bookmarksUpdated to each listener. A run reaches this whether or not the upload was
     * accepted, as long as nothing threw.
     */
    private void notifyBookmarkUpdated() {
        try{
            for (int a=0;a< listeners.size();a++)
            {
                final UpdateListener listener=listeners.get(a);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.bookmarksUpdated();
                    }
                });
            }
        }catch (Exception ex) {
        }
    }

    /**
     * Queues an intent for this service. IntentService handles queued intents one at a time and
     * stops itself when the queue is empty.
     */
    public static void  start(Context context) {
        Intent intent =new Intent(context, SyncService.class);
        context.startService(intent);
    }



    /**
     * Callbacks run on the Handler's thread. updatingBookmarks comes only when there was nothing
     * to upload, and each run that gets past the user check ends with exactly one of
     * bookmarksUpdated or updateBookmarkFailed.
     */
    public interface  UpdateListener{
        void  updatingBookmarks();
        void  bookmarksUpdated();
        void  updateBookmarkFailed();
    }
}
