/*
 * Static helpers shared across the app. They build detail and pager fragments for feed entities,
 * and they keep categories, tokens and the signed-in user in static fields backed by
 * AppPreferences. They also launch outside apps (browser, maps, dialer, calendar, email chooser),
 * serialize JSON through one Gson instance with a custom CollectionStoryListItem deserializer, and
 * format times, dates, counts and share text. Each cached getter returns its static field and
 * reads AppPreferences only when isEmptyObject reports the field empty. Each setter therefore
 * writes both the field and the preference, so the value survives a restart.
 */
package com.jaltenix.android.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.CalendarContract;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.jaltenix.android.base.BaseFragment;
import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.data.network.callbacks.ApiSubscriber;
import com.jaltenix.android.data.network.models.ShareUrlResult;
import com.jaltenix.android.data.prefs.AppPreferences;
import com.jaltenix.android.datatypes.CollectionStoryListItem;
import com.jaltenix.android.datatypes.EventType;
import com.jaltenix.android.datatypes.LocationRestaurant;
import com.jaltenix.android.datatypes.LocationType;
import com.jaltenix.android.datatypes.LocationsRestaurant;
import com.jaltenix.android.datatypes.LoginUserInfo;
import com.jaltenix.android.datatypes.NewEventType;
import com.jaltenix.android.datatypes.PeopleActivity;
import com.jaltenix.android.datatypes.PlaceType;
import com.jaltenix.android.datatypes.ShoppingType;
import com.jaltenix.android.datatypes.StoryType;
import com.jaltenix.android.datatypes.UserInfo;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.datatypes.WhatshotMallGuideType;
import com.jaltenix.android.datatypes.WhatshotNewEntities;
import com.jaltenix.android.datatypes.WhatshotVideosEntity;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.ui.adapters.AdapterParams;
import com.jaltenix.android.ui.fragments.EventDetailFragment;
import com.jaltenix.android.ui.fragments.NewEventsDetailsFragment;
import com.jaltenix.android.ui.fragments.PlaceDetailFragment;
import com.jaltenix.android.ui.fragments.PlacesDetailPageFragment;
import com.jaltenix.android.ui.fragments.StoryDetailFragment;
import com.jaltenix.android.ui.fragments.StoryDetailParentFragment;
import com.jaltenix.android.ui.fragments.StoryDetailParentFragment2;
import com.jaltenix.android.ui.fragments.VideoDetailsFragment;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Holds only static members, so its fields act as one in-memory cache shared by every caller in
 * the process.
 */
public class AppUtils {

    /**
     * Matches an http or https URL, or the app's own scheme with or without a trailing "s", whose
     * host ends in the app's domain with an optional subdomain. Anything after the host is also
     * matched. Group 1 is the whole match.
     */
    public static Pattern APP_URL_PATTERN = Pattern.compile(
            "((http|citybuzz)s?:\\/\\/(.+?\\.)?citybuzz\\.example.*)");
    private static final String LOG_TAG = AppUtils.class.getSimpleName();
    /**
     * In-memory copies of values kept in AppPreferences. A null or blank value means "not loaded",
     * and the matching getter reloads it from preferences.
     */
    private static String mallMapCategory;
    private static String eventCategory;
    private static String restaurantCategory;
    private static String mallPlacesCategory;
    /**
     * Built once in the static block below; fromJson and toJson both go through it.
     */
    private static Gson gson;
    /**
     * Loaded lazily by getCurrentUser, replaced or updated by saveLoginUser, and reset to null by
     * saveLoginUser(null).
     */
    private static UserInfo currentUser;

    /**
     * Same lazy pattern as the category fields. accessToken is persisted under the FCM id
     * preference rather than a token key of its own.
     */
    private static String userToken;
    private static String accessToken;
    /**
     * Counters read by getActionCount: index 0 is "love", 1 is "comment", 2 is "share". They are
     * package-private, so other classes in this package can change them.
     */
    static int[] actionCounts = new int[]{0, 0, 0};

    static {
        // Registering the adapter before create() makes every CollectionStoryListItem inside JSON
        // parsed by fromJson go through CollectionStoryListItemDeserializer, at any nesting depth.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(CollectionStoryListItem.class, new CollectionStoryListItemDeserializer());
        gson = gsonBuilder.create();

    }


