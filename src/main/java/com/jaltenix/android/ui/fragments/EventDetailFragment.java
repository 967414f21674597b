/*
 * Renders the detail screen for one event inside a RecyclerView whose header is the inflated event
 * content: cover media, title, tag, short bio, venues with time slots, author, description and
 * related stories, plus a toolbar and a static map. init reads the event id and any cached event
 * and stories from the bundle; initViews installs the layout manager and header, then loadData
 * asks the presenter for whatever is missing. The presenter answers through showEventType and
 * showEvents, and the screen is repopulated. The scrollY and headerHeight fields drive both the
 * toolbar look and the bookmark icon choice.
 */
package com.jaltenix.android.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.phdmobi.timescity.R;
import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.base.BaseFragment;
import com.jaltenix.android.base.BasePresenter;
import com.jaltenix.android.contracts.EventContract;
import com.jaltenix.android.presenter.EventDetailPresenter;
import com.jaltenix.android.data.prefs.BookmarkManager;
import com.jaltenix.android.databinding.EventDetailFragmentBinding;
import com.jaltenix.android.databinding.EventFragmentContentBinding;
import com.jaltenix.android.datatypes.EventType;
import com.jaltenix.android.datatypes.LocationType;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.datatypes.PlaceType;
import com.jaltenix.android.datatypes.Schedule;
import com.jaltenix.android.datatypes.UserInfo;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.services.WhatsHotGA;
import com.jaltenix.android.ui.activities.LoginPopUpActivity;
import com.jaltenix.android.ui.activities.MediaFullScreenActivity;
import com.jaltenix.android.ui.adapters.CollectionStoryAdapter3;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.ui.widgets.DetailHeaderMediaView;
import com.jaltenix.android.ui.widgets.layoutmanagers.PreCachingLayoutManager;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.ConstantsManager;
import com.jaltenix.android.utils.DisplayUtils;
import com.jaltenix.android.utils.ShareHelper;
import com.jaltenix.android.utils.ViewUtils;
import com.jaltenix.android.utils.image.ImageRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Acts as the view side of the presenter contract, the map callback, the bookmark like listener
 * and the click listener for every view that calls setOnClickListener(this); onClick tells those
 * views apart by id.
 */
