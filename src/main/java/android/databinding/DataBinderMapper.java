/*
 * Turns a layout resource id into the data binding object for an already inflated root view, and
 * turns a root view's tag string into a layout id. getDataBinder matches the id against R.layout
 * constants in one switch and calls the matching generated class's static bind with the caller's
 * root view and component; an id with no case gives null. getLayoutId strips a "layout/..._0" tag
 * down to a field name and reads that field from R.layout by reflection, so its result is the same
 * kind of id the switch matches. The overload taking several views and convertBrIdToString return
 * fixed answers without consulting the switch.
 */
package android.databinding;

import android.view.View;

import com.phdmobi.timescity.R;

/**
 * Maps a layout resource id to the binding object for that layout. It holds no state, so any
 * instance gives the same result for the same arguments
 */
class DataBinderMapper {

    /**
     * A static final int with a constant initializer is a compile-time constant, so any code that
     * reads it has 17 copied in when it is compiled. A new value only takes effect in readers that
     * are recompiled. It is package-private, so only android.databinding classes can read it.
     */
    static final int TARGET_MIN_SDK = 17;

    /**
     * Public, but the class itself is package-private, so only code inside android.databinding can construct
     * it. There are no fields to set up, and the whole mapping lives in the switch below
     */
    public DataBinderMapper() {

    }

