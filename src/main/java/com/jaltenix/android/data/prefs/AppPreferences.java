/*
 * Stores app settings in one SharedPreferences file named after the package, through a lazily
 * created singleton. Each typed getter and setter picks a fixed key and passes through the generic
 * get and put, which map a boxed Java type to the matching SharedPreferences call. Objects such as
 * the selected city and the user info are stored as JSON strings through AppUtils. Instance
 * methods call through sInstance, so getInstance must have run before any of them.
 */
package com.jaltenix.android.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.data.db.daomodels.CityModel;
import com.jaltenix.android.datatypes.UserInfo;
import com.jaltenix.android.utils.AppConfig;
import com.jaltenix.android.utils.AppUtils;

public class AppPreferences {
    private static AppPreferences sInstance;
    /**
     * Set once when the class loads, so the application context must exist by then. Every get, put
     * and clear goes through this one handle.
     */
    private static SharedPreferences preferences = WhatsHotApplication.appContext.getSharedPreferences(AppConfig.packageName, Context.MODE_PRIVATE);

    public static AppPreferences getInstance() {
        if (sInstance == null)
            sInstance = new AppPreferences();
        return sInstance;
    }

    public CityModel getSelectedCity() {
        return AppUtils.fromJson((String) sInstance.get("selected_cities", String.class), new TypeToken<CityModel>() {
        }.getType());
    }

    /**
     * An unset key returns a default by type: 0, 0L, 0f, false or the empty string. Byte and Short
     * read back as Integer and Double reads back as Float, so the caller's cast must match the
     * returned box rather than the requested class. Any other class returns null.
     */
    public Object get(String key, Class clazz) {
        if (clazz.equals(Byte.class) || clazz.equals(Short.class) || clazz.equals(Integer.class))
            return preferences.getInt(key, 0);
        else if (clazz.equals(Long.class))
            return preferences.getLong(key, 0);
        else if (clazz.equals(Float.class) || clazz.equals(Double.class))
            return preferences.getFloat(key, 0);
        else if (clazz.equals(Boolean.class))
            return preferences.getBoolean(key, false);
        else if (clazz.equals(String.class))
            return preferences.getString(key, "");
        return null;
    }

    public void setLastUpdatedTime(long time) {
        sInstance.put("last_updated_time", time);
    }

    public void setSelectedCity(CityModel city) {
        sInstance.put("selected_cities", AppUtils.toJson(city));
    }

    public void setUserInfo(UserInfo userInfo) {
        sInstance.put("prefs_user_info", AppUtils.toJson(userInfo));
    }

    public void setSharingMessage(String message) {
        sInstance.put("selected_sharing_message", message);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        // Narrow and wide types share one storage call, so a Double is stored as a float and 0.1
        // comes back as 0.1f. A value that matches no branch, null included, adds nothing and
        // leaves the stored entry as it was.
        if (value instanceof Byte || value instanceof Short || value instanceof Integer)
            editor.putInt(key, ((Number) value).intValue());
        else if (value instanceof Long)
            editor.putLong(key, (Long) value);
        else if (value instanceof Float || value instanceof Double)
            editor.putFloat(key, ((Number) value).floatValue());
        else if (value instanceof Boolean)
            editor.putBoolean(key, (Boolean) value);
        else if (value instanceof String)
            editor.putString(key, (String) value);

        // apply() updates memory at once and writes to disk in the background.
        editor.apply();
    }

    public void setLegalInfo(String about, String privacy, String terms) {
        // One editor holds all three strings, so they are applied together.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("prefs_about", about);
        editor.putString("prefs_privacy", privacy);
        editor.putString("prefs_terms", terms);
        editor.apply();
    }

    public void setAnimationShown(boolean shown) {
        sInstance.put("ANIMATION_SHOWN", shown);
    }

    public long getLastUpdatedTime() {
        // Unboxes the Long returned by get; an unset key reads as 0.
        return (Long) sInstance.get("last_updated_time", Long.class);
    }