public class EventDetailFragment extends BaseFragment implements OnMapReadyCallback,
        EventContract.Presenter, CustomLikeButton.OnLikeListener {

    static final String LOG_TAG = EventDetailFragment.class.getSimpleName();
    /**
     * Null until a cached or loaded event exists; it may hold partial data, which loadData checks
     * before deciding to fetch.
     */
    EventType event;
    /**
     * Binding for the content header that sits inside the recycler; dataBinding is the whole
     * fragment layout with toolbar, loading layout and recycler.
     */
    EventFragmentContentBinding binding;
    android.databinding.ViewDataBinding dataBinding;
    /**
     * Read from the bundle in init under SCROLL_STATE.
     */
    Bundle scrollState;
    CollectionStoryAdapter3 adapter;
    ArrayList<WhatsHotEntity> recentStories;
    String eventId;
    /**
     * Disposed in onSaveInstanceState when set.
     */
    private io.reactivex.observers.ResourceObserver<SupportMapFragment> disposables;
    String gaLabel;
    /**
     * Running sum of every dy the recycler has reported since a listener was attached, so it
     * approximates the distance scrolled from the top.
     */
    int scrollY;
    /**
     * Set from the event_detail_header_height dimension in setupScrollListener; until then it is
     * 0, which makes every toolbar threshold negative.
     */
    int headerHeight;
    /**
     * Kept so the previous cover listener can be removed before a new one is added; two listeners
     * would each add dy and double scrollY.
     */
    private RecyclerView.OnScrollListener coverScrollListener;

    public EventDetailFragment() {
        // Required empty public constructor
    }

    /**
     * @param eventId event id
     * @param gaLabel analytics label
     * @return A new instance of fragment EventDetailFragment.
     */
    public static EventDetailFragment newInstance(String eventId, String eventName, String gaLabel, EventType type) {
        // These keys must match the ones read in init and written in onSaveInstanceState.
        Bundle bundle = new Bundle();
        // Only the id and analytics label go into the arguments; init resolves the event itself
        // from the application cache by this id.
        bundle.putString("EVENT_ID", eventId);
        EventDetailFragment fragment = new EventDetailFragment();
        bundle.putString("gaLabel", gaLabel);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupAuthorInfo() {
        UserInfo authorInfo = event.getAuthorInfo();
        if (authorInfo == null) {
            ViewUtils.setVisibility(View.GONE, new View[]{binding.rlAuthorInfo});
        } else {
            ViewUtils.setVisibility(View.VISIBLE, new View[]{binding.rlAuthorInfo});
            binding.rlAuthorInfo.setOnClickListener(this);
            // Loads the author picture cropped to fill, showing the default user image until the
            // load finishes.
            ImageRequest.builder().mediaType(authorInfo.getImage()).scaleType(ImageView.ScaleType.CENTER_CROP).placeholder(R.drawable.default_user_pic)
                    .into(binding.ivWriterImage).load();
            // trimOrEmpty first, so a null name counts as empty and hides the label.
            if (!AppUtils.isEmptyObject(AppUtils.trimOrEmpty(authorInfo.getName()))) {
                ViewUtils.setVisibility(View.VISIBLE, new View[]{binding.tvWriterName});
                binding.tvWriterName.setText(event.getAuthorInfo().getName());
            } else {
                ViewUtils.setVisibility(View.GONE, new View[]{binding.tvWriterName});
            }
            // The story time line of the shared author block is hidden on event pages.
            ViewUtils.setVisibility(View.GONE, new View[]{binding.tvStoryTime});
        }
    }

    private void setupShortBio() {
        if (AppUtils.trimOrEmpty(event.getShortBio()).length() > 0) {
            binding.tvShortBio.setVisibility(View.VISIBLE);
            // Cleared before adding, because populateEvent can run more than once.
            binding.tvShortBio.removeAllViews();
            // Prefixes the bio with a fixed lead-in; an empty or whitespace-only bio takes the
            // other branch and hides the view.
            binding.tvShortBio.addView(binding.tvShortBio.setText("To the point: " + event.getShortBio()));
        } else {
            binding.tvShortBio.setVisibility(View.GONE);
        }
    }

    private void updateToolbarOnScroll(int position) {
        updateBookmarkIcon();
        // Negative positions from overscroll or summed deltas are treated as the top.
        if (position < 0) {
            position = 0;
        }
        // switch to the dark toolbar once the header has scrolled almost out of view
        if ((position > headerHeight ? headerHeight : position)
                > headerHeight - ((EventDetailFragmentBinding) dataBinding).toolbar.getMeasuredHeight() * 2) {
            showDarkToolbar();
        } else {
            showTransparentToolbar();
        }
    }

    private void openEventImage(View view) {
        // Opens the event's media list full screen starting at the first item.
        startActivity(MediaFullScreenActivity.createIntent(activity, event.getMedia(), 0));
    }

    private void showMoreTimings(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        // Shows every row in the time container, which also includes the tapped button itself, so
        // the button must be hidden afterwards.
        for (int index = 0; index < parent.getChildCount(); index++) {
            parent.getChildAt(index).setVisibility(View.VISIBLE);
        }
        view.setVisibility(View.GONE);
    }

    private void loadData() {
        // Details are fetched when nothing is cached or the cached copy is flagged partial; the
        // cached copy is still shown right away by populateEvent.
        if (event == null || event.isPartialData() == 1) {
            ((EventDetailPresenter) presenter).loadEventDetails();
            ((EventDetailFragmentBinding) dataBinding).loadingLayout.showProgress(true);
        }
        populateEvent();
        // Stories restored from the bundle are shown directly instead of being fetched again.
        if (recentStories == null && eventId != null) {
            ((EventDetailPresenter) presenter).loadRecentStories();
        } else {
            showEvents(recentStories);
        }
    }

    private void setupHeaderMedia() {
        if (event.getAppCover() == null) {
            // Without a cover the header shrinks to toolbar height on an opaque white background.
            // No scroll listener is attached, so the toolbar keeps its layout look.
            binding.ivCover.getLayoutParams().height = (int) getResources().getDimension(R.dimen.toolbar_height);
            // dummyView gets the same height as the cover, so the area the header reserves follows
            // the cover's size.
            binding.dummyView.getLayoutParams().height = (int) getResources().getDimension(R.dimen.toolbar_height);
            binding.gradient.setVisibility(View.GONE);
            binding.dummyView.setOnClickListener(null);
            binding.dummyView.setBackgroundColor(Color.WHITE);
        } else {
            // The scroll listener is attached only when there is a cover, since only then does the
            // toolbar change as the header scrolls away.
            setupScrollListener();
            binding.ivCover.getLayoutParams().height = (int) getResources().getDimension(R.dimen.detail_header_media_height);
            binding.dummyView.getLayoutParams().height = (int) getResources().getDimension(R.dimen.detail_header_media_height);
            binding.gradient.setVisibility(View.VISIBLE);
            binding.ivCover.setMediaType(event.getAppCover());
            // A single cover image, so the media view shows a count of one.
            binding.ivCover.setTotalImageCount(1);
            binding.ivCover.setDetailHeaderMediaListener(new DetailHeaderMediaView.DetailHeaderMediaListener() {
                @Override
                public void onImageClicked(MediaType type) {
                    // Re-checks the cover at tap time and opens it as a one-item list.
                    if (EventDetailFragment.this.event.getAppCover() != null) {
                        ArrayList<MediaType> list = new ArrayList<>();
                        list.add(EventDetailFragment.this.event.getAppCover());
                        EventDetailFragment.this.startActivity(MediaFullScreenActivity.createIntent(EventDetailFragment.this.context, list));
                    }
                }

                @Override
                public void onMoreClicked() {}
            });
        }
    }

    private void setupVenues() {
        if (event.getPlaces().size() != 0) {
            // Clears old venue rows, because populateEvent runs again when the full event arrives.
            binding.eventVenueContainer.removeAllViews();
            for (int placeIndex = 0; placeIndex < event.getPlaces().size(); placeIndex++) {
                PlaceType place = event.getPlaces().get(placeIndex);
                LinearLayout venueLayout = (LinearLayout) activity.getLayoutInflater()
                        .inflate(R.layout.event_venue_layout, binding.eventVenueContainer, false);
                LinearLayout timeContainer = (LinearLayout) venueLayout.findViewById(R.id.time_container);
                // Slots are keyed by place id; a place with no entry gets its time container
                // hidden and an empty list, so no rows and no more-timings button are added.
                ArrayList<Schedule> slots = event.getSlots().get(place.getId());
                if (slots == null) {
                    timeContainer.setVisibility(View.GONE);
                    slots = new ArrayList<>();
                }
                for (int slotIndex = 0; slots != null && slotIndex < slots.size(); slotIndex++) {
                    Schedule schedule = slots.get(slotIndex);
                    View timeRow = activity.getLayoutInflater().inflate(R.layout.event_time_row, timeContainer, false);
                    TextView tvDay = (TextView) timeRow.findViewById(R.id.tv_event_day);
                    TextView tvTime = (TextView) timeRow.findViewById(R.id.tv_time);
                    // Slot times are in seconds and are multiplied by 1000L to get the
                    // milliseconds Date expects; the long literal keeps the product from
                    // overflowing int.
                    Date startDate = new Date(schedule.getStart_time() * 1000L);
                    Date endDate = new Date(schedule.getEnd_time() * 1000L);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd", Locale.getDefault());
                    SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                    tvDay.setText(dateFormat.format(startDate) + " - " + dateFormat.format(endDate));
                    tvTime.setText("Time - " + timeFormat.format(startDate) + " - " + timeFormat.format(endDate));
                    // Only the first slot is visible at first; the rest stay hidden until the
                    // more-timings button reveals them.
                    if (slotIndex >= 1) {
                        timeRow.setVisibility(View.GONE);
                    }
                    timeRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View clickedView) {
                            // A tapped row adds that slot to the calendar using its start and end
                            // in milliseconds.
                            AppUtils.addCalendarEvent(EventDetailFragment.this.context, startDate.getTime(), endDate.getTime());
                        }
                    });
                    timeContainer.addView(timeRow);
                }
                // Example: three slots give the label "+2 More timings", with rows two and three
                // hidden.
                if (slots.size() > 1) {
                    TextView moreTimings = (TextView) activity.getLayoutInflater()
                            .inflate(R.layout.more_timing_layout, timeContainer, false);
                    moreTimings.setText("+" + (slots.size() - 1) + " More timings");
                    // This button's id is tv_more_timings, which onClick routes to
                    // showMoreTimings.
                    moreTimings.setOnClickListener(this);
                    timeContainer.addView(moreTimings);
                }
                TextView tvVenue = (TextView) venueLayout.findViewById(R.id.tv_venue);
                TextView tvAddress = (TextView) venueLayout.findViewById(R.id.tv_address);
                String name = place.getName();
                LocationType location = place.getLocation();
                // With no location at all, the address view keeps the visibility from the row
                // layout.
                if (location != null) {
                    // The locality name takes priority over the full address; with neither, the
                    // address line is hidden.
                    String locality = AppUtils.trimOrEmpty(location.getLocalityName());
                    if (!AppUtils.isEmptyObject(locality)) {
                        tvAddress.setText(locality);
                        tvAddress.setVisibility(View.VISIBLE);
                    } else if (!AppUtils.isEmptyObject(location.getAddress())) {
                        tvAddress.setText(location.getAddress());
                        tvAddress.setVisibility(View.VISIBLE);
                    } else {
                        tvAddress.setVisibility(View.GONE);
                    }
                }
                tvVenue.setText(name);
                binding.eventVenueContainer.addView(venueLayout);
                venueLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each row's listener captures its own place, so a tap opens maps for that
                        // venue.
                        EventDetailFragment.this.openVenueLocation(place);
                    }
                });
            }
        }
    }

    private void setupDescription() {
        // Visibility follows the description field, but the rendered content comes from the body
        // params, which setHtmlJson turns into the text.
        if (event.getDescription() == null) {
            binding.tvDescription.setVisibility(View.GONE);
        } else {
            binding.tvDescription.setVisibility(View.VISIBLE);
            binding.tvDescription.setHtmlJson(event.getBodyParams());
        }
    }

    private void setupTitle() {
        if (event != null) {
            // A missing name is shown as empty text rather than left as whatever the header held
            // before.
            binding.tvEventTitle.setText(event.getName() != null ? event.getName() : "");
        }
    }

    private void setupTag() {
        // Only the first tag is shown; its object is stored on the view, and onClick reads the
        // first tag again to open its detail screen.
        if (event.getTags().size() == 0) {
            binding.tvTag.setVisibility(View.GONE);
        } else {
            binding.tvTag.setVisibility(View.VISIBLE);
            binding.tvTag.setText(event.getTags().get(0).getLabel());
            binding.tvTag.setOnClickListener(this);
            binding.tvTag.setTag(event.getTags().get(0));
        }
    }

    private void setupToolbarListeners() {
        ((EventDetailFragmentBinding) dataBinding).backButton.setOnClickListener(this);
        ((EventDetailFragmentBinding) dataBinding).bookmarkButton.setOnLikeListener(this);
        ((EventDetailFragmentBinding) dataBinding).shareButton.setOnClickListener(this);
    }

    private void setupScrollListener() {
        // Sets the bookmark icon for the current scroll position before any scroll event arrives.
        updateBookmarkIcon();
        ((EventDetailFragmentBinding) dataBinding).toolbar.setOnClickListener(this);
        // headerHeight must be set here before any scroll callback, because updateToolbarOnScroll
        // and updateBookmarkIcon compare against it.
        headerHeight = (int) getResources().getDimension(R.dimen.event_detail_header_height);
        if (event.getAppCover() != null) {
            ((EventDetailFragmentBinding) dataBinding).eventRecycler.removeOnScrollListener(coverScrollListener);
            coverScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    super.onScrolled(view, dx, dy);
                    // Each scroll adds its delta and re-evaluates the toolbar and bookmark icon
                    // against the new total.
                    EventDetailFragment.this.scrollY += dy;
                    EventDetailFragment.this.updateToolbarOnScroll(EventDetailFragment.this.scrollY);
                }
            };
            ((EventDetailFragmentBinding) dataBinding).eventRecycler.addOnScrollListener(coverScrollListener);
        } else {
            ((EventDetailFragmentBinding) dataBinding).eventRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    super.onScrolled(view, dx, dy);
                    // Without a cover, only the offset is tracked and the toolbar is fixed in its
                    // dark style below.
                    EventDetailFragment.this.scrollY += dy;
                }
            });
            ((EventDetailFragmentBinding) dataBinding).backButton.setImageResource(R.drawable.back_arrow);
            ((EventDetailFragmentBinding) dataBinding).shareButton.setImageResource(R.drawable.share_dark);
            ((EventDetailFragmentBinding) dataBinding).toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent_white));
        }
    }

    private void updateBookmarkIcon() {
        if (event.getAppCover() != null) {
            // Uses the same threshold as the toolbar switch, so the unselected bookmark icon is
            // dark exactly when the toolbar is dark.
            if (scrollY > headerHeight - ((EventDetailFragmentBinding) dataBinding).toolbar.getMeasuredHeight() * 2) {
                ((EventDetailFragmentBinding) dataBinding).bookmarkButton.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark);
            } else {
                ((EventDetailFragmentBinding) dataBinding).bookmarkButton.setUnlikeDrawableRes(R.drawable.icon_header_white_bookmark);
            }
        }
        // A followed event gets the selected icon, overriding the scroll-based choice; the follow
        // flag is read from the application's cached copy of the event.
        if (event != null && WhatsHotApplication.getCachedEntity(event).getFollowing() == 1) {
            ((EventDetailFragmentBinding) dataBinding).bookmarkButton.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark_selected);
        }
    }

    /**
     * Dark icons on a white-tinted background for when the header has scrolled away.
     */
    private void showDarkToolbar() {
        ((EventDetailFragmentBinding) dataBinding).backButton.setImageResource(R.drawable.back_arrow);
        ((EventDetailFragmentBinding) dataBinding).shareButton.setImageResource(R.drawable.share_dark);
        ((EventDetailFragmentBinding) dataBinding).toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent_white));
    }

    /**
     * White icons on a clear background for when the toolbar overlays the cover.
     */
    private void showTransparentToolbar() {
        ((EventDetailFragmentBinding) dataBinding).backButton.setImageResource(R.drawable.back_arrow_white);
        ((EventDetailFragmentBinding) dataBinding).shareButton.setImageResource(R.drawable.share_white);
        ((EventDetailFragmentBinding) dataBinding).toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
    }

    private void goBack() {
        // The fragment may already be detached, leaving activity null.
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    private void openVenueLocation(PlaceType place) {
        // Uses the tapped venue's place. An empty list does nothing.
        if (!AppUtils.isEmptyObject(event.getPlaces())) {
            AppUtils.openInMaps(activity, place.getLocation(), place.getName());
        }
    }

    private void openMediaGallery() {
        if (getInteractor() != null) {
            // Pushes a media grid for this event through the hosting interactor, if one is
            // attached.
            getInteractor().onNewFragment(MediaGridFragment.newInstance(event.getMedia(), eventId, "event"));
        }
    }

    private void shareEvent() {
        // Opens the share sheet for all apps, logs the tap, and then calls the remote share
        // endpoint with the event id and type.
        ShareHelper.withActivity(activity).share("allApps", event);
        WhatsHotGA.tapped(screenName, "Android_Share", "Shared Event", gaLabel);
        AppUtils.shareUrlRemote(event.getId(), event.getType());
    }

    private void toggleBookmark() {
        // A logged-out user is sent to the login popup. The request goes through the activity with
        // request code 103, and the like button is put back to unliked because no bookmark was
        // made.
        if (AppUtils.getCurrentUser() == null && getActivity() != null) {
            getActivity().startActivityForResult(LoginPopUpActivity.createIntent(activity, screenName, event), 103);
            ((EventDetailFragmentBinding) dataBinding).bookmarkButton.setLiked(false);
        } else {
            // After the toggle, the button state is read back from the event's following flag, not
            // from the tap.
            BookmarkManager.getInstance().toggleFollow(event);
            ((EventDetailFragmentBinding) dataBinding).bookmarkButton.setLiked(event.getFollowing() == 1);
            WhatsHotGA.tapped(screenName, "Android Bookmark", "Bookmarked Story", gaLabel);
        }
    }

    /**
     * Safe to call with no event yet; it does nothing. It runs once with cached data and again
     * from showEventType.
     */
    private void populateEvent() {
        // Order matters: setupHeaderMedia attaches the scroll listener and sets headerHeight
        // before the toolbar listeners and content are filled in.
        if (event != null) {
            setupHeaderMedia();
            setupToolbarListeners();
            setupTitle();
            setupTag();
            setupShortBio();
            setupVenues();
            setupAuthorInfo();
            setupDescription();
        }
    }

    private void setupContentView() {
        // Created once and reused, so that repopulating the event only rebinds data in the
        // existing header.
        if (binding == null) {
            // Inflated against the recycler for layout params but not attached; the adapter places
            // its root as the list header.
            binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.event_fragment_content, ((EventDetailFragmentBinding) dataBinding).eventRecycler, false);
            binding.detailBottomLayout.quoteText.setText(ConstantsManager.getRandomQuote());
        }
        if (adapter == null) {
            adapter = new CollectionStoryAdapter3(activity);
            adapter.setScreenName(screenName);
            // Story items report under the screen's label with a suffix, so their taps can be told
            // apart in analytics.
            adapter.setGaLabel(gaLabel + " - Story Collections Item");
            adapter.setHeaderView(binding.getRoot());
            ((EventDetailFragmentBinding) dataBinding).eventRecycler.setAdapter(adapter);
        }
    }

    @Override
    protected void init(Bundle bundle) {
        // Keys match newInstance and onSaveInstanceState; the id is passed to the presenter so its
        // later loads target this event.
        eventId = bundle.getString("EVENT_ID");
        ((EventDetailPresenter) presenter).setEventId(eventId);
        // May return null or a partial event, which is what loadData checks.
        event = WhatsHotApplication.getEvent(eventId);
        recentStories = bundle.getParcelableArrayList("RECENT_STORIES");
        scrollState = bundle.getBundle("SCROLL_STATE");
        gaLabel = bundle.getString("gaLabel");
    }

    @Override
    public void onMapReady(final GoogleMap map) {
        // Ignores a map that arrives after the fragment has been detached.
        if (map != null && isAdded()) {
            map.getUiSettings().setMapToolbarEnabled(false);
            map.getUiSettings().setZoomControlsEnabled(false);
            map.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    // Clears old markers before adding the one for the first venue.
                    map.clear();
                    if (EventDetailFragment.this.event.getPlaces().size() != 0) {
                        LocationType location = EventDetailFragment.this.event.getPlaces().get(0).getLocation();
                        // Either coordinate being exactly 0.0 counts as unset, and then no marker
                        // or camera move happens.
                        if (location != null && location.getLat() != 0.0 && location.getLng() != 0.0) {
                            LatLng latLng = new LatLng(location.getLat(), location.getLng());
                            MarkerOptions options = new MarkerOptions();
                            options.position(latLng);
                            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_blue_marker));
                            map.addMarker(options);
                            // Zooms seven levels out from the maximum; for example, a maximum of
                            // 21 gives zoom 14. The camera animation lasts 1 ms, which makes it
                            // effectively instant.
                            CameraPosition position = new CameraPosition.Builder().target(latLng).zoom(map.getMaxZoomLevel() - 7.0F).build();
                            map.animateCamera(CameraUpdateFactory.newCameraPosition(position), 1, null);
                        }
                    }
                }
            });
            // All gestures are turned off, so the map works as a static preview.
            map.getUiSettings().setAllGesturesEnabled(false);
        }
    }

    @Override
    public void showEventType(EventType loadedEvent) {
        // A null result keeps the cached event; progress is hidden and the screen is repopulated
        // either way.
        if (loadedEvent != null) {
            event = loadedEvent;
        }
        ((EventDetailFragmentBinding) dataBinding).loadingLayout.showProgress(false);
        populateEvent();
    }

    @Override
    public void showError(ApiException e) {
        ((EventDetailFragmentBinding) dataBinding).loadingLayout.showError(e);
    }

    @Override
    public void showMessage(String message) {
        ((EventDetailFragmentBinding) dataBinding).loadingLayout.showProgress(false);
        // Concatenating with an empty string turns a null message into the text "null" instead of
        // throwing.
        AppUtils.showToast(activity, "" + message);
    }

    @Override
    public void showEvents(ArrayList<WhatsHotEntity> stories) {
        // Kept on the fragment so that a later loadData shows these stories without fetching them
        // again.
        recentStories = stories;
        // Each story is cached in the application before the list is filtered.
        WhatsHotApplication.cacheEntityList(stories);
        // the current event is not listed among its related stories
        for (int index = 0; index < stories.size(); index++) {
            if (event != null && stories.get(index).getId().equals(event.getId())) {
                stories.remove(index);
            }
        }
        binding.recentStories.setBaseInteractor(getInteractor());
        binding.recentStories.setGaLabel("Recent Stories", screenName);
        // The related-stories block appears only when at least one story remains after filtering.
        if (stories.size() > 0) {
            binding.recentStories.setVisibility(View.VISIBLE);
            binding.recentStories.setEntitiesContent(activity, "Related Stories", stories);
        } else {
            binding.recentStories.setVisibility(View.GONE);
        }
    }

    @Override
    protected EventDetailPresenter createPresenter() {
        // Goes through a protected factory so a subclass can supply another presenter.
        return createEventDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_event_detail;
    }

    @Override
    public void initViews() {
        // The fragment's own binding field hides the base class field, so the base layout binding
        // is kept here as dataBinding.
        dataBinding = super.binding;
        ((EventDetailFragmentBinding) dataBinding).eventRecycler.setLayoutManager(
                new PreCachingLayoutManager(activity, DisplayUtils.getInstance().getScreenHeight() * 2));
        // The header and adapter must exist before loadData, because the populate steps write into
        // binding.
        setupContentView();
        loadData();
    }

    @Override
    public void hideProgress() {
        ((EventDetailFragmentBinding) dataBinding).loadingLayout.showProgress(false);
    }

    protected EventDetailPresenter createEventDetailPresenter() {
        // Built with the current eventId field; init also hands the id to the presenter through
        // setEventId after reading the arguments.
        return new EventDetailPresenter(eventId);
    }

    @Override
    public void showProgress() {
        ((EventDetailFragmentBinding) dataBinding).loadingLayout.showProgress(true);
    }

    @Override
    public void liked(CustomLikeButton button) {
        // Like and unlike both run the same toggle, which decides the outcome from the user's
        // login and follow state.
        toggleBookmark();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Log.d(LOG_TAG, "onActivityResult: ");
        // The event is re-read from the application cache because the login flow may have changed
        // its bookmark state.
        if (resultCode == Activity.RESULT_OK) {
            // Only a successful result refreshes the event and bookmark icon; other result codes
            // leave the screen as it is.
            event = WhatsHotApplication.getEvent(eventId);
            updateBookmarkIcon();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            case R.id.iv_bookmark:
                toggleBookmark();
                break;
            case R.id.iv_event_image:
                openEventImage(view);
                break;
            case R.id.iv_share:
                shareEvent();
                break;
            case R.id.rl_author_info:
                if (event != null && event.getAuthorInfo() != null) {
                    // The author screen opens only when the event has author data.
                    getInteractor().onNewFragment(AuthorFragment.newInstance(event.getAuthorInfo()));
                }
                break;
            case R.id.tv_media_count:
                openMediaGallery();
                break;
            case R.id.tv_more_timings:
                showMoreTimings(view);
                break;
            case R.id.tv_tag:
                // Reads the first tag again instead of using the view's stored tag, and needs an
                // interactor to push the interest screen.
                if (getInteractor() != null && event.getTags().size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("intent_extra_data", event.getTags().get(0));
                    getInteractor().onNewFragment(InterestDetailFragment.newInstance(bundle, "Detail Screen"));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The share helper is obtained per activity; its progress dialog goes with this fragment.
        ShareHelper.withActivity(activity).hideProgress();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the same two keys that init reads, so a recreated fragment looks the event up by
        // id again.
        outState.putString("EVENT_ID", eventId);
        outState.putString("gaLabel", gaLabel);
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public void unLiked(CustomLikeButton button) {
        // Routes through the same toggle as liked, which flips the follow state.
        toggleBookmark();
    }
}
