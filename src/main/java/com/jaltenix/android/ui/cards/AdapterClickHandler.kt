/*
 * Routes taps on feed card views to bookmark, share, navigation and invite actions. onClick picks
 * a handler from the tapped view's id. Most handlers read the view's tag as an index into params,
 * the shared list of adapter items, and cast that item to the entity type the card shows. Bookmark
 * handlers either send a signed-out user to the login popup, or toggle the bookmark through
 * BookmarkManager, redraw the button from the entity's following flag and log the tap. Navigation
 * handlers build a Bundle or a filtered item list and hand the new fragment to baseInteractor or
 * HomeScreenActivity, and the filtered openers rely on filterSameCategory setting selectedPosition
 * just before they read it.
 */
package com.jaltenix.android.ui.cards

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.phdmobi.timescity.R
import com.jaltenix.android.data.db.daomodels.InterestModel
import com.jaltenix.android.data.prefs.BookmarkManager
import com.jaltenix.android.datatypes.EventType
import com.jaltenix.android.datatypes.NewTagShopping
import com.jaltenix.android.datatypes.NewTagsRestaurant
import com.jaltenix.android.datatypes.StoryType
import com.jaltenix.android.datatypes.WebSeriesEpisodes
import com.jaltenix.android.datatypes.WhatsHotEntity
import com.jaltenix.android.datatypes.WhatshotMallGuideType
import com.jaltenix.android.datatypes.WhatshotNewEntities
import com.jaltenix.android.datatypes.WhatshotVideosEntity
import com.jaltenix.android.interfaces.BaseInteractor
import com.jaltenix.android.services.WhatsHotGA
import com.jaltenix.android.ui.activities.HomeScreenActivity
import com.jaltenix.android.ui.activities.LoginPopUpActivity
import com.jaltenix.android.ui.adapters.AdapterParams
import com.jaltenix.android.ui.fragments.ActivitiesNFitnessFragment
import com.jaltenix.android.ui.fragments.AuthorFragment
import com.jaltenix.android.ui.fragments.HotelsNGetawaysListFragment
import com.jaltenix.android.ui.fragments.InterestDetailFragment2
import com.jaltenix.android.ui.fragments.MallListFragment
import com.jaltenix.android.ui.fragments.RestaurantListFragment
import com.jaltenix.android.ui.fragments.SelectCityFragment
import com.jaltenix.android.ui.fragments.ShoppingListFragment
import com.jaltenix.android.ui.fragments.ThingsToDoListFragment
import com.jaltenix.android.ui.fragments.VideosListFragment
import com.jaltenix.android.ui.widgets.CustomLikeButton
import com.jaltenix.android.utils.AppUtils
import com.jaltenix.android.utils.DebugLog
import com.jaltenix.android.utils.ShareHelper

/**
 * params is only read here and never changed. When it is null, every handler that indexes it
 * returns without acting, while the tag-object openers and the invite handler still run.
 * screenName labels the analytics events and goes to the login intents and to the fragment
 * factories, except the author profile.
 */
class AdapterClickHandler(private val baseInteractor: BaseInteractor, private val params: ArrayList<AdapterParams>?, val screenName: String?) {

    /**
     * Index of the tapped item inside the list most recently built by filterSameCategory. It is
     * only meaningful right after that call, because the two filtered openers read it on the next
     * line. It starts at 0 and each filter overwrites it.
     */
    private var selectedPosition: Int? = 0

