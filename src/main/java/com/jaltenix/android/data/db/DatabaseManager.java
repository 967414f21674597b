/*
 * Holds one greenDAO session for the whole app and hands out its DAOs. The single instance is
 * built when the class loads. Building it deletes the older database file named by DatabaseHelper,
 * opens the writable "whatshot-db" database, wraps it in a DaoMaster and opens the session that
 * every getter below reads from. The application context must already be set when this class is
 * first touched.
 */
package com.jaltenix.android.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.data.db.daomodels.BookmarkDao;
import com.jaltenix.android.data.db.daomodels.CityModelDao;
import com.jaltenix.android.data.db.daomodels.DaoMaster;
import com.jaltenix.android.data.db.daomodels.InterestModelDao;
import com.jaltenix.android.data.db.daomodels.WidgetModelDao;
import com.jaltenix.android.data.db.daomodels.DaoSession;

import org.greenrobot.greendao.database.Database;

public class DatabaseManager {

    private static final DatabaseManager sInstance = new DatabaseManager();
    private final DaoSession daoSession;

    private DatabaseManager() {
        // Asking for the writable database is what makes the helper below run its create or
        // upgrade step.
        Database db = new UpgradeOpenHelper(WhatsHotApplication.appContext, "whatshot-db").getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    public static DatabaseManager getInstance() {
        return sInstance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public CityModelDao getCityModelDao() {
        return daoSession.getCityModelDao();
    }

    public InterestModelDao getInterestModelDao() {
        return daoSession.getInterestModelDao();
    }

    public WidgetModelDao getWidgetModelDao() {
        return daoSession.getWidgetModelDao();
    }

    public BookmarkDao getBookmarkDao() {
        return daoSession.getBookmarkDao();
    }

    private class UpgradeOpenHelper extends DaoMaster.DevOpenHelper {

        private UpgradeOpenHelper(Context context, String name) {
            super(context, name);
            // Runs each time the helper is built, which is once per process because the manager is
            // a singleton. The older file is removed before the greenDAO database is opened.
            context.deleteDatabase(DatabaseHelper.DATABASE_NAME);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            super.onUpgrade(db, oldVersion, newVersion);
            // After the parent's upgrade step, onCreate is run again on the same database.
            onCreate(db);
        }
    }

}