    /**
     * Each kind of bookmark fetch keeps its own sync time and first-time flag under its own key.
     * The general fetch uses the empty kind.
     */
    public void setBookmarksSyncedTime(String kind, long time) {
        sInstance.put("last_bookmarks_synced_time" + kind, time);
    }

    public void setRandomQuote(String quote) {
        sInstance.put("random_quote", quote);
    }

    public void setFirstTimeDone(String kind, boolean done) {
        // The stored flag is the opposite of done, e.g. done true writes false; isFirstTime reads
        // it back negated.
        sInstance.put("FIRST_TIME" + kind, !done);
    }

    public String getSharingMessage() {
        return (String) sInstance.get("selected_sharing_message", String.class);
    }

    public void setFcmId(String token) {
        sInstance.put("prefs_fcm_id", token);
    }

    public void setFirebasePushUpdated(boolean isUpdated) {
        sInstance.put("firebase_push_updated", isUpdated);
    }

    public String getRandomQuote() {
        return (String) sInstance.get("random_quote", String.class);
    }

    public void setUserToken(String userToken) {
        sInstance.put("prefs_user_token", userToken);
    }

    public long getBookmarksSyncedTime(String kind) {
        Long syncTime = (Long) sInstance.get("last_bookmarks_synced_time" + kind, Long.class);
        // Both an unset time and a stored 0 read as 0 here and are turned into -1, so callers
        // never get 0. For example, a kind that has never been synced gives -1.
        if (syncTime == 0)
            syncTime = -1L;
        return syncTime;
    }

    public void setEventCategory(String eventCategory) {
        sInstance.put("prefs_event_cat", eventCategory);
    }

    public void setRestaurantCategory(String categoryId) {
        sInstance.put("prefs_restaurant_cat", categoryId);
    }

    public boolean isAnimationShown() {
        return (boolean) sInstance.get("ANIMATION_SHOWN", Boolean.class);
    }

    public String getFcmId() {
        return (String) sInstance.get("prefs_fcm_id", String.class);
    }

    public void setMallMapCategory(String categoryId) {
        sInstance.put("prefs_mall_map_cat", categoryId);
    }

    public UserInfo getUserInfo() {
        return AppUtils.fromJson((String) sInstance.get("prefs_user_info", String.class), new TypeToken<UserInfo>() {
        }.getType());
    }

    public void setMallPlacesCategory(String categoryId) {
        sInstance.put("prefs_mall_places_cat", categoryId);
    }

    public String getEventCategory() {
        return (String) sInstance.get("prefs_event_cat", String.class);
    }

    public String getShoppingCategory() {
        return (String) sInstance.get("prefs_shopping_cat", String.class);
    }

    public String getRestaurantCategory() {
        return (String) sInstance.get("prefs_restaurant_cat", String.class);
    }

    public String getMallMapCategory() {
        return (String) sInstance.get("prefs_mall_map_cat", String.class);
    }

    public String getMallPlacesCategory() {
        return (String) sInstance.get("prefs_mall_places_cat", String.class);
    }

    public String getUserToken() {
        return (String) sInstance.get("prefs_user_token", String.class);
    }

    public String getAbout() {
        return (String) sInstance.get("prefs_about", String.class);
    }

    public String getTerms() {
        return (String) sInstance.get("prefs_terms", String.class);
    }

    public String getPrivacy() {
        return (String) sInstance.get("prefs_privacy", String.class);
    }

    public boolean isFirstTime(String kind) {
        // With no stored flag, get returns false, so this returns true.
        return !(boolean) sInstance.get("FIRST_TIME" + kind, Boolean.class);
    }

    public boolean isFirebasePushUpdated() {
        return (boolean) sInstance.get("firebase_push_updated", Boolean.class);
    }

    public void clear() {
        // Removes every key in this package-named file only; other preference files are not
        // touched.
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }
}