    /**
     * A null view, or an id not listed here, is ignored. Several ids share one handler, so each
     * handler finds its item from the view's tag rather than from the id. Each bookmark id has its
     * own handler because that handler looks its button up by that same id.
     */
    fun onClick(view: View?) {
        view?.let {
            when (view.id) {
                R.id.iv_bookmark -> toggleBookmark(view)
                R.id.iv_mall_place_bookmark -> toggleMallPlaceBookmark(view)
                R.id.iv_shopping_bookmark -> toggleShoppingBookmark(view)
                R.id.iv_bookmark_shopping_near -> toggleShoppingNearBookmark(view)
                R.id.iv_bookmark_shopping_similar -> toggleShoppingSimilarBookmark(view)
                R.id.iv_bookmark_restaurant -> toggleRestaurantBookmark(view)
                R.id.iv_bookmark_restaurant_similar -> toggleRestaurantSimilarBookmark(view)
                R.id.iv_bookmark_restaurant_near -> toggleRestaurantNearBookmark(view)
                R.id.iv_bookmark_hotel_n_getaways -> toggleHotelsBookmark(view)
                R.id.iv_bookmark_things_to_do -> toggleThingsToDoBookmark(view)
                R.id.iv_bookmark_activities_n_fitness -> toggleActivitiesBookmark(view)
                R.id.iv_latest_video_bookmark -> toggleLatestVideoBookmark(view)
                R.id.iv_more_episodes_bookmark -> toggleMoreEpisodesBookmark(view)
                R.id.iv_mall_view_more_list_bookmark -> toggleMallViewMoreBookmark(view)
                R.id.iv_mall_list_bookmark -> toggleMallListBookmark(view)

                // Share ids split by entity type. The three fb_share ids expect a WhatsHotEntity
                // at the tagged index, and the rest expect a WhatshotNewEntities. The cast in the
                // handler decides which item types each id accepts.
                R.id.fb_share -> shareEntity(view)
                R.id.fb_share_similar -> shareEntity(view)
                R.id.fb_share_near -> shareEntity(view)
                R.id.fb_shopping_share -> shareNewEntities(view)
                R.id.fb_share_restaurant -> shareNewEntities(view)
                R.id.fb_share_restaurant_similar -> shareNewEntities(view)
                R.id.fb_share_restaurant_near -> shareNewEntities(view)
                R.id.fb_share_hotel_n_getaways -> shareNewEntities(view)
                R.id.fb_share_things_to_do -> shareNewEntities(view)
                R.id.fb_share_activities_n_fitness -> shareNewEntities(view)

                // The interest ids expect view.tag to hold an InterestModel object. The author ids
                // expect an Int index into params.
                R.id.interest_container -> openInterestFragment(view)
                R.id.tv_tag -> openInterestFragment(view)
                R.id.ll_author_info -> openAuthorProfile(view)
                R.id.story_author_img -> openAuthorProfile(view)
                R.id.iv_author_image -> openAuthorProfile(view)

                // Category ids open a list from AppUtils.createListFragment, and the feed ids
                // below open one from createParentListFragment. Both pass only the items that
                // share the tapped item's view type.
                R.id.ll_restaurant_root -> openFilteredCategory(view)
                R.id.near_restaurant_root -> openFilteredCategory(view)
                R.id.similar_restaurant_root -> openFilteredCategory(view)
                R.id.ll_hotel_n_getaways_root -> openFilteredCategory(view)
                R.id.ll_things_to_do_root -> openFilteredCategory(view)
                R.id.ll_activities_n_fitness_root -> openFilteredCategory(view)
                R.id.explore_shopping_root -> openFilteredCategory(view)

                R.id.near_shopping_root -> openFilteredFeed(view)
                R.id.similar_shopping_root -> openFilteredFeed(view)
                R.id.home_feed_root -> openFilteredFeed(view)
                R.id.spot_light_container -> openFilteredFeed(view)
                R.id.list_item_container -> openFilteredFeed(view)
                R.id.rv_collection_view -> openFilteredFeed(view)
                R.id.event_item_container -> openFilteredFeed(view)
                R.id.explore_event_root -> openFilteredFeed(view)
                R.id.tv_story_title -> openFilteredFeed(view)
                // These tag ids carry the tag object itself in view.tag, not an index. Their
                // handlers push the fragment directly onto HomeScreenActivity instead of going
                // through baseInteractor.
                R.id.tv_shopping_catagories -> openShoppingTag(view)
                R.id.tv_shopping_catagories_click -> openShoppingClickTag(view)
                R.id.tv_restaurant_catagories -> openRestaurantTag(view)
                R.id.tv_hotels_n_getaways_catagories -> openHotelsTag(view)
                R.id.tv_things_to_do_catagories -> openThingsToDoTag(view)
                R.id.tv_activities_n_fitness_catagories -> openActivitiesTag(view)
                R.id.invite_friends -> openInviteFriends(view)
            }
        }
    }


    /**
     * Needs params to be non-null and view.tag to be an Int index whose item is a WhatsHotEntity.
     * The view's own context is tried as the Activity first. If that cast fails with
     * ClassCastException, the root view's context is used instead. Any other exception is caught
     * here and not rethrown.
     */
    private fun shareEntity(view: View) {
        params?.let {
            val itemObj = params!![view.tag as Int].item as WhatsHotEntity
            try {
                ShareHelper.withActivity(view.context as Activity).share("allApps", itemObj)
            } catch (exception: ClassCastException) {
                ShareHelper.withActivity(view.rootView.context as Activity).share("allApps", itemObj)
            } catch (exception: Exception) {
            }
        }
    }

    /**
     * Same flow as shareEntity, but the item must be a WhatshotNewEntities. The shopping,
     * restaurant, hotel, things-to-do and activities share buttons use this handler.
     */
    private fun shareNewEntities(view: View) {
        params?.let {
            val itemObj = params!![view.tag as Int].item as WhatshotNewEntities
            try {
                ShareHelper.withActivity(view.context as Activity).share("allApps", itemObj)
            } catch (exception: ClassCastException) {
                ShareHelper.withActivity(view.rootView.context as Activity).share("allApps", itemObj)
            } catch (exception: Exception) {
            }
        }
    }

