/*
 * Bar of share and bookmark buttons for one event, place or story. setBottomBar stores the
 * activity, entity and screen name and wires each button to onClick. onClick dispatches by view id
 * to a Facebook share dialog, a share to one fixed app, a chooser of text-sharing apps, or a
 * bookmark toggle. Bookmarking sends a network request when a user is logged in, shows a toast
 * with the result and passes the returned entity to the application cache; otherwise a login
 * screen opens. A static field tracks the bookmark view of whichever bar most recently set itself
 * up or attached with an entity.
 */
package com.jaltenix.android.ui.widgets;

import io.reactivex.observers.DisposableObserver;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.share.model.ShareLinkContent;
import com.phdmobi.timescity.R;
import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.data.network.models.EventDetailResult;
import com.jaltenix.android.data.network.models.PlaceDetailResult;
import com.jaltenix.android.data.network.models.StoryDetailResult;
import com.jaltenix.android.datatypes.EventType;
import com.jaltenix.android.datatypes.PlaceType;
import com.jaltenix.android.datatypes.StoryType;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.ui.activities.LoginPopUpActivity;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.SchedulerTransformers;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class BottomActionBar extends LinearLayout implements View.OnClickListener {

    /**
     * Set only by the three-argument constructor, which the one- and two-argument ones also reach;
     * setBottomBar and the attach hooks read it.
     */
    View view;
    private Activity mActivity;
    private WhatsHotEntity mEntity;
    private String GA_SCREEN_NAME;
    /**
     * Static, so it points at the bookmark view of the bar set up most recently while that bar is
     * attached to a window.
     */
    static ImageView bookmark;

    public BottomActionBar(Context context) {
        this(context, null);
    }

    public BottomActionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation happens after the four-argument super call returns. Calling that constructor
     * directly leaves view null.
     */
    public BottomActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        view = LayoutInflater.from(context).inflate(R.layout.layout_bottom_bar, this, false);
        addView(view);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BottomActionBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Takes over the static field only once setBottomBar has stored an entity, so a bar that
        // was never set up leaves it alone.
        if (mEntity != null && view != null) {
            bookmark = (ImageView) view.findViewById(R.id.bookmark);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the static field only while it still points at this bar's bookmark, so detaching
        // one bar does not drop another bar's reference.
        if (view != null && bookmark == view.findViewById(R.id.bookmark)) {
            bookmark = null;
        }
    }

    private void handleBookmark() {

        // A logged-in user's toggle is sent at once. Otherwise the login popup opens with request
        // code 101, so the hosting activity gets the result in onActivityResult; this method does
        // not send the toggle after login.
        if (AppUtils.getCurrentUser() != null) {
            makeBookmarkCall(mActivity, mEntity);
        } else {
            Intent intent = LoginPopUpActivity.createIntent(mActivity, GA_SCREEN_NAME);
            mActivity.startActivityForResult(intent, 101);
        }
    }

    /**
     * The title is the entity's name for the three known types and empty for any other.
     */
    private void handleFacebookShare(WhatsHotEntity entity) {
        String shareString = "";
        if (entity instanceof EventType) {
            shareString = ((EventType) entity).getName();
        } else if (entity instanceof PlaceType) {
            shareString = ((PlaceType) entity).getName();
        } else if (entity instanceof StoryType) {
            shareString = ((StoryType) entity).getName();
        }
        com.facebook.share.widget.ShareDialog shareDialog = new com.facebook.share.widget.ShareDialog(mActivity);
        // If the dialog cannot show link content, the tap does nothing.
        if (com.facebook.share.widget.ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentTitle(shareString)
                    .setContentDescription("Hey checkout this: ")
                    .setContentUrl(Uri.parse("https://app.example/"))
                    .build();
            shareDialog.show(content);
        }

    }


    /**
     * Opens a system chooser whose main intent is an email-type send, with extra rows for matching
     * text-sharing apps placed first.
     */
    private void handleOtherShare(WhatsHotEntity entity) {
        Intent Email = new Intent();
        Email.setAction(Intent.ACTION_SEND);
        Email.putExtra(Intent.EXTRA_TEXT, "Text");
        Email.putExtra(Intent.EXTRA_SUBJECT, "Subject");
        Email.setType("message/rfc822");

        PackageManager packageManager = mActivity.getPackageManager();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        Intent openInChooser = Intent.createChooser(Email, "Share");

        // Lists every activity that accepts a plain-text send; each is used only if its package
        // name contains one of the substrings checked below.
        List<ResolveInfo> resInfo = packageManager.queryIntentActivities(shareIntent, 0);
        List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();
        for (int i = 0; i < resInfo.size(); i++) {
            // Repackage matching apps in a LabeledIntent
            ResolveInfo ri = resInfo.get(i);
            String packageName = ri.activityInfo.packageName;
            // An email app's package is pinned on the main intent instead of getting a row of its
            // own.
            if (packageName.contains("android.email")) {
                Email.setPackage(packageName);
            } else if (packageName.contains("twitter") || packageName.contains("mms") || packageName.contains("android.gm")) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                if (packageName.contains("twitter")) {
                    intent.putExtra(Intent.EXTRA_TEXT, "twitter text");
                } else if (packageName.contains("mms")) {
                    intent.putExtra(Intent.EXTRA_TEXT, "sms text");
                } else if (packageName.contains("android.gm")) {
                    intent.putExtra(Intent.EXTRA_TEXT, "emal text");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "email subject");
                    intent.setType("message/rfc822");
                }

                intentList.add(new LabeledIntent(intent, packageName, ri.loadLabel(packageManager), ri.icon));
            }
        }

        LabeledIntent[] extraIntents = intentList.toArray(new LabeledIntent[intentList.size()]);

        // EXTRA_INITIAL_INTENTS puts these labelled intents ahead of the apps that match the email
        // intent.
        openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
        mActivity.startActivity(openInChooser);
    }

    /**
     * Sends "name url" to one app: an event named "Jazz Night" with share url u sends "Jazz Night
     * u". An entity of any other type sends a single space.
     */
    private void handleWhatsAppShare(WhatsHotEntity entity) {
        String shareUrl = "";
        String shareString = "";

        if (entity instanceof EventType) {
            shareString = ((EventType) entity).getName();
            shareUrl = entity.getShareUrl();
        } else if (entity instanceof PlaceType) {
            shareString = ((PlaceType) entity).getName();
            shareUrl = entity.getShareUrl();
        } else if (entity instanceof StoryType) {
            shareString = ((StoryType) entity).getName();
            shareUrl = entity.getShareUrl();
        }

        Intent sendIntent = new Intent(Intent.ACTION_SEND);

        String text = shareString +" "+ shareUrl;
        sendIntent.setType("text/plain");
        // Pinning the package limits the send to that one app. If it is not installed,
        // startActivity throws ActivityNotFoundException, which is caught and only logged, so the
        // tap has no visible effect.
        sendIntent.setPackage("com.whatsapp");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);

        try {
            mActivity.startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static, so it needs only an activity for toasts and no bar. The request depends on the
     * entity type: stories toggle with "content", places with "place" and events with "event",
     * each with the entity's id, and any other type sends nothing. All three responses are handled
     * the same way.
     */
    public static void makeBookmarkCall(final Activity activity, WhatsHotEntity entity) {
        if (entity instanceof StoryType) {
            Disposable subscribe = RetrofitApiService.getApiClient()
                    .toggleStoryBookmark("content", ((StoryType) entity).getId())
                    .compose(SchedulerTransformers.ioToMainObservable())
                    .subscribeWith(new DisposableObserver<StoryDetailResult>() {
                        @Override
                        public void onNext(StoryDetailResult storyDetailResponse) {
                            // A following value of 1 is reported as added and any other value as
                            // removed, then the returned entity goes to the cache. A null response
                            // goes through onError, so the failure toast shows; a response with
                            // null data shows nothing.
                            if (storyDetailResponse != null) {
                                StoryType storyType = storyDetailResponse.getData();
                                if (storyType != null) {
                                    if (storyType.getFollowing() == 1) {
                                        AppUtils.showToast(activity, "Bookmark Added");
                                    } else {
                                        AppUtils.showToast(activity, "Bookmark Removed");
                                    }
                                    WhatsHotApplication.cacheStory(storyType);
                                    updateBookmarkIcon(storyType);
                                }
                            } else {
                                onError(new NullPointerException());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            AppUtils.showToast(activity, "Could not update bookmark");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (entity instanceof PlaceType) {
            Disposable subscribe = RetrofitApiService.getApiClient()
                    .togglePlaceBookmark("place", ((PlaceType) entity).getId())
                    .compose(SchedulerTransformers.ioToMainObservable())
                    .subscribeWith(new DisposableObserver<PlaceDetailResult>() {
                        @Override
                        public void onNext(PlaceDetailResult placeDetailResponse) {
                            if (placeDetailResponse != null) {
                                PlaceType placeType = placeDetailResponse.getData();
                                if (placeType != null) {
                                    if (placeType.getFollowing() == 1) {
                                        AppUtils.showToast(activity, "Bookmark Added");
                                    } else {
                                        AppUtils.showToast(activity, "Bookmark Removed");
                                    }
                                    WhatsHotApplication.cachePlace(placeType);

                                    updateBookmarkIcon(placeType);
                                }
                            } else {
                                onError(new NullPointerException());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            AppUtils.showToast(activity, "Could not update bookmark");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (entity instanceof EventType) {
            Disposable subscribe = RetrofitApiService.getApiClient()
                    .toggleEventBookmark("event", ((EventType) entity).getId())
                    .compose(SchedulerTransformers.ioToMainObservable())
                    .subscribeWith(new DisposableObserver<EventDetailResult>() {
                        @Override
                        public void onNext(EventDetailResult eventDetailResponse) {
                            if (eventDetailResponse != null) {
                                EventType eventType = eventDetailResponse.getData();
                                if (eventType != null) {
                                    if (eventType.getFollowing() == 1) {
                                        AppUtils.showToast(activity, "Bookmark Added");
                                    } else {
                                        AppUtils.showToast(activity, "Bookmark Removed");
                                    }
                                    WhatsHotApplication.cacheEvent(eventType);
                                    updateBookmarkIcon(eventType);
                                }
                            } else {
                                onError(new NullPointerException());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            AppUtils.showToast(activity, "Could not update bookmark");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    private static void updateBookmarkIcon(WhatsHotEntity entity) {
        int following = 0;
        if (entity instanceof EventType) {
            following = ((EventType) entity).getFollowing();
        } else if (entity instanceof PlaceType) {
            following = ((PlaceType) entity).getFollowing();
        } else if (entity instanceof StoryType) {
            following = ((StoryType) entity).getFollowing();
        }

    }

    @Override
    public void onClick(View v) {
        // Each id matches one of the four buttons wired in setBottomBar; an id that matches none
        // does nothing.
        switch (v.getId()) {
            case R.id.facebook_share: {
                handleFacebookShare(mEntity);
                break;
            }
            case R.id.whatsapp_share: {
                handleWhatsAppShare(mEntity);
                break;
            }
            case R.id.other_share: {
                handleOtherShare(mEntity);
                break;
            }
            case R.id.bookmark: {
                handleBookmark();
                break;
            }
        }
    }

    public void setBottomBar(Activity activity, WhatsHotEntity entity, String screenName) {
        // With a null entity nothing is stored and no listeners are set, so taps on the buttons do
        // nothing.
        if (entity != null) {
            mActivity = activity;
            mEntity = entity;
            GA_SCREEN_NAME = screenName;
            ImageView facebookShare = (ImageView) view.findViewById(R.id.facebook_share);
            ImageView whatsappShare = (ImageView) view.findViewById(R.id.whatsapp_share);
            ImageView otherShare = (ImageView) view.findViewById(R.id.other_share);
            // Also written to the static field, so it points at this bar's bookmark view.
            bookmark = (ImageView) view.findViewById(R.id.bookmark);

            facebookShare.setOnClickListener(this);
            whatsappShare.setOnClickListener(this);
            otherShare.setOnClickListener(this);
            bookmark.setOnClickListener(BottomActionBar.this);
            updateBookmarkIcon(mEntity);
        }
    }

}
