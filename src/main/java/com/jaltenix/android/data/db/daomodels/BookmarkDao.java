package com.jaltenix.android.data.db.daomodels;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.a.a.g;

/**
 * DAO for table "BOOKMARK".
 */
public class BookmarkDao extends org.a.a.a_2 {

    public static final String TABLENAME = "BOOKMARK";

    public BookmarkDao(org.a.a.c.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.a.a.a.a_2 db, boolean ifNotExists) {
        // With IF NOT EXISTS, the method can run against a database that already has the table
        // without failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The unique index on (ID, TYPE) rejects a second row with the same pair. SQLite treats
        // NULLs as distinct, so rows with a NULL ID or TYPE are not constrained.
        db.a("CREATE TABLE " + constraint + "\"BOOKMARK\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: localId
                "\"ID\" TEXT," + // 1: id
                "\"TYPE\" TEXT," + // 2: type
                "\"SERIALIZED_STRING\" TEXT);"); // 3: serializedString
        // Add Indexes
        db.a("CREATE UNIQUE INDEX " + constraint + "IDX_BOOKMARK_ID_TYPE" +
                " ON \"BOOKMARK\"" +
                " (\"ID\" ASC,\"TYPE\" ASC);");
    }

    public Long readKeyFromCursor(Cursor cursor, int offset) {
        // Column 0 is _id. A NULL there gives a null key, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    public Long keyOf(Bookmark entity) {
        return entity != null ? entity.getBookmarkId() : null;
    }

    /**
     * Writes the row id that SQLite assigned back into the entity and also returns it.
     */
    protected final Long assignKey(Bookmark entity, long rowId) {
        entity.setBookmarkId(rowId);
        return rowId;
    }

    // Untyped entry point used by the base DAO.
    @Override
    public Object a(Object entity) {
        return keyOf((Bookmark) entity);
    }

    // Untyped entry point used by the base DAO.
    @Override
    protected Object a(Object entity, long rowId) {
        return assignKey((Bookmark) entity, rowId);
    }

    /**
     * Bind positions are 1-based and follow the createTable column order: _id, ID, TYPE,
     * SERIALIZED_STRING.
     */
    protected final void bindEntity(SQLiteStatement stmt, Bookmark entity) {
        // Bindings are cleared first because null fields are skipped below. Without the clear, a
        // reused statement would keep the previous entity's values in those slots.
        stmt.clearBindings();

        Long localId = entity.getBookmarkId();
        // When the id is null, _id stays NULL, so SQLite assigns a new row id on insert.
        if (localId != null) {
            stmt.bindLong(1, localId);
        }

        String id = entity.getTitle();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String type = entity.getSubtitle();
        if (type != null) {
            stmt.bindString(3, type);
        }

        String serializedString = entity.getNotes();
        if (serializedString != null) {
            stmt.bindString(4, serializedString);
        }
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindEntity(stmt, (Bookmark) entity);
    }

    /**
     * Mirrors the SQLiteStatement overload. Both must bind the same values at the same positions.
     */
    protected final void bindEntity(org.a.a.a.c_2 stmt, Bookmark entity) {
        stmt.c();

        Long localId = entity.getBookmarkId();
        if (localId != null) {
            stmt.a(1, localId);
        }

        String id = entity.getTitle();
        if (id != null) {
            stmt.a(2, id);
        }

        String type = entity.getSubtitle();
        if (type != null) {
            stmt.a(3, type);
        }

        String serializedString = entity.getNotes();
        if (serializedString != null) {
            stmt.a(4, serializedString);
        }
    }

    @Override
    protected void a(org.a.a.a.c_2 stmt, Object entity) {
        bindEntity(stmt, (Bookmark) entity);
    }

    public Bookmark readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 to offset+3 in the same order they are bound and declared.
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
    protected final boolean a() {
        return true;
    }

    @Override
    public Object c(Cursor cursor, int offset) {
        return readKeyFromCursor(cursor, offset);
    }

    @Override
    public Object d(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }

    public static class Properties {
        /**
         * The first argument of each entry matches the column position in createTable and
         * readEntity.
         */
        public final static g localId = new g(0, Long.class, "localId", true, "_id");
        public final static g id = new g(1, String.class, "id", false, "ID");
        public final static g type = new g(2, String.class, "type", false, "TYPE");
        public final static g serializedString = new g(3, String.class, "serializedString", false, "SERIALIZED_STRING");
    }
}
