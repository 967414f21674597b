/*
 * Shows the detail screen for one video: it finds the entity in the application cache or asks the
 * presenter for it, then builds the toolbar, a header with episodes and description, a footer with
 * latest videos, and a YouTube player, and offers sharing and bookmarking. init reads the type and
 * id extras. onViewReady either requests the video, whose answer reaches showVideo and then calls
 * onViewReady again, or inflates the header, footer and episodes bindings and wires the main
 * adapter. showVideo then fills the episode rows and loads or reuses the latest videos, which
 * reach showVideos. The bindings, the video entity, scrollOffset and headerHeight are shared
 * across these steps, so any method touching a binding must run after onViewReady has inflated it.
 */
package com.jaltenix.android.ui.activities;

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

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.phdmobi.timescity.R;
import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.base.BaseActivity;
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
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.data.prefs.BookmarkManager;
import com.jaltenix.android.interfaces.AdapterInterfaces;
import com.jaltenix.android.interfaces.HorizontalListItemClickListener;
import com.jaltenix.android.interfaces.HtmlJsonListener;
import com.jaltenix.android.managers.ViewHolderFactory;
import com.jaltenix.android.services.WhatsHotGA;
import com.jaltenix.android.ui.cards.AdapterClickHandler;
import com.jaltenix.android.ui.cards.StoryViewHolder;
import com.jaltenix.android.ui.adapters.AdapterParams;
import com.jaltenix.android.ui.adapters.CollectionOpenAdapter;
import com.jaltenix.android.ui.adapters.GroupedRecyclerAdapter;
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
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Receives callbacks from the presenter, the list adapters, the like buttons and the YouTube
 * player. Several of the listener methods below are empty.
 */