    /**
     * With no current user, it returns the disposable of an empty Observable, which completes at
     * once and sends no request. Otherwise it calls shareURL and applies
     * SchedulerTransformers.ioToMainObservable. The returned Disposable lets the caller cancel the
     * call.
     */
    public static Disposable shareUrlRemote(String action, String identifier) {
        if (getCurrentUser() == null)
            return Observable.empty().subscribe();

        return RetrofitApiService.getApiClient()
                .shareURL(action, identifier)
                .compose(SchedulerTransformers.<ShareUrlResult>ioToMainObservable())
                .subscribeWith(new ApiSubscriber<ShareUrlResult>() {
                    // Success, error and completion are all ignored, so callers get no signal
                    // about whether the share was recorded.
                    @Override
                    public void onAPISuccess(ShareUrlResult result) {
                    }

                    @Override
                    public void onAPIError(ApiException error) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Maps the action string to one of the three counters. An unrecognised action picks index 0 or
     * 1 at random: Math.random() is in [0,1), so times 2.0 it lies in [0,2), and the cast
     * truncates it, e.g. 0.7 gives 1.4 and then 1. A null action throws NullPointerException.
     */
    public static int getActionCount(PeopleActivity activity) {
        return activity.getAction().equals("love") ? actionCounts[0]
                : activity.getAction().equals("comment") ? actionCounts[1]
                : activity.getAction().equals("share") ? actionCounts[2]
                : actionCounts[(int) (Math.random() * 2.0)];
    }

    /**
     * Picks a detail fragment from the entity's type flags. The first flag that is true wins, so
     * the order of the checks matters. Stories and critic reviews both become StoryDetailFragment,
     * and both are cast to StoryType, so a critic-review entity must be a StoryType or the cast
     * throws. When no flag matches, the method returns null.
     */
    public static Fragment createDetailFragment(WhatsHotEntity whatsHotEntity, String propertySource) {

        if (whatsHotEntity == null) {
            return null;
        }

        BaseFragment detailFragment = null;
        String property = "";
        property = propertySource == null ? "" : propertySource;
        DebugLog.logKeyValue(LOG_TAG, "fragment type: " + whatsHotEntity.getType());
        // The analytics label is the source plus a fixed suffix: "Home" becomes "Home - Detail
        // Screen", and a null source gives " - Detail Screen".
        String analyticsPropertySource = property + " - Detail Screen";
        if (whatsHotEntity.isStory()) {
            final StoryType storyType = (StoryType) whatsHotEntity;
            detailFragment =
                    StoryDetailFragment.newInstance(storyType.getId(), storyType.getType(), analyticsPropertySource, storyType);
        } else if (whatsHotEntity.isPlace()) {
            final PlaceType placeType = (PlaceType) whatsHotEntity;
            detailFragment =
                    PlaceDetailFragment.newInstance(placeType.getId(), placeType.getType(), analyticsPropertySource, placeType);
        } else if (whatsHotEntity.isCriticReview()) {
            final StoryType storyType = (StoryType) whatsHotEntity;
            detailFragment =
                    StoryDetailFragment.newInstance(storyType.getId(), storyType.getType(), analyticsPropertySource, storyType);

        } else if (whatsHotEntity.isEvent()) {
            final EventType eventType = (EventType) whatsHotEntity;
            detailFragment = EventDetailFragment
                    .newInstance(eventType.getId(), eventType.getType(), analyticsPropertySource, eventType);
    } else if (whatsHotEntity.isNewEvent()) {
            final NewEventType eventType = (NewEventType) whatsHotEntity;
            detailFragment = NewEventsDetailsFragment
                    .newInstance(eventType.getId(), eventType.getType(), analyticsPropertySource, eventType);
        }
        return detailFragment;
    }
    /**
     * Always builds PlacesDetailPageFragment, whatever the entity's type. Only a null entity
     * yields null.
     */
    public static Fragment createPlacesDetailFragment(WhatshotNewEntities whatsHotEntity, String propertySource) {

        if (whatsHotEntity == null) {
            return null;
        }

        PlacesDetailPageFragment detailFragment = null;
        String property = "";
        property = propertySource == null ? "" : propertySource;
        DebugLog.logKeyValue(LOG_TAG, "fragment type: " + whatsHotEntity.getType());
        String analyticsPropertySource = property + " - Detail Screen";
            detailFragment =
                    PlacesDetailPageFragment.newInstance(whatsHotEntity.getId(), whatsHotEntity.getType(), analyticsPropertySource, whatsHotEntity);
        return detailFragment;
    }

    /**
     * Same label rule as createDetailFragment, but every entity goes to StoryDetailFragment.
     */
    public static Fragment createEntityDetailFragment(WhatshotNewEntities whatsHotEntity, String propertySource) {

        if (whatsHotEntity == null) {
            return null;
        }

        String property = propertySource == null ? "" : propertySource;
        DebugLog.logKeyValue(LOG_TAG, "fragment type: " + whatsHotEntity.getType());
        String analyticsPropertySource = property + " - Detail Screen";
        return StoryDetailFragment.newInstance(whatsHotEntity.getId(), whatsHotEntity.getType(),
                analyticsPropertySource, whatsHotEntity);
    }


    /**
     * Same label rule; every video entity goes to VideoDetailsFragment.
     */
    public static Fragment createVideoDetailFragment(WhatshotVideosEntity whatsHotEntity, String propertySource) {

        if (whatsHotEntity == null) {
            return null;
        }

        VideoDetailsFragment detailFragment = null;
        String property = "";
        property = propertySource == null ? "" : propertySource;
        DebugLog.logKeyValue(LOG_TAG, "fragment type: " + whatsHotEntity.getType());
        String analyticsPropertySource = property + " - Detail Screen";
        detailFragment =
                VideoDetailsFragment.newInstance(whatsHotEntity.getId(), whatsHotEntity.getType(), analyticsPropertySource, whatsHotEntity);
        return detailFragment;
    }

    /**
     * A null or empty list returns null, so callers must handle the case where no pager is built.
     * selected is passed through without a bounds check. The source is passed without the " -
     * Detail Screen" suffix.
     */
    public static Fragment createListFragment(ArrayList<AdapterParams> list, int selected,
                                              String propertySource) {
        if (list == null || list.isEmpty()) {
            return null;
        }

        String property = propertySource == null ? "" : propertySource;
        return StoryDetailParentFragment2.newInstance(list,
                selected, property);
    }

    /**
     * Same contract as createListFragment, but it builds StoryDetailParentFragment.
     */
    public static Fragment createParentListFragment(ArrayList<AdapterParams> list, int selected,
                                                    String propertySource) {
        if (list == null || list.isEmpty()) {
            return null;
        }

        String property = propertySource == null ? "" : propertySource;
        return StoryDetailParentFragment.newInstance(list,
                selected, property);
    }

    /**
     * True only when the status code is SUCCESS. Any other code, or an exception thrown by the
     * check, gives false.
     */
    public static boolean isGooglePlayServicesAvailable(Context context) {
        boolean available = false;
        try {
            int errorCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);

            if (errorCode == ConnectionResult.SUCCESS) {
                available = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return available;
    }

    /**
     * The value is kept in memory and persisted through the preference that getMallMapCategory reads
     * back. Each setter and getter pair in this class has to use the same preference to survive a
     * restart.
     */
    public static void setMallMapCategory(String categoryId) {
        AppUtils.mallMapCategory = categoryId;
        AppPreferences.getInstance().setMallMapCategory(mallMapCategory);
    }

    /**
     * Stored through setFcmId, so getAccessToken reads the same value back via getFcmId after a
     * restart.
     */
    public static void setAccessToken(String token) {
        accessToken = token;
        AppPreferences.getInstance().setFcmId(accessToken);
    }

    /**
     * Only String, Integer and Boolean values are written. Any other type, or null, is skipped,
     * but apply() still runs. The file name is AppConfig.packageName, which getStringPref also
     * reads. apply() writes to disk asynchronously.
     */
    public static void savePref(String key, Object object, Context context) {
        SharedPreferences preferences = context
                .getSharedPreferences(AppConfig.packageName,
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        }
        editor.apply();
    }


    /**
     * isEmptyObject treats a whitespace-only token as empty and reloads it. If the preference is
     * empty as well, the empty value is returned and every later call reads preferences again.
     */
    public static String getAccessToken() {
        if (isEmptyObject(accessToken)) {
            accessToken = AppPreferences.getInstance().getFcmId();
        }
        return accessToken;
    }

    /**
     * Same lazy reload as getAccessToken; setMallMapCategory fills the field and the preference.
     */
    public static String getMallMapCategory() {
        if (isEmptyObject(mallMapCategory)) {
            mallMapCategory = AppPreferences.getInstance().getMallMapCategory();
        }
        return mallMapCategory;
    }

    /**
     * Reads the file that savePref writes. A missing key returns null. A key saved as Integer or
     * Boolean makes getString throw ClassCastException.
     */
    public static String getStringPref(String key, Context context) {
        SharedPreferences preferences = context.getSharedPreferences(AppConfig.packageName, Context.MODE_PRIVATE);
        return preferences.getString(key, null);
    }

    /**
     * Lazy reload paired with setEventCategory below.
     */
    public static String getEventCategory() {
        if (isEmptyObject(eventCategory)) {
            eventCategory = AppPreferences.getInstance().getEventCategory();
        }
        return eventCategory;
    }

    public static void setEventCategory(String eventCategory) {
        AppUtils.eventCategory = eventCategory;
        AppPreferences.getInstance().setEventCategory(AppUtils.eventCategory);
    }

    /**
     * Lazy reload paired with setRestaurantCategory below.
     */
    public static String getRestaurantCategory() {
        if (isEmptyObject(restaurantCategory)) {
            restaurantCategory = AppPreferences.getInstance().getRestaurantCategory();

        }
        return restaurantCategory;
    }

    public static void setRestaurantCategory(String restaurantCategory) {
        AppUtils.restaurantCategory = restaurantCategory;
        AppPreferences.getInstance().setRestaurantCategory(AppUtils.restaurantCategory);
    }

    /**
     * Lazy reload paired with setMallPlacesCategory below.
     */
    public static String getMallPlacesCategory() {
        if (isEmptyObject(mallPlacesCategory)) {
            mallPlacesCategory = AppPreferences.getInstance().getMallPlacesCategory();
        }
        return mallPlacesCategory;
    }

    public static void setMallPlacesCategory(String mallPlacesCategory) {
        AppUtils.mallPlacesCategory = mallPlacesCategory;
        AppPreferences.getInstance().setMallPlacesCategory(AppUtils.mallPlacesCategory);
    }

    public static void showToast(Activity activity, String message) {
        // Uses the short duration and must be called on the main thread, like any Toast.
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public static void openInChrome(Context context, String url) {
        if (isEmptyObject(url)) {
            return;
        }

        if (!url.startsWith("http") && !url.startsWith("intent")) {
            url = "http://" + url;
        }

        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setPackage("com.android.chrome");
            i.setData(parseUri(url));
            context.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Times here are in milliseconds, unlike the formatters below, which take seconds. A null
     * context or any non-positive time returns silently. The end is not checked against the start.
     * The calendar app's insert screen opens prefilled with a fixed title and busy availability,
     * and the user still confirms the event there.
     */
    public static void addCalendarEvent(Context context, long startTimeMillis, long endTimeMillis) {
        if (context == null || startTimeMillis <= 0 || endTimeMillis <= 0) {
            return;
        }

        Calendar beginTime = Calendar.getInstance();
        beginTime.setTimeInMillis(startTimeMillis);
        Calendar endTime = Calendar.getInstance();
        endTime.setTimeInMillis(endTimeMillis);

        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTimeMillis)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTimeMillis)
                .putExtra(CalendarContract.Events.TITLE, "An Event from CityBuzz App")
                .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Shown when no app handles the insert intent; any other exception is swallowed
            // without feedback.
            Toast.makeText(context, "No Activity found to perform this action", Toast.LENGTH_LONG).show();
        } catch (Exception ignored) {

        }
    }

    /**
     * Builds a maps query of the form "loc:lat,lng (label)", with the label trimmed, or empty when
     * null. For example, 12.9, 77.6 and " Cafe " give "loc:12.9,77.6 (Cafe)". The intent is pinned
     * to the Google Maps package, so without that app the exception is printed and nothing opens.
     */
    public static void openInMaps(Context context, LocationRestaurant location, String label) {
        if (location == null) {
            return;
        }

        try {
            Uri geoLocation =
                    Uri.parse("http://maps.google.com/maps?q=loc:" + location.getLatitude() + "," + location
                            .getLongitude() + " (" +
                            AppUtils.trimOrEmpty(label) + ")");
            Intent intent = new Intent(Intent.ACTION_VIEW, geoLocation);
            intent.setPackage("com.google.android.apps.maps");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same as the overload above, but reads the coordinates through getLat and getLng.
     */
    public static void openInMaps(Context context, LocationType location, String label) {
        if (location == null) {
            return;
        }

        try {
            Uri geoLocation =
                    Uri.parse("http://maps.google.com/maps?q=loc:" + location.getLat() + "," + location.getLng() + " (" +
                            AppUtils.trimOrEmpty(label) + ")");
            Intent intent = new Intent(Intent.ACTION_VIEW, geoLocation);
            intent.setPackage("com.google.android.apps.maps");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same query and package as the LocationRestaurant overload.
     */
    public static void openInMaps(Context context, LocationsRestaurant location, String label) {
        if (location == null) {
            return;
        }

        try {
            Uri geoLocation =
                    Uri.parse("http://maps.google.com/maps?q=loc:" + location.getLatitude() + "," + location
                            .getLongitude() + " (" +
                            AppUtils.trimOrEmpty(label) + ")");
            Intent intent = new Intent(Intent.ACTION_VIEW, geoLocation);
            intent.setPackage("com.google.android.apps.maps");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same query and package as the LocationRestaurant overload.
     */
    public static void openInMaps(Context context, WhatshotMallGuideType location, String label) {
        if (location == null) {
            return;
        }

        try {
            Uri geoLocation =
                    Uri.parse("http://maps.google.com/maps?q=loc:" + location.getLatitude() + "," + location
                            .getLongitude() + " (" +
                            AppUtils.trimOrEmpty(label) + ")");
            Intent intent = new Intent(Intent.ACTION_VIEW, geoLocation);
            intent.setPackage("com.google.android.apps.maps");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Normalises the URL the same way as openInChrome but sets no package, so the system picks the
     * handler. A null Uri from parseUri still reaches setData.
     */
    public static void openUrl(Context context, String url) {
        if (isEmptyObject(url)) {
            return;
        }

        if (!url.startsWith("http") && !url.startsWith("intent")) {
            url = "http://" + url;
        }

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(parseUri(url));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The label is the user-visible description of the clip. A missing clipboard service is
     * silently ignored.
     */
    public static void copyToClipboard(Context context, String text, String label) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(label, text);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
    }

    /**
     * The subject is "Suggestions on " plus the type, e.g. "App" gives "Suggestions on App". The
     * chooser has an empty title and the recipient is fixed, so the user only picks the app.
     */
    public static void sendFeedbackEmail(Context context, String feedbackType) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("plain/text");
            String[] email = {"contact@citybuzz.example"};
            intent.putExtra(Intent.EXTRA_EMAIL, email);
            String subject = "Suggestions on " + feedbackType;
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            context.startActivity(Intent.createChooser(intent, ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; no call is placed. A null
     * number yields the data "tel:null".
     */
    public static void dialPhone(Context context, String phoneNumber) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null counts as empty. Collections and Maps are empty when their size is 0, and Strings go
     * through isBlank, so "  " is empty. Any other type, e.g. an Integer, throws
     * IllegalArgumentException, so callers may pass only these three types or null.
     */
    public static boolean isEmptyObject(Object object) {
        boolean result = true;
        if (object != null) {
            if (object instanceof Collection) {
                result = ((Collection) object).size() == 0;
            } else if (object instanceof String) {
                result = isBlank((String) object);
            } else if (object instanceof Map) {
                result = ((Map) object).size() == 0;
            } else {
                throw new IllegalArgumentException(
                        "You can only pass String, Map or Collection type objects in this method");
            }
        }
        return result;
    }

    public static int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Rounds to the nearest pixel, e.g. 10 dp at density 2.75 is 27.5, which becomes 28.
        return Math.round(dp * displayMetrics.density);
    }


    public static int dimenPx(Context context, int resId) {
        // getDimensionPixelSize converts the resource to whole pixels, so the result is already an
        // int.
        return context.getResources().getDimensionPixelSize(resId);
    }

    public static Bitmap getBitmapFromAsset(String fileName, Context context) {
        AssetManager assetManager = context.getAssets();
        InputStream inputStream = null;
        try {
            // If open fails, inputStream stays null and decodeStream(null) returns null, so a
            // missing asset yields a null Bitmap instead of an exception.
            inputStream = assetManager.open(fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            return BitmapFactory.decodeStream(inputStream);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The sub-category chip last chosen on a list screen; "" when none is.
     */
    private static String selectedSubCategory = "";

    public static String getSelectedSubCategory() {
        return selectedSubCategory;
    }

    public static void setSelectedSubCategory(String subCategory) {
        selectedSubCategory = subCategory;
    }

    public static String trimOrEmpty(String s) {
        // Used by openInMaps so a null label becomes "" instead of the text "null".
        return s == null ? "" : s.trim();
    }

    public static boolean isBlank(String s) {
        // Whitespace-only input counts as blank, e.g. " \t " returns true.
        return s == null || s.trim().isEmpty();
    }

    /**
     * Any exception from Uri.parse is logged and null is returned. openUrl and openInChrome pass
     * that null on to setData.
     */
    public static Uri parseUri(String str) {
        Uri uri = null;
        try {
            uri = Uri.parse(str);
        } catch (Exception ex) {
            DebugLog.logException(ex);
        }
        return uri;
    }

    /**
     * T is inferred at the call site and unchecked, so a mismatched target type surfaces as
     * ClassCastException in the caller. Pass a Type to parse generic types such as lists.
     * Malformed JSON throws Gson's JsonSyntaxException, which is not caught here.
     */
    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static <T> T fromJson(JsonElement element, Type type) {
        return gson.fromJson(element, type);
    }

    /**
     * Uses the shared instance, so its settings match those of fromJson.
     */
    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * True only when both the GPS and the network providers are enabled; either one alone gives
     * false. An exception from either check counts that provider as disabled.
     */
    public static boolean isLocationEnabled(Context context) {
        boolean isGpsEnabled = false;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            if (lm != null) {
                isGpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            }
        } catch (Exception ignored) {

        }
        boolean isNetworkProviderEnabled = false;
        try {
            if (lm != null) {
                isNetworkProviderEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            }
        } catch (Exception ignored) {

        }
        return isGpsEnabled && isNetworkProviderEnabled;
    }

    /**
     * True whenever the system reports an active network; the method does not query that network's
     * connection state.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm != null ? cm.getActiveNetworkInfo() : null;
        return activeNetwork != null;
    }

    // Replaces the Chrome version in the WebView user agent with a fixed one
    public static void overrideChromeUserAgent(WebView webView) {
        String userAgent = webView.getSettings().getUserAgentString();
        String chromePattern = "(?i)Chrome\\/\\d([^\\s]+)";
        Pattern pattern = Pattern.compile(chromePattern);
        try {
            Matcher matcher = pattern.matcher(userAgent);
            if (matcher.find()) {
                String chromeVersion = matcher.group(0);
                // Replacing the matched text within itself yields the fixed token. The next line
                // then replaces every occurrence of the old token in the agent string.
                String replaceString = chromeVersion.replace(chromeVersion, "Chrome/46.0.2490.76");
                userAgent = userAgent.replace(chromeVersion, replaceString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Logs the agent before and after it is set, so the change can be checked in debug logs.
        DebugLog.log("" + webView.getSettings().getUserAgentString());
        webView.getSettings().setUserAgentString(userAgent);
        DebugLog.log("" + webView.getSettings().getUserAgentString());
    }

    public static void hideKeyboard(View view) {
        // A null view is a no-op. The window token comes from the view, so the view must be
        // attached to a window for the hide to apply.
        if (view != null) {
            InputMethodManager im =
                    (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im != null) {
                im.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public static void showKeyboard(View view) {
        // Unlike hideKeyboard, this has no null check on the view. SHOW_IMPLICIT marks the request
        // as not explicitly asked for by the user.
        InputMethodManager im =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im != null) {
            im.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void makeFullScreen(Window window) {
        // The mask equals the flag, so only FLAG_FULLSCREEN changes and other window flags are
        // kept.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Input not starting with "http" gets the image host prepended without a separator, so
     * relative paths must begin with "/". Null becomes the host followed by "null", through string
     * concatenation. Full http and https URLs pass through unchanged.
     */
    public static String toAbsoluteImageUrl(String input) {
        if (input == null || !input.startsWith("http")) {
            return "https://im.citybuzz.example" + input;
        } else {
            return input;
        }

    }

    /**
     * Returns the input unchanged in every case, including null.
     */
    public static String toRawImageUrl(String input) {
        if (input != null && input.startsWith("http")) {
        }
        return input;
    }

    /**
     * Same result as toAbsoluteImageUrl for every input.
     */
    public static String toAbsoluteImageUrl2(String input) {
        if (input == null || !input.startsWith("http")) {
            return "https://im.citybuzz.example" + input;
        } else {
            return input;
        }

    }

    /**
     * Returns the input unchanged in every case, like toRawImageUrl.
     */
    public static String toRawImageUrl2(String input) {
        if (input != null && input.startsWith("http")) {
        }
        return input;
    }

    /**
     * Lazy reload as in getAccessToken; setUserToken below keeps the field and the preference in
     * step.
     */
    public static String getUserToken() {
        if (isEmptyObject(userToken)) {
            userToken = AppPreferences.getInstance().getUserToken();
        }
        return userToken;
    }

    public static void setUserToken(String userToken) {
        AppUtils.userToken = userToken;
        AppPreferences.getInstance().setUserToken(AppUtils.userToken);
    }

    /**
     * Divides down through the units with integer division, counting a month as 31 days and a year
     * as 12 such months (372 days). It returns the largest unit that is at least 1. For example,
     * 90,000,000 ms is 90,000 s, 1,500 min, 25 h and 1 day, which gives "1 day". Anything under
     * two minutes, including zero or negative input, gives "1 min".
     */
    private static String formatTimeAgo(long timeAgoMillis) {
        String result;
        long seconds = timeAgoMillis / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        long days = hours / 24;
        long months = days / 31;
        long years = months / 12;

        if (years > 1) {
            result = years + " years";
        } else if (years == 1) {
            result = "1 year";
        } else if (months > 1) {
            result = months + " months";
        } else if (months == 1) {
            result = "1 month";
        } else if (days > 1) {
            result = days + " days";
        } else if (days == 1) {
            result = "1 day";
        } else if (hours > 1) {
            result = hours + " hours";
        } else if (hours == 1) {
            result = "1 hours";
        } else if (minutes > 1) {
            result = minutes + " min";
        } else {
            result = "1 min";
        }
        return result;
    }

    /**
     * The argument is an epoch time in seconds, not a duration. It is multiplied by 1000 and
     * subtracted from now, so a future time yields "1 min".
     */
    public static String timeAgo(long seconds) {
        long currentTime = System.currentTimeMillis();
        return AppUtils.formatTimeAgo(currentTime - (seconds * 1000));
    }

    /**
     * Inputs are epoch seconds, formatted in the default locale and time zone. When both ends
     * format to the same "MMM dd" text, only one date is shown. The year is not compared, so two
     * times exactly a year apart on the same day also collapse to one date.
     */
    public static String formatDateRange(long dateTimeStart, long dateTimeEnd) {
        Date dateStart = new Date(dateTimeStart * 1000);
        Date dateEnd = new Date(dateTimeEnd * 1000);
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd");
        String dateRangeString;
        if (dateFormat.format(dateStart).equals(dateFormat.format(dateEnd))) {
            dateRangeString = String.format("%s", dateFormat.format(dateStart));
        } else {
            dateRangeString = String.format("%s to %s", dateFormat.format(dateStart),
                    dateFormat.format(dateEnd));
        }

        return dateRangeString;
    }

    /**
     * The time pattern has a leading space and the template puts two spaces before "to". The
     * output looks like " 07:30 PM  to  09:00 PM", with a leading space.
     */
    public static String formatDateRangeTime(long dateTimeStart, long dateTimeEnd) {

        Date dateStart = new Date(dateTimeStart * 1000);
        Date dateEnd = new Date(dateTimeEnd * 1000);

        SimpleDateFormat timeFormat = new SimpleDateFormat(" hh:mm a");

        return String.format("%s  to %s", timeFormat.format(dateStart), timeFormat.format(dateEnd));


    }

    /**
     * Same-day output has the shape "<date>  |  <start>  to  <end>". Otherwise it is "<start date>
     * - <end date>  |  <start>  to  <end>". As in formatDateRange, the year is ignored when
     * deciding whether the day is the same.
     */
    public static String formatDateTimeRange(long dateTimeStart, long dateTimeEnd) {

        Date dateStart = new Date(dateTimeStart * 1000);
        Date dateEnd = new Date(dateTimeEnd * 1000);
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd");

        SimpleDateFormat timeFormat = new SimpleDateFormat(" hh:mm a");
        String dateTimeRangeString;

        if (dateFormat.format(dateStart).equals(dateFormat.format(dateEnd))) {
            dateTimeRangeString = String
                    .format("%s  | %s  to %s", dateFormat.format(dateStart), timeFormat.format
                            (dateStart),
                            timeFormat.format(dateEnd));
        } else {
            dateTimeRangeString = String
                    .format("%s - %s  | %s  to %s", dateFormat.format(dateStart),
                            dateFormat.format(dateEnd), timeFormat.format(dateStart), timeFormat
                                    .format(dateEnd));
        }
        return dateTimeRangeString;
    }

    /**
     * Produces two lines: weekday and full date of the start, then start and end times. Only the
     * time of the end value is shown, never its date.
     */
    public static String formatEventDateRange(long startDateOnly, long endDateOnly) {
        Date dateStart = new Date(startDateOnly * 1000);
        Date dateEnd = new Date(endDateOnly * 1000);
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE,MMM dd, yyyy");
        SimpleDateFormat timeFormat = new SimpleDateFormat(" hh:mm a");

        String dateTimeRangeString = String
                .format("%s\n%s - %s", dateFormat.format(dateStart), timeFormat.format(dateStart),
                        timeFormat.format(dateEnd));

        return dateTimeRangeString;
    }

    // Converts a 24-hour "H:mm" time into 12-hour form
    public static String formatTime12h(String time) {
        // Parsing uses the default locale and is lenient by default, so "14:05" gives "2:05 PM"
        // and "25:00" rolls over to "1:00 AM". Unparseable text returns null.
        SimpleDateFormat inputFormat = new SimpleDateFormat("H:mm");
        String result = null;
        try {
            Date date = inputFormat.parse(time);
            result = new SimpleDateFormat("h:mm a", Locale.US).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Fixed text; the place is not read.
     */
    private static String buildShareMessage(PlaceType place) {
        return "Hey check out this place";
    }

    /**
     * Fixed text, also returned by the ShoppingType and NewEventType overloads below.
     */
    private static String buildShareMessage(StoryType story) {
        return "Hey check out this story";
    }

    private static String buildShareMessage(ShoppingType story) {
        return "Hey check out this story";
    }

    private static String buildShareMessage(NewEventType event) {
        return "Hey check out this story";
    }

    /**
     * Joins the name, the city label and the share URL with single spaces. Any null part appears
     * as "null".
     */
    private static String buildShareTextWithUrl(PlaceType placeType) {
        return placeType.getName() + " " + ConstantsManager.getCityLabel() + " " + placeType
                .getShareUrl();
    }

    private static String buildShareTextWithUrl(ShoppingType placeType) {
        return placeType.getName() + " " + ConstantsManager.getCityLabel() + " " + placeType
                .getShareUrl();
    }

    private static String buildShareTextWithUrl(StoryType storyType) {
        return storyType.getName() + " " + ConstantsManager.getCityLabel() + " " + storyType
                .getShareUrl();
    }

    private static String buildShareTextWithUrl(NewEventType eventType) {
        return eventType.getName() + " " + ConstantsManager.getCityLabel() + " " + eventType
                .getShareUrl();
    }

    /**
     * Public variant of the same "<name> <city> <url>" format for WhatshotNewEntities.
     */
    public static String buildShareTextWithUrl(WhatshotNewEntities entity) {
        return entity.getName() + " " + ConstantsManager.getCityLabel() + " " + entity
                .getShareUrl();
    }

    /**
     * The name follows the dash directly, with no space between them.
     */
    private static String buildShareMessage(EventType eventType) {
        return "Hi there, I found this interesting event -" + eventType.getName();
    }

    private static String buildShareTextWithUrl(EventType eventType) {
        return eventType.getName() + " " + ConstantsManager.getCityLabel() + " " + eventType
                .getShareUrl();
    }
    /**
     * Same "<name> <city> <url>" format for mall guide entries.
     */
    public static String buildShareTextWithUrl(WhatshotMallGuideType mallGuideType) {
        return mallGuideType.getName() + " " + ConstantsManager.getCityLabel() + " " +
                mallGuideType.getShareUrl();
    }

    /**
     * Tries PlaceType, StoryType, EventType and NewEventType in that order, then the
     * isShoppingPlaceType flag with a cast to ShoppingType. If none applies, it returns "". A null
     * entity fails every instanceof and then throws on isShoppingPlaceType.
     */
    public static String buildShareTextWithUrl(WhatsHotEntity whatsHotEntity) {
        return whatsHotEntity instanceof PlaceType ? buildShareTextWithUrl((PlaceType)
                whatsHotEntity)
                : whatsHotEntity instanceof StoryType ? buildShareTextWithUrl((StoryType)
                whatsHotEntity) : whatsHotEntity instanceof EventType ?
                buildShareTextWithUrl((EventType) whatsHotEntity) : whatsHotEntity instanceof NewEventType ? buildShareTextWithUrl((NewEventType) whatsHotEntity)
                :whatsHotEntity.isShoppingPlaceType() ? buildShareTextWithUrl((ShoppingType) whatsHotEntity)
                : "";
    }
    /**
     * Reuses the event wording, with the name placed directly after the dash.
     */
    public static String buildShareMessage(WhatshotMallGuideType mallGuideType){
        return "Hi there, I found this interesting event -" + mallGuideType.getName();
    }
    public static String buildShareMessage(WhatshotNewEntities entity){
        return "Hi there, I found this interesting event -" + entity.getName();
    }

    /**
     * Same dispatch order and null behaviour as the share-text method above, choosing the matching
     * buildShareMessage overload.
     */
    public static String buildShareMessage(WhatsHotEntity whatsHotEntity) {
        return whatsHotEntity instanceof PlaceType ? buildShareMessage((PlaceType)
                whatsHotEntity)
                : whatsHotEntity instanceof StoryType ? buildShareMessage((StoryType)
                whatsHotEntity) :
                whatsHotEntity instanceof EventType ? buildShareMessage((EventType) whatsHotEntity) :
                        whatsHotEntity instanceof NewEventType ? buildShareMessage((NewEventType) whatsHotEntity) :
                whatsHotEntity.isShoppingPlaceType() ? buildShareMessage((ShoppingType)
                        whatsHotEntity) : "";
    }

    /**
     * While no user is stored, each call reads preferences again, because the field stays null.
     */
    public static UserInfo getCurrentUser() {
        if (currentUser == null) {
            currentUser = AppPreferences.getInstance().getUserInfo();
        }
        return currentUser;

    }

    /**
     * The second getCurrentUser call is served from the cached field set by the first.
     */
    public static String getCurrentUserId() {
        return getCurrentUser() != null ? getCurrentUser().getId() : null;
    }


    /**
     * A null user clears only the in-memory user; the stored preference is kept, so the next
     * getCurrentUser call reloads it. Otherwise an existing UserInfo is updated in place, so
     * references returned earlier see the new fields. The user is saved before the token is passed
     * to setUserToken.
     */
    public static void saveLoginUser(LoginUserInfo user) {
        if (user == null) {
            currentUser = null;
        } else {
            if (currentUser == null) {
                currentUser = new UserInfo();
            }
            // Only the first name goes into name. Fields not copied here keep their old values
            // when an existing UserInfo is reused.
            currentUser.setName(user.getFirstname());
            currentUser.setLocality(user.getLocality());
            currentUser.setImage(user.getImage());
            currentUser.setFollowersCount(user.getFollowersCount());
            currentUser.setFollowingCount(user.getFollowingCount());
            currentUser.setPhone(user.getPhone());
            currentUser.setVerifiedPhoneStatus(user.getVerifiedPhoneStatus());
            currentUser.setVerifiedEmailStatus(user.getVerifiedEmailStatus());
            currentUser.setEmail(user.getEmail());
            currentUser.setId(user.getId());
            currentUser.setCity(user.getCity());
            AppPreferences.getInstance().setUserInfo(currentUser);
            AppUtils.setUserToken(user.getToken());
        }
    }

    /**
     * Under 100 returns "". From 100 to 999 it returns "<n> Reactions". From 1000 up it scales by
     * powers of 1000: exp is floor(log base 1000 of n), and the suffix letter is at index exp-1 of
     * "kMGTPE". For example, 1500 gives exp 1 and "1.5k Reactions", and 2,500,000 gives exp 2 and
     * "2.5M Reactions". "#.#" drops a trailing zero, so 1000 gives "1k Reactions".
     */
    public static String formatReactionCount(long likeCount) {
        double likeNum = likeCount;
        String formattedCount;
        if (likeNum < 100) {
            formattedCount = "";
        } else if (likeNum == 1) {
            formattedCount = (int) likeNum + " Reaction";
        } else if (likeNum < 1000) {
            formattedCount = (int) likeNum + " Reactions";
        } else {
            int exp = (int) (Math.log(likeNum) / Math.log(1000));
            DecimalFormat format = new DecimalFormat("#.#");
            String magnitude = format.format(likeNum / Math.pow(1000, exp)) + "kMGTPE".charAt
                    (exp - 1);
            formattedCount = magnitude + " Reactions";
        }
        return formattedCount;
    }

    public static boolean isValidEmail(String target) {
        // Null or "" gives false. Otherwise the platform address pattern must match the whole
        // string.
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Only ASCII letters count, so accented letters alone return false. A null argument throws
     * NullPointerException.
     */
    public static boolean containsLetters(String passCode) {
        String regex = ".*[a-zA-Z]+.*";
        return passCode.matches(regex);
    }

    // Returns -1 when the value can't be parsed
    public static long toLong(String value) {
        // A real input of "-1" cannot be told apart from a failure. Null and out-of-range values
        // also end up as -1.
        long result = -1L;
        try {
            result = Long.parseLong(value);
        } catch (Exception ignored) {

        }
        return result;
    }


}
