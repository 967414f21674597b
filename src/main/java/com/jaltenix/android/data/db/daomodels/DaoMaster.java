/*
 * Sets up a greenDAO schema, version 1, with four tables. createAllTables creates each table
 * through its DAO. OpenHelper runs it when a database is first created, and DevOpenHelper drops
 * the four tables when the stored version is lower. A DaoMaster built on an open Database
 * registers the four DAO classes, and newSession hands their config map to a new DaoSession, which
 * needs every one of those classes present.
 */
package com.jaltenix.android.data.db.daomodels;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising it makes the open helper call onUpgrade on databases created with a lower number.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        BookmarkDao.createTable(db, ifNotExists);
        CityModelDao.createTable(db, ifNotExists);
        InterestModelDao.createTable(db, ifNotExists);
        WidgetModelDao.createTable(db, ifNotExists);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
    	
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }
        
        /** Creates all tables when the database is created. */
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because onCreate runs only on a new, empty database; with false, a
            // CREATE on an existing table fails.
            createAllTables(db, false);
        }
    }

    /** Drops all tables on upgrade; the subclass then creates them again. */
    public static class DevOpenHelper extends OpenHelper {

        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            for (String table : new String[]{BookmarkDao.TABLENAME, CityModelDao.TABLENAME, InterestModelDao.TABLENAME, WidgetModelDao.TABLENAME}) {
                // Quoted to match the quoted names used in CREATE TABLE; every row in the four
                // tables is lost.
                db.execSQL("DROP TABLE IF EXISTS \"" + table + "\"");
            }
        }
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(BookmarkDao.class);
        registerDaoClass(CityModelDao.class);
        registerDaoClass(InterestModelDao.class);
        registerDaoClass(WidgetModelDao.class);
    }
    
    public DaoSession newSession() {
        // Session scope makes each DAO in the session cache the entities it loads by key.
        return newSession(IdentityScopeType.Session);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
