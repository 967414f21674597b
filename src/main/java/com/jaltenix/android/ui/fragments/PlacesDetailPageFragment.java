/*
 * Shows the detail screen for a place, a restaurant or shop, as one RecyclerView whose
 * CollectionItemsAdapter hosts an inflated header view and footer view around the item content.
 * With no entity held, initViews asks RestaurantPresenter for one. The presenter calls showEntity,
 * which keeps it, builds the views on the first delivery, and then requests similar, nearby and
 * latest lists that arrive through showNewEntities, showFeatured and showMoreEntities to fill the
 * footer's lists. A running scroll total in scrollY decides the toolbar colours and the bookmark
 * icons. Bookmark taps either toggle through BookmarkManager or send a signed-out user to login
 * with request code 103, which onActivityResult completes. The footer also holds a WebView that
 * loads a comments plugin page, and it can open child windows inside the footer.
 */
package com.jaltenix.android.ui.fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListPopupWindow;
import android.widget.Toast;

import com.phdmobi.timescity.R;
import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.base.BaseFragment;
import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.NewEntitiesPresenterContract;
import com.jaltenix.android.presenter.RestaurantPresenter;
import com.jaltenix.android.data.prefs.BookmarkManager;
import com.jaltenix.android.databinding.ActivityPlacesDetailPageBinding;
import com.jaltenix.android.databinding.BigStoryForRestaurantBinding;
import com.jaltenix.android.databinding.BigStoryNearbyRestaurantBinding;
import com.jaltenix.android.databinding.CustomPlacesFooterLayoutBinding;
import com.jaltenix.android.databinding.CustomPlacesHeaderLayoutBinding;
import com.jaltenix.android.datatypes.DataFacilityRestaurant;
import com.jaltenix.android.datatypes.FacilitiesRestaurant;
import com.jaltenix.android.datatypes.HorizontalListInfo;
import com.jaltenix.android.datatypes.LocationsRestaurant;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.datatypes.RestaurantViewPagerAdapter;
import com.jaltenix.android.datatypes.TimePopupRestaurantAdapter;
import com.jaltenix.android.datatypes.TimingsRestaurant;
import com.jaltenix.android.datatypes.UserInfo;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.datatypes.WhatshotNewEntities;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.interfaces.AdapterInterfaces;
import com.jaltenix.android.interfaces.HorizontalListItemClickListener;
import com.jaltenix.android.interfaces.HtmlJsonListener;
import com.jaltenix.android.managers.ViewHolderFactory;
import com.jaltenix.android.services.WhatsHotGA;
import com.jaltenix.android.ui.activities.HomeScreenActivity;
import com.jaltenix.android.ui.activities.LoginPopUpActivity;
import com.jaltenix.android.ui.activities.MediaFullScreenActivity;
import com.jaltenix.android.ui.adapters.AdapterParams;
import com.jaltenix.android.ui.adapters.CollectionItemsAdapter;
import com.jaltenix.android.ui.adapters.GroupedRecyclerAdapter;
import com.jaltenix.android.ui.cards.AdapterClickHandler;
import com.jaltenix.android.ui.cards.StoryViewHolder;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.ui.widgets.DetailHeaderMediaView;
import com.jaltenix.android.ui.widgets.HtmlJsonView;
import com.jaltenix.android.ui.widgets.layoutmanagers.PreCachingLayoutManager;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.ConstantsManager;
import com.jaltenix.android.utils.DebugLog;
import com.jaltenix.android.utils.DisplayUtils;
import com.jaltenix.android.utils.ShareHelper;
import com.jaltenix.android.utils.ViewUtils;
import com.jaltenix.android.utils.image.ImageRequest;
import com.jaltenix.android.utils.permissions.PermissionHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The same instance is registered as the click listener on many header, footer and toolbar views,
 * and as the like listener, the header click listener and the HTML listener. onClick therefore
 * dispatches on view id, and any new clickable view needs a matching case there.
 */