    // Keeps the items sharing the clicked item's view type and moves selectedPosition
    // to the clicked item's index inside the filtered list.
    private fun filterSameCategory(list: ArrayList<AdapterParams>?, viewAbsIndex: Int): ArrayList<AdapterParams> {
        // Worked example: view types [A, B, A, C, A] with viewAbsIndex 4. selectedPosition starts
        // at 4, drops to 3 at index 1 and to 2 at index 3. The result is [A, A, A] with
        // selectedPosition 2, the tapped item's slot.
        selectedPosition = viewAbsIndex

        return list?.let {
            val filterList: ArrayList<AdapterParams> = arrayListOf()
            list.indices
                    .forEach {
                        // The comparison uses the tapped item's own viewType, so the tapped item
                        // is always kept. For a non-empty list, viewAbsIndex must be a valid index
                        // or this lookup throws.
                        if (list[it].viewType == list[viewAbsIndex].viewType) {
                            filterList.add(list[it])
                        } else if (it < viewAbsIndex) {
                            selectedPosition = selectedPosition!!.minus(1)
                        }
                    }

            filterList
        } ?: let {
            ArrayList()
        }
    }

    /**
     * Bookmarks a WhatsHotEntity through toggleFollow. For a signed-out user the home screen first
     * scales down, and only when that animation ends does the login popup start with the story
     * attached. The view's context must therefore be a HomeScreenActivity, or the cast throws. For
     * a signed-in user the toggle runs, the button is redrawn and the tap is logged, in that
     * order.
     */
    private fun toggleBookmark(view: View) {
        params?.let {
            val story = params!![view.tag as Int].item as WhatsHotEntity

            // View.findViewById returns the view itself when its own id matches, so this resolves
            // to the tapped button. The !! throws if no view with that id is found.
            view.findViewById<CustomLikeButton>(R.id.iv_bookmark)!!.apply {
                // Clearing the liked state first means the signed-out path, which never reaches
                // setBookmarkState, leaves the button unliked.
                setLiked(false)

                if (AppUtils.getCurrentUser() == null) {
                    val activity = (view.context as Activity)

                    (activity as HomeScreenActivity).animateScaleDown(object : HomeScreenActivity.OnAnimationEndListener {
                        override fun onAnimationDone() {
                            // Uses startActivityForResult with request code 101, so the popup's
                            // result comes back to this activity's onActivityResult.
                            activity.startActivityForResult(LoginPopUpActivity.createIntent(view.context,screenName, story), 101)
                        }
                    })
                } else {
                    BookmarkManager.getInstance().toggleFollow(story)
                    // The button is set from story.following after the toggle, so it shows
                    // whatever the manager left in that field. A value of 1 means liked, and any
                    // other value means unliked.
                    this@AdapterClickHandler.setBookmarkState(story, this)
                    // Only signed-in taps are logged here. The login path records nothing.
                    WhatsHotGA.tapped(screenName, "Android Bookmark", "Bookmarked Story", screenName)
                }

            }
        }
    }

    /**
     * Restaurant card bookmark. It has the same flow as toggleBookmark, but the item is a
     * WhatshotNewEntities toggled through toggleRestaurant and redrawn by setBookmarkState3.
     */
    private fun toggleRestaurantBookmark(view: View) {
        params?.let {
            val story = params!![view.tag as Int].item as WhatshotNewEntities

            view.findViewById<CustomLikeButton>(R.id.iv_bookmark_restaurant)!!.apply {
                setLiked(false)

                if (AppUtils.getCurrentUser() == null) {
                    val activity = (view.context as Activity)

                    (activity as HomeScreenActivity).animateScaleDown(object : HomeScreenActivity.OnAnimationEndListener {
                        override fun onAnimationDone() {
                            activity.startActivityForResult(LoginPopUpActivity.createIntent(view.context,screenName, story), 101)
                        }
                    })
                } else {
                    BookmarkManager.getInstance().toggleRestaurant(story)
                    this@AdapterClickHandler.setBookmarkState3(story, this)
                    WhatsHotGA.tapped(screenName, "Android Bookmark", "Bookmarked Story", screenName)
                }

            }
        }
    }

