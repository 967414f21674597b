/*
 * Maps Bookmark objects to rows of the BOOKMARK table for greenDAO: createTable builds the table
 * and its index, the bindEntity pair writes an entity's four fields into statement slots 1 to 4,
 * and the readEntity pair reads them back from a cursor in the same column order. The Long key
 * lives in the _id column and is read from cursor column 0; after an insert the base DAO calls
 * updateKeyAfterInsert so the entity picks up the row id SQLite assigned. Column positions in
 * createTable, bind slots, cursor offsets and Properties ordinals must stay in step.
 */
package com.jaltenix.android.data.db.daomodels;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOKMARK".
 */
public class BookmarkDao extends AbstractDao<Bookmark, Long> {

    public static final String TABLENAME = "BOOKMARK";

    public BookmarkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is an INTEGER PRIMARY KEY AUTOINCREMENT, so inserting with a null key makes SQLite
        // choose a new row id that is never reused.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOKMARK\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: localId
                "\"ID\" TEXT," + // 1: id
                "\"TYPE\" TEXT," + // 2: type
                "\"SERIALIZED_STRING\" TEXT);"); // 3: serializedString
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_BOOKMARK_ID_TYPE" +
                " ON \"BOOKMARK\"" +
                " (\"ID\" ASC,\"TYPE\" ASC);");
    }

    public Long readKeyFromCursor(Cursor cursor, int offset) {
        // Column 0 is _id; offset shifts every column read when the cursor holds other columns
        // before this entity's.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    public Long keyOf(Bookmark entity) {
        return entity != null ? entity.getBookmarkId() : null;
    }

    /**
     * Writes the SQLite row id back into the entity so later updates and deletes by key can find
     * the row.
     */
    protected final Long assignKey(Bookmark entity, long rowId) {
        entity.setBookmarkId(rowId);
        return rowId;
    }

    // Entry point used by the base DAO.
    @Override
    public Long getKey(Bookmark entity) {
        return keyOf(entity);
    }

    // Entry point used by the base DAO.
    @Override
    protected Long updateKeyAfterInsert(Bookmark entity, long rowId) {
        return assignKey(entity, rowId);
    }

    protected final void bindEntity(SQLiteStatement stmt, Bookmark entity) {
        // Clearing first matters because the statement is reused: a null field below is simply not
        // bound, and without the clear it would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();

        Long localId = entity.getBookmarkId();
        if (localId != null) {
            stmt.bindLong(1, localId);
        }

        String id = entity.getEntityId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }

        String serializedString = entity.getJson();
        if (serializedString != null) {
            stmt.bindString(4, serializedString);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Bookmark entity) {
        bindEntity(stmt, entity);
    }

    protected final void bindEntity(DatabaseStatement stmt, Bookmark entity) {
        stmt.clearBindings();

        Long localId = entity.getBookmarkId();
        if (localId != null) {
            stmt.bindLong(1, localId);
        }

        String id = entity.getEntityId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }

        String serializedString = entity.getJson();
        if (serializedString != null) {
            stmt.bindString(4, serializedString);
        }
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, Bookmark entity) {
        bindEntity(stmt, entity);
    }

    public Bookmark readEntity(Cursor cursor, int offset) {
        Bookmark entity = new Bookmark(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // localId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // serializedString
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return readKeyFromCursor(cursor, offset);
    }

    @Override
    protected void readEntity(Cursor cursor, Bookmark entity, int offset) {
        entity.setBookmarkId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEntityId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setJson(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected boolean hasKey(Bookmark entity) {
        // An entity with a null id has not been inserted yet, so the base DAO treats it as new.
        return entity.getBookmarkId() != null;
    }

    public static class Properties {
        /**
         * Ordinals and column names mirror createTable; only localId is marked as the primary key.
         */
        public final static Property localId = new Property(0, Long.class, "localId", true, "_id");
        public final static Property id = new Property(1, String.class, "id", false, "ID");
        public final static Property type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property serializedString = new Property(3, String.class, "serializedString", false, "SERIALIZED_STRING");
    }
}