public class PlacesDetailPageFragment extends BaseFragment implements AdapterView.OnItemSelectedListener,
        NewEntitiesPresenterContract.Presenter, HorizontalListItemClickListener, HtmlJsonListener,
        CollectionItemsAdapter.HeaderClickListener, CustomLikeButton.OnLikeListener {

    /**
     * Tag for DebugLog and Log output from this class and its inner clients.
     */
    private static final String TAG = PlacesDetailPageFragment.class.getSimpleName();

    /**
     * Stays null until init restores it or the presenter delivers it through showEntity. Most bind
     * and click methods dereference it without a check, so they may run only after an entity is
     * set.
     */
    private WhatshotNewEntities entity;
    /**
     * Identifies the place for loadRestaurantDetail, for analyticsKey, and for the id match in
     * onActivityResult. init fills it from the saved "id" key, trimmed.
     */
    private String storyId;
    /**
     * Passed with storyId to the presenter's detail and URL loads. init sets it to "place" when
     * state is restored.
     */
    private String type;
    /**
     * Created with the fragment, so it posts to that thread's Looper. It runs the delayed WebView
     * rebuild in PlacesWebViewClient, and onDestroy removes every pending callback.
     */
    private Handler handler = new Handler();
    /**
     * Mirrors the footer progress bar set by setFooterVisible: true while the comments page loads,
     * false once it finishes or hits an SSL error.
     */
    boolean footerVisible;
    /**
     * Starts true, so the quote block and its spacer stay hidden and the description is not bound
     * until an entity reports isPartialData() != 1.
     */
    private boolean isPartialData = true;
    /**
     * Filled by addStoryImageToList as the description renders images. Insertion order is kept, so
     * onStoryImageClicked opens the gallery in reported order. A repeated URL replaces its value
     * but keeps its first position.
     */
    private LinkedHashMap<String, MediaType> storyImages = new LinkedHashMap<>();
    /**
     * Rebuilt from storyImages on each image tap and passed to MediaFullScreenActivity.
     */
    private ArrayList<MediaType> mediaList = new ArrayList<>();
    /**
     * Set from R.dimen.event_detail_header_height in setupScrollListeners and 0 before that. It is
     * the cap and the base of the toolbar threshold in handleScroll and the drawable updaters.
     */
    int headerHeight;
    CustomPlacesHeaderLayoutBinding headerBinding;
    CustomPlacesFooterLayoutBinding footerBinding;
    BigStoryNearbyRestaurantBinding nearbyBinding;
    BigStoryForRestaurantBinding storyBinding;
    CollectionItemsAdapter detailAdapter;
    String gaLabel;
    private WebView popupWebView;
    /**
     * Rows for the header timing popup, rebuilt on each bindTimings call. todayTimings holds the
     * footer popup rows appended by bindLocation.
     */
    List<TimingsRestaurant> locationTimings = new ArrayList<>();
    List<TimingsRestaurant> todayTimings = new ArrayList<>();
    /**
     * Item lists backing the footer RecyclerViews: restaurantParams holds the facilities row (view
     * type 28), similarParams the similar places (43), nearbyParams the nearby places (37), and
     * tagParams the "great for" row (38). onClick passes similarParams and nearbyParams to
     * AdapterClickHandler so a click resolves against the same list the adapter shows.
     */
    private ArrayList restaurantParams;
    private ArrayList similarParams;
    private ArrayList nearbyParams;
    private ArrayList tagParams;
    /**
     * Shared scratch fields. Every footer list setup overwrites layoutManager, adapter and
     * viewHolderFactory, so they hold only the most recently built list's objects. Each
     * RecyclerView keeps its own references.
     */
    private LinearLayoutManager layoutManager;
    private GroupedRecyclerAdapter adapter;
    private ViewHolderFactory viewHolderFactory;
    /**
     * False until the first onResume completes, so the first resume, right after the views were
     * bound, skips refreshLikeStates.
     */
    private boolean resumed;
    /**
     * Cached results of the presenter's list loads. showEntity replays a non-empty list into the
     * footer instead of asking the presenter again. init may restore placesLocation and
     * nearbyEntities from saved state.
     */
    ArrayList<WhatshotNewEntities> similarEntities;
    ArrayList<WhatshotNewEntities> nearbyEntities;
    ArrayList<WhatshotNewEntities> latestEntities;
    ArrayList<WhatshotNewEntities> placesLocation;
    /**
     * Built from the entity id in showEntity just before setupWebView, which embeds it as the
     * comments widget's data-href.
     */
    String apiUrl;
    /**
     * Running sum of every dy reported by the RecyclerView scroll listeners. It is not clamped
     * here, so it can exceed headerHeight. onSaveInstanceState saves it, and init restores it.
     */
    int scrollY;
    /**
     * Set to "content_" plus storyId in showEntity. It is public, so code outside this class can
     * read it.
     */
    public String analyticsKey = "";

    /**
     * The framework re-creates fragments through a public no-argument constructor. Every list
     * field is created non-null here, so later size() calls and add() calls do not need null
     * checks.
     */
    public PlacesDetailPageFragment() {
        this.restaurantParams = new ArrayList();
        this.similarParams = new ArrayList();
        this.nearbyParams = new ArrayList();
        this.tagParams = new ArrayList();
        this.similarEntities = new ArrayList<>();
        this.nearbyEntities = new ArrayList<>();
        this.latestEntities = new ArrayList<>();
        this.placesLocation = new ArrayList<>();
    }

    /**
     * Fills or hides the header's cuisine, price-for-two, delivery and landmark rows. Each row
     * shows when the entity has data for it and is set to GONE otherwise.
     */
    private void bindRestaurantDetails() {
        // The cuisine labels are joined with ", " for lists of one to five entries. For example,
        // labels Indian and Thai give "Indian, Thai".
        if (entity.getCuisines().size() > 0) {
            headerBinding.cuisinesKey.setText(getString(R.string.cuisines));
        if (entity.getCuisines().size() == 1) {
            headerBinding.cuisinesValue.setText(entity.getCuisines().get(0).getLabel());
        }
        if (entity.getCuisines().size() == 2) {
            headerBinding.cuisinesValue.setText(entity.getCuisines().get(0).getLabel()+", "+entity.getCuisines().get(1).getLabel());
        }
            if (entity.getCuisines().size() == 3) {
                headerBinding.cuisinesValue.setText(entity.getCuisines().get(0).getLabel()+", "+entity.getCuisines().get(1).getLabel()+", "+entity.getCuisines().get(2).getLabel());
            }
                if (entity.getCuisines().size() == 4) {
                    headerBinding.cuisinesValue.setText(entity.getCuisines().get(0).getLabel()+", "+entity.getCuisines().get(1).getLabel()+", "+entity.getCuisines().get(2).getLabel()+", "+entity.getCuisines().get(3).getLabel());
                }
        if (entity.getCuisines().size() == 5) {
            headerBinding.cuisinesValue.setText(entity.getCuisines().get(0).getLabel()+", "+entity.getCuisines().get(1).getLabel()+", "+entity.getCuisines().get(2).getLabel()+", "+entity.getCuisines().get(3).getLabel()+", "+entity.getCuisines().get(4).getLabel());
        }
        } else {
            ViewUtils.setVisibility(View.GONE, headerBinding.cuisineParent);
        }
        // A price range of "0" counts as no price. Otherwise the value gets a rupee prefix, so
        // "1200" is shown as "₹1200". getPriceRange must be non-null when a schema is present.
        if(entity.getSchemaRestaurant() != null && !entity.getSchemaRestaurant().getPriceRange().equals("0")) {
            headerBinding.priceOfTwoKey.setText(getString(R.string.price_for_two));
            headerBinding.priceOfTwoValue.setText("₹" + entity.getSchemaRestaurant().getPriceRange());
        } else {
            ViewUtils.setVisibility(View.GONE, headerBinding.openTodayParent);
        }
        // A delivery flag of 1 shows the delivery row. Any other value hides it.
        if (entity.getLocationRestaurant().getDelivery() == 1) {
            headerBinding.deliveryAvailableKey.setText(getString(R.string.delivery_available));
        } else {
            ViewUtils.setVisibility(View.GONE, headerBinding.deliveryAvailable);
        }
        // Compares with equals(""), so the location's landmark must be non-null. An empty landmark
        // hides the row.
        if (!entity.getLocationRestaurant().getLandmark().equals("")) {
            headerBinding.landmarkKey.setText(getString(R.string.landmark));
            headerBinding.landmarkValue.setText(entity.getLocationRestaurant().getLandmark());
        } else {
            ViewUtils.setVisibility(View.GONE, headerBinding.landmarkParent);
        }
        // The whole price block is hidden only when all four sources are empty at once: no
        // cuisines, no schema, delivery 0 and an empty landmark.
        if (entity.getCuisines().size() == 0 && entity.getSchemaRestaurant() == null &&
                entity.getLocationRestaurant().getDelivery() == 0 && entity.getLocationRestaurant().getLandmark().equals("")) {
            ViewUtils.setVisibility(View.GONE, headerBinding.priceParent);
        }

    }

    /**
     * Shows up to four avatars of interested users above an "N Interested" label. N comes from the
     * counter field, not from the list size. An empty user list hides the whole block.
     */
    private void bindInterestedUsers() {
        if (entity.getInterestedData().getUsers().size() > 0) {
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.interestedPeopleText);
            headerBinding.interestedPeopleText.setText(entity.getInterestedData().getCounter()+" Interested");
            // The four checks cascade. Each one that passes makes slots 1..k visible and loads
            // avatar k. Each one that fails hides the remaining higher slots. For example, with
            // two users the first two checks load slots 1 and 2, the third check's else branch
            // hides slots 3 and 4, and the fourth check does nothing.
            if (entity.getInterestedData().getUsers().size() >= 1) {
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.interestedPeople1);
                ImageRequest.builder()
                        .placeholder(R.drawable.emptyprofile)
                        .url(entity.getInterestedData().getUsers().get(0).getProfile_pic_url())
                        .cacheable()
                        .width(AppUtils.dimenPx(headerBinding.interestedPeople1.getContext(), R.dimen.author_image_dimention))
                        .height(AppUtils.dimenPx(headerBinding.interestedPeople1.getContext(), R.dimen.author_image_dimention))
                        .into(headerBinding.interestedPeople1)
                        .start();
            } else {
                ViewUtils.setVisibility(View.GONE, headerBinding.interestedPeople2);
                ViewUtils.setVisibility(View.GONE, headerBinding.interestedPeople3);
                ViewUtils.setVisibility(View.GONE, headerBinding.interestedPeople4);
            }
            if (entity.getInterestedData().getUsers().size() >= 2) {
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.interestedPeople1);
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.interestedPeople2);
                ImageRequest.builder()
                        .placeholder(R.drawable.emptyprofile)
                        .url(entity.getInterestedData().getUsers().get(1).getProfile_pic_url())
                        .cacheable()
                        .width(AppUtils.dimenPx(headerBinding.interestedPeople2.getContext(), R.dimen.author_image_dimention))
                        .height(AppUtils.dimenPx(headerBinding.interestedPeople2.getContext(), R.dimen.author_image_dimention))
                        .into(headerBinding.interestedPeople2)
                        .start();
            } else {
                ViewUtils.setVisibility(View.GONE, headerBinding.interestedPeople3);
                ViewUtils.setVisibility(View.GONE, headerBinding.interestedPeople4);
            }
            if (entity.getInterestedData().getUsers().size() >= 3) {
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.interestedPeople1);
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.interestedPeople2);
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.interestedPeople3);
                ImageRequest.builder()
                        .placeholder(R.drawable.emptyprofile)
                        .url(entity.getInterestedData().getUsers().get(2).getProfile_pic_url())
                        .cacheable()
                        .width(AppUtils.dimenPx(headerBinding.interestedPeople3.getContext(), R.dimen.author_image_dimention))
                        .height(AppUtils.dimenPx(headerBinding.interestedPeople3.getContext(), R.dimen.author_image_dimention))
                        .into(headerBinding.interestedPeople3)
                        .start();
            } else {
                ViewUtils.setVisibility(View.GONE, headerBinding.interestedPeople4);
            }
            if (entity.getInterestedData().getUsers().size() >= 4) {
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.interestedPeople1);
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.interestedPeople2);
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.interestedPeople3);
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.interestedPeople4);
                ImageRequest.builder()
                        .placeholder(R.drawable.emptyprofile)
                        .url(entity.getInterestedData().getUsers().get(3).getProfile_pic_url())
                        .cacheable()
                        .width(AppUtils.dimenPx(headerBinding.interestedPeople4.getContext(), R.dimen.author_image_dimention))
                        .height(AppUtils.dimenPx(headerBinding.interestedPeople4.getContext(), R.dimen.author_image_dimention))
                        .into(headerBinding.interestedPeople4)
                        .start();
            }
        } else {
            ViewUtils.setVisibility(View.GONE, headerBinding.interestedData);
        }
    }

    /**
     * Scrolls smoothly back to the first row only when the running offset shows the list has moved
     * down. A toolbar tap at the top does nothing.
     */
    private void scrollToTop() {
        if (((ActivityPlacesDetailPageBinding) binding).placesDetailRv != null && (scrollY>0)) {
            ((ActivityPlacesDetailPageBinding) binding).placesDetailRv.smoothScrollToPosition(0);
        }
    }

    /**
     * Handles the toolbar bookmark. A signed-out user gets a HomeScreenActivity scale-down
     * animation, after which the host activity starts login for result with code 103, the code
     * onActivityResult handles. The button is reset to un-liked, because the tap has already
     * flipped it. A signed-in user toggles the bookmark at once.
     */
    private void onBookmarkClicked() {
        UserInfo currentUserInfo = AppUtils.getCurrentUser();
        if (currentUserInfo == null) {
            DebugLog.logKeyValue(TAG, "UserInfo is null, starting loginpopup activity");
            ((HomeScreenActivity) activity).animateScaleDown(new HomeScreenActivity.OnAnimationEndListener() {
                @Override
                public void onAnimationDone() {
                    if (getActivity() != null) {
                        getActivity().startActivityForResult(LoginPopUpActivity.createIntent(activity, screenName, entity), 103);
                    }
                }
            });
            ((ActivityPlacesDetailPageBinding) binding).ivBookmark.setLiked(false);
        } else {
            // After the toggle, the button's liked state is read back from entity.getFollowing(),
            // so the icon follows the entity's flag and not the button's own tap state.
            BookmarkManager.getInstance().toggleRestaurant(entity);
            ((ActivityPlacesDetailPageBinding) binding).ivBookmark.setLiked(entity.getFollowing() == 1);
            updateBookmarkDrawable();
            WhatsHotGA.tapped(screenName, "Android Bookmark", "Bookmarked Story", gaLabel);
        }
    }

    /**
     * Same signed-out and signed-in flow as onBookmarkClicked, applied to the header bookmark
     * button and its drawable updater.
     */
    private void onHeaderBookmarkClicked() {
        UserInfo currentUserInfo = AppUtils.getCurrentUser();
        if (currentUserInfo == null) {
            DebugLog.logKeyValue(TAG, "UserInfo is null, starting loginpopup activity");
            ((HomeScreenActivity) activity).animateScaleDown(new HomeScreenActivity.OnAnimationEndListener() {
                @Override
                public void onAnimationDone() {
                    if (getActivity() != null) {
                        getActivity().startActivityForResult(LoginPopUpActivity.createIntent(activity, screenName, entity), 103);
                    }
                }
            });
            headerBinding.bookmarkPlacesDetail.setLiked(false);
        } else {
            BookmarkManager.getInstance().toggleRestaurant(entity);
            headerBinding.bookmarkPlacesDetail.setLiked(entity.getFollowing() == 1);
            updateHeaderBookmarkDrawable();
            WhatsHotGA.tapped(screenName, "Android Bookmark", "Bookmarked Story", gaLabel);
        }
    }

    /**
     * The un-liked icon follows the toolbar: dark once scrolled past the threshold used in
     * handleScroll, white over the cover. The application's cached copy, not the entity, decides
     * the selected icon, and that choice overrides both.
     */
    private void updateHeaderBookmarkDrawable() {
        if (entity.getAppCover() != null) {
            if (scrollY > headerHeight - (((ActivityPlacesDetailPageBinding) binding).toolbar.getMeasuredHeight()*2)) {
                headerBinding.bookmarkPlacesDetail.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark);
            } else {
                headerBinding.bookmarkPlacesDetail.setUnlikeDrawableRes(R.drawable.icon_header_white_bookmark);
            }
        }
        if (entity != null && WhatsHotApplication.getCachedNewEntities(entity).getFollowing() == 1) {
            headerBinding.bookmarkPlacesDetail.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark_selected);
        }

    }

    /**
     * Same login-or-toggle flow for the header favorite button. It calls the same BookmarkManager
     * toggle, so it changes the same bookmark state as the other bookmark buttons.
     */
    private void onFavClicked() {
        UserInfo currentUserInfo = AppUtils.getCurrentUser();
        if (currentUserInfo == null) {
            DebugLog.logKeyValue(TAG, "UserInfo is null, starting loginpopup activity");
            ((HomeScreenActivity) activity).animateScaleDown(new HomeScreenActivity.OnAnimationEndListener() {
                @Override
                public void onAnimationDone() {
                    if (getActivity() != null) {
                        getActivity().startActivityForResult(LoginPopUpActivity.createIntent(activity, screenName, entity), 103);
                    }
                }
            });
            headerBinding.favorite.setLiked(false);
        } else {
            BookmarkManager.getInstance().toggleRestaurant(entity);
            headerBinding.favorite.setLiked(entity.getFollowing() == 1);
            updateFavDrawable();
            WhatsHotGA.tapped(screenName, "Android Bookmark", "Bookmarked Story", gaLabel);
        }
    }

    /**
     * The favorite button gets the dark un-liked icon at any scroll position when a cover exists.
     * The selected icon replaces it when the application's cached copy of the entity is followed.
     */
    private void updateFavDrawable() {
        if (entity.getAppCover() != null) {
            if (scrollY > headerHeight - (((ActivityPlacesDetailPageBinding) binding).toolbar.getMeasuredHeight()*2)) {
                headerBinding.favorite.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark);
            } else {
                headerBinding.favorite.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark);
            }
        }
        if (entity != null && WhatsHotApplication.getCachedNewEntities(entity).getFollowing() == 1) {
            headerBinding.favorite.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark_selected);
        }

    }
    /**
     * Same login-or-toggle flow for the sticky bar's favorite button. The sticky bar's scroll
     * listener also refreshes its drawable through updateStickyBookmarkDrawable.
     */
    private void onStickyBookmarkClicked() {
        UserInfo currentUserInfo = AppUtils.getCurrentUser();
        if (currentUserInfo == null) {
            DebugLog.logKeyValue(TAG, "UserInfo is null, starting loginpopup activity");
            ((HomeScreenActivity) activity).animateScaleDown(new HomeScreenActivity.OnAnimationEndListener() {
                @Override
                public void onAnimationDone() {
                    if (getActivity() != null) {
                        getActivity().startActivityForResult(LoginPopUpActivity.createIntent(activity, screenName, entity), 103);
                    }
                }
            });
            ((ActivityPlacesDetailPageBinding) binding).ivStickyFav.setLiked(false);
        } else {
            BookmarkManager.getInstance().toggleRestaurant(entity);
            ((ActivityPlacesDetailPageBinding) binding).ivStickyFav.setLiked(entity.getFollowing() == 1);
            updateStickyBookmarkDrawable();
            WhatsHotGA.tapped(screenName, "Android Bookmark", "Bookmarked Story", gaLabel);
        }
    }

    /**
     * The sticky icon is dark at any scroll position. As in the other updaters, the application's
     * cached copy, not this entity, decides the selected icon.
     */
    private void updateStickyBookmarkDrawable() {
        if (entity.getAppCover() != null) {
            if (scrollY > headerHeight - (((ActivityPlacesDetailPageBinding) binding).toolbar.getMeasuredHeight()*2)) {
                    ((ActivityPlacesDetailPageBinding) binding).ivStickyFav.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark);
            } else {
                    ((ActivityPlacesDetailPageBinding) binding).ivStickyFav.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark);
            }
        }
        if (entity != null && WhatsHotApplication.getCachedNewEntities(entity).getFollowing() == 1) {
            ((ActivityPlacesDetailPageBinding) binding).ivStickyFav.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark_selected);
        }
    }
    /**
     * Builds the "great for" list as one outer row of view type 38. That row wraps a
     * HorizontalListInfo with one type-35 item per tag. The heading and layout are shown first and
     * hidden again when there are no tags.
     */
    private void setupGreatForList() {
        ViewUtils.setVisibility(View.VISIBLE, footerBinding.greatForProgressLayout);
        ViewUtils.setVisibility(View.VISIBLE, footerBinding.greatForText);
        footerBinding.greatForText.setText(getString(R.string.great_for));
        HorizontalListInfo restaurantHorizontalListInfo = new HorizontalListInfo();
        ArrayList<AdapterParams> list = new ArrayList<>();
            for (int i = 0; i < entity.getNewTagsRestaurants().size(); i++) {
                list.add(new AdapterParams(entity.getNewTagsRestaurants().get(i), 35));
        }
        restaurantHorizontalListInfo.setInfo(list, "RestaurantNewTags");
        // Cleared before the add because showEntity can run more than once for the same screen,
        // and without the clear the tag row would be appended again each time.
        tagParams.clear();
        tagParams.add(new AdapterParams(restaurantHorizontalListInfo, 38));
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        footerBinding.greatForList.setLayoutManager(layoutManager);
        viewHolderFactory = new ViewHolderFactory(context);
        // Binding casts every holder to StoryViewHolder, so ViewHolderFactory must return that
        // type for view types 35 and 38.
        adapter = new GroupedRecyclerAdapter(tagParams, new
                AdapterInterfaces.RecyclerAdapterInterfaces() {

                    @Override
                    public void onBindViewHolder(RecyclerView.ViewHolder holder, int viewType, Object item, int position) {
                        ((StoryViewHolder) holder).bind(item);
                        holder.itemView.setTag(position);

                    }

                    @Override
                    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        return viewHolderFactory.createViewHolder(parent, viewType);
                    }
                });
        footerBinding.greatForList.setAdapter(adapter);
        if (list.size() == 0) {
            ViewUtils.setVisibility(View.GONE, footerBinding.greatForProgressLayout);
            ViewUtils.setVisibility(View.GONE, footerBinding.greatForText);

        }
    }

    /**
     * Sets the toolbar bookmark's un-liked icon. It is dark once the scroll passes the same
     * threshold handleScroll uses and white over the cover. With no cover, only the cached copy's
     * followed state can change it, to the selected icon.
     */
    private void updateBookmarkDrawable() {
        if (entity.getAppCover() != null) {
            // Example: headerHeight 600 and toolbar height 56 give a threshold of 600 - 112 = 488.
            // A scrollY of 500 picks the dark icon, and 400 picks the white one.
            if (scrollY > headerHeight - (((ActivityPlacesDetailPageBinding) binding).toolbar.getMeasuredHeight()*2)) {
                ((ActivityPlacesDetailPageBinding) binding).ivBookmark.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark);
            } else {
                ((ActivityPlacesDetailPageBinding) binding).ivBookmark.setUnlikeDrawableRes(R.drawable.icon_header_white_bookmark);
            }
        }
        if (entity != null && WhatsHotApplication.getCachedNewEntities(entity).getFollowing() == 1) {
            ((ActivityPlacesDetailPageBinding) binding).ivBookmark.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark_selected);
        }
    }

    /**
     * Opens the author screen through the interactor. It does nothing when either the entity or
     * the interactor is missing.
     */
    private void openAuthorProfile() {
        if (entity != null && getInteractor() != null) {
            getInteractor().onNewFragment(AuthorFragment.newInstance(entity.getInfoAuthor()));
        }
    }

    /**
     * Opens the all-apps share flow for the entity, logs the share tap, then asks the presenter
     * for the restaurant URL. The cast requires newPresenter to have produced a
     * RestaurantPresenter.
     */
    private void shareStory() {
        if (entity != null) {
            ShareHelper.withActivity(activity).share("allApps", entity);
            WhatsHotGA.tapped(screenName, "Android_Share", "Shared Story", gaLabel);
            ((RestaurantPresenter) presenter).loadRestaurantUrl(storyId,type);
        }
    }

    /**
     * setDropDownGravity on ListPopupWindow exists from API 19, hence the KitKat target. The
     * caller adds the item listener and calls show().
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private ListPopupWindow createTimePopup(View v, int width, List<TimingsRestaurant> textArray,
                                            int dropDownGravity, Drawable background) {

        final ListPopupWindow popup = new ListPopupWindow(getActivity());
        final TimePopupRestaurantAdapter adapter = new TimePopupRestaurantAdapter(textArray);
        popup.setAnchorView(v);
        popup.setWidth(width);
        popup.setAdapter(adapter);
        popup.setDropDownGravity(dropDownGravity);
        popup.setBackgroundDrawable(background);

        return popup;
    }

    /**
     * Shared by the comments WebView and every child popup WebView. It drives the footer spinner
     * and rebuilds the comments page after a popup closes.
     */
    private class PlacesWebViewClient extends WebViewClient {

        // Only navigation to m.facebook.com is loaded inside the WebView.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A URL with no host, or any other host, makes this return true, so the WebView does
            // not load it and nothing else opens it.
            Uri uri = Uri.parse(url);
            return !"m.facebook.com".equals(uri.getHost());
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Uri uri = Uri.parse(url);
            String host = uri.getHost();

            setFooterVisible(false);
            if (url.contains("/plugins/close_popup.php?reload")) {
                // Posting through the fragment's handler, not the view's, lets onDestroy cancel
                // this rebuild before it touches footer views that are gone.
                Handler handler = PlacesDetailPageFragment.this.handler;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        footerBinding.webViewFrame.removeView(popupWebView);
                        setupWebView();
                    }
                }, 600);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler sslHandler, SslError error) {
            setFooterVisible(false);
        }
    }

    /**
     * Lets pages opened in the comments WebView open new windows. Each request gets a fresh
     * WebView laid over the footer frame. popupWebView keeps only the latest one, the one
     * PlacesWebViewClient removes.
     */
    class UriChromeClient extends WebChromeClient {
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            popupWebView = new WebView(context);
            popupWebView.setVerticalScrollBarEnabled(false);
            popupWebView.setHorizontalScrollBarEnabled(false);
            popupWebView.setWebViewClient(new PlacesWebViewClient());
            // The child reuses this same chrome client, so a popup that opens another window goes
            // through the same path.
            popupWebView.setWebChromeClient(this);
            popupWebView.getSettings().setJavaScriptEnabled(true);
            popupWebView.getSettings().setDomStorageEnabled(true);
            popupWebView.getSettings().setSupportZoom(false);
            popupWebView.getSettings().setBuiltInZoomControls(false);
            popupWebView.getSettings().setSupportMultipleWindows(true);
            popupWebView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            footerBinding.webViewFrame.addView(popupWebView);
            // Window creation completes only when the new WebView is placed in the transport
            // carried by resultMsg and the message is sent. Returning true tells the WebView a
            // window was created.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(popupWebView);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public void onCloseWindow(WebView window) {

        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            Log.i(TAG, "onConsoleMessage: " + consoleMessage.message());
            return true;
        }
    }

    /**
     * Packs storyId, type and gaLabel into the arguments bundle under "id", "type" and "gaLabel",
     * the same key names onSaveInstanceState writes.
     */
    public static PlacesDetailPageFragment newInstance(String storyId, String type, String gaLabel, WhatshotNewEntities entity) {
        PlacesDetailPageFragment fragment = new PlacesDetailPageFragment();
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        arguments.putString("id", storyId);
        arguments.putString("gaLabel", gaLabel);

        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Form-encodes a string as UTF-8, so spaces become "+" and reserved characters become percent
     * escapes. For example, "a b&c" becomes "a+b%26c". Java requires every runtime to support
     * UTF-8, so the catch branch is not expected to run.
     */
    public static String encodeUrl(String url) {
        try {
            return URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.wtf("wtf", "UTF-8 should always be supported", e);
            throw new RuntimeException("URLEncoder.encode() failed for " + url);
        }
    }

    /**
     * Refreshes the toolbar bookmark icon, then clamps the offset into [0, headerHeight] and picks
     * dark or light toolbar styling. The local scrollY shadows the field, so the clamp never
     * changes the stored running total.
     */
    private void handleScroll(int totalYScrollAchieved) {
        updateBookmarkDrawable();

        DebugLog.logKeyValue(TAG, "onScrolled called with dy: " + totalYScrollAchieved);
        int scrollY = totalYScrollAchieved >= 0 ? totalYScrollAchieved : 0;
        if (scrollY > headerHeight) {
            scrollY = headerHeight;
        }
        // Example: headerHeight 600 and toolbar height 56 give a threshold of 488. A total of -20
        // clamps to 0 and fades the toolbar out. A total of 900 clamps to 600 and fades it in.
        if ((scrollY > headerHeight - (((ActivityPlacesDetailPageBinding) binding).toolbar.getMeasuredHeight()*2))) {
            fadeInToolbar();
        } else {
            fadeOutToolbar();
        }
    }

    /**
     * Sends the URL as plain text, and also as a stream extra, straight to an installed activity
     * whose package name contains the Facebook app id. With no such activity it opens the web
     * sharer page in a browser instead.
     */
    public static void shareOnFacebook(Activity ctx, String screenshotUrl) {

        Intent waIntent  = new Intent(Intent.ACTION_SEND);
        waIntent.setType("text/plain");
        waIntent.putExtra(Intent.EXTRA_TEXT, screenshotUrl);
        waIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(screenshotUrl));
        boolean installed = false;
        // The first matching activity wins because of the break. Its exact component is set, so no
        // chooser appears.
        for (ResolveInfo resolveInfo : ctx.getPackageManager().queryIntentActivities(waIntent, 0)) {
            if (resolveInfo.activityInfo.packageName.contains("com.facebook.katana")) {
                ActivityInfo activity = resolveInfo.activityInfo;
                ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                waIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                waIntent.setComponent(name);
                installed = true;
                break;
            }
        }

        if (!installed) {
            String url = "https://www.facebook.com/sharer/sharer.php?u="+screenshotUrl;
            waIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }

        ctx.startActivity(waIntent);

    }

    /**
     * Opens a tweet-compose URL built from the given text and screenshot URL. When a Twitter app
     * handles it, the intent is pinned to that app's package, and otherwise any browser can open
     * it.
     */
    public static void shareOnTwitter(Activity ctx, String text, String screenshotUrl)
    {
        StringBuilder _url = new StringBuilder();
        _url.append("https://twitter.com/intent/tweet?");
        // Empty text is still sent as an encoded single space, which gives "text=+". The url
        // parameter is added only when screenshotUrl is non-empty.
        _url.append("text=").append(TextUtils.isEmpty(text) ? encodeUrl(" ") : encodeUrl(text));
        if (!TextUtils.isEmpty(screenshotUrl)) _url.append("&url=").append(encodeUrl(screenshotUrl));

        Intent twintent = new Intent(Intent.ACTION_VIEW, Uri.parse(_url.toString()));

        // There is no break, so when several packages match, the last one listed by the package
        // manager is the one set.
        for (ResolveInfo resolveInfo : ctx.getPackageManager().queryIntentActivities(twintent, 0))
        {
            if (resolveInfo.activityInfo.packageName.toLowerCase().startsWith("com.twitter"))
                twintent.setPackage(resolveInfo.activityInfo.packageName);
        }

        ctx.startActivity(twintent);
    }

    /**
     * Shows the header's per-day timings anchored to the tapped view: 570 px wide, right gravity,
     * on a white background. Tapping any row only dismisses the popup.
     */
    private void showLocationTimings(final View view) {
        final ListPopupWindow popup = createTimePopup(view, 570, locationTimings,
                Gravity.RIGHT, new ColorDrawable(Color.WHITE));
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                popup.dismiss();
            }
        });
        popup.show();
    }

    /**
     * Fills the footer location card from one location: rating, phone row visibility, labels,
     * open-today status, today's hours, short and full address, and the rows for the footer timing
     * popup.
     */
    private void bindLocation(LocationsRestaurant loc) {

        int i=0;
        // With attributes present, getAttrPhones must be non-null, because its phone is compared
        // with "". Without attributes, both the phone row and the rating are hidden.
        if(loc.getAttributes() != null){
            if(loc.getAttributes().getAttrRatings()!=null) {
                String ratingLoc= loc.getAttributes().getAttrRatings().getRatingResLoc();
                if (ratingLoc!=null){
                    setRatingText(ratingLoc);
                }
            }
            if (loc.getAttributes().getAttrPhones().getPhoneResLoc().equals("")) {
                footerBinding.genresLayout.setVisibility(View.GONE);
            }
        }else{
            footerBinding.genresLayout.setVisibility(View.GONE);
            footerBinding.ratingText.setVisibility(View.GONE);
        }
        setLocationsHeader(getString(R.string.locations_detail));
        setDirectionLabel("Direction");
        setCallLabel("CALL");
        // 1 = Monday ... 7 = Sunday; 0 when the day name is not matched
        String day = new SimpleDateFormat("EEEE").format(new Date());
        int cDay = 0;
        if (day.equalsIgnoreCase(context.getString(R.string.monday))) {
            cDay = 1;
        } else if(day.equalsIgnoreCase(context.getString(R.string.tuesday))) {
            cDay = 2;
        } else if(day.equalsIgnoreCase(context.getString(R.string.wednesday))) {
            cDay = 3;
        } else if(day.equalsIgnoreCase(context.getString(R.string.thursday))) {
            cDay = 4;
        } else if(day.equalsIgnoreCase(context.getString(R.string.friday))) {
            cDay = 5;
        } else if(day.equalsIgnoreCase(context.getString(R.string.saturday))) {
            cDay = 6;
        } else if(day.equalsIgnoreCase(context.getString(R.string.sunday))) {
            cDay = 7;
        }
        ArrayList timingsRestaurants = loc.getTimings();
        // The status starts at "Close Today". Any row for all days (day 0) or for today sets "Open
        // Today :". Every row is appended to todayTimings with a short day prefix, for example
        // "Tue: " plus the 12-hour start time.
        setOpenStatus("Close Today");
        // todayTimings is not cleared here, so each bindLocation call adds to the rows already
        // present.
        for (i = 0; i < timingsRestaurants.size(); i++) {
            if (((TimingsRestaurant)timingsRestaurants.get(i)).getDay() == 0) {
                setOpenStatus("Open Today :");
                todayTimings.add(new TimingsRestaurant("ALL: "+AppUtils.formatTime12h(((TimingsRestaurant) timingsRestaurants.get(i)).getStartTime()), AppUtils.formatTime12h(((TimingsRestaurant) timingsRestaurants.get(i)).getEndTime())));
            } else if (((TimingsRestaurant)timingsRestaurants.get(i)).getDay() == 1) {
                if (((TimingsRestaurant) timingsRestaurants.get(i)).getDay() == cDay) {
                    setOpenStatus("Open Today :");
                }
                todayTimings.add(new TimingsRestaurant("Mon: "+AppUtils.formatTime12h(((TimingsRestaurant) timingsRestaurants.get(i)).getStartTime()), AppUtils.formatTime12h(((TimingsRestaurant) timingsRestaurants.get(i)).getEndTime())));
            } else if (((TimingsRestaurant)timingsRestaurants.get(i)).getDay() == 2) {
                if (((TimingsRestaurant) timingsRestaurants.get(i)).getDay() == cDay) {
                    setOpenStatus("Open Today :");
                }
                todayTimings.add(new TimingsRestaurant("Tue: "+AppUtils.formatTime12h(((TimingsRestaurant) timingsRestaurants.get(i)).getStartTime()), AppUtils.formatTime12h(((TimingsRestaurant) timingsRestaurants.get(i)).getEndTime())));
            } else if (((TimingsRestaurant)timingsRestaurants.get(i)).getDay() == 3) {
                if (((TimingsRestaurant) timingsRestaurants.get(i)).getDay() == cDay) {
                    setOpenStatus("Open Today :");
                }
                todayTimings.add(new TimingsRestaurant("Wed: "+AppUtils.formatTime12h(((TimingsRestaurant) timingsRestaurants.get(i)).getStartTime()), AppUtils.formatTime12h(((TimingsRestaurant) timingsRestaurants.get(i)).getEndTime())));
            } else if (((TimingsRestaurant)timingsRestaurants.get(i)).getDay() == 4) {
                if (((TimingsRestaurant) timingsRestaurants.get(i)).getDay() == cDay) {
                    setOpenStatus("Open Today :");
                }
                todayTimings.add(new TimingsRestaurant("Thu: "+AppUtils.formatTime12h(((TimingsRestaurant) timingsRestaurants.get(i)).getStartTime()), AppUtils.formatTime12h(((TimingsRestaurant) timingsRestaurants.get(i)).getEndTime())));
            } else if (((TimingsRestaurant)timingsRestaurants.get(i)).getDay() == 5) {
                if (((TimingsRestaurant) timingsRestaurants.get(i)).getDay() == cDay) {
                    setOpenStatus("Open Today :");
                }
                todayTimings.add(new TimingsRestaurant("Fri: "+AppUtils.formatTime12h(((TimingsRestaurant) timingsRestaurants.get(i)).getStartTime()), AppUtils.formatTime12h(((TimingsRestaurant) timingsRestaurants.get(i)).getEndTime())));
            } else if (((TimingsRestaurant)timingsRestaurants.get(i)).getDay() == 6) {
                if (((TimingsRestaurant) timingsRestaurants.get(i)).getDay() == cDay) {
                    setOpenStatus("Open Today :");
                }
                todayTimings.add(new TimingsRestaurant("Sat: "+AppUtils.formatTime12h(((TimingsRestaurant) timingsRestaurants.get(i)).getStartTime()), AppUtils.formatTime12h(((TimingsRestaurant) timingsRestaurants.get(i)).getEndTime())));
            } else if (((TimingsRestaurant)timingsRestaurants.get(i)).getDay() == 7) {
                if (((TimingsRestaurant) timingsRestaurants.get(i)).getDay() == cDay) {
                    setOpenStatus("Open Today :");
                }
                todayTimings.add(new TimingsRestaurant("Sun: "+ AppUtils.formatTime12h(((TimingsRestaurant) timingsRestaurants.get(i)).getStartTime()), AppUtils.formatTime12h(((TimingsRestaurant) timingsRestaurants.get(i)).getEndTime())));
            } else if (((TimingsRestaurant)timingsRestaurants.get(i)).getDay() == cDay) {
                setOpenStatus("Close Today");
                ViewUtils.setVisibility(View.GONE, footerBinding.openTodayLayout);
            }
        }
        // The time popup trigger is shown only when some row marked the place open today. The
        // check reads the label text back instead of a flag.
        ViewUtils.setVisibility("Close Today".contentEquals(footerBinding.openingTimeKeyText.getText()) ? View.GONE : View.VISIBLE, footerBinding.timePopupLayout);
        String startTime = null;
        String endTime = null;
        // Today's timing row (or an all-days row) supplies the hours text; failing that, the first
        // row's are used.
        for (i = 0; i < timingsRestaurants.size(); i++) {
            // Example on a Tuesday, cDay = 2, with rows Mon and Tue: the first row sets the time
            // because startTime is still null, and the Tue row then replaces it because its day
            // equals cDay. With rows Mon and Wed, the Mon hours remain.
            if (startTime == null || ((TimingsRestaurant)timingsRestaurants.get(i)).getDay() == 0 || ((TimingsRestaurant)timingsRestaurants.get(i)).getDay() == cDay) {
             startTime = ((TimingsRestaurant)timingsRestaurants.get(i)).getStartTime();
             endTime = ((TimingsRestaurant)timingsRestaurants.get(i)).getEndTime();
            }
        }
        setHoursText(AppUtils.formatTime12h(startTime)+" - "+AppUtils.formatTime12h(endTime));
        String address = loc.getAddress();
        // The short address is cut to its first 23 characters. A 30-character address loses its
        // last 7. getAddress must be non-null.
        if (address.length() > 23) {
            address = address.substring(0, 23);
        }
        setShortAddress(address);
        // Prefers the full address. An empty full address falls back to the short one, which is
        // used here untruncated.
        if(!loc.getFullAddress().equals("")){
            setFullAddress(loc.getFullAddress());
        } else {
            setFullAddress(loc.getAddress());
        }

    }

    /**
     * Records the flag and shows or hides the footer progress bar to match. showEntity turns it on
     * before loading comments, and the WebView client turns it off.
     */
    private void setFooterVisible(boolean enabled) {
        footerVisible = enabled;
        if (footerVisible)  {
            footerBinding.progressBar.setVisibility(View.VISIBLE);
        } else {
            footerBinding.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Configured exactly like createTimePopup. It serves the footer popup built from todayTimings.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private ListPopupWindow createTimePopupForToday(View v, int width, List<TimingsRestaurant> textArray,
                                            int dropDownGravity, Drawable background) {
        final ListPopupWindow popup = new ListPopupWindow(getActivity());
        final TimePopupRestaurantAdapter adapter = new TimePopupRestaurantAdapter(textArray);
        popup.setAnchorView(v);
        popup.setWidth(width);
        popup.setAdapter(adapter);
        popup.setDropDownGravity(dropDownGravity);
        popup.setBackgroundDrawable(background);

        return popup;
    }

    /**
     * getPackageInfo throws NameNotFoundException when WhatsApp is absent, and that exception is
     * the only path to the "not installed" toast. Otherwise a chooser with an empty title is
     * opened for an intent pinned to that package.
     */
    public static void shareOnWhatsApp(Activity ctx, String text)
    {
        PackageManager pm=ctx.getPackageManager();
        try {

            Intent waIntent  = new Intent(Intent.ACTION_SEND);
            waIntent.setType("text/plain");
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
            waIntent.setPackage("com.whatsapp");
            waIntent.putExtra(Intent.EXTRA_TEXT, text);
            ctx.startActivity(Intent.createChooser(waIntent, ""));

        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(ctx, "WhatsApp not installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the footer's timing rows collected by bindLocation, with the same size, gravity and
     * dismiss-on-tap behaviour as showLocationTimings.
     */
    private void showTodayTimings(final View view) {
        final ListPopupWindow popup = createTimePopupForToday(view, 570, todayTimings,
                Gravity.RIGHT, new ColorDrawable(Color.WHITE));
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                popup.dismiss();
            }
        });
        popup.show();
    }

    /**
     * These setters each write one footer TextView through AppUtils.trimOrEmpty. The rating and
     * address setters also force their view visible, undoing any earlier GONE.
     */
    private void setOpenStatus(String text) {
        text = AppUtils.trimOrEmpty(text);
        footerBinding.openingTimeKeyText.setText(text);
    }
    private void setRatingText(String text) {
        ViewUtils.setVisibility(View.VISIBLE, footerBinding.ratingText);
        text = AppUtils.trimOrEmpty(text);
        footerBinding.ratingText.setText(text);
    }
    private void setCallLabel(String text) {
        text = AppUtils.trimOrEmpty(text);
        footerBinding.callButtonText.setText(text);
    }
    private void setFullAddress(String text) {
        ViewUtils.setVisibility(View.VISIBLE, footerBinding.addressText);
        text = AppUtils.trimOrEmpty(text);
        footerBinding.addressText.setText(text);
    }

    private void setShortAddress(String text) {
        ViewUtils.setVisibility(View.VISIBLE, footerBinding.cityText);
        text = AppUtils.trimOrEmpty(text);
        footerBinding.cityText.setText(text);
    }
    private void setHoursText(String text) {
        text = AppUtils.trimOrEmpty(text);
        footerBinding.openingTimeValueText.setText(text);
    }
    private void setLocationsHeader(String text) {
        text = AppUtils.trimOrEmpty(text);
        footerBinding.locationDetailText.setText(text);
    }
    private void setDirectionLabel(String text) {
        text = AppUtils.trimOrEmpty(text);
        footerBinding.directionText.setText(text);
    }

    /**
     * Configures the footer comments WebView and loads the comments page. It runs from showEntity
     * and again from the delayed rebuild after a popup closes, replacing the clients each time.
     */
    private void setupWebView(){
        footerBinding.commentsWebView.setWebViewClient(new PlacesWebViewClient());
        footerBinding.commentsWebView.setWebChromeClient(new UriChromeClient());
        footerBinding.commentsWebView.getSettings().setJavaScriptEnabled(true);
        footerBinding.commentsWebView.getSettings().setAppCacheEnabled(true);
        footerBinding.commentsWebView.getSettings().setDomStorageEnabled(true);
        // JavaScript window opening and multiple windows together route window.open calls to
        // UriChromeClient.onCreateWindow, and not into the same WebView.
        footerBinding.commentsWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        footerBinding.commentsWebView.getSettings().setSupportMultipleWindows(true);
        footerBinding.commentsWebView.getSettings().setSupportZoom(false);
        footerBinding.commentsWebView.getSettings().setBuiltInZoomControls(false);
        CookieManager.getInstance().setAcceptCookie(true);
        // Mixed-content mode and the per-WebView third-party cookie switch exist only from
        // Lollipop, so older devices keep the WebView defaults for both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            footerBinding.commentsWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            CookieManager.getInstance().setAcceptThirdPartyCookies(footerBinding.commentsWebView, true);
        }
        // The page injects the SDK script once, guarded by its element id, and declares a comments
        // widget for apiUrl showing two posts, newest first, at full width.
        String fbloader = "<!doctype html> <html lang=\"en\"> <head></head> <body> <div id=\"fb-root\"></div> <script>(function(d, s, id) { var js, fjs = d.getElementsByTagName(s)[0]; if (d.getElementById(id)) return; js = d.createElement(s); js.id = id; js.src = \"https://connect.facebook.net/en_US/sdk.js#xfbml=1&version=v2.6\"; fjs.parentNode.insertBefore(js, fjs); }(document, 'script', 'facebook-jssdk'));</script> <div class=\"fb-comments\" data-href=\"" + apiUrl + "\" data-width=\"100%\" data-numposts=\"2\" data-order-by=\"reverse_time\"></div> </body> </html>";
        // The base URL becomes the document's origin, so the inline page and its script load under
        // an http origin and not a data URL.
        footerBinding.commentsWebView.loadDataWithBaseURL("http://www.nothing.com", fbloader, "text/html", "UTF-8", null);

    }

    /**
     * Shows or hides the quote block by isPartialData, refreshes the header media, and on first
     * use builds the detail adapter with the inflated header and footer and attaches it. Later
     * calls only notify the existing adapter.
     */
    private void setupDetailList() {

        ViewUtils.setVisibility(isPartialData ? View.GONE : View.VISIBLE, footerBinding.quoteLayout.quoteContainer);
        ViewUtils.setVisibility(isPartialData ? View.GONE : View.VISIBLE, footerBinding.extraSpaceAboveView);
        setupHeaderMedia();
        // The adapter is created once per view setup. headerBinding and footerBinding must already
        // be inflated, which initViews does before its first call here.
        if (detailAdapter == null) {
            detailAdapter = new CollectionItemsAdapter(activity);
            detailAdapter.setHtmlJsonListener(this);
            detailAdapter.setScreenName(screenName);
            detailAdapter.setGaLabel(gaLabel + " - Story Collections Item");
            detailAdapter.setHeaderClickListener(this);
            detailAdapter.setHeaderView(headerBinding.getRoot());
            detailAdapter.setFooterView(footerBinding.getRoot());
            detailAdapter.setEntity(entity);
            // With no website and no contacts, the sticky bar is hidden and no listener is added.
            // Otherwise scrolling controls the bar.
            if (entity.getWebsite().equals("") && entity.getContactRestaurants().size() == 0) {
                ((ActivityPlacesDetailPageBinding) binding).stickyBarLayout.setVisibility(View.GONE);
            } else {
                ((ActivityPlacesDetailPageBinding) binding).placesDetailRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        // Any upward scroll hides the bar. A downward step of more than 5 shows it
                        // and refreshes its price, action text and bookmark icon. Steps of 0 to 5
                        // leave it as it is.
                        if (dy < 0) {
                            if (((ActivityPlacesDetailPageBinding) binding).stickyBarLayout.getVisibility() != View.GONE) {
                                ((ActivityPlacesDetailPageBinding) binding).stickyBarLayout.setVisibility(View.GONE);
                            }
                        } else if (dy > 5) {
                            if (((ActivityPlacesDetailPageBinding) binding).stickyBarLayout.getVisibility() != View.VISIBLE) {
                                ((ActivityPlacesDetailPageBinding) binding).stickyBarLayout.setVisibility(View.VISIBLE);
                            }

                            if (entity.getSchemaRestaurant() != null && !entity.getSchemaRestaurant().getPriceRange().equals("0")) {
                                ((ActivityPlacesDetailPageBinding) binding).stickyPriceKey.setText("Price for two-");
                                ((ActivityPlacesDetailPageBinding) binding).stickyPriceValue.setText("₹" + entity.getSchemaRestaurant().getPriceRange());
                            } else {
                                ViewUtils.setVisibility(View.GONE, ((ActivityPlacesDetailPageBinding) binding).stickyPriceLayout);
                            }
                            // Restaurants and shops show an "ORDER NOW" action. Other place types
                            // show the first contact's trimmed phone when one exists.
                            if (entity.getPlaceTypeRestraurant().getSlug().equals("restaurant") || entity.getPlaceTypeRestraurant().getSlug().equals("shopping")) {
                                ((ActivityPlacesDetailPageBinding) binding).stickyCallText.setText("ORDER NOW");
                            } else {
                                if (entity.getContactRestaurants().size() > 0) {
                                    if (entity.getContactRestaurants().get(0).getRestaurantPhone() != null) {
                                        ((ActivityPlacesDetailPageBinding) binding).stickyCallText.setText(entity.getContactRestaurants().get(0).getRestaurantPhone().trim());
                                    }
                                }
                            }
                            if (entity.getSchemaRestaurant() == null || entity.getSchemaRestaurant().getPriceRange().equals("0")) {
                                ViewUtils.setVisibility(View.GONE, ((ActivityPlacesDetailPageBinding) binding).stickyPriceLayout);
                            }
                            updateStickyBookmarkDrawable();
                        }

                    }

                });
            }

            ((ActivityPlacesDetailPageBinding) binding).placesDetailRv.setAdapter(detailAdapter);
        } else {
            detailAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Chooses between a media pager and the single cover image. Any media switches to the pager.
     * The arrows and indicator appear only for more than one item, and the previous arrow starts
     * hidden because the pager opens at index 0.
     */
    private void setupMediaPager(){

        if (entity.getRestaurantMedia().size() > 0) {
            if (entity.getRestaurantMedia().size() == 1) {
                ViewUtils.setVisibility(View.GONE, headerBinding.nextButton);
                ViewUtils.setVisibility(View.GONE, headerBinding.prevButton);

                ViewUtils.setVisibility(View.GONE, headerBinding.indicator);
            }
            ViewUtils.setVisibility(View.GONE, headerBinding.coverImage);
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.placesViewPager);
            ViewUtils.setVisibility(View.GONE, headerBinding.prevButton);
            ViewUtils.setVisibility(entity.getRestaurantMedia().size() > 1 ? View.VISIBLE : View.GONE, headerBinding.nextButton);
            ViewUtils.setVisibility(entity.getRestaurantMedia().size() > 1 ? View.VISIBLE : View.GONE, headerBinding.indicator);
            final RestaurantViewPagerAdapter mediaAdapter = new RestaurantViewPagerAdapter(getActivity(), entity.getRestaurantMedia(), entity);
            headerBinding.placesViewPager.setAdapter(mediaAdapter);
            headerBinding.indicator.setViewPager(headerBinding.placesViewPager);
            headerBinding.placesViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                    // The arrows are recomputed only when the pager settles. For example, with 3
                    // items, settling on index 2 shows the previous arrow and hides the next one.
                    if(state == ViewPager.SCROLL_STATE_IDLE) {
                        int current=headerBinding.placesViewPager.getCurrentItem();
                        if (current == 0)
                            ViewUtils.setVisibility(View.GONE, headerBinding.prevButton);
                        else
                            ViewUtils.setVisibility(View.VISIBLE, headerBinding.prevButton);

                        if (current == mediaAdapter.getCount()-1)
                            ViewUtils.setVisibility(View.GONE, headerBinding.nextButton);
                        else
                            ViewUtils.setVisibility(View.VISIBLE, headerBinding.nextButton);
                    }
                }
            });
        } else {
            ViewUtils.setVisibility(View.GONE, headerBinding.prevButton);
            ViewUtils.setVisibility(View.GONE, headerBinding.nextButton);
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.coverImage);
            ViewUtils.setVisibility(View.GONE, headerBinding.placesViewPager);
            setupHeaderMedia();
        }
    }
    /**
     * Sizes the header from the cover. Without one, the header shrinks to toolbar height on a
     * white, non-clickable backing view. With one, the header uses the taller size, shows the
     * gradient, and a tap opens the cover full screen.
     */
    private void setupHeaderMedia() {
        if (entity.getAppCover() == null) {
            headerBinding.coverImage.getLayoutParams().height = (int) getResources().getDimension(R.dimen.toolbar_height);
            headerBinding.dummyView.getLayoutParams().height = (int) getResources().getDimension(R.dimen.toolbar_height);
            headerBinding.gradient.setVisibility(View.GONE);
            headerBinding.dummyView.setOnClickListener(null);
            headerBinding.dummyView.setBackgroundColor(Color.WHITE);
        } else {
            headerBinding.coverImage.getLayoutParams().height = (int) getResources().getDimension(R.dimen.detail_header_new_event_height);
            headerBinding.dummyView.getLayoutParams().height = (int) getResources().getDimension(R.dimen.detail_header_new_event_height);
            headerBinding.gradient.setVisibility(View.VISIBLE);
            headerBinding.coverImage.setMediaType(entity.getAppCover());
            headerBinding.coverImage.setTotalImageCount(1);
            headerBinding.coverImage.setDetailHeaderMediaListener(new DetailHeaderMediaView.DetailHeaderMediaListener() {
                @Override
                public void onImageClicked(MediaType media) {
                    // Any exception while starting the full-screen activity is printed and
                    // swallowed, so a failed launch leaves the screen as it was.
                    try {
                        if (entity.getAppCover() != null) {
                            ArrayList<MediaType> mediaTypes = new ArrayList();
                            mediaTypes.add(entity.getAppCover());
                            startActivity(MediaFullScreenActivity.createIntent(context, mediaTypes));
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }

                @Override
                public void onMoreClicked() {

                }
            });
        }
    }

    /**
     * Sets up toolbar scroll behaviour. A toolbar tap scrolls to top. With a cover, each scroll
     * updates scrollY and restyles the toolbar through handleScroll. Without a cover, scrolling
     * only updates scrollY and the toolbar is fixed to dark icons on a light background.
     */
    private void setupScrollListeners() {
        updateBookmarkDrawable();
        ((ActivityPlacesDetailPageBinding) binding).toolbar.setOnClickListener(this);
        // Read here, so headerHeight is 0 until this runs. initViews calls it before any scrolling
        // can happen.
        headerHeight = (int) getResources().getDimension(R.dimen.event_detail_header_height);
        if (entity.getAppCover() != null) {
            ((ActivityPlacesDetailPageBinding) binding).placesDetailRv.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    scrollY += dy;
                    handleScroll(scrollY);
                }
            });
        } else {
            ((ActivityPlacesDetailPageBinding) binding).placesDetailRv.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    scrollY += dy;
                }
            });
            ((ActivityPlacesDetailPageBinding) binding).ivBack.setImageResource(R.drawable.back_arrow);
            ((ActivityPlacesDetailPageBinding) binding).ivShare.setImageResource(R.drawable.share_dark);
            ((ActivityPlacesDetailPageBinding) binding).toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent_white));

        }

    }

    private void onBackPressed() {
        activity.onBackPressed();
    }

    /**
     * Switches to dark icons, a black title and a light toolbar background at once. The change is
     * immediate, with no animation.
     */
    private void fadeInToolbar() {
        DebugLog.logKeyValue(TAG, "Toolbar: fadeIn");
        ((ActivityPlacesDetailPageBinding) binding).ivBack.setImageResource(R.drawable.back_arrow);
        ((ActivityPlacesDetailPageBinding) binding).ivShare.setImageResource(R.drawable.share_dark);
        ((ActivityPlacesDetailPageBinding) binding).toolbarTitle.setTextColor(getResources().getColor(R.color.black));
        ((ActivityPlacesDetailPageBinding) binding).toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent_white));
    }

    /**
     * Light icons, a white title and a transparent background, for when the cover image is behind
     * the toolbar.
     */
    private void fadeOutToolbar() {
        DebugLog.logKeyValue(TAG, "Toolbar: fadeOut");
        ((ActivityPlacesDetailPageBinding) binding).ivBack.setImageResource(R.drawable.back_arrow_white);
        ((ActivityPlacesDetailPageBinding) binding).ivShare.setImageResource(R.drawable.share_white);
        ((ActivityPlacesDetailPageBinding) binding).toolbarTitle.setTextColor(getResources().getColor(R.color.white));
        ((ActivityPlacesDetailPageBinding) binding).toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
    }

    /**
     * Back and share taps go through onClick. Bookmark changes arrive through liked and unLiked.
     * The title uses the short name, while bindViews puts the full name in the header.
     */
    private void setupToolbar() {
        ((ActivityPlacesDetailPageBinding) binding).ivBack.setOnClickListener(this);
        ((ActivityPlacesDetailPageBinding) binding).ivBookmark.setOnLikeListener(this);
        ((ActivityPlacesDetailPageBinding) binding).ivShare.setOnClickListener(this);
        ((ActivityPlacesDetailPageBinding) binding).toolbarTitle.setText(entity.getShortName());
    }

    /**
     * Shows the author row when the entity has an author: avatar, upper-cased name and update
     * time. It hides the row when there is no author, and hides the name or time when either is
     * empty.
     */
    private void bindAuthor() {
        UserInfo author = entity.getInfoAuthor();
        if (author == null) {
            ViewUtils.setVisibility(View.GONE, headerBinding.authorInfo);
        } else {
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.authorInfo);
            headerBinding.authorInfo.setOnClickListener(this);

            ImageRequest.builder()
                    .placeholder(R.drawable.emptyprofile)
                    .mediaType(author.getImage())
                    .cacheable()
                    .width(AppUtils.dimenPx(headerBinding.writerImage.getContext(), R.dimen.author_image_dimention))
                    .height(AppUtils.dimenPx(headerBinding.writerImage.getContext(), R.dimen.author_image_dimention))
                    .into(headerBinding.writerImage)
                    .start();
            if (!AppUtils.isEmptyObject(AppUtils.trimOrEmpty(entity.getInfoAuthor().getName()))) {
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.writerName);
                headerBinding.writerName.setText(entity.getInfoAuthor().getName().toUpperCase());
                headerBinding.writerName.setTextColor(getResources().getColor(R.color.home_screen_plus_end_color));
            } else {
                ViewUtils.setVisibility(View.GONE, headerBinding.writerName);
            }
                if (entity.getLastUpdated().equals("")) {
                    ViewUtils.setVisibility(View.GONE, headerBinding.storyTime);
                } else {
                    ViewUtils.setVisibility(View.VISIBLE, headerBinding.storyTime);
                    // lastUpdated holds whole seconds since the epoch as text, so it is multiplied
                    // by 1000 for Date's milliseconds. Non-numeric text makes parseLong throw
                    // NumberFormatException.
                    long updateTime = Long.parseLong(entity.getLastUpdated());
                    SimpleDateFormat res = new SimpleDateFormat("MMM dd, yyyy HH:mm");
                    String timeStampDate = res.format(new Date(updateTime * 1000));
                    headerBinding.storyTime.setText("Updated On " + timeStampDate);
                    headerBinding.storyTime.setTextSize(12);
                    headerBinding.storyTime.setTextColor(getResources().getColor(R.color.author_time_txt_color_shop));
                }

            // setLetterSpacing exists only from Lollipop, so older devices show default spacing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                headerBinding.writerName.setLetterSpacing((float) 0.16);
                headerBinding.storyTime.setLetterSpacing((float) 0.08);
            }
        }
    }

    /**
     * The award badge shows only when winner data exists with its flag equal to 1, labelled with
     * that winner's category.
     */
    private void bindWinner() {
        if (entity.getWinner() != null && entity.getWinner().getOwlersWinner() == 1) {
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.owlersAward);
            headerBinding.awardCategories.setText("Winner in " + entity.getWinner().getCategory());
        } else {
            ViewUtils.setVisibility(View.GONE, headerBinding.owlersAward);
        }
    }

    /**
     * The description is bound only for full data. Structured body params are preferred and report
     * images back through this fragment's HtmlJsonListener methods. Otherwise the raw description
     * is loaded as web content.
     */
    private void bindDescription() {
        if (!AppUtils.isEmptyObject(entity.getDescription()) && !isPartialData) {
            if (!AppUtils.isEmptyObject(entity.getBodyParams())) {
                headerBinding.descriptionView.setHtmlJsonInteractor(this);
                headerBinding.descriptionView.setHtmlJson(entity.getBodyParams());
            } else {
                headerBinding.descriptionView.setWebContent(entity.getDescription());
            }
        }
    }

    private void onCallClicked() {
        ViewUtils.setVisibility(View.VISIBLE, ((ActivityPlacesDetailPageBinding) binding).stickyBarLayout);
        if (entity.getContactRestaurants().size() > 0) {
            if (!entity.getContactRestaurants().get(0).getRestaurantPhone().equals("")) {
                AppUtils.dialPhone(getActivity(), entity.getContactRestaurants().get(0).getRestaurantPhone().trim());
            } else {
                ViewUtils.setVisibility(View.GONE, ((ActivityPlacesDetailPageBinding) binding).stickyBarLayout);
            }
        } else {
            if (!entity.getWebsite().equals("")) {
                String url = entity.getWebsite();
                if (Uri.parse(url).getScheme() == null) {
                    url = "http://" + url;
                }
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            } else {
                ViewUtils.setVisibility(View.GONE, ((ActivityPlacesDetailPageBinding) binding).stickyBarLayout);
            }
        }
        if (entity.getWebsite().equals("") && entity.getContactRestaurants().size() == 0) {
            ViewUtils.setVisibility(View.GONE, ((ActivityPlacesDetailPageBinding) binding).stickyBarLayout);
        }
    }


    /**
     * A null or empty short bio hides the story block. Otherwise it is shown under the "to the
     * point" heading.
     */
    private void bindShortBio() {
        if (entity.getShortBio() == null || entity.getShortBio().isEmpty()) {
            ViewUtils.setVisibility(View.GONE, headerBinding.storyLayout);
        } else {
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.storyLayout);
            headerBinding.toThePointText.setText(getString(R.string.to_the_point));
            headerBinding.toThePointValue.setText(entity.getShortBio());
        }
    }

    /**
     * Fills title, address, sub-category and rating in the header. The sub-category shows the
     * first entry's name in capitals, and a rating of 0 or below hides the rating view.
     */
    private void bindBasicInfo() {
        ViewUtils.setVisibility(View.VISIBLE, headerBinding.parentSocialMedia);
        headerBinding.directionText.setText("Direction");
        if (entity.getSubCategoriesRestaurants().size() > 0) {
            if (entity.getSubCategoriesRestaurants() != null) {
                headerBinding.subCategory.setText(entity.getSubCategoriesRestaurants().get(0).getName().toUpperCase());
            } else {
                ViewUtils.setVisibility(View.GONE, headerBinding.subCategory);
            }
        }
        if (entity.getShortName() != null) {
            headerBinding.storeTitle.setText(entity.getShortName());
        } else {
            ViewUtils.setVisibility(View.GONE, headerBinding.storeTitle);
        }
        if (entity.getLocationRestaurant().getAddress() != null) {
            headerBinding.storeAddress.setText(entity.getLocationRestaurant().getAddress());
        } else {
            ViewUtils.setVisibility(View.GONE, headerBinding.storeAddress);
        }
        if (entity.getRating() > 0) {
            headerBinding.placesRating.setText(entity.getRating()+"");
        } else {
            ViewUtils.setVisibility(View.GONE, headerBinding.placesRating);
        }
    }

    /**
     * Builds the header's open-today label, the rows for the header timing popup, and the outlet
     * timing text across all locations. Shops also lose the header bookmark and share buttons.
     */
    private void bindTimings() {
        if (entity.getPlaceTypeRestraurant().getSlug().equals("shopping")) {
            ViewUtils.setVisibility(View.GONE, headerBinding.bookmarkPlacesDetail);
            ViewUtils.setVisibility(View.GONE, headerBinding.sharePlacesDetail);
        } else {
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.bookmarkPlacesDetail);
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.sharePlacesDetail);
        }
        ViewUtils.setVisibility(View.VISIBLE, headerBinding.locInfoParent);
        ViewUtils.setVisibility(View.VISIBLE, headerBinding.viewOpenTodayStart);
        ViewUtils.setVisibility(View.VISIBLE, headerBinding.viewOpenTodayEnd);
        // 1 = Monday ... 7 = Sunday; 0 when the day name is not matched
        String day = new SimpleDateFormat("EEEE").format(new Date());
        int cDay = 0;
        if (day.equalsIgnoreCase(getString(R.string.monday))) {
            cDay = 1;
        } else if(day.equalsIgnoreCase(getString(R.string.tuesday))) {
            cDay = 2;
        } else if(day.equalsIgnoreCase(getString(R.string.wednesday))) {
            cDay = 3;
        } else if(day.equalsIgnoreCase(getString(R.string.thursday))) {
            cDay = 4;
        } else if(day.equalsIgnoreCase(getString(R.string.friday))) {
            cDay = 5;
        } else if(day.equalsIgnoreCase(getString(R.string.saturday))) {
            cDay = 6;
        } else if(day.equalsIgnoreCase(getString(R.string.sunday))) {
            cDay = 7;
        }
        locationTimings.clear();
        // With several locations, an all-days row from the first location's first timing is added
        // up front. The loop's i > 0 || j > 0 || size <= 1 test then skips that same row. Example:
        // two locations, each starting with a day-0 row, add the row for location 0 here and the
        // row for location 1 in the loop. A single location adds its row only in the loop.
        if (entity.getLocationsRestaurant().size() > 1) {
            if (entity.getLocationsRestaurant().get(0).getTimings().get(0).getDay() == 0) {
                locationTimings.add(new TimingsRestaurant("ALL: "+AppUtils.formatTime12h(entity.getLocationsRestaurant().get(0).getTimings().get(0).getStartTime()), AppUtils.formatTime12h(entity.getLocationsRestaurant().get(0).getTimings().get(0).getEndTime())));
            }
        }
        ArrayList<LocationsRestaurant> locations = entity.getLocationsRestaurant();
        headerBinding.openTodayText.setText("Close Today");
        // The label only moves from "Close Today" to "Open Today :" when some location has an
        // all-days row or a row for today. Rows for other days still fill locationTimings.
        for (int i = 0; i < locations.size(); i++) {
            ArrayList timingsRestaurants = locations.get(i).getTimings();
            for (int j = 0; j < timingsRestaurants.size(); j++) {
                if (((TimingsRestaurant)timingsRestaurants.get(j)).getDay() == 0) {
                    headerBinding.openTodayText.setText("Open Today :");
                    if (i > 0 || j > 0 || locations.size() <= 1) {
                        locationTimings.add(new TimingsRestaurant("ALL: "+AppUtils.formatTime12h(((TimingsRestaurant) timingsRestaurants.get(j)).getStartTime()), AppUtils.formatTime12h(((TimingsRestaurant) timingsRestaurants.get(j)).getEndTime())));
                    }
                } else if (((TimingsRestaurant)timingsRestaurants.get(j)).getDay() == 1) {
                    if (((TimingsRestaurant) timingsRestaurants.get(j)).getDay() == cDay) {
                        headerBinding.openTodayText.setText("Open Today :");
                    }
                    locationTimings.add(new TimingsRestaurant("Mon: "+AppUtils.formatTime12h(((TimingsRestaurant) timingsRestaurants.get(j)).getStartTime()), AppUtils.formatTime12h(((TimingsRestaurant) timingsRestaurants.get(j)).getEndTime())));
                } else if (((TimingsRestaurant)timingsRestaurants.get(j)).getDay() == 2) {
                    if (((TimingsRestaurant) timingsRestaurants.get(j)).getDay() == cDay) {
                        headerBinding.openTodayText.setText("Open Today :");
                    }
                    locationTimings.add(new TimingsRestaurant("Tue: "+AppUtils.formatTime12h(((TimingsRestaurant) timingsRestaurants.get(j)).getStartTime()), AppUtils.formatTime12h(((TimingsRestaurant) timingsRestaurants.get(j)).getEndTime())));
                } else if (((TimingsRestaurant)timingsRestaurants.get(j)).getDay() == 3) {
                    if (((TimingsRestaurant) timingsRestaurants.get(j)).getDay() == cDay) {
                        headerBinding.openTodayText.setText("Open Today :");
                    }
                    locationTimings.add(new TimingsRestaurant("Wed: "+AppUtils.formatTime12h(((TimingsRestaurant) timingsRestaurants.get(j)).getStartTime()), AppUtils.formatTime12h(((TimingsRestaurant) timingsRestaurants.get(j)).getEndTime())));
                } else if (((TimingsRestaurant)timingsRestaurants.get(j)).getDay() == 4) {
                    if (((TimingsRestaurant) timingsRestaurants.get(j)).getDay() == cDay) {
                        headerBinding.openTodayText.setText("Open Today :");
                    }
                    locationTimings.add(new TimingsRestaurant("Thu: "+AppUtils.formatTime12h(((TimingsRestaurant) timingsRestaurants.get(j)).getStartTime()), AppUtils.formatTime12h(((TimingsRestaurant) timingsRestaurants.get(j)).getEndTime())));
                } else if (((TimingsRestaurant)timingsRestaurants.get(j)).getDay() == 5) {
                    if (((TimingsRestaurant) timingsRestaurants.get(j)).getDay() == cDay) {
                        headerBinding.openTodayText.setText("Open Today :");
                    }
                    locationTimings.add(new TimingsRestaurant("Fri: "+AppUtils.formatTime12h(((TimingsRestaurant) timingsRestaurants.get(j)).getStartTime()), AppUtils.formatTime12h(((TimingsRestaurant) timingsRestaurants.get(j)).getEndTime())));
                } else if (((TimingsRestaurant)timingsRestaurants.get(j)).getDay() == 6) {
                    if (((TimingsRestaurant) timingsRestaurants.get(j)).getDay() == cDay) {
                        headerBinding.openTodayText.setText("Open Today :");
                    }
                    locationTimings.add(new TimingsRestaurant("Sat: "+AppUtils.formatTime12h(((TimingsRestaurant) timingsRestaurants.get(j)).getStartTime()), AppUtils.formatTime12h(((TimingsRestaurant) timingsRestaurants.get(j)).getEndTime())));
                } else if (((TimingsRestaurant)timingsRestaurants.get(j)).getDay() == 7) {
                    if (((TimingsRestaurant) timingsRestaurants.get(j)).getDay() == cDay) {
                        headerBinding.openTodayText.setText("Open Today :");
                    }
                    locationTimings.add(new TimingsRestaurant("Sun: "+AppUtils.formatTime12h(((TimingsRestaurant) timingsRestaurants.get(j)).getStartTime()), AppUtils.formatTime12h(((TimingsRestaurant) timingsRestaurants.get(j)).getEndTime())));
                } else if (((TimingsRestaurant)timingsRestaurants.get(j)).getDay() == cDay) {
                    headerBinding.openTodayText.setText("Close Today");
                    ViewUtils.setVisibility(View.GONE, headerBinding.outletTiming);
                    ViewUtils.setVisibility(View.GONE, headerBinding.dropDown);
                }
            }
        }
        // The outlet time and dropdown are hidden when no row marked the place open today.
        ViewUtils.setVisibility("Close Today".contentEquals(headerBinding.openTodayText.getText()) ? View.GONE : View.VISIBLE, headerBinding.outletTiming, headerBinding.dropDown);

        // The outlet time text always comes from the first location's first timing, whatever today
        // is, so that timing list must be non-empty.
        if(entity.getLocationsRestaurant().size() > 0){
            headerBinding.outletTiming.setText(AppUtils.formatTime12h(entity.getLocationsRestaurant().get(0).getTimings().get(0).getStartTime()) +" - "+
                    AppUtils.formatTime12h(entity.getLocationsRestaurant().get(0).getTimings().get(0).getEndTime()));
        }else{
            ViewUtils.setVisibility(View.GONE, headerBinding.locInfoParent);
            ViewUtils.setVisibility(View.GONE, headerBinding.viewOpenTodayStart);
            ViewUtils.setVisibility(View.GONE, headerBinding.viewOpenTodayEnd);
        }
    }

    /**
     * Registered on the detail adapter in setupDetailList. The adapter's header callback is what
     * wires every header and footer listener and fills the header through bindViews.
     */
    @Override
    public void onHeaderClicked() {
        bindViews();
    }

    /**
     * Restores only when there is saved state. The id is trimmed, type is set to "place", and the
     * running scroll offset and gaLabel come back from the keys onSaveInstanceState writes.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            type = "place";
            storyId = AppUtils.trimOrEmpty(savedInstanceState.getString("id"));
            scrollY = savedInstanceState.getInt("totalYScrollPlaces");
            placesLocation = savedInstanceState.getParcelableArrayList("places_location");
            nearbyEntities = savedInstanceState.getParcelableArrayList("nearby_places");
            gaLabel = savedInstanceState.getString("gaLabel");
            if (!AppUtils.isEmptyObject(storyId) && !AppUtils.isEmptyObject(type)
                    && type.equalsIgnoreCase("content")) {
                entity = WhatsHotApplication.getNewEntities(storyId);
            }
        }
    }

    /**
     * The error goes to the header's progress layout, so nothing is shown before initViews has
     * inflated the header.
     */
    @Override
    public void showError(ApiException apiException) {
        if (headerBinding != null) {
            headerBinding.storyProgressLayout.showError(apiException);
        }
    }

    /**
     * Caches the list, then, once the footer exists, appends each entity to similarParams as view
     * type 43 and attaches a fresh adapter whose item clicks come back to onClick.
     */
    @Override
    public void showNewEntities(ArrayList<WhatshotNewEntities> entities) {
        this.similarEntities = entities;

        if (footerBinding != null) {
            for (int i = 0; i < entities.size(); i++) {
                similarParams.add(new AdapterParams(entities.get(i), 43));
            }
            ViewUtils.setVisibility(View.VISIBLE, footerBinding.similarPlacesList);
            ViewUtils.setVisibility(View.VISIBLE, footerBinding.similarPlaceKeyText);
            footerBinding.similarPlaceKeyText.setText(getString(R.string.similar_places));
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            footerBinding.similarPlacesList.setLayoutManager(layoutManager);
            viewHolderFactory = new ViewHolderFactory(context);
            adapter = new GroupedRecyclerAdapter(similarParams, new
                    AdapterInterfaces.RecyclerAdapterInterfaces() {

                        @Override
                        public void onBindViewHolder(RecyclerView.ViewHolder holder, int viewType, Object item, int position) {
                            ((StoryViewHolder) holder).bind(item);
                            holder.itemView.setTag(position);

                        }

                        @Override
                        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                            return viewHolderFactory.createViewHolder(parent, viewType);
                        }
                    });
            footerBinding.similarPlacesList.setAdapter(adapter);
            // Routes clicks on similar items to this fragment. onClick's similar-place cases then
            // resolve them against similarParams.
            adapter.setOnClickListener(this);
        }
    }

    @Override
    public void showEntity(WhatshotNewEntities entity) {
        hideProgress();
        // Only the first entity delivered runs initViews, which inflates the header and footer
        // bindings. Later deliveries, such as full data after a partial one, only replace the
        // entity and refresh through setupDetailList below. The entity is assigned before
        // initViews so that it takes its non-null branch.
        if (this.entity == null) {
            this.entity = entity;
            initViews();
        } else {
            this.entity = entity;
        }

        // analyticsKey depends on storyId, not on the delivered entity's id.
        analyticsKey = "content_" + storyId;
        DebugLog.logKeyValue(TAG, "is partial data: setFullStoryData: " + this.entity.isPartialData());
        // Recomputed for every delivery, so a full delivery after a partial one re-shows the quote
        // block in setupDetailList.
        isPartialData = this.entity.isPartialData() == 1;
        setupDetailList();
        setupMediaPager();

        // Each list is requested from the presenter only while its cache is empty. A cached list
        // is replayed directly into the footer, and a loaded one arrives later through the same
        // method.
        if (AppUtils.isEmptyObject(similarEntities)) {
            ((RestaurantPresenter) presenter).loadSimilarRestaurants(this.entity.getId());
        } else {
            showNewEntities(similarEntities);
        }

        if(AppUtils.isEmptyObject(nearbyEntities)){
            ((RestaurantPresenter) presenter).loadNearbyRestaurants(this.entity.getId());
        } else {
            showFeatured(nearbyEntities);
        }

        ViewUtils.setVisibility(View.VISIBLE, footerBinding.latestStoriesParentLayout);
        footerBinding.latestStoriesHeadingText.setText(getString(R.string.latest_stories));
        if (AppUtils.isEmptyObject(placesLocation)) {
            ((RestaurantPresenter) presenter).loadLatestStoriesRestaurant(this.entity.getId());
        } else {
            showMoreEntities(placesLocation);
        }
        if (footerBinding != null) {
            ViewUtils.setVisibility(View.VISIBLE, footerBinding.secondaryProgressLayout);
            ViewUtils.setVisibility(View.VISIBLE, footerBinding.placeInfoSeparatorView);
            ViewUtils.setVisibility(View.VISIBLE, footerBinding.placeInfoSeparatorTopView);
            HorizontalListInfo restaurantHorizontalListInfo = new HorizontalListInfo();
            ArrayList<AdapterParams> list = new ArrayList<>();
            ArrayList<LocationsRestaurant> locationsRestaurants = entity.getLocationsRestaurant();
            // facilities are taken from the first location that has them active
            for (int i = 0; i < locationsRestaurants.size(); i++) {
                FacilitiesRestaurant facilitiesRestaurants = locationsRestaurants.get(i).getFacilities();
                ArrayList<DataFacilityRestaurant> dataFacilityRestaurants = facilitiesRestaurants.getData();
                // Locations are scanned in order. One without active facilities hides the section,
                // and the first with active facilities shows it again, collects its items with
                // status 1, and stops the scan. Example: an inactive location followed by an
                // active one with statuses 1, 0, 1 ends with the section shown and two items.
                if(facilitiesRestaurants.getActiveFacilities() == 1) {
                    ViewUtils.setVisibility(View.VISIBLE, footerBinding.secondaryProgressLayout);
                    ViewUtils.setVisibility(View.VISIBLE, footerBinding.placeInfoSeparatorView);
                    ViewUtils.setVisibility(View.VISIBLE, footerBinding.placeInfoSeparatorTopView);
                    for (int j = 0; j < dataFacilityRestaurants.size(); j++) {
                        if(dataFacilityRestaurants.get(j).getStatus() == 1) {
                            list.add(new AdapterParams(dataFacilityRestaurants.get(j), 36));
                        }
                    }
                    break;
                } else {
                    ViewUtils.setVisibility(View.GONE, footerBinding.secondaryProgressLayout);
                    ViewUtils.setVisibility(View.GONE, footerBinding.placeInfoSeparatorView);
                    ViewUtils.setVisibility(View.GONE, footerBinding.placeInfoSeparatorTopView);
                }
            }
            // Cleared for the same reason as tagParams. The single type-28 row is added only when
            // some facility is active, and an empty list hides the section again below.
            restaurantParams.clear();
            if (list.size() > 0) {
                restaurantHorizontalListInfo.setInfo(list, "Restaurant");
                restaurantParams.add(new AdapterParams(restaurantHorizontalListInfo, 28));
            }
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            footerBinding.placeInfoList.setLayoutManager(layoutManager);
            viewHolderFactory = new ViewHolderFactory(context);
            adapter = new GroupedRecyclerAdapter(restaurantParams, new
                    AdapterInterfaces.RecyclerAdapterInterfaces() {

                        @Override
                        public void onBindViewHolder(RecyclerView.ViewHolder holder, int viewType, Object item, int position) {
                            ((StoryViewHolder) holder).bind(item);
                            holder.itemView.setTag(position);

                        }

                        @Override
                        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                            return viewHolderFactory.createViewHolder(parent, viewType);
                        }
                    });
            footerBinding.placeInfoList.setAdapter(adapter);
            if (list.size() == 0) {
                ViewUtils.setVisibility(View.GONE, footerBinding.secondaryProgressLayout);
                ViewUtils.setVisibility(View.GONE, footerBinding.placeInfoSeparatorView);
                ViewUtils.setVisibility(View.GONE, footerBinding.placeInfoSeparatorTopView);
            }

        }
            setupGreatForList();
        ViewUtils.setVisibility(View.VISIBLE, footerBinding.fbCommentsLayout);
        ViewUtils.setVisibility(View.VISIBLE, footerBinding.fbCommentsText);
        ViewUtils.setVisibility(View.VISIBLE, footerBinding.aboveCommentSeparator);
        footerBinding.fbCommentsText.setText(getString(R.string.comment_string));
        // The footer spinner stays on until the comments page finishes or fails with an SSL error.
        setFooterVisible(true);

        // The entity id is appended to a fixed base to form the comments widget's target URL,
        // which setupWebView reads immediately after.
        apiUrl = "https://stagapi.cityguide.example/"+this.entity.getId();
        setupWebView();

    }
    /**
     * Called once per image as the description renders. The URL is the key, so a repeated URL
     * keeps one entry.
     */
    @Override
    public void addStoryImageToList(String imageUrl, MediaType item) {
        storyImages.put(imageUrl, item);

    }
    /**
     * Caches the latest stories. Once the footer exists, it hands them, with the interactor and an
     * analytics label, to the footer's list view.
     */
    @Override
    public void showMoreEntities(ArrayList<WhatshotNewEntities> entities) {
        this.latestEntities = entities;
        if (footerBinding != null) {
            footerBinding.latestStoriesPlaces.setBaseInteractor(getInteractor());
            footerBinding.latestStoriesPlaces.setGaLabel("Latest Events", screenName);
            footerBinding.latestStoriesPlaces.setEntitiesContentRestaurant(activity, latestEntities);
        }

    }
    /**
     * Delegates to createPresenter, which a subclass can override. The casts to
     * RestaurantPresenter here require whatever it returns to be that type.
     */
    protected BasePresenter2 newPresenter() {
        return createPresenter();
    }
    /**
     * Caches nearby places and, once the footer exists, appends them to nearbyParams as view type
     * 37, titles the section from the first location, and attaches a new adapter whose clicks
     * return to onClick.
     */
    @Override
    public void showFeatured(ArrayList<WhatshotNewEntities> entities) {
        this.nearbyEntities = entities;
        if (footerBinding != null) {
            for (int i = 0; i < entities.size(); i++) {
                nearbyParams.add(new AdapterParams(entities.get(i), 37));
            }
            ViewUtils.setVisibility(View.VISIBLE, footerBinding.nearbyStoriesList);
            ViewUtils.setVisibility(View.VISIBLE, footerBinding.nearLineView);
            String location = "";
            if (entity.getLocationsRestaurant().size() > 0) {
                // When city and zone names match, the city is dropped. For example, zone North and
                // city Metro with locality Park give "North Metro, Park", while zone and city both
                // Metro give "Metro, Park".
                if (entity.getLocationsRestaurant().get(0).getCityRestaurant().getName().equals(entity.getLocationsRestaurant().get(0).getZoneRestaurant().getName())) {
                    location = entity.getLocationsRestaurant().get(0).getZoneRestaurant().getName() + ", " + entity.getLocationsRestaurant().get(0).getLocality().getName();
                } else {
                    location = entity.getLocationsRestaurant().get(0).getZoneRestaurant().getName() + " " + entity.getLocationsRestaurant().get(0).getCityRestaurant().getName() + ", " + entity.getLocationsRestaurant().get(0).getLocality().getName();
                }
            }
            if (entity.getPlaceTypeRestraurant().getSlug().equals("restaurant")) {
                footerBinding.nearbyText.setText("Restaurant Around-" + location);
            } else if (entity.getPlaceTypeRestraurant().getSlug().equals("shopping")) {
                footerBinding.nearbyText.setText("Shop Around-" + location);
            } else {
                footerBinding.nearbyText.setText("Nearby Places");
            }
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            footerBinding.nearbyStoriesList.setLayoutManager(layoutManager);
            viewHolderFactory = new ViewHolderFactory(context);
            adapter = new GroupedRecyclerAdapter(nearbyParams, new
                    AdapterInterfaces.RecyclerAdapterInterfaces() {

                        @Override
                        public void onBindViewHolder(RecyclerView.ViewHolder holder, int viewType, Object item, int position) {
                            ((StoryViewHolder) holder).bind(item);
                            holder.itemView.setTag(position);
                        }

                        @Override
                        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                            return viewHolderFactory.createViewHolder(parent, viewType);
                        }
                    });
            footerBinding.nearbyStoriesList.setAdapter(adapter);
            adapter.setOnClickListener(this);
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_places_detail_page;
    }
    /**
     * With no entity, requests the detail and returns, and showEntity later re-enters here. With
     * an entity, it wires the toolbar and scroll, inflates the header, footer and card bindings,
     * builds the list, fills the footer's more-info, outlet and linked-story sections, and binds
     * the first location.
     */
    @Override
    public void initViews() {
        if (entity == null) {
            ((RestaurantPresenter) presenter).loadRestaurantDetail(storyId, type);
        } else {
            isPartialData = entity.isPartialData() == 1;
            setupToolbar();
            setupScrollListeners();
            ((ActivityPlacesDetailPageBinding) binding).placesDetailRv.setLayoutManager(new PreCachingLayoutManager(activity,
                    DisplayUtils.getInstance().getScreenHeight() * 2));
            // Inflated without attaching to the RecyclerView, because setupDetailList hands the
            // header and footer roots to the adapter, which places them as rows.
            headerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.custom_places_header_layout,
                    ((ActivityPlacesDetailPageBinding) binding).placesDetailRv, false);
            footerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.custom_places_footer_layout,
                    ((ActivityPlacesDetailPageBinding) binding).placesDetailRv, false);
            nearbyBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.big_story_nearby_restaurant,
                    ((ActivityPlacesDetailPageBinding) binding).placesDetailRv, false);
            storyBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.big_story_for_restaurant,
                    ((ActivityPlacesDetailPageBinding) binding).placesDetailRv, false);
            footerBinding.quoteLayout.quoteText.setText(ConstantsManager.getRandomQuote());
            setupDetailList();
            headerBinding.favorite.setLiked(false);
            ((ActivityPlacesDetailPageBinding) binding).ivStickyFav.setLiked(false);
            headerBinding.bookmarkPlacesDetail.setLiked(false);

            // Bookmark buttons start un-liked. A followed entity shows through the selected
            // un-liked drawable, not through the liked state.
            if (entity.getFollowing() == 1) {
                headerBinding.favorite.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark_selected);
                headerBinding.bookmarkPlacesDetail.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark_selected);
            }
            ViewUtils.setVisibility(View.VISIBLE, footerBinding.moreInfoLayout);
            footerBinding.moreInfoHeadText.setText(getString(R.string.more_info));
            if (!entity.getWebsite().equals("")) {
                footerBinding.websiteUrlText.setText(entity.getWebsite());
            } else {
                ViewUtils.setVisibility(View.GONE, footerBinding.websiteLayout);
            }
            // The more-info block needs at least a website or a contact, and is hidden when both
            // are missing.
            if (entity.getWebsite().equals("") && entity.getContactRestaurants().size() == 0) {
                ViewUtils.setVisibility(View.GONE, footerBinding.moreInfoLayout);
            }
            if(entity.getContactRestaurants().size() > 0) {
                if (!entity.getContactRestaurants().get(0).getRestaurantPhone().equals("")) {
                    footerBinding.phoneText.setText(entity.getContactRestaurants().get(0).getRestaurantPhone());
                } else {
                    ViewUtils.setVisibility(View.GONE, footerBinding.phoneText);
                }
            }else{
                ViewUtils.setVisibility(View.GONE, footerBinding.phoneText);
            }
            DebugLog.logKeyValue(TAG, "is partial data: " + isPartialData);
            // Partial data shows the header spinner and requests the full record, whose delivery
            // arrives in showEntity. Full data goes straight to loading or replaying the latest
            // stories.
            if (isPartialData) {
                showProgress();
                ((RestaurantPresenter) presenter).loadRestaurantDetail(storyId, type);
            } else {
                ViewUtils.setVisibility(View.VISIBLE, footerBinding.latestStoriesParentLayout);
                footerBinding.latestStoriesHeadingText.setText(getString(R.string.latest_stories));
                if (AppUtils.isEmptyObject(placesLocation)) {
                    ((RestaurantPresenter) presenter).loadLatestStoriesRestaurant(entity.getId());
                } else {
                    showMoreEntities(placesLocation);
                }
            }

            if (footerBinding != null && entity.getLocationsRestaurant().size() > 1) {
                ViewUtils.setVisibility(View.VISIBLE, footerBinding.outletsSeparator);
                ViewUtils.setVisibility(View.VISIBLE, footerBinding.otherOutletsLayout);
                // The count excludes the first location, which the footer card already shows. For
                // example, 3 locations give "2 OTHER OUTLET".
                footerBinding.otherLayoutCountText.setText((entity.getLocationsRestaurant().size() - 1)+" OTHER OUTLET");
                footerBinding.otherLayoutPlusText.setText("+");
                // The outlet list is filled only when first tapped. The collapsed row then hides,
                // and the list shows every location, including the first.
                footerBinding.otherOutletsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewUtils.setVisibility(View.GONE, footerBinding.otherOutletsLayout);
                        ViewUtils.setVisibility(View.VISIBLE, footerBinding.placesLocationList);
                        ViewUtils.setVisibility(View.VISIBLE, footerBinding.outletsSeparator);
                        footerBinding.placesLocationList.setBaseInteractor(getInteractor());
                        footerBinding.placesLocationList.setGaLabel("Places Location", screenName);
                        footerBinding.placesLocationList.setRestaurantEntitiesContent(activity, getString(R.string.other_outlet_details),entity.getLocationsRestaurant());
                        if (entity.getLocationsRestaurant().size() == 0) {
                            ViewUtils.setVisibility(View.GONE, footerBinding.placesLocationList);
                            ViewUtils.setVisibility(View.GONE, footerBinding.outletsSeparator);
                            ViewUtils.setVisibility(View.GONE, footerBinding.otherOutletsLayout);
                        }

                    }
                });
            } else {
                ViewUtils.setVisibility(View.GONE, footerBinding.placesLocationList);
                ViewUtils.setVisibility(View.GONE, footerBinding.outletsSeparator);
                ViewUtils.setVisibility(View.GONE, footerBinding.otherOutletsLayout);
            }
            if(entity.getLinkedStories() != null) {
                if (footerBinding != null && entity.getLinkedStories().getStoriesItems().size() > 0) {
                    ViewUtils.setVisibility(View.VISIBLE, footerBinding.alsoOnHeadingText);
                    footerBinding.alsoOnHeadingText.setText("Also on " + entity.getShortName());
                    footerBinding.alsoOnList.setBaseInteractor(getInteractor());
                    footerBinding.alsoOnList.setGaLabel("Places Location", screenName);
                    footerBinding.alsoOnList.setRestaurantEntitiesContent(activity, entity.getLinkedStories().getStoriesItems());
                    if (entity.getLinkedStories().getStoriesItems().size() == 0) {
                        ViewUtils.setVisibility(View.GONE, footerBinding.alsoOnList);
                        ViewUtils.setVisibility(View.GONE, footerBinding.alsoOnHeadingText);
                    }

                }
            }
            // Needs at least one location. An empty location list makes get(0) throw.
            bindLocation(entity.getLocationsRestaurant().get(0));
        }
    }
    /**
     * Both progress methods work only after initViews has inflated the header, and calls made
     * before that are dropped.
     */
    @Override
    public void hideProgress() {
        if (headerBinding != null) {
            headerBinding.storyProgressLayout.showProgress(false);
        }
    }
    @Override
    public void goToPreviousFragment() {
        if (getInteractor() != null) {
            getInteractor().goToPreviousFragment();
        }
    }

    /**
     * Creates the presenter that the cast sites throughout this class expect.
     */
    protected RestaurantPresenter createPresenter() {
        return new RestaurantPresenter();
    }
    @Override
    public void showProgress() {
        if (headerBinding != null) {
            headerBinding.storyProgressLayout.showProgress(true);
        }
    }

    /**
     * Dereferences headerBinding, footerBinding and entity without checks, so initViews must
     * already have run with an entity. Each bind call fills or hides its own part of the header.
     */
    public void bindViews() {
        headerBinding.ivFacebook.setOnClickListener(this);
        headerBinding.ivWhatsapp.setOnClickListener(this);
        headerBinding.ivTwitter.setOnClickListener(this);
        headerBinding.favorite.setOnClickListener(this);
        headerBinding.writerImage.setOnClickListener(this);
        headerBinding.authorInfo.setOnClickListener(this);
        headerBinding.ivPlacesStoreLocationMap.setOnClickListener(this);
        headerBinding.rlTimePopupLayout.setOnClickListener(this);
        footerBinding.websiteUrlText.setOnClickListener(this);
        footerBinding.phoneText.setOnClickListener(this);
        headerBinding.sharePlacesDetail.setOnClickListener(this);
        headerBinding.prevButton.setOnClickListener(this);
        headerBinding.nextButton.setOnClickListener(this);
        headerBinding.bookmarkPlacesDetail.setOnClickListener(this);
        ((ActivityPlacesDetailPageBinding) binding).ivStickyFav.setOnClickListener(this);
        ((ActivityPlacesDetailPageBinding) binding).llPlacesDetailStickyCallParent.setOnClickListener(this);
        ((ActivityPlacesDetailPageBinding) binding).ivPlacesDetailStickyShare.setOnClickListener(this);
        footerBinding.ivPlacesLocationMap.setOnClickListener(this);
        footerBinding.genresLayout.setOnClickListener(this);
        footerBinding.openTodayLayout.setOnClickListener(this);
        bindAuthor();
        bindWinner();
        bindDescription();
        bindBasicInfo();
        bindTimings();
        bindRestaurantDetails();
        bindInterestedUsers();
        bindShortBio();
        if (entity.getPlaceTypeRestraurant().getSlug().equals("shopping")) {
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.toThePointParent);
        } else {
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.toThePointParent);
        }
        // The header title uses the full name, while the toolbar shows the short one.
        headerBinding.storyTitle.setText(entity.getName());
    }


    /**
     * liked and unLiked both run onBookmarkClicked. That method toggles through BookmarkManager
     * and then sets the button from the entity, so the direction of the tap itself is not used.
     */
    @Override
    public void liked(CustomLikeButton customLikeButton) {
        onBookmarkClicked();
    }

    /**
     * Acts only on RESULT_OK with a signed-in user and a result carrying "intent_entity". Code 103
     * finishes a bookmark started before login, and only when the returned id matches storyId,
     * ignoring case and outer spaces. Code 105 toggles follow on the returned entity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            UserInfo user = AppUtils.getCurrentUser();
            if (user != null && data != null) {
                WhatsHotEntity returnedEntity = data.getParcelableExtra("intent_entity");
                if (returnedEntity != null) {
                    if (requestCode == 103) {
                        if (AppUtils.trimOrEmpty(returnedEntity.getId()).equalsIgnoreCase(AppUtils.trimOrEmpty(storyId))) {
                            BookmarkManager.getInstance().toggleRestaurant(entity);
                            ((ActivityPlacesDetailPageBinding) binding).ivBookmark.setLiked(entity.getFollowing() == 1);
                        }
                    } else if (requestCode == 105) {
                        BookmarkManager.getInstance().toggleFollow(returnedEntity);
                    }
                }
            }
        }
    }

    /**
     * Dispatches by view id. Unknown ids fall through the switch and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_share:

                    shareStory();


                break;
            case R.id.iv_bookmark:
                onBookmarkClicked();
                break;
            case R.id.iv_bookmark_places_detail:
                onHeaderBookmarkClicked();
                break;
            case R.id.iv_fav:
                onFavClicked();
                break;
            case R.id.rl_author_info:
                openAuthorProfile();
                break;
            case R.id.toolbar:
                scrollToTop();
                break;
            case R.id.iv_facebook:
                shareOnFacebook(getActivity(), entity.getShareUrl());
                break;
            case R.id.iv_twitter:
                shareOnTwitter(getActivity(), "", entity.getShareUrl());
                break;
            case R.id.iv_whatsapp:
                shareOnWhatsApp(getActivity(), entity.getShareUrl());
                break;
            case R.id.iv_places_detail_sticky_share:
                shareStory();
                break;
            case R.id.iv_sticky_fav:
                   onStickyBookmarkClicked();

                break;
            case R.id.iv_prev_btn:
                // ViewPager clamps the requested index to its item range, so a tap on an arrow at
                // either end leaves the page unchanged.
                headerBinding.placesViewPager.setCurrentItem(headerBinding.placesViewPager.getCurrentItem() - 1, true);
                break;
            case R.id.iv_next_btn:
                headerBinding.placesViewPager.setCurrentItem(headerBinding.placesViewPager.getCurrentItem() + 1, true);
                break;
            case R.id.rl_time_popup_layout:
                showLocationTimings(v);
                break;
            case R.id.rl_time_popup_parent:
                showTodayTimings(v);
                break;
            case R.id.ll_places_detail_sticky_call_parent:
                onCallClicked();
                break;
            case R.id.more_info_website_url:
                AppUtils.openInChrome(getActivity(), footerBinding.websiteUrlText.getText().toString());
                break;
            // Taps inside similar or nearby cards are resolved by AdapterClickHandler against the
            // matching params list, with this screen's gaLabel.
            case R.id.similar_restaurant_root:
                new AdapterClickHandler(getInteractor(), similarParams, gaLabel).onClick(v);
                break;
            case R.id.fb_share_restaurant_similar:
                new AdapterClickHandler(getInteractor(), similarParams, gaLabel).onClick(v);
                break;
            case R.id.iv_bookmark_restaurant_similar:
                new AdapterClickHandler(getInteractor(), similarParams, gaLabel).onClick(v);
                break;
            case R.id.near_restaurant_root:
                new AdapterClickHandler(getInteractor(), nearbyParams, gaLabel).onClick(v);
                break;
            case R.id.fb_share_restaurant_near:
                new AdapterClickHandler(getInteractor(), nearbyParams, gaLabel).onClick(v);
                break;
            case R.id.iv_bookmark_restaurant_near:
                new AdapterClickHandler(getInteractor(), nearbyParams, gaLabel).onClick(v);
                break;
            // The header map button uses the entity's single location, while the footer map button
            // uses the first entry of its location list.
            case R.id.iv_places_store_location_map:
                AppUtils.openInMaps(getActivity(), entity.getLocationRestaurant(), "Label which you want");
                break;
            case R.id.iv_places_location_map:
                AppUtils.openInMaps(context, entity.getLocationsRestaurant().get(0), "Label which you want");
                break;
            case R.id.more_info_phone_no:
                AppUtils.dialPhone(getActivity(), footerBinding.phoneText.getText().toString().trim());
                break;
            // Dials the first location's attribute phone, trimmed. It does nothing when that
            // location has no attributes.
            case R.id.ll_genres_type:
                if(entity.getLocationsRestaurant().get(0).getAttributes() != null) {
                    AppUtils.dialPhone(context, entity.getLocationsRestaurant().get(0).getAttributes().getAttrPhones().getPhoneResLoc().trim());
                }
                break;
            case R.id.iv_share_places_detail:
                shareStory();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    /**
     * Dropping all handler callbacks stops the delayed WebView rebuild from running after the
     * views are gone. The share helper's progress is hidden too.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        ShareHelper.withActivity(activity).hideProgress();
    }

    /**
     * Releases HtmlJsonView resources tied to the detail RecyclerView while the binding still
     * exists, before the base class detaches.
     */
    @Override
    public void onDetach() {
        if (binding != null) {
            HtmlJsonView.release(((ActivityPlacesDetailPageBinding) binding).placesDetailRv);
        }
        super.onDetach();
    }

    /**
     * Horizontal rows resolve clicks against their own data list and analytics label, not against
     * this screen's params lists.
     */
    @Override
    public void onHorizontalListItemClick(View view, HorizontalListInfo
            restaurantHorizontalListInfo, int position) {
            new AdapterClickHandler(getInteractor(), restaurantHorizontalListInfo.getData(), restaurantHorizontalListInfo.getGaLabel()).onClick(view);

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
    }

    /**
     * The single-argument form always adds the new fragment to the back stack. Both forms do
     * nothing without an interactor.
     */
    @Override
    public void onNewFragment(Fragment fragment) {
        onNewFragment(fragment, true);
    }

    @Override
    public void onNewFragment(Fragment fragment, boolean addToBackStack) {
        if (getInteractor() != null) {
            getInteractor().onNewFragment(fragment, addToBackStack);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Passes results to the base class, then to PermissionHelper with the host activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.handleResult(getActivity(), requestCode, permissions, grantResults);
    }

    /**
     * Skips the first resume, when the views were just bound. Later resumes refresh like states in
     * the detail list, so bookmark changes made on other screens show here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (entity != null && detailAdapter != null) {
            if (resumed) {
                detailAdapter.refreshLikeStates(((ActivityPlacesDetailPageBinding) binding).placesDetailRv);
            }
        }
        resumed = true;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing drops whatever the superclass saved, so only these four keys survive.
        // init reads "id", "totalYScrollPlaces" and "gaLabel".
        outState.clear();
        outState.putString("type", entity != null ? entity.getType() : "");
        outState.putString("id", entity != null ? entity.getId() : "");
        outState.putInt("totalYScrollPlaces", scrollY);
        outState.putString("gaLabel", gaLabel);
    }

    /**
     * Rebuilds the gallery in insertion order and opens it at the last entry whose image URL
     * matches, ignoring case. It opens at 0 when none match. Example: images A, B, C and a tap on
     * B open at index 1. Null entries stay in the list but are never matched.
     */
    @Override
    public void onStoryImageClicked(String imageUrl) {
        mediaList.clear();
        int currentImagePos = 0;
        for (MediaType mediaType : storyImages.values()) {
            mediaList.add(mediaType);
            if (mediaType != null && mediaType.getImageUrl().equalsIgnoreCase(imageUrl)) {
                currentImagePos = mediaList.size() - 1;
            }
        }
        getContext().startActivity(MediaFullScreenActivity.createIntent(getContext(), mediaList,
                currentImagePos));
    }



    /**
     * Routes to the same toggle as liked, because onBookmarkClicked derives the final state from
     * the entity after toggling.
     */
    @Override
    public void unLiked(CustomLikeButton customLikeButton) {
        onBookmarkClicked();

    }

}