    /**
     * Mall place bookmark. It takes a WhatshotNewEntities through toggleRestaurant and redraws
     * with setBookmarkState2, using the same login and logging steps as toggleBookmark.
     */
    private fun toggleMallPlaceBookmark(view: View) {
        params?.let {
            val story = params!![view.tag as Int].item as WhatshotNewEntities

            view.findViewById<CustomLikeButton>(R.id.iv_mall_place_bookmark)!!.apply {
                setLiked(false)

                if (AppUtils.getCurrentUser() == null) {
                    val activity = (view.context as Activity)

                    (activity as HomeScreenActivity).animateScaleDown(object : HomeScreenActivity.OnAnimationEndListener {
                        override fun onAnimationDone() {
                            activity.startActivityForResult(LoginPopUpActivity.createIntent(view.context,screenName, story), 101)
                        }
                    })
                } else {
                    BookmarkManager.getInstance().toggleRestaurant(story)
                    this@AdapterClickHandler.setBookmarkState2(story, this)
                    WhatsHotGA.tapped(screenName, "Android Bookmark", "Bookmarked Story", screenName)
                }

            }
        }
    }

    /**
     * Hotels and getaways bookmark. It passes a WhatshotNewEntities to toggleRestaurant and
     * redraws with setBookmarkState4.
     */
    private fun toggleHotelsBookmark(view: View) {
        params?.let {
            val story = params!![view.tag as Int].item as WhatshotNewEntities

            view.findViewById<CustomLikeButton>(R.id.iv_bookmark_hotel_n_getaways)!!.apply {
                setLiked(false)

                if (AppUtils.getCurrentUser() == null) {
                    val activity = (view.context as Activity)

                    (activity as HomeScreenActivity).animateScaleDown(object : HomeScreenActivity.OnAnimationEndListener {
                        override fun onAnimationDone() {
                            activity.startActivityForResult(LoginPopUpActivity.createIntent(view.context,screenName, story), 101)
                        }
                    })
                } else {
                    BookmarkManager.getInstance().toggleRestaurant(story)
                    this@AdapterClickHandler.setBookmarkState4(story, this)
                    WhatsHotGA.tapped(screenName, "Android Bookmark", "Bookmarked Story", screenName)
                }

            }
        }
    }

    /**
     * Things-to-do bookmark. It passes a WhatshotNewEntities to toggleRestaurant and redraws with
     * setBookmarkState5.
     */
    private fun toggleThingsToDoBookmark(view: View) {
        params?.let {
            val story = params!![view.tag as Int].item as WhatshotNewEntities

            view.findViewById<CustomLikeButton>(R.id.iv_bookmark_things_to_do)!!.apply {
                setLiked(false)

                if (AppUtils.getCurrentUser() == null) {
                    val activity = (view.context as Activity)

                    (activity as HomeScreenActivity).animateScaleDown(object : HomeScreenActivity.OnAnimationEndListener {
                        override fun onAnimationDone() {
                            activity.startActivityForResult(LoginPopUpActivity.createIntent(view.context,screenName, story), 101)
                        }
                    })
                } else {
                    BookmarkManager.getInstance().toggleRestaurant(story)
                    this@AdapterClickHandler.setBookmarkState5(story, this)
                    WhatsHotGA.tapped(screenName, "Android Bookmark", "Bookmarked Story", screenName)
                }

            }
        }
    }

    /**
     * Activities and fitness bookmark. It passes a WhatshotNewEntities to toggleRestaurant and
     * redraws with setBookmarkState2.
     */
    private fun toggleActivitiesBookmark(view: View) {
        params?.let {
            val story = params!![view.tag as Int].item as WhatshotNewEntities

            view.findViewById<CustomLikeButton>(R.id.iv_bookmark_activities_n_fitness)!!.apply {
                setLiked(false)

                if (AppUtils.getCurrentUser() == null) {
                    val activity = (view.context as Activity)

                    (activity as HomeScreenActivity).animateScaleDown(object : HomeScreenActivity.OnAnimationEndListener {
                        override fun onAnimationDone() {
                            activity.startActivityForResult(LoginPopUpActivity.createIntent(view.context,screenName, story), 101)
                        }
                    })
                } else {
                    BookmarkManager.getInstance().toggleRestaurant(story)
                    this@AdapterClickHandler.setBookmarkState2(story, this)
                    WhatsHotGA.tapped(screenName, "Android Bookmark", "Bookmarked Story", screenName)
                }

            }
        }
    }

    /**
     * Nearby restaurant bookmark. Because story is typed WhatshotNewEntities, the redraw call
     * picks the setBookmarkState overload for that type.
     */
    private fun toggleRestaurantNearBookmark(view: View) {
        params?.let {
            val story = params!![view.tag as Int].item as WhatshotNewEntities

            view.findViewById<CustomLikeButton>(R.id.iv_bookmark_restaurant_near)!!.apply {
                setLiked(false)

                if (AppUtils.getCurrentUser() == null) {
                    val activity = (view.context as Activity)

                    (activity as HomeScreenActivity).animateScaleDown(object : HomeScreenActivity.OnAnimationEndListener {
                        override fun onAnimationDone() {
                            activity.startActivityForResult(LoginPopUpActivity.createIntent(view.context,screenName, story), 101)
                        }
                    })
                } else {
                    BookmarkManager.getInstance().toggleRestaurant(story)
                    this@AdapterClickHandler.setBookmarkState(story, this)
                    WhatsHotGA.tapped(screenName, "Android Bookmark", "Bookmarked Story", screenName)
                }

            }
        }
    }

