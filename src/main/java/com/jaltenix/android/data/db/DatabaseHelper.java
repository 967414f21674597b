/*
 * Opens the app's older SQLite file at version 15. On an upgrade from version 14 or below, it
 * drops a fixed set of tables and wipes one SharedPreferences file. onCreate builds no tables, so
 * a new install gets an empty database, and all of the work happens in onUpgrade.
 */
package com.jaltenix.android.data.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jaltenix.android.utils.DebugLog;

public class DatabaseHelper extends SQLiteOpenHelper {
    public static final int DATABASE_VERSION = 15;
    public static final String DATABASE_NAME = "timescity_new.db";

    /**
     * Kept so onUpgrade can reach the preference file, because onUpgrade is handed only the
     * database.
     */
    private Context context;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        DebugLog.assertNotNull("Clearing all tables");

        // Any upgrade to version 15 from 14 or below takes this branch, e.g. oldVersion 12 with
        // newVersion 15. IF EXISTS lets each drop succeed even when that table was never created.
        if (oldVersion <= 14) {
            db.execSQL("DROP TABLE IF EXISTS " + "tbl_TC_SearchHistory");
            db.execSQL("DROP TABLE IF EXISTS " + "tbl_est_visit");
            db.execSQL("DROP TABLE IF EXISTS " + "tbl_TC_Localities");
            db.execSQL("DROP TABLE IF EXISTS " + "tbl_notification");
            db.execSQL("DROP TABLE IF EXISTS " + "tbl_post_review");

            db.execSQL("DROP TABLE IF EXISTS " + "city");
            db.execSQL("DROP TABLE IF EXISTS " + "inappmessages");
            db.execSQL("DROP TABLE IF EXISTS " + "logs");
            db.execSQL("DROP TABLE IF EXISTS " + "searches");
            db.execSQL("DROP TABLE IF EXISTS " + "settingscategory");

            // Clear all preferences for fresh state
            SharedPreferences preferences = context.getSharedPreferences("WhatsHOT_SharedPrefFile", Context.MODE_PRIVATE);
            // apply() writes the cleared file in the background, so onUpgrade returns without
            // waiting for the disk.
            final SharedPreferences.Editor edit = preferences.edit();
            edit.clear();
            edit.apply();
        }
    }
}
