package com.jaltenix.android.data.db.daomodels;

import android.content.Context;
import android.util.Log;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends org.a.a.b_2 {
    /**
     * The open helper and the master both receive this constant, which keeps them on the same
     * schema version.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(org.a.a.a.a_2 db, boolean ifNotExists) {
        BookmarkDao.createTable(db, ifNotExists);
        CityModelDao.createTable(db, ifNotExists);
        InterestModelDao.createTable(db, ifNotExists);
        WidgetModelDao.createTable(db, ifNotExists);
    }
    
    public static abstract class OpenHelper extends org.a.a.a.b_2 {
    	
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }
        
        /** Creates all tables when the database is created. */
        @Override
        public void a(org.a.a.a.a_2 db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Plain CREATE is used here, so any table that already exists makes creation fail.
            createAllTables(db, false);
        }
    }

    public DaoMaster(org.a.a.a.a_2 db) {
        super(db, SCHEMA_VERSION);
        // Every DAO class registered here must also be looked up in DaoSession. A class missing
        // from this list makes the session constructor throw.
        a(BookmarkDao.class);
        a(CityModelDao.class);
        a(InterestModelDao.class);
        a(WidgetModelDao.class);
    }
    
    public DaoSession newSession() {
        // Each call builds a new session with its own set of DAO instances.
        return new DaoSession(a, org.a.a.b.d_2.Session, c);
    }
    
}