    /**
     * Similar restaurant bookmark. It toggles through toggleRestaurant and redraws with
     * setBookmarkState3.
     */
    private fun toggleRestaurantSimilarBookmark(view: View) {
        params?.let {
            val story = params!![view.tag as Int].item as WhatshotNewEntities

            view.findViewById<CustomLikeButton>(R.id.iv_bookmark_restaurant_similar)!!.apply {
                setLiked(false)

                if (AppUtils.getCurrentUser() == null) {
                    val activity = (view.context as Activity)

                    (activity as HomeScreenActivity).animateScaleDown(object : HomeScreenActivity.OnAnimationEndListener {
                        override fun onAnimationDone() {
                            activity.startActivityForResult(LoginPopUpActivity.createIntent(view.context,screenName, story), 101)
                        }
                    })
                } else {
                    BookmarkManager.getInstance().toggleRestaurant(story)
                    this@AdapterClickHandler.setBookmarkState3(story, this)
                    WhatsHotGA.tapped(screenName, "Android Bookmark", "Bookmarked Story", screenName)
                }

            }
        }
    }

    /**
     * Shopping card bookmark. The tagged item must be a WhatshotNewEntities, which goes through
     * toggleRestaurant and is redrawn with setBookmarkState3.
     */
    private fun toggleShoppingBookmark(view: View) {
        params?.let {
            val story = params!![view.tag as Int].item as WhatshotNewEntities

            view.findViewById<CustomLikeButton>(R.id.iv_shopping_bookmark)!!.apply {
                setLiked(false)

                if (AppUtils.getCurrentUser() == null) {
                    val activity = (view.context as Activity)

                    (activity as HomeScreenActivity).animateScaleDown(object : HomeScreenActivity.OnAnimationEndListener {
                        override fun onAnimationDone() {
                            activity.startActivityForResult(LoginPopUpActivity.createIntent(view.context,screenName, story), 101)
                        }
                    })
                } else {
                    BookmarkManager.getInstance().toggleRestaurant(story)
                    this@AdapterClickHandler.setBookmarkState3(story, this)
                    WhatsHotGA.tapped(screenName, "Android Bookmark", "Bookmarked Story", screenName)
                }

            }
        }
    }

    /**
     * Nearby shopping bookmark. Unlike the main shopping card, the item here is a WhatsHotEntity
     * handled through toggleFollow, exactly as in toggleBookmark but on its own button id.
     */
    private fun toggleShoppingNearBookmark(view: View) {
        params?.let {
            val story = params!![view.tag as Int].item as WhatsHotEntity

            view.findViewById<CustomLikeButton>(R.id.iv_bookmark_shopping_near)!!.apply {
                setLiked(false)

                if (AppUtils.getCurrentUser() == null) {
                    val activity = (view.context as Activity)

                    (activity as HomeScreenActivity).animateScaleDown(object : HomeScreenActivity.OnAnimationEndListener {
                        override fun onAnimationDone() {
                            activity.startActivityForResult(LoginPopUpActivity.createIntent(view.context,screenName, story), 101)
                        }
                    })
                } else {
                    BookmarkManager.getInstance().toggleFollow(story)
                    this@AdapterClickHandler.setBookmarkState(story, this)
                    WhatsHotGA.tapped(screenName, "Android Bookmark", "Bookmarked Story", screenName)
                }

            }
        }
    }

    /**
     * Similar shopping bookmark. It follows the same WhatsHotEntity and toggleFollow path as the
     * nearby shopping handler.
     */
    private fun toggleShoppingSimilarBookmark(view: View) {
        params?.let {
            val story = params!![view.tag as Int].item as WhatsHotEntity

            view.findViewById<CustomLikeButton>(R.id.iv_bookmark_shopping_similar)!!.apply {
                setLiked(false)

                if (AppUtils.getCurrentUser() == null) {
                    val activity = (view.context as Activity)

                    (activity as HomeScreenActivity).animateScaleDown(object : HomeScreenActivity.OnAnimationEndListener {
                        override fun onAnimationDone() {
                            activity.startActivityForResult(LoginPopUpActivity.createIntent(view.context,screenName, story), 101)
                        }
                    })
                } else {
                    BookmarkManager.getInstance().toggleFollow(story)
                    this@AdapterClickHandler.setBookmarkState(story, this)
                    WhatsHotGA.tapped(screenName, "Android Bookmark", "Bookmarked Story", screenName)
                }

            }
        }
    }

