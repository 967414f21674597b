/*
 * Shows one video's detail screen: a YouTube player at the top and a recycler whose header holds
 * the title, update time, description, share and bookmark buttons and an episode row, and whose
 * footer holds a latest-videos row and a quote. When no entity is in hand, initViews asks the
 * presenter for it. The presenter answers through showVideo, which builds the views on first
 * arrival, fills the episode row and asks for latest videos, which come back through showVideos.
 * totalScrollY is shared by the scroll listeners, the toolbar handling and saved state, and the
 * adapter field is reused by whichever list was built last. The header and footer bindings must be
 * inflated in initViews before setupAdapter, setEpisodes or showVideos can use them.
 */
package com.jaltenix.android.ui.fragments;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.phdmobi.timescity.R;
import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.base.BaseFragment;
import com.jaltenix.android.base.BasePresenter;
import com.jaltenix.android.contracts.VideosContract;
import com.jaltenix.android.presenter.VideoPresenter;
import com.jaltenix.android.databinding.ActivityVideoDetailsBinding;
import com.jaltenix.android.databinding.CustomVideoFooterLayoutBinding;
import com.jaltenix.android.databinding.CustomVideoHeaderLayoutBinding;
import com.jaltenix.android.databinding.MoreEpisodesCardBinding;
import com.jaltenix.android.datatypes.HorizontalListInfo;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.datatypes.TimingsRestaurant;
import com.jaltenix.android.datatypes.WebSeriesEpisodes;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.datatypes.WhatshotNewEntities;
import com.jaltenix.android.datatypes.WhatshotVideosEntity;
import com.jaltenix.android.data.prefs.BookmarkManager;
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
import com.jaltenix.android.ui.adapters.CollectionOpenAdapter;
import com.jaltenix.android.ui.adapters.GroupedRecyclerAdapter;
import com.jaltenix.android.ui.cards.AdapterClickHandler;
import com.jaltenix.android.ui.cards.StoryViewHolder;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.ui.widgets.HtmlJsonView;
import com.jaltenix.android.ui.widgets.layoutmanagers.PreCachingLayoutManager;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.ConstantsManager;
import com.jaltenix.android.utils.DebugLog;
import com.jaltenix.android.utils.DisplayUtils;
import com.jaltenix.android.utils.ShareHelper;
import com.jaltenix.android.utils.ViewUtils;
import com.jaltenix.android.utils.permissions.PermissionHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