public class VideoDetailActivity extends BaseActivity implements AdapterView.OnItemSelectedListener,
        VideosContract.Presenter, HorizontalListItemClickListener, HtmlJsonListener,
        CollectionOpenAdapter.CollectionCallback, CustomLikeButton.OnLikeListener, YouTubePlayer.OnInitializedListener {

    private static final String TAG = VideoDetailActivity.class.getSimpleName();
    /**
     * Holds whichever grouped adapter was built last; setEpisodes and showVideos each replace this
     * reference with their own adapter.
     */
    private GroupedRecyclerAdapter adapter;

    /**
     * Main list adapter, created once by setupAdapter and reused afterwards.
     */
    private CollectionOpenAdapter storyAdapter;
    /**
     * The three bindings stay null until onViewReady inflates them with a loaded video, which is
     * why setEpisodes and showVideos check for null first.
     */
    private CustomVideoHeaderLayoutBinding episodesHeaderBinding;
    private CustomVideoFooterLayoutBinding footerBinding;
    private MoreEpisodesCardBinding moreEpisodesBinding;
    private YouTubePlayerView playerView;
    private YouTubePlayer youTubePlayer;

    /**
     * Both player listeners are created in onCreate and attached in onInitializationSuccess.
     */
    private VideoPlaybackStateListener stateListener;
    private VideoPlaybackListener playbackListener;
    /**
     * Analytics label used for the story adapter and for bookmark tracking, and written out in
     * onSaveInstanceState.
     */
    String gaLabel;
    /**
     * Running sum of every vertical scroll delta of the main list, read by the toolbar fade, the
     * bookmark icon and scrollToTop.
     */
    int scrollOffset;
    /**
     * Pixel height of the header, set in setupHeader; it bounds the scroll offset used for the
     * toolbar fade.
     */
    int headerHeight;
    private String contentType;
    /**
     * Stays null until init finds it in the cache or showVideo receives it from the presenter.
     */
    private WhatshotVideosEntity video;
    private String contentId;

    /**
     * Its only use here is clearing every pending callback in onDestroy.
     */
    private Handler handler = new Handler();
    /**
     * True while the entity reports isPartialData equal to 1; it is recomputed in onViewReady and
     * showVideo.
     */
    private boolean partialData = true;
    /**
     * Keyed by image URL, so adding the same URL again replaces its media but keeps its first
     * position in iteration order.
     */
    private LinkedHashMap<String, MediaType> storyImages = new LinkedHashMap<>();
    private ArrayList<MediaType> mediaList = new ArrayList<>();
    List<TimingsRestaurant> timings = new ArrayList<>();

    private ArrayList<AdapterParams> storyParams = new ArrayList<>();
    private ArrayList<AdapterParams> latestParams = new ArrayList<>();
    private ArrayList<AdapterParams> episodeParams = new ArrayList<>();
    /**
     * Lets onResume skip the like-state refresh on the first resume, when the adapter has just
     * been built.
     */
    private boolean resumedOnce;
    private ViewHolderFactory viewHolderFactory;
    private LinearLayoutManager layoutManager;

    /**
     * Latest videos already received, so a later showVideo can show them again without another
     * request.
     */
    ArrayList<WhatshotVideosEntity> latestVideos=new ArrayList<>();
  ArrayList<WhatshotNewEntities> newEntitiesA=new ArrayList<>();   ArrayList<WhatshotNewEntities> newEntitiesB=new ArrayList<>();   ArrayList<WhatshotNewEntities> newEntitiesC=new ArrayList<>();
    ArrayList<WhatshotNewEntities> newEntitiesD=new ArrayList<>();

    /**
     * Set in showVideo to "content_" followed by the content id.
     */
    public String pageKey = "";
    /**
     * Form-encodes a string as UTF-8, so a space becomes "+". UTF-8 is a charset every Java
     * platform must support, so the catch branch is not expected to run.
     */
    public static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException ex){
            Log.wtf("wtf", "UTF-8 should always be supported", ex);
            throw new RuntimeException("URLEncoder.encode() failed for " + s);
        }
    }


    /**
     * Decides the toolbar look from a scroll offset. Example: headerHeight 600 and toolbar height
     * 56 give a threshold of 488, so an offset of 500 fades the toolbar in, while 400 or any
     * negative offset (clamped to 0) fades it out.
     */
    private void updateToolbar(final int dy) {
        DebugLog.logKeyValue(TAG, "onScrolled called with dy: " + dy);
        final int offset = dy < 0 ? 0 : dy;
        // Capping at headerHeight keeps offsets beyond the header from changing the result.
        final int totalYScroll = offset > headerHeight ? headerHeight : offset;
        // The switch happens two toolbar heights before the bottom of the header. Before layout
        // the measured height is 0, so the threshold equals headerHeight.
        final int headerTransparentThreshold = headerHeight - (((ActivityVideoDetailsBinding) binding).toolbar.getMeasuredHeight() * 2);

        if (totalYScroll > headerTransparentThreshold) {
            fadeInToolbar();
        } else {
            fadeOutToolbar();
        }
    }

    /**
     * Sends the URL as plain text to the Facebook app when one can handle a send intent; otherwise
     * it opens the web sharer page in a viewer with the URL appended as is.
     */
    public static void shareOnFacebook(Activity aContext, String shareTextUrl) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareTextUrl);
        Uri screenshotUri = Uri.parse(shareTextUrl);

        shareIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
        boolean found = false;
        // Lists every activity that can take this text send intent, so the loop can pick the
        // Facebook one.
        List<ResolveInfo> resInfoList = aContext.getPackageManager().queryIntentActivities(shareIntent, 0);
        for (ResolveInfo resolveInfo : resInfoList) {
            // The first resolver whose package name contains the Facebook package wins, and the
            // break stops the search there.
            if (resolveInfo.activityInfo.packageName.contains("com.facebook.katana")) {
                ComponentName comp = new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name);
                shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                // The explicit component makes the intent go straight to that activity, with no
                // chooser.
                shareIntent.setComponent(comp);
                found = true;
                break;
            }
        }
        if (!found) {
            // Facebook App not found
            String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u=" + shareTextUrl;
            // Replaces the send intent entirely, so the text and stream extras set above are not
            // used in this case.
            shareIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl));
        }
        aContext.startActivity(shareIntent);
    }


    /**
     * Builds a tweet-intent web address with the encoded message and, when given, the encoded URL.
     * An empty message is sent as an encoded single space, so the text parameter is never empty.
     */
    public static void shareOnTwitter(Activity aContext, String message, String shareTextUrl) {
        StringBuilder sb = new StringBuilder();
        sb.append("https://twitter.com/intent/tweet?text=");
        sb.append(TextUtils.isEmpty(message)? encode(" ") : encode(message));

        if (!TextUtils.isEmpty(shareTextUrl)) {
            sb.append("&url=");
            sb.append(encode(shareTextUrl));
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sb.toString()));

        List<ResolveInfo> matches = aContext.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo info:matches) {
            // No break here, so if several Twitter packages match, the last one listed becomes the
            // target package. With none, the address opens in whatever handles it.
            if (info.activityInfo.packageName.toLowerCase().startsWith("com.twitter")) {
                intent.setPackage(info.activityInfo.packageName);
            }
        }

        aContext.startActivity(intent);
    }


    /**
     * Sends the text straight to WhatsApp, and shows a short toast instead when the package lookup
     * finds no such app.
     */
    public static void shareOnWhatsApp(Activity aContext, String shareTextUrl) {
        PackageManager pm = aContext.getPackageManager();
        // Create the new Intent using the 'Send' action.
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            //Check if package exists or not. If not then code
            //in catch block will be called
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);

            share.setPackage("com.whatsapp");
            share.putExtra(Intent.EXTRA_TEXT, shareTextUrl);
            // The chooser has an empty title and, because the package is set, lists only WhatsApp
            // targets.
            aContext.startActivity(Intent.createChooser(share, ""));
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(aContext, "WhatsApp not installed",
                    Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Built only once, and the header, footer and video entity are set only then. Later calls just
     * refresh rows. It needs episodesHeaderBinding and footerBinding, which onViewReady inflates
     * first.
     */
    private void setupAdapter() {
        if (storyAdapter == null) {
            storyAdapter = new CollectionOpenAdapter(activity);
            storyAdapter.setHtmlJsonListener(this);
            storyAdapter.setSource(screenName);
            storyAdapter.setLabel(gaLabel + " - Story Collections Item");
            storyAdapter.setCallback(this);
            storyAdapter.setHeaderView(episodesHeaderBinding.getRoot());
            storyAdapter.setFooterView(footerBinding.getRoot());
            storyAdapter.setVideoEntity(video);
            ((ActivityVideoDetailsBinding) binding).videoDetailRv.setAdapter(storyAdapter);
        } else {
            // A later showVideo lands here, so the existing adapter redraws its rows for the new
            // entity without resetting the header or footer.
            storyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * With an app cover, the scroll listener drives the toolbar fade; without one, scrolls are
     * only counted and the toolbar is fixed in its dark-icon, light-background look.
     */
    private void setupHeader() {
        ((ActivityVideoDetailsBinding) binding).toolbar.setOnClickListener(this);

        // getDimension returns pixels as a float, and the cast drops the fraction.
        headerHeight = (int) getResources().getDimension(R.dimen.event_detail_header_height);

        if (video.getAppCover() != null) {
            ((ActivityVideoDetailsBinding) binding).videoDetailRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // RecyclerView passes only the delta since the last callback, so the total
                    // scroll has to be summed here.
                    scrollOffset += dy;

                    updateToolbar(scrollOffset);
                }
            });
        } else {
            ((ActivityVideoDetailsBinding) binding).videoDetailRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    scrollOffset += dy;
                }
            });

            ((ActivityVideoDetailsBinding) binding).ivBack.setImageResource(R.drawable.back_arrow);
            ((ActivityVideoDetailsBinding) binding).ivShare.setImageResource(R.drawable.share_dark);

            ((ActivityVideoDetailsBinding) binding).toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent_white));
        }
    }

    private void onBackClicked() {
        // Back in landscape first returns to portrait and stays on this screen.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.onBackPressed();
        }
    }

    /**
     * Dark icons on a translucent white background, used once the list has scrolled past the
     * threshold.
     */
    private void fadeInToolbar() {

        DebugLog.logKeyValue(TAG, "Toolbar: fadeIn");
        ((ActivityVideoDetailsBinding) binding).ivBack.setImageResource(R.drawable.back_arrow);
        ((ActivityVideoDetailsBinding) binding).ivShare.setImageResource(R.drawable.share_dark);

        ((ActivityVideoDetailsBinding) binding).toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent_white));
    }

    /**
     * White icons on a transparent background, used while the cover image is still behind the
     * toolbar.
     */
    private void fadeOutToolbar() {
        DebugLog.logKeyValue(TAG, "Toolbar: fadeOut");

        ((ActivityVideoDetailsBinding) binding).ivBack.setImageResource(R.drawable.back_arrow_white);
        ((ActivityVideoDetailsBinding) binding).ivShare.setImageResource(R.drawable.share_white);

        ((ActivityVideoDetailsBinding) binding).toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
    }

    /**
     * Routes back, share and toolbar taps to onClick and bookmark likes to liked/unLiked, and
     * titles the toolbar with the web series name.
     */
    private void setupToolbar() {
        ((ActivityVideoDetailsBinding) binding).ivBack.setOnClickListener(this);
        ((ActivityVideoDetailsBinding) binding).ivBookmark.setOnLikeListener(this);
        ((ActivityVideoDetailsBinding) binding).ivShare.setOnClickListener(this);

        ((ActivityVideoDetailsBinding) binding).toolbarTitle.setText(video.getWebseriesName());

        ((ActivityVideoDetailsBinding) binding).toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
    }


    private void setupDescription() {
        episodesHeaderBinding.descriptionHeading.setText(getString(R.string.description));
        // The description is rendered as HTML, not plain text.
        episodesHeaderBinding.videoDescriptionText.setHtml(video.getVideoDescription());
    }


    private void scrollToTop() {
        // Skips the smooth scroll when the summed offset shows the list is not scrolled down.
        if (((ActivityVideoDetailsBinding) binding).videoDetailRv != null && scrollOffset > 0) {
            ((ActivityVideoDetailsBinding) binding).videoDetailRv.smoothScrollToPosition(0);
        }
    }


    /**
     * A logged-out user gets the login popup with request code 103 and the heart is reset to
     * unliked; onActivityResult finishes the toggle after a successful login. A logged-in user's
     * bookmark is toggled at once, and the heart follows the entity's following flag afterwards.
     */
    private void toggleBookmark() {
        if (AppUtils.getCurrentUser() == null) {
            startActivityForResult(LoginPopUpActivity.createIntent(activity, screenName, video), 103);
            DebugLog.logKeyValue(TAG, "UserInfo is null, starting loginpopup activity");
            episodesHeaderBinding.favButton.setLiked(false);
        } else {
            BookmarkManager.getInstance().toggleVideo(video);
            // The button state is read back from the entity after the toggle, not from the tap.
            episodesHeaderBinding.favButton.setLiked(video.getFollowing() == 1);

            updateBookmarkIcon();

            // Tracking
            WhatsHotGA.tapped(screenName, "Android Bookmark", "Bookmarked Story", gaLabel);
        }
    }

    private void updateBookmarkIcon() {
        if (video.getAppCover() != null) {
            final int headerTransparentThreshold;

            headerTransparentThreshold = headerHeight - (((ActivityVideoDetailsBinding) binding).toolbar.getMeasuredHeight() * 2);

            if (scrollOffset > headerTransparentThreshold) {
                episodesHeaderBinding.favButton.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark);
            } else {
                episodesHeaderBinding.favButton.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark);
            }
        }
        // A following flag of 1 on the cached entity selects the filled bookmark icon, any other
        // value the plain one.
        if (video != null) {
            // The icon depends on the cached copy of the video that the application returns, not
            // on the field itself.
            WhatshotVideosEntity cachedVideo = WhatsHotApplication.getCachedVideos(video);
            if (cachedVideo.getFollowing() == 1)
                episodesHeaderBinding.favButton.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark_selected);
            else
                episodesHeaderBinding.favButton.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark);

        }
    }

    /**
     * Override to read intent extras and store them in the activity
     *
     * @param savedInstanceState - bundle for saved instance. Could be null.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        // The extras bundle is required. Only type "content" (any case) with a non-empty id looks
        // up a cached video. In every other case video stays null, and onViewReady fetches it
        // using contentId and contentType.
        final Bundle bundle = getIntent().getExtras();

        contentType = AppUtils.trimOrEmpty(bundle.getString("type"));
        contentId = AppUtils.trimOrEmpty(bundle.getString("id"));
        if (!AppUtils.isEmptyObject(contentId) && !AppUtils.isEmptyObject(contentType) && contentType.equalsIgnoreCase("content")) {
            video = WhatsHotApplication.getVideos(contentId);
        }
    }


    /**
     * User-recoverable errors show the platform dialog with request code 1, which onActivityResult
     * answers by initializing the player again.
     */
    @Override
    public void onInitializationFailure(YouTubePlayer.Provider player, YouTubeInitializationResult errorReason) {
        if (errorReason.isUserRecoverableError()) {
            // The error can be resolved by the user, so a recovery dialog is shown.
            errorReason.getErrorDialog(this, 1).show();
        } else {
            // The error can not be recovered, the error reason is shown to the user.
            Toast.makeText(this, String.format("Error initializing YouTube player: %s", errorReason.toString()), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider player, YouTubePlayer youTubePlayer, boolean wasRestored) {
        // The player is kept so onResume can reload the video at its current position and
        // onActivityResult can release it.
        this.youTubePlayer = youTubePlayer;
        this.youTubePlayer.setPlayerStateChangeListener(playbackListener);
        this.youTubePlayer.setPlaybackEventListener(stateListener);
        // Load the video only if the player was not restored
        if (!wasRestored) {
            // The player is given the entity's slike id as the video to load.
            this.youTubePlayer.loadVideo(video.getSlikeId());
        }
    }

    /**
     * The first response arrives with video still null, so onViewReady runs again to build the
     * toolbar, header and bindings. setupAdapter and setEpisodes below need those bindings and
     * must come after it. Later responses only swap the entity. Latest videos are fetched once,
     * and a list already held is reused.
     */
    @Override
    public void showVideo(WhatshotVideosEntity loadedVideo) {

        // Hidden first because onViewReady showed progress while the request was running.
        hideProgress();

        if (video == null) {
            video = loadedVideo;
            onViewReady();
        } else {
            video = loadedVideo;
        }


        pageKey = "content_" + contentId;

        DebugLog.logKeyValue(TAG, "is partial data: showVideo: " + video.isPartialData());
        // Same rule as in onViewReady: only a flag of 1 marks the data as partial.
        partialData = video.isPartialData() == 1 ? true : false;
        setupAdapter();
        setEpisodes(loadedVideo.getWebSeriesEpisodes());
        // The footer label is shown before the latest-videos rows arrive.
        ViewUtils.setVisibility(View.VISIBLE,footerBinding.latestVideosKeyText);
        footerBinding.latestVideosKeyText.setText("Latest Videos");
        // An empty list means none were received yet, so the presenter fetches them for this
        // video's id and answers through showVideos.
        if(AppUtils.isEmptyObject(latestVideos)){
            ((VideoPresenter) presenter).loadLatestVideos(video.getId());
        }
        else{
            showVideos(latestVideos);
        }
    }

    /**
     * The error replaces the screen only while no latest-video rows exist, so a failing request
     * does not cover content already shown.
     */
    @Override
    public void showError(ApiException error) {
        if (latestParams.size() == 0) {
            ((ActivityVideoDetailsBinding) binding).progressLayout.showError(error);
        }
    }
    @Override
    public void showVideos(ArrayList<WhatshotVideosEntity> videos) {
        // The list is kept so showVideo can reuse it instead of fetching again. Rows are
        // added only once the footer binding exists.
        latestVideos=videos;
        if (footerBinding != null) {

            // Cleared first so that a repeated call replaces the rows instead of appending copies.
            latestParams.clear();
            for (int i = 0; i < videos.size(); i++) {
                latestParams.add(new AdapterParams(videos.get(i), 49));
            }
            ViewUtils.setVisibility(View.VISIBLE,footerBinding.videosRecyclerView);
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            footerBinding.videosRecyclerView.setLayoutManager(layoutManager);
            viewHolderFactory = new ViewHolderFactory(this);
            // The adapter binds each row through a StoryViewHolder and stores the row position as
            // the item view's tag.
            adapter = new GroupedRecyclerAdapter(latestParams, new AdapterInterfaces.RecyclerAdapterInterfaces() {
                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int viewType, Object data, int position) {
                    ((StoryViewHolder) holder).bind(data);
                    holder.itemView.setTag(position);
                }

                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return viewHolderFactory.createViewHolder(parent, viewType);
                }
            });

            // This horizontal manager replaces the vertical one set above, so the latest videos
            // scroll sideways.
            footerBinding.videosRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            footerBinding.videosRecyclerView.setAdapter(adapter);
            footerBinding.videosRecyclerView.smoothScrollToPosition(0);
            // Row taps reach this activity's onClick, where the latest-video bookmark id builds an
            // AdapterClickHandler over latestParams.
            adapter.setOnClickListener(this);
        }
    }



    /**
     * Called for each story image so onStoryImageClicked can later open them all in order.
     */
    @Override
    public void addStoryImageToList(String url, MediaType mediaType) {
        storyImages.put(url, mediaType);
    }

    public void setEpisodes(ArrayList<WebSeriesEpisodes> webSeriesEpisodes) {
        // Runs only after onViewReady has inflated the header. Each episode becomes one row in the
        // header's list.
        if (episodesHeaderBinding != null) {

            // Cleared so that each showVideo rebuilds the episode rows from the new list.
            episodeParams.clear();
            for (int i = 0; i < webSeriesEpisodes.size(); i++) {
                episodeParams.add(new AdapterParams(webSeriesEpisodes.get(i), 51));
            }
            ViewUtils.setVisibility(View.VISIBLE,episodesHeaderBinding.moreEpisodeList);
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            episodesHeaderBinding.moreEpisodeList.setLayoutManager(layoutManager);
            viewHolderFactory = new ViewHolderFactory(this);
            adapter = new GroupedRecyclerAdapter(episodeParams, new AdapterInterfaces.RecyclerAdapterInterfaces() {
                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int viewType, Object data, int position) {
                    ((StoryViewHolder) holder).bind(data);
                    holder.itemView.setTag(position);
                }

                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return viewHolderFactory.createViewHolder(parent, viewType);
                }
            });

            // The episode rows use the vertical manager set above, unlike the latest videos.
            episodesHeaderBinding.moreEpisodeList.setAdapter(adapter);
            // Taps on the episodes bookmark id are handled in onClick with a handler over
            // episodeParams.
            adapter.setOnClickListener(this);
        }
    }



    @Override
    public void hideProgress() {
        // Progress calls can come before the layout is bound, so both progress methods do nothing
        // while binding is null.
        if (binding != null) {
            ((ActivityVideoDetailsBinding) binding).progressLayout.showProgress(false);
        }
    }

    /**
     * No fragment navigation happens on this screen, so this callback does nothing.
     */
    @Override
    public void goToPreviousFragment() {
    }

    @Override
    public void showProgress() {
        if (binding != null) {
            ((ActivityVideoDetailsBinding) binding).progressLayout.showProgress(true);
        }
    }

    /**
     * Goes through createVideoPresenter so a subclass can supply a different VideoPresenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return createVideoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_details;
    }

    /**
     * With no video yet, this shows progress and asks the presenter. The answer comes back through
     * showVideo, which calls this again. Otherwise the views are built in order.
     * setupHeader sets headerHeight for scroll handling. The header, footer and episodes card are
     * inflated before setupAdapter, which attaches the first two to the adapter.
     */
    @Override
    public void onViewReady() {

        if (video == null) {
            showProgress();

            ((VideoPresenter) presenter).loadVideoDetail(contentId, contentType);
        } else {
            // Recomputed here because the video may come from the cache in init rather than from
            // showVideo.
            partialData = video.isPartialData() == 1 ? true : false;
            setupToolbar();
            setupHeader();
            ((ActivityVideoDetailsBinding) binding).videoDetailRv.setLayoutManager(new PreCachingLayoutManager(activity, DisplayUtils.getInstance().getScreenHeight() * 2));
            // Inflated against the list for its layout parameters but not attached; the adapter
            // places these roots as header and footer.
            episodesHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.custom_video_header_layout, ((ActivityVideoDetailsBinding) binding).videoDetailRv, false);
            footerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.custom_video_footer_layout, ((ActivityVideoDetailsBinding) binding).videoDetailRv, false);
            moreEpisodesBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.more_episodes_card, ((ActivityVideoDetailsBinding) binding).videoDetailRv, false);

            // The footer shows a quote from ConstantsManager, which may differ each time the
            // screen is built.
            footerBinding.detailBottom.quoteText.setText(ConstantsManager.getRandomQuote());
            setupAdapter();
            ((ActivityVideoDetailsBinding) binding).youtubeView.initialize("YOUR_YOUTUBE_API_KEY", this);
            // Unliked by default; only the drawable below marks a followed video as bookmarked.
            episodesHeaderBinding.favButton.setLiked(false);
            if (video.getFollowing() == 1) {
                episodesHeaderBinding.favButton.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark_selected);

                moreEpisodesBinding.bookmarkButton.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark_selected);
            }
            ViewUtils.setVisibility(View.VISIBLE,episodesHeaderBinding.nearLine);
            episodesHeaderBinding.moreEpisodesLabel.setText(getString(R.string.more_episode_txt));
        }
    }

    /**
     * Player provider used by onResume and by the re-initialization in onActivityResult.
     */
    protected YouTubePlayer.Provider getPlayer() {
        return playerView;
    }

    /**
     * liked and unLiked both call toggleBookmark, which then sets the button from the entity's
     * state rather than from which callback fired.
     */
    @Override
    public void liked(CustomLikeButton likeButton) {
        toggleBookmark();
    }

    protected VideoPresenter createVideoPresenter() {
        return new VideoPresenter();
    }

    /**
     * Runs when the story adapter reports its header as shown. It wires the share and bookmark
     * buttons to onClick and fills in the title, update time and description.
     */
    public void bindVideoDetails() {
        episodesHeaderBinding.facebookButton.setOnClickListener(this);
        episodesHeaderBinding.whatsappButton.setOnClickListener(this);
        episodesHeaderBinding.twitterButton.setOnClickListener(this);
        episodesHeaderBinding.favButton.setOnClickListener(this);
        episodesHeaderBinding.videoTitleText.setText(video.getVideoTitle());
        long lastUpdatedTime = video.getUpdatedOn();

        // Formats with the device's default locale and time zone, for example "Mar 05, 2020  |
        // 14:30".
        SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy  |  HH:mm");
        // getUpdatedOn is treated as seconds and multiplied by 1000 for Date, so 1,000,000 becomes
        // 1,000,000,000 milliseconds.
        Date UpdatedOnDate = new Date(lastUpdatedTime * 1000L);
        String timeFormat = format.format(UpdatedOnDate);
        episodesHeaderBinding.updatedOnText.setText("Updated On " + timeFormat);
        setupDescription();
    }

    /**
     * Callback from CollectionOpenAdapter; the header views can only be filled once the header is
     * shown.
     */
    @Override
    public void onHeaderShown() {
        bindVideoDetails();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one the YouTube recovery dialog used in onInitializationFailure.
        if (requestCode == 1) {
            getPlayer().initialize("YOUR_YOUTUBE_API_KEY", this);
            youTubePlayer.release();
        }

        // The bookmark and follow steps below run only for a successful result with a logged-in
        // user and an entity in the "intent_entity" extra.
        if (resultCode == RESULT_OK && AppUtils.getCurrentUser() != null) {
            WhatsHotEntity entity = data == null ? null : data.getParcelableExtra("intent_entity");
            if (entity == null) {
                return;
            }

            switch (requestCode) {
                case 103:
                    // The ids are trimmed and compared ignoring case, so the bookmark is toggled
                    // only when the login was for this screen's video. The toolbar bookmark then
                    // shows the new state.
                    if (AppUtils.trimOrEmpty(entity.getId()).equalsIgnoreCase(AppUtils.trimOrEmpty(contentId))) {
                        BookmarkManager.getInstance().toggleVideo(video);
                        ((ActivityVideoDetailsBinding) binding).ivBookmark.setLiked(video.getFollowing() == 1);
                    }
                    break;
                case 105:
                    // Toggles following for whichever entity came back, with no id check.
                    BookmarkManager.getInstance().toggleFollow(entity);
                    break;
                default:
            }
        }
    }

    /**
     * Same rule as onBackClicked: landscape first switches to portrait and stays, and only
     * portrait leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Handles taps from the toolbar, the header share and bookmark buttons, and the bookmark
     * buttons inside the two row lists.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackClicked();
                break;
           case R.id.iv_video_facebook:
                shareOnFacebook(this,video.getShareUrl());
                break;

            case R.id.iv_video_whatsapp:
                shareOnWhatsApp(this,video.getShareUrl());
                break;

            case R.id.iv_video_twitter:
                shareOnTwitter(this,"",video.getShareUrl());
                break;

            case R.id.iv_video_fav:
                toggleBookmark();
                break;
            case R.id.iv_latest_video_bookmark:
                // A new handler is built for each tap over the current latestParams, so it always
                // sees the rows shown now.
                final AdapterClickHandler latestVideoBookmarkHandler = new AdapterClickHandler(this, latestParams, gaLabel);

                latestVideoBookmarkHandler.onClick(v);
                break;

            case R.id.iv_more_episodes_bookmark:
                final AdapterClickHandler moreEpisodeBookmarkHandler = new AdapterClickHandler(this, episodeParams, gaLabel);

                moreEpisodeBookmarkHandler.onClick(v);
                break;


            case R.id.toolbar:
                // A toolbar tap returns the list to its top when it has been scrolled down.
                scrollToTop();
                break;
        }
    }

    /**
     * Adds nothing to the default handling.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both listeners must exist before onInitializationSuccess attaches them to the player.
        playbackListener = new VideoPlaybackListener();
        stateListener = new VideoPlaybackStateListener();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancel all the delayed calls on destroy, to avoid any leak
        handler.removeCallbacksAndMessages(null);

        // Hides any share progress still showing for this activity.
        ShareHelper.withActivity(activity).hideProgress();
    }

    @Override
    public void onHorizontalListItemClick(View view, HorizontalListInfo horizontalListInfo, int position) {
        final AdapterClickHandler handler = new AdapterClickHandler(this, horizontalListInfo.getData(), horizontalListInfo.getGaLabel());
        handler.onClick(view);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
    }

    @Override
    public void onNewFragment(Fragment aNewFragment) {
        // Adds to the back stack by default, but the two-argument version does nothing here.
        onNewFragment(aNewFragment, true);
    }

    @Override
    public void onNewFragment(Fragment aNewFragment, boolean aShouldAddToBackStack) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on to PermissionHelper after the default handling.
        PermissionHelper.handleResult(this, requestCode, permissions, grantResults);
    }

    /**
     * When a player exists, the video is reloaded at its current position. After the first resume,
     * like states are refreshed in case a bookmark changed on another screen, and every resume
     * returns the list to the top.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isFinishing()) {
            if (youTubePlayer == null)
                getPlayer();
            else
                youTubePlayer.loadVideo(video.getSlikeId(), youTubePlayer.getCurrentTimeMillis());
        }
        // Needs a loaded video and a built adapter, and resumedOnce skips the very first resume.
        if (video != null && storyAdapter != null && resumedOnce) {
            storyAdapter.refreshLikeStates(((ActivityVideoDetailsBinding) binding).videoDetailRv);
        }
        resumedOnce = true;

        ((ActivityVideoDetailsBinding) binding).videoDetailRv.scrollToPosition(0);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // clear() discards everything super stored, including view state, so only the four keys
        // below are saved. "type" and "id" use the same names as the intent extras read in
        // init. Both are empty when no video is loaded.
        outState.clear();
        outState.putString("type", video != null ? video.getType() : "");
        outState.putString("id", video != null ? video.getId() : "");
        // The scroll offset and analytics label are saved under their own keys next to the two
        // intent keys.
        outState.putInt("totalYScrollRestaurant", scrollOffset);
        outState.putString("gaLabel", gaLabel);
    }

    /**
     * Releases the HTML views held in the main list before the default stop handling.
     */
    @Override
    public void onStop() {
        if (binding != null) {
            HtmlJsonView.release(((ActivityVideoDetailsBinding) binding).videoDetailRv);
        }
        super.onStop();

    }

    /**
     * Rebuilds the media list from the stored images in insertion order and opens it at the image
     * with the tapped URL, matched ignoring case. Example: three images with the second one tapped
     * open at index 1. With no match the index stays 0, and if several match, the last one is
     * chosen.
     */
    @Override
    public void onStoryImageClicked(String url) {
        // Code to open the image full screen
        mediaList.clear();
        Iterator<MediaType> it = storyImages.values().iterator();
        MediaType media;
        int selected = 0;

        while (it.hasNext()) {
            media = it.next();

            // Null media are still added, so indexes follow the map order, but the null check
            // below keeps them from matching.
            mediaList.add(media);

            if (media != null && media.getImageUrl().equalsIgnoreCase(url))
                selected = mediaList.size() - 1;
        }

        startActivity(MediaFullScreenActivity.createIntent(this, mediaList, selected));
    }

    /**
     * Same toggle as liked, because toggleBookmark decides the new state itself.
     */
    @Override
    public void unLiked(CustomLikeButton likeButton) {
        toggleBookmark();
    }

    /**
     * Attached as the player's playback event listener; every callback is empty.
     */
    private final class VideoPlaybackStateListener implements YouTubePlayer.PlaybackEventListener {

        @Override
        public void onPlaying() {
        }

        @Override
        public void onBuffering(boolean paused) {
        }

        @Override
        public void onSeekTo(int i) {
        }

        @Override
        public void onPaused() {
        }

        @Override
        public void onStopped() {
        }
    }

    /**
     * Attached as the player's state change listener; every callback is empty.
     */
    private final class VideoPlaybackListener implements YouTubePlayer.PlayerStateChangeListener {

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
        public void onError(YouTubePlayer.ErrorReason errorReason) {
        }
    }
}