    /**
     * Unlike the story handlers, a signed-out user goes straight to the login popup without the
     * scale-down animation. The context therefore only has to be an Activity, not a
     * HomeScreenActivity. Signed-in taps toggle the WhatshotVideosEntity through toggleVideo.
     */
    private fun toggleLatestVideoBookmark(view: View) {
        params?.let {
            val story = params!![view.tag as Int].item as WhatshotVideosEntity

            view.findViewById<CustomLikeButton>(R.id.iv_latest_video_bookmark)!!.apply {
                setLiked(false)

                if (AppUtils.getCurrentUser() == null) {
                    val activity = (view.context as Activity)

                    activity.startActivityForResult(LoginPopUpActivity.createIntent(view.context,screenName, story), 101)
                } else {
                    BookmarkManager.getInstance().toggleVideo(story)
                    this@AdapterClickHandler.setBookmarkState(story, this)
                    WhatsHotGA.tapped(screenName, "Android Bookmark", "Bookmarked Story", screenName)
                }

            }
        }
    }

    /**
     * Episode bookmark. A signed-out user gets the same direct login as for the latest video, and
     * signed-in taps toggle the WebSeriesEpisodes through toggleEpisode.
     */
    private fun toggleMoreEpisodesBookmark(view: View) {
        params?.let {
            val story = params!![view.tag as Int].item as WebSeriesEpisodes

            view.findViewById<CustomLikeButton>(R.id.iv_more_episodes_bookmark)!!.apply {
                setLiked(false)

                if (AppUtils.getCurrentUser() == null) {
                    val activity = (view.context as Activity)

                    activity.startActivityForResult(LoginPopUpActivity.createIntent(view.context,screenName, story), 101)
                } else {
                    BookmarkManager.getInstance().toggleEpisode(story)
                    this@AdapterClickHandler.setBookmarkState(story, this)
                    WhatsHotGA.tapped(screenName, "Android Bookmark", "Bookmarked Story", screenName)
                }

            }
        }
    }

    /**
     * Mall guide list bookmark. A WhatshotMallGuideType goes through toggleMall, and signed-out
     * users get the animated login used by the story handlers.
     */
    private fun toggleMallListBookmark(view: View) {
        params?.let {
            val story = params!![view.tag as Int].item as WhatshotMallGuideType

            view.findViewById<CustomLikeButton>(R.id.iv_mall_list_bookmark)!!.apply {
                setLiked(false)

                if (AppUtils.getCurrentUser() == null) {
                    val activity = (view.context as Activity)

                    (activity as HomeScreenActivity).animateScaleDown(object : HomeScreenActivity.OnAnimationEndListener {
                        override fun onAnimationDone() {
                            activity.startActivityForResult(LoginPopUpActivity.createIntent(view.context,screenName, story), 101)
                        }
                    })
                } else {
                    BookmarkManager.getInstance().toggleMall(story)
                    this@AdapterClickHandler.setBookmarkState(story, this)
                    WhatsHotGA.tapped(screenName, "Android Bookmark", "Bookmarked Story", screenName)
                }

            }
        }
    }

    /**
     * Same steps as toggleMallListBookmark, but for the view-more list's button id.
     */
    private fun toggleMallViewMoreBookmark(view: View) {
        params?.let {
            val story = params!![view.tag as Int].item as WhatshotMallGuideType

            view.findViewById<CustomLikeButton>(R.id.iv_mall_view_more_list_bookmark)!!.apply {
                setLiked(false)

                if (AppUtils.getCurrentUser() == null) {
                    val activity = (view.context as Activity)

                    (activity as HomeScreenActivity).animateScaleDown(object : HomeScreenActivity.OnAnimationEndListener {
                        override fun onAnimationDone() {
                            activity.startActivityForResult(LoginPopUpActivity.createIntent(view.context,screenName, story), 101)
                        }
                    })
                } else {
                    BookmarkManager.getInstance().toggleMall(story)
                    this@AdapterClickHandler.setBookmarkState(story, this)
                    WhatsHotGA.tapped(screenName, "Android Bookmark", "Bookmarked Story", screenName)
                }

            }
        }
    }

    /**
     * Sets the button from story.following: 1 gives liked, and any other value gives unliked. A
     * null story leaves the button as the caller left it, which in the toggle handlers is unliked.
     */
    private fun setBookmarkState2(story: WhatshotNewEntities?, button: CustomLikeButton) {
        story?.let {
            DebugLog.assertNotNull("Is bookmarked: " + story.following)
            button.setLiked(if (story.following == 1) true else false)
        }
    }