    // Binds an inflated root view to the binding class generated for its layout id
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View root, int layoutId) {

        // Left without an initializer because every case and the default assign it before the
        // single return, which Java's definite-assignment check enforces
        ViewDataBinding viewHolder;

        // Case labels must be compile-time constants, so this switch only compiles while the
        // R.layout fields are final ints. Two layouts sharing an id would be a duplicate-label
        // error rather than one case silently winning
        switch (layoutId) {

            // Each case passes root and bindingComponent unchanged to that binding's bind method. Case order
            // does not affect which branch runs, so a new layout can go anywhere. This class name
            // drops the Activity part of the layout name, so the pairing cannot be derived from
            // the layout name and must be kept by hand
            case R.layout.activity_advanced_web_view:
                // The assignment compiles only because bind returns ViewDataBinding or a subtype
                // of it. Whatever bind returns is stored unchanged and handed back by the single
                // return after the switch, with no extra check or wrapping in this method.
                viewHolder = com.jaltenix.android.databinding.AdvancedWebViewBinding.bind(root, bindingComponent);
                // Every case ends in break. Without this one, activity_advanced_web_view would
                // fall into the next case and call AppInfoActivityBinding.bind on the same root as
                // well. That would overwrite viewHolder with the second result and stop only at
                // the break after it, so the caller would get the wrong binding type.
                break;

            // Here Activity moves to the end of the class name, as it also does for
            // activity_search through activity_things_to_do_list. Renaming either side means
            // updating this pairing
            case R.layout.activity_app_info:
                // AppInfoActivityBinding is a different class from AppInfoFragmentBinding, which
                // serves fragment_app_info further down, so the activity and fragment app info
                // layouts never share a binding.
                viewHolder = com.jaltenix.android.databinding.AppInfoActivityBinding.bind(root, bindingComponent);
                break;

            // From here through activity_restaurant_list the Activity prefix stays first. Each
            // underscore-separated word of the layout name is capitalized and joined, then Binding
            // is appended, so activity_article_details becomes Activity + Article + Details +
            // Binding.
            case R.layout.activity_article_details:
                viewHolder = com.jaltenix.android.databinding.ActivityArticleDetailsBinding.bind(root, bindingComponent);
                break;

            case R.layout.activity_author:
                viewHolder = com.jaltenix.android.databinding.ActivityAuthorBinding.bind(root, bindingComponent);
                break;

            // activity_author and activity_author_detail are separate layouts with separate
            // classes, and author_view_layout further down maps to yet another one,
            // AuthorViewBinding.
            case R.layout.activity_author_detail:
                viewHolder = com.jaltenix.android.databinding.ActivityAuthorDetailBinding.bind(root, bindingComponent);
                break;

            case R.layout.activity_change_location:
                viewHolder = com.jaltenix.android.databinding.ActivityChangeLocationBinding.bind(root, bindingComponent);
                break;

            case R.layout.activity_change_password:
                viewHolder = com.jaltenix.android.databinding.ActivityChangePasswordBinding.bind(root, bindingComponent);
                break;

            case R.layout.activity_custom_browser:
                viewHolder = com.jaltenix.android.databinding.ActivityCustomBrowserBinding.bind(root, bindingComponent);
                break;

            case R.layout.activity_event_detail:
                viewHolder = com.jaltenix.android.databinding.ActivityEventDetailBinding.bind(root, bindingComponent);
                break;

            case R.layout.activity_event_list:
                viewHolder = com.jaltenix.android.databinding.ActivityEventListBinding.bind(root, bindingComponent);
                break;

            // Three layouts share the full screen words: this one, activity_media_full_screen and
            // activity_video_full_screen. Each has its own binding class and the word order
            // differs, so each pairing has to be matched by the full name.
            case R.layout.activity_full_screen_video_view:
                viewHolder = com.jaltenix.android.databinding.ActivityFullScreenVideoViewBinding.bind(root, bindingComponent);
                break;

            case R.layout.activity_home_screen:
                viewHolder = com.jaltenix.android.databinding.ActivityHomeScreenBinding.bind(root, bindingComponent);
                break;

            // A single-letter word is capitalized like any other, so the _n_ in hotels_n_getaways
            // becomes the N in HotelsNGetaways. The same holds for activities_n_fitness.
            case R.layout.activity_hotels_n_getaways_list:
                viewHolder = com.jaltenix.android.databinding.ActivityHotelsNGetawaysListBinding.bind(root, bindingComponent);
                break;

            case R.layout.activity_hub_detail:
                viewHolder = com.jaltenix.android.databinding.ActivityHubDetailBinding.bind(root, bindingComponent);
                break;

            case R.layout.activity_interest_detail:
                viewHolder = com.jaltenix.android.databinding.ActivityInterestDetailBinding.bind(root, bindingComponent);
                break;

            case R.layout.activity_live_streaming:
                viewHolder = com.jaltenix.android.databinding.ActivityLiveStreamingBinding.bind(root, bindingComponent);
                break;

            // Mall guide detail and mall guide list are separate layouts. The mall guide detail
            // and list header and footer layouts further down have their own bindings again.
            case R.layout.activity_mall_guide_detail:
                viewHolder = com.jaltenix.android.databinding.ActivityMallGuideDetailBinding.bind(root, bindingComponent);
                break;

            case R.layout.activity_mall_guide_list:
                viewHolder = com.jaltenix.android.databinding.ActivityMallGuideListBinding.bind(root, bindingComponent);
                break;

            // activity_mall_map_list is separate from malls_map_data_card, which binds through
            // MallsMapDataCardBinding with the plural Malls.
            case R.layout.activity_mall_map_list:
                viewHolder = com.jaltenix.android.databinding.ActivityMallMapListBinding.bind(root, bindingComponent);
                break;

            case R.layout.activity_map_view:
                viewHolder = com.jaltenix.android.databinding.ActivityMapViewBinding.bind(root, bindingComponent);
                break;

            case R.layout.activity_media_full_screen:
                viewHolder = com.jaltenix.android.databinding.ActivityMediaFullScreenBinding.bind(root, bindingComponent);
                break;

            case R.layout.activity_new_event_categories:
                viewHolder = com.jaltenix.android.databinding.ActivityNewEventCategoriesBinding.bind(root, bindingComponent);
                break;

            case R.layout.activity_notification:
                viewHolder = com.jaltenix.android.databinding.ActivityNotificationBinding.bind(root, bindingComponent);
                break;

            // Not the same as fragment_onboarding_app_info, which uses
            // OnboardingAppInfoFragmentBinding, or activity_app_info, which uses
            // AppInfoActivityBinding. Three near-identical names map to three classes.
            case R.layout.activity_onboarding_app_info:
                viewHolder = com.jaltenix.android.databinding.ActivityOnboardingAppInfoBinding.bind(root, bindingComponent);
                break;

            // Activity appears twice in this class name, once from the activity_ prefix kept at
            // the front and once from the people_activity words. Neither is removed.
            case R.layout.activity_people_activity_feed:
                viewHolder = com.jaltenix.android.databinding.ActivityPeopleActivityFeedBinding.bind(root, bindingComponent);
                break;

            case R.layout.activity_photos_grid:
                viewHolder = com.jaltenix.android.databinding.ActivityPhotosGridBinding.bind(root, bindingComponent);
                break;

            // activity_place_detail and activity_places_detail_page differ by the plural and the
            // _page suffix, and they bind through different classes.
            case R.layout.activity_place_detail:
                viewHolder = com.jaltenix.android.databinding.ActivityPlaceDetailBinding.bind(root, bindingComponent);
                break;

            case R.layout.activity_place_list:
                viewHolder = com.jaltenix.android.databinding.ActivityPlaceListBinding.bind(root, bindingComponent);
                break;

            case R.layout.activity_places_detail_page:
                viewHolder = com.jaltenix.android.databinding.ActivityPlacesDetailPageBinding.bind(root, bindingComponent);
                break;

            case R.layout.activity_popup_login:
                viewHolder = com.jaltenix.android.databinding.ActivityPopupLoginBinding.bind(root, bindingComponent);
                break;

            // Last layout in the prefix-kept run. The next case starts the run where Activity
            // moves to the end of the class name.
            case R.layout.activity_restaurant_list:
                viewHolder = com.jaltenix.android.databinding.ActivityRestaurantListBinding.bind(root, bindingComponent);
                break;

            // activity_search pairs with SearchActivityBinding, and fragment_search pairs with
            // SearchFragmentBinding. They are distinct classes and each must stay with its own
            // layout
            case R.layout.activity_search:
                viewHolder = com.jaltenix.android.databinding.SearchActivityBinding.bind(root, bindingComponent);
                break;

            // The activity layout maps to SearchResultActivityBinding, whereas
            // fragment_search_result maps to the shorter SearchResultBinding
            case R.layout.activity_search_result:
                viewHolder = com.jaltenix.android.databinding.SearchResultActivityBinding.bind(root, bindingComponent);
                break;

            case R.layout.activity_select_city:
                viewHolder = com.jaltenix.android.databinding.SelectCityActivityBinding.bind(root, bindingComponent);
                break;

            // The plural Interests is used here. The fragment layout fragment_select_interest uses
            // the singular SelectInterestBinding
            case R.layout.activity_select_interests:
                viewHolder = com.jaltenix.android.databinding.SelectInterestsActivityBinding.bind(root, bindingComponent);
                break;

            case R.layout.activity_shopping_details:
                viewHolder = com.jaltenix.android.databinding.ShoppingDetailsActivityBinding.bind(root, bindingComponent);
                break;

            case R.layout.activity_shopping_list:
                viewHolder = com.jaltenix.android.databinding.ShoppingListActivityBinding.bind(root, bindingComponent);
                break;

            // A root tagged "layout/activity_splash_0" makes getLayoutId return
            // R.layout.activity_splash, and this case matches when that id is passed here with the
            // same root.
            case R.layout.activity_splash:
                viewHolder = com.jaltenix.android.databinding.SplashActivityBinding.bind(root, bindingComponent);
                break;

            // StoryDetailActivityBinding is used here, while fragment_story_detail maps to
            // StoryDetailBinding
            case R.layout.activity_story_detail:
                viewHolder = com.jaltenix.android.databinding.StoryDetailActivityBinding.bind(root, bindingComponent);
                break;

            case R.layout.activity_things_to_do_list:
                viewHolder = com.jaltenix.android.databinding.ThingsToDoListActivityBinding.bind(root, bindingComponent);
                break;

            // The Activity prefix comes back to the front here and stays for the remaining
            // activity_* cases, including the out-of-order activities_n_fitness one.
            case R.layout.activity_user_booking:
                viewHolder = com.jaltenix.android.databinding.ActivityUserBookingBinding.bind(root, bindingComponent);
                break;

            case R.layout.activity_video_capture:
                viewHolder = com.jaltenix.android.databinding.ActivityVideoCaptureBinding.bind(root, bindingComponent);
                break;

            case R.layout.activity_video_details:
                viewHolder = com.jaltenix.android.databinding.ActivityVideoDetailsBinding.bind(root, bindingComponent);
                break;

            case R.layout.activity_video_full_screen:
                viewHolder = com.jaltenix.android.databinding.ActivityVideoFullScreenBinding.bind(root, bindingComponent);
                break;

            // activity_videos_list uses the plural Videos, while activity_video_details and
            // activity_video_full_screen above use the singular. Each class name follows its
            // layout name word for word.
            case R.layout.activity_videos_list:
                viewHolder = com.jaltenix.android.databinding.ActivityVideosListBinding.bind(root, bindingComponent);
                break;

            case R.layout.activity_voting_cities:
                viewHolder = com.jaltenix.android.databinding.ActivityVotingCitiesBinding.bind(root, bindingComponent);
                break;

            // The twenty_ninteen layouts are separate from the plain voting layouts above, each
            // with its own binding class. A case label must name the R.layout field exactly as it
            // is spelled, or the switch does not compile.
            case R.layout.activity_voting_cities_twenty_ninteen:
                viewHolder = com.jaltenix.android.databinding.ActivityVotingCitiesTwentyNinteenBinding.bind(root, bindingComponent);
                break;

            // activity_voting_data is separate from voting_data_card and from
            // custom_voting_data_header, which bind through VotingDataCardBinding and
            // CustomVotingDataHeaderLayoutBinding.
            case R.layout.activity_voting_data:
                viewHolder = com.jaltenix.android.databinding.ActivityVotingDataBinding.bind(root, bindingComponent);
                break;

            case R.layout.activity_voting_data_twenty_ninteen:
                viewHolder = com.jaltenix.android.databinding.ActivityVotingDataTwentyNinteenBinding.bind(root, bindingComponent);
                break;

            // This case sits out of alphabetical order between the voting and welcome cases.
            // Switch order does not matter, so lookup is unaffected
            case R.layout.activity_activities_n_fitness_list:
                viewHolder = com.jaltenix.android.databinding.ActivityActivitiesNFitnessListBinding.bind(root, bindingComponent);
                break;

            // activity_welcome_text is separate from vp_home_feed_welcome_item further down, which
            // has its own binding.
            case R.layout.activity_welcome_text:
                viewHolder = com.jaltenix.android.databinding.ActivityWelcomeTextBinding.bind(root, bindingComponent);
                break;

            // The also_on prefix is dropped from the class name
            case R.layout.also_on_linked_stories_card:
                viewHolder = com.jaltenix.android.databinding.LinkedStoriesCardBinding.bind(root, bindingComponent);
                break;

            // The _layout suffix is dropped here and for the two author layouts that follow. It is
            // kept for booked_ticket_layout and the collection_story_*_item_layout cases further
            // down, so the suffix cannot be predicted from the layout name.
            case R.layout.artists_photos_layout:
                viewHolder = com.jaltenix.android.databinding.ArtistsPhotosBinding.bind(root, bindingComponent);
                break;

            case R.layout.author_stories_item_layout:
                viewHolder = com.jaltenix.android.databinding.AuthorStoriesItemBinding.bind(root, bindingComponent);
                break;

            case R.layout.author_view_layout:
                viewHolder = com.jaltenix.android.databinding.AuthorViewBinding.bind(root, bindingComponent);
                break;

            // big_card is separate from event_big_card, which maps to EventBigCardBinding. Both
            // keep every word of the layout name.
            case R.layout.big_card:
                viewHolder = com.jaltenix.android.databinding.BigCardBinding.bind(root, bindingComponent);
                break;

            // The activities and hotels big-story layouts keep only the topic word in their class
            // names. The restaurant and shopping ones below keep the BigStory prefix
            case R.layout.big_story_for_activities_n_fitness:
                viewHolder = com.jaltenix.android.databinding.ActivitiesStoryBinding.bind(root, bindingComponent);
                break;

            case R.layout.big_story_for_hotels_n_getaways:
                viewHolder = com.jaltenix.android.databinding.HotelsStoryBinding.bind(root, bindingComponent);
                break;

            case R.layout.big_story_for_restaurant:
                viewHolder = com.jaltenix.android.databinding.BigStoryForRestaurantBinding.bind(root, bindingComponent);
                break;

            // For is dropped for shopping, giving BigStoryShoppingBinding, while the restaurant
            // case above keeps it as BigStoryForRestaurantBinding.
            case R.layout.big_story_for_shopping:
                viewHolder = com.jaltenix.android.databinding.BigStoryShoppingBinding.bind(root, bindingComponent);
                break;

            // The nearby and similar big story layouts for restaurant and shopping keep every
            // word, so these four pairings follow directly from the layout names.
            case R.layout.big_story_nearby_restaurant:
                viewHolder = com.jaltenix.android.databinding.BigStoryNearbyRestaurantBinding.bind(root, bindingComponent);
                break;

            case R.layout.big_story_nearby_shopping:
                viewHolder = com.jaltenix.android.databinding.BigStoryNearbyShoppingBinding.bind(root, bindingComponent);
                break;

            case R.layout.big_story_similar_restaurant:
                viewHolder = com.jaltenix.android.databinding.BigStorySimilarRestaurantBinding.bind(root, bindingComponent);
                break;

            case R.layout.big_story_similar_shopping:
                viewHolder = com.jaltenix.android.databinding.BigStorySimilarShoppingBinding.bind(root, bindingComponent);
                break;

            // big_story_things_to_do keeps every word, unlike the activities and hotels big story
            // layouts at the top of this group.
            case R.layout.big_story_things_to_do:
                viewHolder = com.jaltenix.android.databinding.BigStoryThingsToDoBinding.bind(root, bindingComponent);
                break;

            // Layout is kept in the class name here, unlike artists_photos_layout and the two
            // author layouts above.
            case R.layout.booked_ticket_layout:
                viewHolder = com.jaltenix.android.databinding.BookedTicketLayoutBinding.bind(root, bindingComponent);
                break;

            case R.layout.collection_item_view:
                viewHolder = com.jaltenix.android.databinding.CollectionItemViewBinding.bind(root, bindingComponent);
                break;

            case R.layout.collection_story_content_item_layout:
                viewHolder = com.jaltenix.android.databinding.CollectionStoryContentItemLayoutBinding.bind(root, bindingComponent);
                break;

            case R.layout.collection_story_event_item_layout:
                viewHolder = com.jaltenix.android.databinding.CollectionStoryEventItemLayoutBinding.bind(root, bindingComponent);
                break;

            case R.layout.collection_story_place_item_layout:
                viewHolder = com.jaltenix.android.databinding.CollectionStoryPlaceItemLayoutBinding.bind(root, bindingComponent);
                break;

            // collection_view, collection_view_for_events and collection_item_view are three
            // layouts with three bindings. The collection_story_* item layouts above are different
            // again.
            case R.layout.collection_view:
                viewHolder = com.jaltenix.android.databinding.CollectionViewBinding.bind(root, bindingComponent);
                break;

            case R.layout.collection_view_for_events:
                viewHolder = com.jaltenix.android.databinding.CollectionViewForEventsBinding.bind(root, bindingComponent);
                break;

            // critic_place_info and critic_section are separate layouts, and both keep every word.
            case R.layout.critic_place_info:
                viewHolder = com.jaltenix.android.databinding.CriticPlaceInfoBinding.bind(root, bindingComponent);
                break;

            case R.layout.critic_section:
                viewHolder = com.jaltenix.android.databinding.CriticSectionBinding.bind(root, bindingComponent);
                break;

            // Both the custom_ prefix and the _layout suffix survive here. They do the same for
            // the places, story, video and video list header and footer layouts below.
            case R.layout.custom_article_footer_layout:
                viewHolder = com.jaltenix.android.databinding.CustomArticleFooterLayoutBinding.bind(root, bindingComponent);
                break;

            case R.layout.custom_article_header_layout:
                viewHolder = com.jaltenix.android.databinding.CustomArticleHeaderLayoutBinding.bind(root, bindingComponent);
                break;

            case R.layout.custom_mall_guide_detail_footer:
                viewHolder = com.jaltenix.android.databinding.CustomMallGuideDetailFooterBinding.bind(root, bindingComponent);
                break;

            // The custom prefix is dropped for the mall guide detail header, yet kept for its
            // footer just above
            case R.layout.custom_mall_guide_detail_header:
                viewHolder = com.jaltenix.android.databinding.MallGuideDetailHeaderBinding.bind(root, bindingComponent);
                break;

            // The mall guide list footer and header drop custom_ but keep Layout. That sets them
            // apart from the detail footer, which keeps Custom, and from the detail header, which
            // has no Layout to keep.
            case R.layout.custom_mall_guide_list_footer_layout:
                viewHolder = com.jaltenix.android.databinding.MallGuideListFooterLayoutBinding.bind(root, bindingComponent);
                break;

            case R.layout.custom_mall_guide_list_header_layout:
                viewHolder = com.jaltenix.android.databinding.MallGuideListHeaderLayoutBinding.bind(root, bindingComponent);
                break;

            case R.layout.custom_places_footer_layout:
                viewHolder = com.jaltenix.android.databinding.CustomPlacesFooterLayoutBinding.bind(root, bindingComponent);
                break;

            case R.layout.custom_places_header_layout:
                viewHolder = com.jaltenix.android.databinding.CustomPlacesHeaderLayoutBinding.bind(root, bindingComponent);
                break;

            // custom_shopping_header_layout maps to ShoppingHeaderBinding, while
            // shopping_header_layout further down maps to ShoppingHeaderLayoutBinding. The
            // near-identical names belong to two different layouts
            case R.layout.custom_shopping_header_layout:
                viewHolder = com.jaltenix.android.databinding.ShoppingHeaderBinding.bind(root, bindingComponent);
                break;

            case R.layout.custom_story_footer_layout:
                viewHolder = com.jaltenix.android.databinding.CustomStoryFooterLayoutBinding.bind(root, bindingComponent);
                break;

            case R.layout.custom_story_header_layout:
                viewHolder = com.jaltenix.android.databinding.CustomStoryHeaderLayoutBinding.bind(root, bindingComponent);
                break;

            // custom_video_* and custom_video_list_* are two separate header and footer sets, each
            // with its own pair of bindings.
            case R.layout.custom_video_footer_layout:
                viewHolder = com.jaltenix.android.databinding.CustomVideoFooterLayoutBinding.bind(root, bindingComponent);
                break;

            case R.layout.custom_video_header_layout:
                viewHolder = com.jaltenix.android.databinding.CustomVideoHeaderLayoutBinding.bind(root, bindingComponent);
                break;

            case R.layout.custom_video_list_footer_layout:
                viewHolder = com.jaltenix.android.databinding.CustomVideoListFooterLayoutBinding.bind(root, bindingComponent);
                break;

            case R.layout.custom_video_list_header_layout:
                viewHolder = com.jaltenix.android.databinding.CustomVideoListHeaderLayoutBinding.bind(root, bindingComponent);
                break;

            // The layout name has no _layout suffix, yet the class name adds Layout
            case R.layout.custom_voting_data_header:
                viewHolder = com.jaltenix.android.databinding.CustomVotingDataHeaderLayoutBinding.bind(root, bindingComponent);
                break;

            case R.layout.description_layout:
                viewHolder = com.jaltenix.android.databinding.DescriptionLayoutBinding.bind(root, bindingComponent);
                break;

            case R.layout.detail_bottom_layout:
                viewHolder = com.jaltenix.android.databinding.DetailBottomLayoutBinding.bind(root, bindingComponent);
                break;

            // detail_place_info_item differs from place_info_itemview further down, which binds
            // through PlaceInfoItemviewBinding.
            case R.layout.detail_place_info_item:
                viewHolder = com.jaltenix.android.databinding.DetailPlaceInfoItemBinding.bind(root, bindingComponent);
                break;

            case R.layout.empty_view:
                viewHolder = com.jaltenix.android.databinding.EmptyViewBinding.bind(root, bindingComponent);
                break;

            case R.layout.event_big_card:
                viewHolder = com.jaltenix.android.databinding.EventBigCardBinding.bind(root, bindingComponent);
                break;

            case R.layout.event_card_view:
                viewHolder = com.jaltenix.android.databinding.EventCardViewBinding.bind(root, bindingComponent);
                break;

            // The event_, place_ and story_filter_child_item_layout layouts are three separate
            // layouts. Each binds through a class named after its own prefix.
            case R.layout.event_filter_child_item_layout:
                viewHolder = com.jaltenix.android.databinding.EventFilterChildItemLayoutBinding.bind(root, bindingComponent);
                break;

            // event_fragment_content is distinct from new_event_fragment_content further down,
            // which binds through NewEventFragmentContentBinding.
            case R.layout.event_fragment_content:
                viewHolder = com.jaltenix.android.databinding.EventFragmentContentBinding.bind(root, bindingComponent);
                break;

            case R.layout.event_item_view:
                viewHolder = com.jaltenix.android.databinding.EventItemViewBinding.bind(root, bindingComponent);
                break;

            // The plural Events is kept from the layout name, whereas most event layouts above use
            // the singular Event.
            case R.layout.events_followers_checkins_count:
                viewHolder = com.jaltenix.android.databinding.EventsFollowersCheckinsCountBinding.bind(root, bindingComponent);
                break;

            case R.layout.explore_events_top:
                viewHolder = com.jaltenix.android.databinding.ExploreEventsTopBinding.bind(root, bindingComponent);
                break;

            // Here fragment is the last word, not a prefix, so Fragment stays at the end where the
            // name already puts it. The moving and dropping of Fragment seen in the fragment_*
            // cases does not apply.
            case R.layout.explore_fragment:
                viewHolder = com.jaltenix.android.databinding.ExploreFragmentBinding.bind(root, bindingComponent);
                break;

            // itemview has no underscore inside it, so only its first letter is capitalized,
            // giving Itemview. Compare subcategory_item_view, whose two words give ItemView.
            case R.layout.explore_interest_itemview:
                viewHolder = com.jaltenix.android.databinding.ExploreInterestItemviewBinding.bind(root, bindingComponent);
                break;

            // feed_fragment_layout is separate from fragment_home_feed, which maps to
            // HomeFeedFragmentBinding. Here both Fragment and Layout stay where the layout name
            // puts them.
            case R.layout.feed_fragment_layout:
                viewHolder = com.jaltenix.android.databinding.FeedFragmentLayoutBinding.bind(root, bindingComponent);
                break;

            case R.layout.filter_category_item:
                viewHolder = com.jaltenix.android.databinding.FilterCategoryItemBinding.bind(root, bindingComponent);
                break;

            // fragment_* layouts move Fragment to the end of the class name here and through
            // fragment_people_activity_list
            case R.layout.fragment_app_info:
                viewHolder = com.jaltenix.android.databinding.AppInfoFragmentBinding.bind(root, bindingComponent);
                break;

            case R.layout.fragment_app_list:
                viewHolder = com.jaltenix.android.databinding.AppListFragmentBinding.bind(root, bindingComponent);
                break;

            case R.layout.fragment_content_similar_contents:
                viewHolder = com.jaltenix.android.databinding.ContentSimilarContentsFragmentBinding.bind(root, bindingComponent);
                break;

            case R.layout.fragment_entities:
                viewHolder = com.jaltenix.android.databinding.EntitiesFragmentBinding.bind(root, bindingComponent);
                break;

            case R.layout.fragment_event_detail:
                viewHolder = com.jaltenix.android.databinding.EventDetailFragmentBinding.bind(root, bindingComponent);
                break;

            // HomeFeedFragmentBinding is separate from VpHomeFeedItemBinding and
            // VpHomeFeedWelcomeItemBinding, which serve the vp_home_feed_* layouts.
            case R.layout.fragment_home_feed:
                viewHolder = com.jaltenix.android.databinding.HomeFeedFragmentBinding.bind(root, bindingComponent);
                break;

            case R.layout.fragment_image_fullscreen:
                viewHolder = com.jaltenix.android.databinding.ImageFullscreenFragmentBinding.bind(root, bindingComponent);
                break;

            case R.layout.fragment_intro:
                viewHolder = com.jaltenix.android.databinding.IntroFragmentBinding.bind(root, bindingComponent);
                break;

            case R.layout.fragment_list:
                viewHolder = com.jaltenix.android.databinding.ListFragmentBinding.bind(root, bindingComponent);
                break;

            case R.layout.fragment_loved_by:
                viewHolder = com.jaltenix.android.databinding.LovedByFragmentBinding.bind(root, bindingComponent);
                break;

            case R.layout.fragment_onboarding_app_info:
                viewHolder = com.jaltenix.android.databinding.OnboardingAppInfoFragmentBinding.bind(root, bindingComponent);
                break;

            // The underscore before 1 is simply removed, so screen_1 gives Screen1, and Fragment
            // still moves to the end after it.
            case R.layout.fragment_onboarding_app_info_screen_1:
                viewHolder = com.jaltenix.android.databinding.OnboardingAppInfoScreen1FragmentBinding.bind(root, bindingComponent);
                break;

            case R.layout.fragment_people_activity_list:
                viewHolder = com.jaltenix.android.databinding.PeopleActivityListFragmentBinding.bind(root, bindingComponent);
                break;

            // From here through fragment_user_profile, Fragment is dropped from the class name,
            // except for fragment_search
            case R.layout.fragment_restaurant_detail:
                viewHolder = com.jaltenix.android.databinding.RestaurantDetailBinding.bind(root, bindingComponent);
                break;

            case R.layout.fragment_search:
                viewHolder = com.jaltenix.android.databinding.SearchFragmentBinding.bind(root, bindingComponent);
                break;

            case R.layout.fragment_search_result:
                viewHolder = com.jaltenix.android.databinding.SearchResultBinding.bind(root, bindingComponent);
                break;

            // fragment_select_hub has no activity_ counterpart in this switch.
            // fragment_select_interest and activity_select_interests, by contrast, are a pair with
            // different bindings.
            case R.layout.fragment_select_hub:
                viewHolder = com.jaltenix.android.databinding.SelectHubBinding.bind(root, bindingComponent);
                break;

            case R.layout.fragment_select_interest:
                viewHolder = com.jaltenix.android.databinding.SelectInterestBinding.bind(root, bindingComponent);
                break;

            // fragment_self_profile maps to SelfProfileBinding, while self_profile_guest_layout
            // further down has its own SelfProfileGuestLayoutBinding.
            case R.layout.fragment_self_profile:
                viewHolder = com.jaltenix.android.databinding.SelfProfileBinding.bind(root, bindingComponent);
                break;

            // Settings here is plural and Fragment is dropped. setting_footer_layout below is
            // singular and binds through SettingFooterLayoutBinding.
            case R.layout.fragment_settings:
                viewHolder = com.jaltenix.android.databinding.SettingsBinding.bind(root, bindingComponent);
                break;

            case R.layout.fragment_story_detail:
                viewHolder = com.jaltenix.android.databinding.StoryDetailBinding.bind(root, bindingComponent);
                break;

            // fragment_story_detail and fragment_story_detail_parent bind through
            // StoryDetailBinding and StoryDetailParentBinding, and activity_story_detail uses
            // StoryDetailActivityBinding. That makes three story detail classes in play.
            case R.layout.fragment_story_detail_parent:
                viewHolder = com.jaltenix.android.databinding.StoryDetailParentBinding.bind(root, bindingComponent);
                break;

            case R.layout.fragment_user_profile:
                viewHolder = com.jaltenix.android.databinding.UserProfileBinding.bind(root, bindingComponent);
                break;

            // grid_view_holder and grid_view_holder_place are separate layouts with separate
            // bindings.
            case R.layout.grid_view_holder:
                viewHolder = com.jaltenix.android.databinding.GridViewHolderBinding.bind(root, bindingComponent);
                break;

            case R.layout.grid_view_holder_place:
                viewHolder = com.jaltenix.android.databinding.GridViewHolderPlaceBinding.bind(root, bindingComponent);
                break;

            // The plain list and the _videos variant are separate layouts, and Videos is simply
            // appended to the class name.
            case R.layout.horizontal_recycler_list:
                viewHolder = com.jaltenix.android.databinding.HorizontalRecyclerListBinding.bind(root, bindingComponent);
                break;

            case R.layout.horizontal_recycler_list_videos:
                viewHolder = com.jaltenix.android.databinding.HorizontalRecyclerListVideosBinding.bind(root, bindingComponent);
                break;

            // Fragment stays in the middle here because hubs_item_fragment does not begin with
            // fragment_. Only fragment_-prefixed layouts have it moved or dropped.
            case R.layout.hubs_item_fragment:
                viewHolder = com.jaltenix.android.databinding.HubsItemFragmentBinding.bind(root, bindingComponent);
                break;

            // hubs_item_view, hubs_item_fragment above and hubs_keyword_itemview below are three
            // separate hub bindings.
            case R.layout.hubs_item_view:
                viewHolder = com.jaltenix.android.databinding.HubsItemViewBinding.bind(root, bindingComponent);
                break;

            // ItemView has a capital V here, unlike ExploreInterestItemviewBinding and the other
            // itemview classes
            case R.layout.hubs_keyword_itemview:
                viewHolder = com.jaltenix.android.databinding.HubsKeywordItemViewBinding.bind(root, bindingComponent);
                break;

            case R.layout.invite_friends_view:
                viewHolder = com.jaltenix.android.databinding.InviteFriendsViewBinding.bind(root, bindingComponent);
                break;

            // ItemPlaceDetailMenuBinding is a different class from PlaceDetailMenuBinding, which
            // is used for layout_place_detail_menu
            case R.layout.item_place_detail_menu:
                viewHolder = com.jaltenix.android.databinding.ItemPlaceDetailMenuBinding.bind(root, bindingComponent);
                break;


            case R.layout.latest_video_card:
                viewHolder = com.jaltenix.android.databinding.LatestVideoCardBinding.bind(root, bindingComponent);
                break;

            // The layout_ prefix is kept as Layout from here through layout_place_detail_content,
            // so these class names all start with Layout.
            case R.layout.layout_bottom_sheet_tring_tring:
                viewHolder = com.jaltenix.android.databinding.LayoutBottomSheetTringTringBinding.bind(root, bindingComponent);
                break;

            // LayoutErrorDefaultViewBinding keeps layout_, while the similarly named
            // layout_progress_default_view further down drops it as ProgressDefaultViewBinding.
            case R.layout.layout_error_default_view:
                viewHolder = com.jaltenix.android.databinding.LayoutErrorDefaultViewBinding.bind(root, bindingComponent);
                break;

            // layout_explore_hubs keeps Layout and is separate from the explore_* layouts above.
            case R.layout.layout_explore_hubs:
                viewHolder = com.jaltenix.android.databinding.LayoutExploreHubsBinding.bind(root, bindingComponent);
                break;

            case R.layout.layout_login_alert:
                viewHolder = com.jaltenix.android.databinding.LayoutLoginAlertBinding.bind(root, bindingComponent);
                break;

            case R.layout.layout_manual_login:
                viewHolder = com.jaltenix.android.databinding.LayoutManualLoginBinding.bind(root, bindingComponent);
                break;

            case R.layout.layout_otp_bottom_sheet:
                viewHolder = com.jaltenix.android.databinding.LayoutOtpBottomSheetBinding.bind(root, bindingComponent);
                break;

            case R.layout.layout_place_detail_address_map:
                viewHolder = com.jaltenix.android.databinding.LayoutPlaceDetailAddressMapBinding.bind(root, bindingComponent);
                break;

            case R.layout.layout_place_detail_container:
                viewHolder = com.jaltenix.android.databinding.LayoutPlaceDetailContainerBinding.bind(root, bindingComponent);
                break;

            case R.layout.layout_place_detail_content:
                viewHolder = com.jaltenix.android.databinding.LayoutPlaceDetailContentBinding.bind(root, bindingComponent);
                break;

            // The layout_ prefix is kept for the place detail container and content but dropped
            // for extras, header and menu
            case R.layout.layout_place_detail_extras:
                viewHolder = com.jaltenix.android.databinding.PlaceDetailExtrasBinding.bind(root, bindingComponent);
                break;

            case R.layout.layout_place_detail_header:
                viewHolder = com.jaltenix.android.databinding.PlaceDetailHeaderBinding.bind(root, bindingComponent);
                break;

            case R.layout.layout_place_detail_menu:
                viewHolder = com.jaltenix.android.databinding.PlaceDetailMenuBinding.bind(root, bindingComponent);
                break;

            // Both progress view layouts lose the layout_ prefix. progress_layout below maps to
            // the separate ProgressLayoutBinding
            case R.layout.layout_progress_default_view:
                viewHolder = com.jaltenix.android.databinding.ProgressDefaultViewBinding.bind(root, bindingComponent);
                break;

            case R.layout.layout_progress_view:
                viewHolder = com.jaltenix.android.databinding.ProgressViewBinding.bind(root, bindingComponent);
                break;

            // layout_ is dropped again for the whatshot verdict and thanks dialog layouts, as for
            // the progress views just above.
            case R.layout.layout_story_whatshot_verdict:
                viewHolder = com.jaltenix.android.databinding.StoryWhatshotVerdictBinding.bind(root, bindingComponent);
                break;

            case R.layout.layout_thanks_dialog:
                viewHolder = com.jaltenix.android.databinding.ThanksDialogBinding.bind(root, bindingComponent);
                break;

            case R.layout.list_footer_layout:
                viewHolder = com.jaltenix.android.databinding.ListFooterLayoutBinding.bind(root, bindingComponent);
                break;

            // author_stories_item_layout, list_item_author_stories_count and
            // list_item_author_stories_loading are three layouts with three bindings. ListItem is
            // kept in both list item class names.
            case R.layout.list_item_author_stories_count:
                viewHolder = com.jaltenix.android.databinding.ListItemAuthorStoriesCountBinding.bind(root, bindingComponent);
                break;

            case R.layout.list_item_author_stories_loading:
                viewHolder = com.jaltenix.android.databinding.ListItemAuthorStoriesLoadingBinding.bind(root, bindingComponent);
                break;

            case R.layout.list_item_phone_number:
                viewHolder = com.jaltenix.android.databinding.ListItemPhoneNumberBinding.bind(root, bindingComponent);
                break;

            // The mall_ and malls_ layouts are distinct: mall_places_card_data and
            // mall_stories_card here, and malls_data_card and malls_map_data_card below. Each
            // keeps its singular or plural in the class name.
            case R.layout.mall_places_card_data:
                viewHolder = com.jaltenix.android.databinding.MallPlacesCardDataBinding.bind(root, bindingComponent);
                break;

            case R.layout.mall_stories_card:
                viewHolder = com.jaltenix.android.databinding.MallStoriesCardBinding.bind(root, bindingComponent);
                break;

            case R.layout.malls_data_card:
                viewHolder = com.jaltenix.android.databinding.MallsDataCardBinding.bind(root, bindingComponent);
                break;

            case R.layout.malls_map_data_card:
                viewHolder = com.jaltenix.android.databinding.MallsMapDataCardBinding.bind(root, bindingComponent);
                break;

            // Both Fragment and Layout stay in place, because the name neither starts with
            // fragment_ nor has its _layout suffix dropped.
            case R.layout.media_grid_fragment_layout:
                viewHolder = com.jaltenix.android.databinding.MediaGridFragmentLayoutBinding.bind(root, bindingComponent);
                break;

            case R.layout.media_grid_item_layout:
                viewHolder = com.jaltenix.android.databinding.MediaGridItemLayoutBinding.bind(root, bindingComponent);
                break;

            case R.layout.more_episodes_card:
                viewHolder = com.jaltenix.android.databinding.MoreEpisodesCardBinding.bind(root, bindingComponent);
                break;

            // more_filter_item_container_layout and more_filter_item_layout are separate, and both
            // keep Layout.
            case R.layout.more_filter_item_container_layout:
                viewHolder = com.jaltenix.android.databinding.MoreFilterItemContainerLayoutBinding.bind(root, bindingComponent);
                break;

            case R.layout.more_filter_item_layout:
                viewHolder = com.jaltenix.android.databinding.MoreFilterItemLayoutBinding.bind(root, bindingComponent);
                break;

            case R.layout.new_event_fragment_content:
                viewHolder = com.jaltenix.android.databinding.NewEventFragmentContentBinding.bind(root, bindingComponent);
                break;

            // The new_tags activities and hotels layouts keep every word. The big_story_for_
            // versions above shorten to ActivitiesStoryBinding and HotelsStoryBinding instead.
            case R.layout.new_tags_activities_n_fitness:
                viewHolder = com.jaltenix.android.databinding.NewTagsActivitiesNFitnessBinding.bind(root, bindingComponent);
                break;

            case R.layout.new_tags_hotels_n_getaways:
                viewHolder = com.jaltenix.android.databinding.NewTagsHotelsNGetawaysBinding.bind(root, bindingComponent);
                break;

            // The plain new_tags_itemview layout pairs with NewTagsShoppingBinding, a name that
            // does not follow from the layout name. The restaurant variant below pairs with
            // NewTagsRestaurantBinding
            case R.layout.new_tags_itemview:
                viewHolder = com.jaltenix.android.databinding.NewTagsShoppingBinding.bind(root, bindingComponent);
                break;

            case R.layout.new_tags_itemview_restaurant:
                viewHolder = com.jaltenix.android.databinding.NewTagsRestaurantBinding.bind(root, bindingComponent);
                break;

            case R.layout.new_tags_things_to_do:
                viewHolder = com.jaltenix.android.databinding.NewTagsThingsToDoBinding.bind(root, bindingComponent);
                break;

            case R.layout.onboarding_bookmark_icon:
                viewHolder = com.jaltenix.android.databinding.OnboardingBookmarkIconBinding.bind(root, bindingComponent);
                break;

            case R.layout.place_about_view:
                viewHolder = com.jaltenix.android.databinding.PlaceAboutViewBinding.bind(root, bindingComponent);
                break;

            // PlaceDetailHeaderViewBinding is a different class from PlaceDetailHeaderBinding,
            // which is used for layout_place_detail_header
            case R.layout.place_detail_header_view:
                viewHolder = com.jaltenix.android.databinding.PlaceDetailHeaderViewBinding.bind(root, bindingComponent);
                break;

            case R.layout.place_filter_child_item_layout:
                viewHolder = com.jaltenix.android.databinding.PlaceFilterChildItemLayoutBinding.bind(root, bindingComponent);
                break;

            // The cost, cuisine and type filter layouts are three separate bindings that share the
            // PlaceFilters prefix.
            case R.layout.place_filters_cost:
                viewHolder = com.jaltenix.android.databinding.PlaceFiltersCostBinding.bind(root, bindingComponent);
                break;

            case R.layout.place_filters_cuisine:
                viewHolder = com.jaltenix.android.databinding.PlaceFiltersCuisineBinding.bind(root, bindingComponent);
                break;

            case R.layout.place_filters_type:
                viewHolder = com.jaltenix.android.databinding.PlaceFiltersTypeBinding.bind(root, bindingComponent);
                break;

            // Itemview again has a lower-case v, because the layout name writes itemview as one
            // word.
            case R.layout.place_info_itemview:
                viewHolder = com.jaltenix.android.databinding.PlaceInfoItemviewBinding.bind(root, bindingComponent);
                break;

            // The _layout suffix is dropped from the class name
            case R.layout.place_item_detail_layout:
                viewHolder = com.jaltenix.android.databinding.PlaceItemDetailBinding.bind(root, bindingComponent);
                break;

            case R.layout.place_photos_videos:
                viewHolder = com.jaltenix.android.databinding.PlacePhotosVideosBinding.bind(root, bindingComponent);
                break;

            // progress_layout binds through ProgressLayoutBinding. That class is separate from
            // ProgressDefaultViewBinding and ProgressViewBinding, which the two layout_progress_*
            // layouts above use.
            case R.layout.progress_layout:
                viewHolder = com.jaltenix.android.databinding.ProgressLayoutBinding.bind(root, bindingComponent);
                break;

            // Each recycler_item_* layout keeps every word, including RecyclerItem, so these
            // pairings follow directly from the names.
            case R.layout.recycler_item_entity_card:
                viewHolder = com.jaltenix.android.databinding.RecyclerItemEntityCardBinding.bind(root, bindingComponent);
                break;

            case R.layout.recycler_item_event_similar_card:
                viewHolder = com.jaltenix.android.databinding.RecyclerItemEventSimilarCardBinding.bind(root, bindingComponent);
                break;

            // Restaurant and shopping each have a latest card and a location card, making four
            // layouts with four bindings.
            case R.layout.recycler_item_restaurant_latest_card:
                viewHolder = com.jaltenix.android.databinding.RecyclerItemRestaurantLatestCardBinding.bind(root, bindingComponent);
                break;

            case R.layout.recycler_item_restaurant_location_card:
                viewHolder = com.jaltenix.android.databinding.RecyclerItemRestaurantLocationCardBinding.bind(root, bindingComponent);
                break;

            case R.layout.recycler_item_shopping_latest_card:
                viewHolder = com.jaltenix.android.databinding.RecyclerItemShoppingLatestCardBinding.bind(root, bindingComponent);
                break;

            case R.layout.recycler_item_shopping_location_card:
                viewHolder = com.jaltenix.android.databinding.RecyclerItemShoppingLocationCardBinding.bind(root, bindingComponent);
                break;

            case R.layout.recycler_item_venue_detail_event:
                viewHolder = com.jaltenix.android.databinding.RecyclerItemVenueDetailEventBinding.bind(root, bindingComponent);
                break;

            // recycler_latest_item_entity_card differs from recycler_item_entity_card above only
            // in word order, and it binds through its own class.
            case R.layout.recycler_latest_item_entity_card:
                viewHolder = com.jaltenix.android.databinding.RecyclerLatestItemEntityCardBinding.bind(root, bindingComponent);
                break;

            // recyclerview is one word in the layout name, so the class name has Recyclerview with
            // a lower-case v, unlike the RecyclerItem classes above.
            case R.layout.recyclerview_holder_restaurant:
                viewHolder = com.jaltenix.android.databinding.RecyclerviewHolderRestaurantBinding.bind(root, bindingComponent);
                break;

            case R.layout.recyclerview_holder_shopping:
                viewHolder = com.jaltenix.android.databinding.RecyclerviewHolderShoppingBinding.bind(root, bindingComponent);
                break;

            // The rv prefix is kept and only capitalized, giving RvStickersListBinding.
            case R.layout.rv_stickers_list:
                viewHolder = com.jaltenix.android.databinding.RvStickersListBinding.bind(root, bindingComponent);
                break;

            case R.layout.self_profile_guest_layout:
                viewHolder = com.jaltenix.android.databinding.SelfProfileGuestLayoutBinding.bind(root, bindingComponent);
                break;

            case R.layout.setting_footer_layout:
                viewHolder = com.jaltenix.android.databinding.SettingFooterLayoutBinding.bind(root, bindingComponent);
                break;

            // Not to be confused with custom_shopping_header_layout, which maps to
            // ShoppingHeaderBinding
            case R.layout.shopping_header_layout:
                viewHolder = com.jaltenix.android.databinding.ShoppingHeaderLayoutBinding.bind(root, bindingComponent);
                break;

            case R.layout.similar_collection_layout:
                viewHolder = com.jaltenix.android.databinding.SimilarCollectionLayoutBinding.bind(root, bindingComponent);
                break;

            case R.layout.similar_places_layout:
                viewHolder = com.jaltenix.android.databinding.SimilarPlacesLayoutBinding.bind(root, bindingComponent);
                break;

            // R here is the app's own resource class imported at the top, not android.R, so this
            // case matches only the app's layout of this name.
            case R.layout.simple_spinner_dropdown_item:
                viewHolder = com.jaltenix.android.databinding.SimpleSpinnerDropdownItemBinding.bind(root, bindingComponent);
                break;

            case R.layout.small_card_view:
                viewHolder = com.jaltenix.android.databinding.SmallCardViewBinding.bind(root, bindingComponent);
                break;

            // spinner_item and simple_spinner_dropdown_item are separate layouts with separate
            // bindings.
            case R.layout.spinner_item:
                viewHolder = com.jaltenix.android.databinding.SpinnerItemBinding.bind(root, bindingComponent);
                break;

            case R.layout.spotlight_view:
                viewHolder = com.jaltenix.android.databinding.SpotlightViewBinding.bind(root, bindingComponent);
                break;

            case R.layout.story_filter_child_item_layout:
                viewHolder = com.jaltenix.android.databinding.StoryFilterChildItemLayoutBinding.bind(root, bindingComponent);
                break;

            // sub_keyword_itemview gives Itemview, while subcategory_item_view just below gives
            // ItemView, because only underscores start a new capitalized word.
            case R.layout.sub_keyword_itemview:
                viewHolder = com.jaltenix.android.databinding.SubKeywordItemviewBinding.bind(root, bindingComponent);
                break;

            case R.layout.subcategory_item_view:
                viewHolder = com.jaltenix.android.databinding.SubcategoryItemViewBinding.bind(root, bindingComponent);
                break;

            case R.layout.title_view:
                viewHolder = com.jaltenix.android.databinding.TitleViewBinding.bind(root, bindingComponent);
                break;

            // A one-word layout name gives just that word capitalized, plus Binding.
            case R.layout.toolbar:
                viewHolder = com.jaltenix.android.databinding.ToolbarBinding.bind(root, bindingComponent);
                break;

            case R.layout.trending_card_view:
                viewHolder = com.jaltenix.android.databinding.TrendingCardViewBinding.bind(root, bindingComponent);
                break;

            // The upcoming_ layouts are three separate bindings: the events recycler view, the
            // item view and the keyword itemview, which again has a lower-case v.
            case R.layout.upcoming_events_recycler_view:
                viewHolder = com.jaltenix.android.databinding.UpcomingEventsRecyclerViewBinding.bind(root, bindingComponent);
                break;

            case R.layout.upcoming_item_view:
                viewHolder = com.jaltenix.android.databinding.UpcomingItemViewBinding.bind(root, bindingComponent);
                break;

            case R.layout.upcoming_keyword_itemview:
                viewHolder = com.jaltenix.android.databinding.UpcomingKeywordItemviewBinding.bind(root, bindingComponent);
                break;

            case R.layout.user_followed_entities_fragment_layout:
                viewHolder = com.jaltenix.android.databinding.UserFollowedEntitiesFragmentLayoutBinding.bind(root, bindingComponent);
                break;

            case R.layout.vertical_pager_test:
                viewHolder = com.jaltenix.android.databinding.VerticalPagerTestBinding.bind(root, bindingComponent);
                break;

            case R.layout.video_slider_items:
                viewHolder = com.jaltenix.android.databinding.VideoSliderItemsBinding.bind(root, bindingComponent);
                break;

            // view_more_malls and view_more_view are separate layouts, and both keep every word.
            case R.layout.view_more_malls:
                viewHolder = com.jaltenix.android.databinding.ViewMoreMallsBinding.bind(root, bindingComponent);
                break;

            case R.layout.view_more_view:
                viewHolder = com.jaltenix.android.databinding.ViewMoreViewBinding.bind(root, bindingComponent);
                break;

            case R.layout.voting_data_card:
                viewHolder = com.jaltenix.android.databinding.VotingDataCardBinding.bind(root, bindingComponent);
                break;

            // The vp_ prefix is kept as Vp, and the item and welcome item layouts each have their
            // own binding.
            case R.layout.vp_home_feed_item:
                viewHolder = com.jaltenix.android.databinding.VpHomeFeedItemBinding.bind(root, bindingComponent);
                break;

            case R.layout.vp_home_feed_welcome_item:
                viewHolder = com.jaltenix.android.databinding.VpHomeFeedWelcomeItemBinding.bind(root, bindingComponent);
                break;

            // web_view_layout keeps Layout and has its own binding, separate from
            // activity_advanced_web_view, which maps to AdvancedWebViewBinding.
            case R.layout.web_view_layout:
                viewHolder = com.jaltenix.android.databinding.WebViewLayoutBinding.bind(root, bindingComponent);
                break;

            case R.layout.whats_hot_web_series_videos:
                viewHolder = com.jaltenix.android.databinding.WhatsHotWebSeriesVideosBinding.bind(root, bindingComponent);
                break;

            // Last listed case. Because case order does not matter, a new layout can be added here
            // or anywhere else, as long as its case ends with its own break.
            case R.layout.your_voting_detail_dialog:
                viewHolder = com.jaltenix.android.databinding.YourVotingDetailDialogBinding.bind(root, bindingComponent);
                break;

            // Any id not listed, including a layout added without a case here, yields null instead
            // of an exception, so callers must check the result
            default:
                // This branch also catches ids that getLayoutId resolves by reflection for layouts
                // this switch does not list. It also catches the 0 that getLayoutId returns for an
                // unrecognized tag, since Android resource ids are never 0.
                viewHolder = null;
                break;

        }

        // This is either the binding from the matched case or null from the default
        return viewHolder;
    }

    // No layout is bound from several root views
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] children, int layoutId) {
        // All three arguments are ignored, so a null array, an empty one or any layout id all give
        // null
        return null;
    }

    // The layout id named by a root tag such as "layout/activity_splash_0", or 0 when there is none
    int getLayoutId(String tag) {
        // The null test comes first so startsWith is never called on null. Both affixes must
        // match, so "layout/activity_splash_1" fails on _0 and "layout-land/activity_splash_0"
        // fails on the prefix, and both give 0. A tag that passes both checks is at least 9
        // characters long, because the slash ending layout/ cannot also be the underscore of _0,
        // so the substring below always has valid bounds.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            // 0 is used as the no-layout result because it is never a valid Android resource id,
            // so callers can test for it.
            return 0;
        }
        // Only reflective failures are caught. A tag that names no layout then gives the same 0 as
        // a malformed tag.
        try {
            // 7 is the length of "layout/" and 2 the length of "_0", so
            // "layout/activity_splash_0", which is 24 characters, gives substring(7, 22), which is
            // "activity_splash". getField looks up that public field on R.layout, and getInt(null)
            // reads it; the null receiver is allowed because the field is static.
            return R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
        } catch (ReflectiveOperationException e) {
            // Reached, for example, by "layout/_0". Both checks pass and the extracted name is
            // empty, so no field matches and getField throws NoSuchFieldException, which is a
            // ReflectiveOperationException.
            return 0;
        }
    }

    // No layout declares variables, so only the "all" id 0 has a name
    String convertBrIdToString(int id) {
        // Only 0 maps to a name: convertBrIdToString(0) returns "_all", while
        // convertBrIdToString(1) or any other id returns null.
        return id == 0 ? "_all" : null;
    }
}