public class VideoDetailsFragment extends
        BaseFragment<VideoPresenter, ActivityVideoDetailsBinding>
        implements AdapterView.OnItemSelectedListener,
        VideosContract.Presenter,
        HorizontalListItemClickListener,
        HtmlJsonListener,
        CollectionOpenAdapter.CollectionCallback,
        CustomLikeButton.OnLikeListener{

    /**
     * Tag used for every debug log line written by this fragment.
     */
    private static final String TAG = VideoDetailsFragment.class.getSimpleName();
    /**
     * Set to "content_" followed by id each time showVideo runs; stays empty until then.
     */
    public String contentKey = "";
    /**
     * Running sum of every vertical scroll delta reported by the recycler listeners. It is saved
     * under "totalYScrollRestaurant" and compared against headerHeight to decide the toolbar look.
     */
    int totalScrollY;
    /**
     * Read from a dimension resource in setupScrollListener; it is 0 until that runs.
     */
    int headerHeight;
    String gaLabel;
    /**
     * Its pending callbacks and messages are all removed in onDestroy.
     */
    private Handler handler = new Handler();
    private String type;
    private String id;
    private WhatshotVideosEntity videoEntity;
    /**
     * True until an entity arrives, then set from the entity's isPartialData() being 1.
     */
    private boolean isPartialData = true;
    /**
     * Insertion-ordered, so the fullscreen gallery shows images in the order they were added.
     * Putting a URL that is already a key replaces its value but keeps its original position.
     */
    private LinkedHashMap<String, MediaType> storyImages = new LinkedHashMap<>();
    /**
     * Rebuilt from storyImages on every image click.
     */
    private ArrayList<MediaType> mediaList = new ArrayList<>();
    List<TimingsRestaurant> timingsRestaurants = new ArrayList<>();
    private ArrayList<AdapterParams> introParams = new ArrayList<>();
    private ArrayList<AdapterParams> latestVideoParams = new ArrayList<>();
    private ArrayList<AdapterParams> episodeParams = new ArrayList<>();
    /**
     * Cached latest videos; when non-empty, showVideo re-shows them instead of asking the
     * presenter again.
     */
    ArrayList<WhatshotVideosEntity> latestVideos = new ArrayList<>();
    ArrayList<WhatshotNewEntities> unusedEntities1 = new ArrayList<>();
    ArrayList<WhatshotNewEntities> nearbyRestaurants = new ArrayList<>();
    ArrayList<WhatshotNewEntities> unusedEntities2 = new ArrayList<>();
    ArrayList<WhatshotNewEntities> restaurantLocations = new ArrayList<>();

    private LinearLayoutManager linearLayoutManager;
    private ViewHolderFactory viewHolderFactory;
    private GroupedRecyclerAdapter adapter;
    /**
     * The header, footer and episode bindings are inflated in initViews and are null before that.
     */
    CustomVideoHeaderLayoutBinding headerBinding;
    CustomVideoFooterLayoutBinding footerBinding;
    MoreEpisodesCardBinding episodesBinding;
    /**
     * Created once in setupAdapter; later calls only refresh it.
     */
    CollectionOpenAdapter detailsAdapter;

    /**
     * False during the first onResume, so like states are refreshed only when the screen comes
     * back later.
     */
    private boolean resumed;

    /**
     * Registered on the player in onInitializationSuccess; all of its callbacks are empty.
     */
    private com.google.android.youtube.player.YouTubePlayer.PlaybackEventListener playbackEventListener = new com.google.android.youtube.player.YouTubePlayer.PlaybackEventListener() {
        @Override
        public void onPlaying() {
        }

        @Override
        public void onPaused() {
        }

        @Override
        public void onStopped() {

        }

        @Override
        public void onBuffering(boolean b) {

        }

        @Override
        public void onSeekTo(int i) {

        }
    };
    /**
     * Registered on the player next to the playback listener; all of its callbacks are empty.
     */
    private com.google.android.youtube.player.YouTubePlayer.PlayerStateChangeListener playerStateChangeListener = new com.google.android.youtube.player.YouTubePlayer.PlayerStateChangeListener() {
        @Override
        public void onLoading() {
        }

        @Override
        public void onAdStarted() {
        }

        @Override
        public void onVideoStarted() {
        }

        @Override
        public void onVideoEnded() {
        }

        @Override
        public void onLoaded(String s) {
        }

        @Override
        public void onError(com.google.android.youtube.player.YouTubePlayer.ErrorReason reason) {
        }
    };

    /**
     * The bundle keys match those read in init and written in onSaveInstanceState.
     */
    public static VideoDetailsFragment newInstance(String id, String type,
                                                   String gaLabel, WhatshotVideosEntity
                                                           videosEntity) {
        VideoDetailsFragment fragment = new VideoDetailsFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("id", id);
        args.putString("gaLabel", gaLabel);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Uses form encoding, so spaces become '+' and reserved characters are percent-escaped: "a
     * b&c" becomes "a+b%26c". UTF-8 is a charset every Java platform must support, so the checked
     * exception is only rethrown as an unchecked one.
     */
    public static String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.wtf("wtf", "UTF-8 should always be supported", e);
            throw new RuntimeException("URLEncoder.encode() failed for " + s);
        }
    }


    /**
     * Clamps the total to the range from 0 to headerHeight, then fades the toolbar in once it
     * passes headerHeight minus twice the toolbar height. With a header of 600 and a toolbar of 56
     * the threshold is 488: 500 fades in, -20 becomes 0 and fades out, and 900 becomes 600 and
     * fades in. Only the local copy is clamped; totalScrollY keeps its raw value.
     */
    private void handleScroll(int totalScroll) {
        DebugLog.logKeyValue(TAG, "onScrolled called with dy: " + totalScroll);
        totalScroll = totalScroll < 0 ? 0 : totalScroll;
        // Show or hide toolbar
        totalScroll = totalScroll > headerHeight ? headerHeight : totalScroll;
        if (totalScroll > headerHeight - binding.toolbar.getMeasuredHeight() * 2) {
            fadeInToolbar();
        } else {
            fadeOutToolbar();
        }
    }


    /**
     * Builds a plain-text send intent and looks through the activities that can handle it. The
     * first one whose package name contains the Facebook app package becomes the explicit target.
     */
    public static void shareOnFacebook(Activity context, String shareurl) {
        Intent targetedShareIntent = new Intent(android.content.Intent.ACTION_SEND);
        targetedShareIntent.setType("text/plain");
        targetedShareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareurl);
        targetedShareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(shareurl));

        boolean found = false;

        // Look for Facebook, set launch the Facebook app if present
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> activityList = pm.queryIntentActivities(targetedShareIntent, 0);
        for (final ResolveInfo app : activityList) {
            if (app.activityInfo.packageName.contains("com.facebook.katana")) {
                final ActivityInfo activity = app.activityInfo;
                final ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                targetedShareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                targetedShareIntent.setComponent(name);
                found = true;
                break;
            }
        }

        // With no Facebook app, the intent is replaced by a browser view of the web sharer, with
        // the share URL appended as it is, without encoding.
        if (!found) {
            String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u=" + shareurl;
            targetedShareIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl));
        }
        context.startActivity(targetedShareIntent);
    }


    public static void shareOnTwitter(Activity activity, String shareDescription, String shareUrl) {
        String shareTweet = "https://twitter.com/intent/tweet?text=";
        if (!TextUtils.isEmpty(shareDescription)) {
            shareTweet += (urlEncode(shareDescription));
        } else {
            shareTweet += (urlEncode(" "));
        }
        if (!TextUtils.isEmpty(shareUrl)) {
            shareTweet += ("&url=") + (urlEncode(shareUrl));
        }
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(shareTweet));

        final List<ResolveInfo> matches = activity.getPackageManager().queryIntentActivities(intent, 0);
        // The loop does not break, so when several Twitter packages match, the last one pins the
        // intent. With no match, the system resolves the view intent on its own.
        for (final ResolveInfo info : matches) {
            if (info.activityInfo.packageName.toLowerCase().startsWith("com.twitter")) {
                intent.setPackage(info.activityInfo.packageName);
            }
        }
        activity.startActivity(intent);
    }


    /**
     * getPackageInfo throws NameNotFoundException when the package is missing. That skips
     * setPackage and the launch and shows the toast instead. The chooser is shown with an empty
     * title.
     */
    public static void shareOnWhatsApp(Activity activity, String whatsAppMessage) {
        final PackageManager pm = activity.getPackageManager();
        try {
            Intent waIntent = new Intent(Intent.ACTION_SEND);
            waIntent.setType("text/plain");
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
            //Check if package exists or not. If not then code
            //in catch block will be called
            waIntent.setPackage("com.whatsapp");
            waIntent.putExtra(Intent.EXTRA_TEXT, whatsAppMessage);
            activity.startActivity(Intent.createChooser(waIntent, ""));
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(activity, "WhatsApp not installed", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The first call dereferences headerBinding and footerBinding, so it must come after initViews
     * has inflated them. The entity is handed to the adapter only at creation; later calls just
     * refresh the data.
     */
    private void setupAdapter() {

        if (detailsAdapter == null) {
            detailsAdapter = new CollectionOpenAdapter(activity);
            detailsAdapter.setHtmlJsonListener(this);
            detailsAdapter.setSource(screenName);
            detailsAdapter.setLabel(gaLabel + " - Story Collections Item");
            detailsAdapter.setCallback(this);
            detailsAdapter.setHeaderView(headerBinding.getRoot());
            detailsAdapter.setFooterView(footerBinding.getRoot());
            detailsAdapter.setVideoEntity(videoEntity);
            binding.videoDetailRv.setAdapter(detailsAdapter);
        } else {
            detailsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Toolbar taps go to onClick, which scrolls to the top. With an app cover, scrolling drives
     * the toolbar fade through handleScroll. Without one, scrolling only updates totalScrollY and
     * the toolbar keeps dark icons on a light background.
     */
    private void setupScrollListener() {
        binding.toolbar.setOnClickListener(this);
        headerHeight = (int) getResources().getDimension(R.dimen.event_detail_header_height);
        if (videoEntity.getAppCover() != null) {

            binding.videoDetailRv.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalScrollY += dy;
                    handleScroll(totalScrollY);
                }

            });
        } else {
            binding.videoDetailRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalScrollY += dy;
                }

            });
            binding.ivBack.setImageResource(R.drawable.back_arrow);
            binding.ivShare.setImageResource(R.drawable.share_dark);
            binding.toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent_white));
        }
    }

    /**
     * Delegates to the host activity's back handling.
     */
    private void goBack() {
        activity.onBackPressed();
    }


    /**
     * Applies dark back and share icons, a black title and the transparent_white toolbar
     * background.
     */
    private void fadeInToolbar() {
        DebugLog.logKeyValue(TAG, "Toolbar: fadeIn");
        binding.ivBack.setImageResource(R.drawable.back_arrow);
        binding.ivShare.setImageResource(R.drawable.share_dark);
        binding.toolbarTitle.setTextColor(getResources().getColor(R.color.black));
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent_white));
    }

    /**
     * Sets the same icons, title colour and toolbar background as fadeInToolbar.
     */
    private void fadeOutToolbar() {
        DebugLog.logKeyValue(TAG, "Toolbar: fadeOut");
        binding.ivBack.setImageResource(R.drawable.back_arrow);
        binding.ivShare.setImageResource(R.drawable.share_dark);
        binding.toolbarTitle.setTextColor(getResources().getColor(R.color.black));
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent_white));
    }


    /**
     * Back and share taps are routed to onClick. The bookmark widget reports through liked and
     * unLiked, and both of them call toggleBookmark.
     */
    private void setupClickListeners() {
        binding.ivBack.setOnClickListener(this);
        binding.ivBookmark.setOnLikeListener(this);
        binding.ivShare.setOnClickListener(this);
        binding.toolbarTitle.setText(videoEntity.getWebseriesName());
    }

    /**
     * Puts a new player fragment into the youtube_view container. commitAllowingStateLoss keeps
     * the commit from throwing if state has already been saved. initialize reports its result
     * later through the listener.
     */
    private void initYoutubePlayer() {
        com.google.android.youtube.player.YouTubePlayerSupportFragment youTubePlayerSupportFragment = com.google.android.youtube.player.YouTubePlayerSupportFragment.newInstance();
        getChildFragmentManager().beginTransaction().replace(R.id.youtube_view, youTubePlayerSupportFragment).commitAllowingStateLoss();

        // Initialize YouTubePlayerSupportFragment and playback
        youTubePlayerSupportFragment.initialize("YOUR_YOUTUBE_API_KEY",
                new com.google.android.youtube.player.YouTubePlayer.OnInitializedListener() {
                    @Override
                    public void onInitializationFailure(com.google.android.youtube.player.YouTubePlayer.Provider provider, com.google.android.youtube.player.YouTubeInitializationResult result) {
                        // Recoverable failures show the library's own error dialog with request
                        // code 1; any other failure is shown as a long toast.
                        if (result.isUserRecoverableError()) {
                            result.getErrorDialog(getActivity(), 1).show();
                        } else {
                            String errorMessage =
                                    String.format("There was an error initializing the YoutubePlayer " + "(%1$s)", result.toString());
                            Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onInitializationSuccess(com.google.android.youtube.player.YouTubePlayer.Provider provider, com.google.android.youtube.player.YouTubePlayer youTubePlayer, boolean wasRestored) {
                        youTubePlayer.setFullscreenControlFlags(2);
                        youTubePlayer.setPlayerStateChangeListener(playerStateChangeListener);
                        youTubePlayer.setPlaybackEventListener(playbackEventListener);
                        // The video is cued and played only on a fresh start, so a restored player
                        // keeps its own video and position.
                        if (!wasRestored) {
                            youTubePlayer.cueVideo(videoEntity.getSlikeId());
                            youTubePlayer.play();
                        }
                    }
                }
        );
    }

    /**
     * The description is rendered as HTML by the header text view.
     */
    private void setupDescription() {
        headerBinding.descriptionHeading.setText(getString(R.string.description));
        headerBinding.videoDescriptionText.setHtml(videoEntity.getVideoDescription());
    }

    /**
     * Scrolls only when totalScrollY shows the list is away from the top; the listeners then bring
     * totalScrollY back down through negative dy values.
     */
    private void scrollToTop() {
        if (binding.videoDetailRv == null) {
            return;
        }
        if (totalScrollY > 0) {
            binding.videoDetailRv.smoothScrollToPosition(0);
        }
    }

    /**
     * A signed-out user triggers a scale-down animation on the host, which must be a
     * HomeScreenActivity for the cast. The login popup is then started with request code 103,
     * which onActivityResult handles.
     */
    private void toggleBookmark() {
        if (AppUtils.getCurrentUser() == null) {
            DebugLog.logKeyValue(TAG, "UserInfo is null, starting loginpopup activity");
            ((HomeScreenActivity) activity).animateScaleDown(new HomeScreenActivity.OnAnimationEndListener() {
                @Override
                public void onAnimationDone() {
                    // The fragment may be detached by the time the animation ends, so the launch
                    // is skipped when getActivity is null.
                    if (getActivity() != null) {
                        getActivity().startActivityForResult(
                                LoginPopUpActivity.createIntent(activity, screenName, videoEntity), 103);
                    }
                }
            });
            // The widget has already flipped on tap, so it is reset to unliked while no user is
            // signed in.
            headerBinding.favButton.setLiked(false);

        } else {
            // BookmarkManager toggles the entity, and the button then mirrors whether
            // getFollowing() is 1.
            BookmarkManager.getInstance().toggleVideo(videoEntity);
            headerBinding.favButton.setLiked(videoEntity.getFollowing() == 1);
            updateBookmarkState();
            WhatsHotGA.tapped(screenName, "Android Bookmark", "Bookmarked Story", gaLabel);
        }

    }

    /**
     * First sets the plain bookmark drawable for every scroll and cover case. It then swaps in the
     * selected drawable when the cached copy of the entity is followed.
     */
    private void updateBookmarkState() {
        if (videoEntity.getAppCover() != null) {
            if (totalScrollY > headerHeight - binding.toolbar.getMeasuredHeight() * 2) {
                headerBinding.favButton.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark);
            } else {
                headerBinding.favButton.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark);
            }
        } else {
            headerBinding.favButton.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark);
        }

        if (videoEntity != null) {
            if (WhatsHotApplication.getCachedVideos(videoEntity).getFollowing() == 1) {
                headerBinding.favButton.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark_selected);
            }

        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Saved keys are the ones written in onSaveInstanceState; trimOrEmpty keeps type and id
        // usable in string comparisons.
        if (savedInstanceState != null) {
            type = AppUtils.trimOrEmpty(savedInstanceState.getString("type"));
            id = AppUtils.trimOrEmpty(savedInstanceState.getString("id"));
            totalScrollY = savedInstanceState.getInt("totalYScrollRestaurant");
            restaurantLocations = savedInstanceState.getParcelableArrayList("restaurant_location");
            nearbyRestaurants = savedInstanceState.getParcelableArrayList("nearby_restaurant");
            gaLabel = savedInstanceState.getString("gaLabel");
            // The entity is reloaded from the application cache only for type "content", compared
            // without regard to case. For any other type, videoEntity stays null and initViews
            // fetches it through the presenter.
            if (!AppUtils.isEmptyObject(id) && !AppUtils.isEmptyObject(type)) {
                if (type.equalsIgnoreCase("content")) {
                    videoEntity = WhatsHotApplication.getVideos(id);
                }
            }
        }
    }

    @Override
    public void showVideo(WhatshotVideosEntity video) {
        hideProgress();
        // On first arrival the entity is stored before initViews, so initViews takes its building
        // branch instead of fetching again.
        if (videoEntity == null) {
            this.videoEntity = video;
            initViews();
        } else {
            this.videoEntity = video;
        }
        contentKey = "content_" + id;
        DebugLog.logKeyValue(TAG, "is partial data: showVideo: " + videoEntity.isPartialData());
        isPartialData = videoEntity.isPartialData() == 1;
        setupAdapter();
        // Episodes are taken from the video passed in, not from the stored field.
        setEpisodes(video.getWebSeriesEpisodes());


        ViewUtils.setVisibility(View.VISIBLE, footerBinding.latestVideosKeyText);
        footerBinding.latestVideosKeyText.setText("Latest Videos");

        // Latest videos are requested by the entity's id only when none are cached; otherwise the
        // cached list is rebound.
        if (AppUtils.isEmptyObject(latestVideos)) {
            presenter.loadLatestVideos(videoEntity.getId());

        } else {
            showVideos(latestVideos);
        }

    }


    @Override
    public void showError(ApiException e) {
        // The error layout replaces the screen only while no latest videos are shown, so a later
        // failure leaves an already filled list in place.
        if (latestVideoParams.size() == 0) {
            binding.progressLayout.showError(e);
        }


    }

    @Override
    public void showVideos(ArrayList<WhatshotVideosEntity> videos) {


        this.latestVideos = videos;
        // The list is stored even when footerBinding is null, so showVideo can rebind it
        // later.
        if (footerBinding != null) {
            // Cleared first so a repeated call rebuilds the list instead of appending duplicates.
            latestVideoParams.clear();
            for (int i = 0; i < videos.size(); i++) {
                // Each video is wrapped with view type 49 for the view holder factory.
                latestVideoParams.add(new AdapterParams(videos.get(i), 49));
            }

            ViewUtils.setVisibility(View.VISIBLE, footerBinding.videosRecyclerView);
            linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            footerBinding.videosRecyclerView.setLayoutManager(linearLayoutManager);
            viewHolderFactory = new ViewHolderFactory(this.context);
            adapter = new GroupedRecyclerAdapter(latestVideoParams, new AdapterInterfaces.RecyclerAdapterInterfaces() {
                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, Object entity, int position) {
                    StoryViewHolder storyViewHolder = (StoryViewHolder) viewHolder;
                    storyViewHolder.bind(entity);
                    viewHolder.itemView.setTag(position);
                }

                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return viewHolderFactory.createViewHolder(parent, viewType);
                }
            });
            // This horizontal manager replaces the vertical one set above, so the row scrolls
            // sideways.
            footerBinding.videosRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

            footerBinding.videosRecyclerView.setAdapter(adapter);
            footerBinding.videosRecyclerView.smoothScrollToPosition(0);

            // Clicks inside the row reach onClick, where the latest-video bookmark id is handled.
            adapter.setOnClickListener(this);
        }
    }


    @Override
    public void addStoryImageToList(String urlImage, MediaType image) {
        // Keyed by image URL, so adding the same URL again overwrites the earlier entry.
        storyImages.put(urlImage, image);
    }

    /**
     * The adapter and linearLayoutManager fields are shared with showVideos, so they hold
     * whichever list was set up last. If headerBinding is still null, the episodes are ignored.
     */
    public void setEpisodes(ArrayList<WebSeriesEpisodes> episodes) {
        if (headerBinding != null) {
            // Cleared so that repeated calls rebuild the row instead of appending to it.
            episodeParams.clear();
            for (int i = 0; i < episodes.size(); i++) {
                // Each episode is wrapped with view type 51 for the view holder factory.
                episodeParams.add(new AdapterParams(episodes.get(i), 51));
            }
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.moreEpisodeList);
            linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            headerBinding.moreEpisodeList.setLayoutManager(linearLayoutManager);
            viewHolderFactory = new ViewHolderFactory(this.context);
            adapter = new GroupedRecyclerAdapter(episodeParams, new AdapterInterfaces.RecyclerAdapterInterfaces() {
                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, Object entity, int position) {
                    StoryViewHolder storyViewHolder = (StoryViewHolder) viewHolder;
                    storyViewHolder.bind(entity);
                    viewHolder.itemView.setTag(position);
                }

                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return viewHolderFactory.createViewHolder(parent, viewType);
                }
            });
            headerBinding.moreEpisodeList.setAdapter(adapter);
            // Clicks inside the row reach onClick, where the episode bookmark id is handled.
            adapter.setOnClickListener(this);


        }
    }


    @Override
    protected VideoPresenter createPresenter() {
        return newPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_details;
    }


    @Override
    public void initViews() {
        // With no entity yet, this only shows progress and fetches. showVideo calls back
        // into this method once the data is in.
        if (videoEntity == null) {
            showProgress();
            presenter.loadVideoDetail(id, type);
        } else {
            // Recomputed here because the entity may have come from the cache in init rather than
            // from showVideo.
            isPartialData = this.videoEntity.isPartialData() == 1;
            setupClickListeners();
            setupScrollListener();
            initYoutubePlayer();

            // The pre-caching manager is given twice the screen height.
            binding.videoDetailRv.setLayoutManager(new PreCachingLayoutManager(activity, DisplayUtils.getInstance()
                    .getScreenHeight() * 2));

            // Inflated without attaching to the recycler, because the adapter places them as
            // header and footer.
            headerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.custom_video_header_layout, binding.videoDetailRv,
                    false);
            footerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.custom_video_footer_layout, binding.videoDetailRv,
                    false);
            episodesBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.more_episodes_card, binding.videoDetailRv,
                    false);
            // The footer quote is picked by ConstantsManager each time views are built.
            footerBinding.detailBottom.quoteText.setText(ConstantsManager.getRandomQuote());

            // Must follow the inflation above, since setupAdapter dereferences the header and
            // footer roots.
            setupAdapter();
            // The button starts unliked; for a followed entity, its unlike drawable is swapped for
            // the selected icon so it still reads as bookmarked.
            headerBinding.favButton.setLiked(false);
            if (videoEntity.getFollowing() == 1) {
                headerBinding.favButton.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark_selected);
            }

            ViewUtils.setVisibility(View.VISIBLE, headerBinding.rootLayout);
            headerBinding.moreEpisodesLabel.setText(getString(R.string.more_episode_txt));

        }
    }


    @Override
    public void hideProgress() {
        // Guarded so that a call arriving while binding is null does nothing.
        if (binding != null) {
            binding.progressLayout.showProgress(false);
        }
    }


    @Override
    public void goToPreviousFragment() {
        // Navigation is forwarded only when a host interactor is attached.
        if (getInteractor() != null) {
            getInteractor().goToPreviousFragment();
        }
    }


    protected VideoPresenter newPresenter() {
        return new VideoPresenter();
    }


    @Override
    public void showProgress() {
        if (binding != null) {
            binding.progressLayout.showProgress(true);
        }
    }


    /**
     * Runs when the adapter reports onHeaderShown. It wires the share and bookmark buttons to
     * onClick and fills the title, update time and description.
     */
    public void setupHeader() {

        headerBinding.facebookButton.setOnClickListener(this);
        headerBinding.whatsappButton.setOnClickListener(this);
        headerBinding.twitterButton.setOnClickListener(this);
        headerBinding.favButton.setOnClickListener(this);
        headerBinding.videoTitleText.setText(videoEntity.getVideoTitle());

        long UpdateTime = videoEntity.getUpdatedOn();
        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy  |  HH:mm");
        // getUpdatedOn is in seconds and is multiplied by 1000 to get the milliseconds Date
        // expects. The formatter uses the default locale and time zone.
        String updatedOn = formatter.format(new Date(UpdateTime * 1000L));

        headerBinding.updatedOnText.setText("Updated On " + updatedOn);

        setupDescription();
    }


    @Override
    public void liked(CustomLikeButton button) {
        toggleBookmark();
    }

    @Override
    public void onHeaderShown() {
        setupHeader();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Acts only on an OK result with a signed-in user and a non-null intent that carries an
     * entity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && AppUtils.getCurrentUser() != null && null != data) {
            WhatsHotEntity whatsHotEntity = data.getParcelableExtra("intent_entity");
            if (whatsHotEntity != null) {
                // Code 103 is the login request from toggleBookmark. The bookmark is toggled only
                // if the returned entity's id matches this fragment's id, ignoring surrounding
                // whitespace and case.
                if (requestCode == 103) {
                    if (AppUtils.trimOrEmpty(whatsHotEntity.getId()).equalsIgnoreCase(AppUtils
                            .trimOrEmpty(id))) {
                        BookmarkManager.getInstance().toggleVideo(videoEntity);
                        binding.ivBookmark.setLiked(videoEntity.getFollowing() == 1);
                    }
                } else if (requestCode == 105) {
                    // Code 105 toggles following on the returned entity itself.
                    BookmarkManager.getInstance().toggleFollow(whatsHotEntity);
                }

            }

        }
    }

    @Override
    public void onClick(View view) {

        // Dispatches on the tapped view's id; ids not listed are ignored.
        switch (view.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            case R.id.toolbar:
                scrollToTop();
                break;
            case R.id.iv_video_twitter:
                // Passing an empty description makes the tweet text a single encoded space, with
                // the share URL sent separately.
                shareOnTwitter(getActivity(), "", videoEntity.getShareUrl());
                break;
            case R.id.iv_video_whatsapp:
                shareOnWhatsApp(getActivity(), videoEntity.getShareUrl());
                break;
            case R.id.iv_video_facebook:
                shareOnFacebook(getActivity(), videoEntity.getShareUrl());
                break;
            case R.id.iv_video_fav:
                toggleBookmark();
                break;
            case R.id.iv_more_episodes_bookmark:
                // Bookmark taps inside the episode row are handed to AdapterClickHandler, together
                // with the params list that row was built from.
                new AdapterClickHandler(getInteractor(), episodeParams, gaLabel).onClick(view);
                break;
            case R.id.iv_latest_video_bookmark:
                // Same delegation for the latest-videos row, using its own params list.
                new AdapterClickHandler(getInteractor(), latestVideoParams, gaLabel).onClick(view);
                break;


        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        // A null token makes removeCallbacksAndMessages clear every pending callback and message
        // on this handler.
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        // Hides any share progress still shown for the host activity.
        ShareHelper.withActivity(activity).hideProgress();
    }


    @Override
    public void onDetach() {

        // HTML views inside the recycler are released before detaching, but only while the binding
        // still exists.
        if (binding != null) {
            HtmlJsonView.release(binding.videoDetailRv);
        }
        super.onDetach();
    }

    @Override
    public void onHorizontalListItemClick(View rootview, HorizontalListInfo listInfo, int position) {
        // The click is handled against the list's own data and label rather than this fragment's
        // params.
        new AdapterClickHandler(getInteractor(), listInfo.getData(), listInfo.getGaLabel()).onClick(rootview);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
    }


    @Override
    public void onNewFragment(Fragment fragment) {
        // The one-argument form always adds the new fragment to the back stack.
        onNewFragment(fragment, true);
    }


    @Override
    public void onNewFragment(Fragment fragment, boolean addToBackStack) {
        // Forwarded only when a host interactor is attached; otherwise the request is dropped.
        if (getInteractor() != null) {
            getInteractor().onNewFragment(fragment, addToBackStack);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded to PermissionHelper after the superclass has seen them.
        PermissionHelper.handleResult(getActivity(), requestCode, permissions, grantResults);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Like states are refreshed only on a return to the screen, and only once both the entity
        // and the adapter exist.
        if (videoEntity != null && detailsAdapter != null && resumed) {
            detailsAdapter.refreshLikeStates(binding.videoDetailRv);
        }
        resumed = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Anything the superclass stored is dropped, so only the keys below are saved. The "type",
        // "id" and "gaLabel" keys are the ones init reads. With no entity, empty strings
        // are saved and init will not reload from cache.
        outState.clear();
        outState.putString("type", videoEntity != null ? videoEntity.getType() : "");
        outState.putString("id", videoEntity != null ? videoEntity.getId() : "");
        // Restored into totalScrollY by init.
        outState.putInt("totalYScrollRestaurant", totalScrollY);
        outState.putString("gaLabel", gaLabel);
    }


    @Override
    public void onStoryImageClicked(String imageUrl) {
        // The list is rebuilt in the map's insertion order, so gallery positions follow the order
        // images were added.
        mediaList.clear();
        int currentItem = 0;
        for (MediaType images : storyImages.values()) {
            mediaList.add(images);
            // Null values are still added to the list but are skipped for matching. With images A,
            // B, C and B clicked, currentItem is 1; with no match it stays 0. The loop does not
            // break, so the last matching URL wins.
            if (images != null && images.getImageUrl().equalsIgnoreCase(imageUrl)) {
                currentItem = mediaList.size() - 1;
            }

        }


        // Opens the fullscreen gallery at currentItem with every collected image.
        getContext().startActivity(MediaFullScreenActivity.createIntent(getContext(), mediaList, currentItem));

    }


    @Override
    public void unLiked(CustomLikeButton button) {
        // Uses the same toggle as liked, so either callback flips the bookmark state.
        toggleBookmark();
    }



}