    /**
     * Applies the same rule as setBookmarkState2. The restaurant, similar restaurant and shopping
     * handlers call it.
     */
    private fun setBookmarkState3(story: WhatshotNewEntities?, button: CustomLikeButton) {
        story?.let {
            DebugLog.assertNotNull("Is bookmarked: " + story.following)
            button.setLiked(if (story.following == 1) true else false)
        }
    }

    /**
     * Applies the same following-to-liked rule. Only the hotels handler calls it.
     */
    private fun setBookmarkState4(story: WhatshotNewEntities?, button: CustomLikeButton) {
        story?.let {
            DebugLog.assertNotNull("Is bookmarked: " + story.following)
            button.setLiked(if (story.following == 1) true else false)
        }
    }

    /**
     * Applies the same following-to-liked rule. Only the things-to-do handler calls it.
     */
    private fun setBookmarkState5(story: WhatshotNewEntities?, button: CustomLikeButton) {
        story?.let {
            DebugLog.assertNotNull("Is bookmarked: " + story.following)
            button.setLiked(if (story.following == 1) true else false)
        }
    }

    /**
     * The setBookmarkState overloads differ only in the parameter type. Kotlin picks one from the
     * declared type of story at the call site, so each toggle handler's cast decides which one
     * runs.
     */
    private fun setBookmarkState(story: WhatshotNewEntities?, button: CustomLikeButton) {
        story?.let {
            DebugLog.assertNotNull("Is bookmarked: " + story.following)
            button.setLiked(if (story.following == 1) true else false)
        }
    }

    /**
     * WhatsHotEntity variant, reached from the story, nearby shopping and similar shopping
     * handlers.
     */
    private fun setBookmarkState(story: WhatsHotEntity?, button: CustomLikeButton) {
        story?.let {
            DebugLog.assertNotNull("Is bookmarked: " + story.following)
            button.setLiked(if (story.following == 1) true else false)
        }
    }

    /**
     * Episode variant, reached only from toggleMoreEpisodesBookmark.
     */
    private fun setBookmarkState(story: WebSeriesEpisodes?, button: CustomLikeButton) {
        story?.let {
            DebugLog.assertNotNull("Is bookmarked: " + story.following)
            button.setLiked(if (story.following == 1) true else false)
        }
    }

    /**
     * Mall guide variant, shared by the two mall list bookmark handlers.
     */
    private fun setBookmarkState(story: WhatshotMallGuideType?, button: CustomLikeButton) {
        story?.let {
            DebugLog.assertNotNull("Is bookmarked: " + story.following)
            button.setLiked(if (story.following == 1) true else false)
        }
    }

    /**
     * Video variant, reached only from toggleLatestVideoBookmark.
     */
    private fun setBookmarkState(story: WhatshotVideosEntity?, button: CustomLikeButton) {
        story?.let {
            DebugLog.assertNotNull("Is bookmarked: " + story.following)
            button.setLiked(if (story.following == 1) true else false)
        }
    }

    /**
     * Does nothing when the tag is null. Otherwise the tag must be an InterestModel, which travels
     * to the chosen fragment under the "intent_extra_data" key.
     */
    private fun openInterestFragment(view: View) {
        view.tag?.let {
            val interest = view.tag as InterestModel
            val bundle = Bundle()
            bundle.putParcelable("intent_extra_data", interest)
            // Routes on the exact slug text. "videos" opens the video list, both award slugs open
            // city selection, "mallGuide" opens the mall list, and any other slug opens
            // InterestDetailFragment2.
            if (interest.slug.equals("videos")) {
                baseInteractor.onNewFragment(VideosListFragment.newInstance(bundle, screenName))
            } else if(interest.slug.equals("owlersawards")){
                baseInteractor.onNewFragment(SelectCityFragment.newInstance(bundle, screenName))
            }else if (interest.slug.equals("owlersTwoKNinteen")) {
                baseInteractor.onNewFragment(SelectCityFragment.newInstance(bundle, screenName))
            }else if(interest.slug.equals("mallGuide")){
                baseInteractor.onNewFragment(MallListFragment.newInstance(bundle, screenName))
            }  else {
                baseInteractor.onNewFragment(InterestDetailFragment2.newInstance(bundle, screenName))
            }
        }
    }

    /**
     * The only tag opener that expects a NewTagShopping. Its bundle key differs from the others,
     * so the fragment must read "intent_extra_data_new_tag" to find it.
     */
    private fun openShoppingTag(view: View) {
        view.tag?.let {
            val obj = view.tag as NewTagShopping
            val bundle = Bundle()
            bundle.putParcelable("intent_extra_data_new_tag", obj)
            val activity = (view.context as Activity)
            (activity as HomeScreenActivity).showFragment(InterestDetailFragment2.newInstance(bundle, screenName, "Shopping"), false)
        }
    }

    /**
     * The tag openers differ only in tag type, bundle key, target fragment and the label passed as
     * newInstance's third argument. Each one needs the view's context to be a HomeScreenActivity.
     */
    private fun openRestaurantTag(view: View) {
        view.tag?.let {
            val obj = view.tag as NewTagsRestaurant
            val bundle = Bundle()
            bundle.putParcelable("intent_extra_restaurant_data_new_tag", obj)
            val activity = (view.context as Activity)
            (activity as HomeScreenActivity).showFragment(RestaurantListFragment.newInstance(bundle, screenName, "Restaurant"), false)
        }
    }

    /**
     * The tag here is cast to NewTagsRestaurant. It is stored under a shopping-specific key and
     * opens ShoppingListFragment labelled "shopping".
     */
    private fun openShoppingClickTag(view: View) {
        view.tag?.let {
            val obj = view.tag as NewTagsRestaurant
            val bundle = Bundle()
            bundle.putParcelable("intent_extra_shopping_data_new_tag", obj)
            val activity = (view.context as Activity)
            (activity as HomeScreenActivity).showFragment(ShoppingListFragment.newInstance(bundle, screenName, "shopping"), false)
        }
    }

    /**
     * Opens HotelsNGetawaysListFragment with the tag under its hotels key and the label
     * "hotelsgetaways".
     */
    private fun openHotelsTag(view: View) {
        view.tag?.let {
            val obj = view.tag as NewTagsRestaurant
            val bundle = Bundle()
            bundle.putParcelable("intent_extra_hotels_n_getaways_data_new_tag", obj)
            val activity = (view.context as Activity)
            (activity as HomeScreenActivity).showFragment(HotelsNGetawaysListFragment.newInstance(bundle, screenName, "hotelsgetaways"), false)
        }
    }

    /**
     * Opens ActivitiesNFitnessFragment with the tag under its activities key and the label
     * "activitiesfitness".
     */
    private fun openActivitiesTag(view: View) {
        view.tag?.let {
            val obj = view.tag as NewTagsRestaurant
            val bundle = Bundle()
            bundle.putParcelable("intent_extra_activities_n_fitness_data_new_tag", obj)
            val activity = (view.context as Activity)
            (activity as HomeScreenActivity).showFragment(ActivitiesNFitnessFragment.newInstance(bundle, screenName, "activitiesfitness"), false)
        }
    }

    /**
     * Opens ThingsToDoListFragment with the tag under its things-to-do key and the label
     * "thingstodo".
     */
    private fun openThingsToDoTag(view: View) {
        view.tag?.let {
            val obj = view.tag as NewTagsRestaurant
            val bundle = Bundle()
            bundle.putParcelable("intent_extra_things_to_do_data_new_tag", obj)
            val activity = (view.context as Activity)
            (activity as HomeScreenActivity).showFragment(ThingsToDoListFragment.newInstance(bundle, screenName, "thingstodo"), false)
        }
    }

    /**
     * The tagged item is cast to WhatsHotEntity, but only StoryType and EventType items open an
     * author profile. Any other subtype is ignored. This is the one navigation that does not pass
     * screenName.
     */
    private fun openAuthorProfile(view: View) {
        params?.let {
            val story = params!![view.tag as Int].item as WhatsHotEntity
            if (story is StoryType) {
                baseInteractor.onNewFragment(AuthorFragment.newInstance(story.authorInfo))
            } else if (story is EventType) {
                baseInteractor.onNewFragment(AuthorFragment.newInstance(story.authorInfo))
            }
        }
    }

    /**
     * Needs no item from params. It only needs the view's context to be an Activity, and unlike
     * shareEntity it has no root-view fallback.
     */
    private fun openInviteFriends(view: View) {
        ShareHelper.withActivity(view.context as Activity).shareApp()
    }

    /**
     * Filtering must run before selectedPosition is read, since filterSameCategory is what moves
     * it to the tapped item's slot in filteredList.
     */
    private fun openFilteredFeed(view: View) {
        params?.let {
            val filteredList = filterSameCategory(params, view.tag as Int)
            // filterSameCategory always leaves selectedPosition non-null, so this cast yields an
            // index into filteredList.
            baseInteractor.onNewFragment(AppUtils.createParentListFragment(filteredList, selectedPosition as Int, screenName))
        }
    }

    /**
     * Same steps as openFilteredFeed, but the filtered items go to AppUtils.createListFragment.
     */
    private fun openFilteredCategory(view: View) {
        params?.let {
            val filteredList = filterSameCategory(params, view.tag as Int)
            baseInteractor.onNewFragment(AppUtils.createListFragment(filteredList, selectedPosition as Int, screenName))
        }
    }

}
