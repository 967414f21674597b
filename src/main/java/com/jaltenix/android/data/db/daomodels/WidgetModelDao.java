package com.jaltenix.android.data.db.daomodels;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jaltenix.android.data.db.converters.WhatsHotEntityConverter;
import com.jaltenix.android.datatypes.WhatsHotEntity;

import org.a.a.g;

/** 
 * DAO for table "WIDGET_MODEL".
*/
public class WidgetModelDao extends org.a.a.a_2<WidgetModel, Void> {

    /**
     * Must match the table name written into the CREATE TABLE and CREATE INDEX statements in
     * createTable.
     */
    public static final String TABLENAME = "WIDGET_MODEL";
    /**
     * The entity is kept in M_ENTITY as JSON text; this converter does both directions, toJson
     * when binding and fromJson when reading.
     */
    private final WhatsHotEntityConverter entityConverter=new WhatsHotEntityConverter();

    /**
     * Properties of entity WidgetModel.
    */
    public static class Properties {

        /**
         * Index 0 matches the cursor read at offset + 0 and bind slot 1, since SQLite bind slots
         * count from 1.
         */
        public final static g positionProperty = new g(0, int.class, "position", false, "POSITION");
        public final static g mEntityProperty = new g(1, String.class, "mEntity", false, "M_ENTITY");
    };


    public WidgetModelDao(org.a.a.c.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.a.a.a.a_2 db, boolean ifNotExists) {
        // The same prefix goes on both statements, so with ifNotExists true neither fails if the
        // table or index already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.a("CREATE TABLE " + constraint + "\"WIDGET_MODEL\" (" + //
                "\"POSITION\" INTEGER NOT NULL ," + // 0: position
                "\"M_ENTITY\" TEXT);"); // 1: mEntity
        // POSITION is unique, so inserting a second row with the same position fails with a
        // constraint error. With a Void key, this column is the only thing telling rows apart.
        db.a("CREATE UNIQUE INDEX " + constraint + "IDX_WIDGET_MODEL_POSITION ON \"WIDGET_MODEL\"" +
                " (\"POSITION\" ASC);");
    }

    /** Binds the entity's values to an Android SQLite statement. */
    @Override
    protected final void a(SQLiteStatement stmt, WidgetModel entity) {
        // The statement is reused across rows. Clearing leaves slot 2 NULL when the entity is
        // null, instead of keeping the previous row's JSON.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getPosition());
        WhatsHotEntity mEntity = entity.getEntity();
        // A null entity is never bound, so M_ENTITY is stored as NULL and read back as a null
        // entity.
        if (mEntity != null) {
            stmt.bindString(2, entityConverter.toJson(mEntity));
        }
    }

    /** Binds the entity's values to a database statement. */
    @Override
    protected final void a(org.a.a.a.c_2 stmt, WidgetModel entity) {
        stmt.c();
        stmt.a(1, entity.getPosition());
 
        WhatsHotEntity mEntity = entity.getEntity();
        // Same rule as the Android-statement variant: a null entity leaves slot 2 unbound.
        if (mEntity != null) {
            stmt.a(2, entityConverter.toJson(mEntity));
        }
    }

    /** Reads the key at the cursor position; this table has none. */
    @Override
    public Void c(Cursor cursor, int offset) {
        // There is no key column, so every row yields a null key.
        return null;
    }    

    /** Reads an entity at the cursor position. */
    @Override
    public WidgetModel d(Cursor cursor, int offset) {
        // Columns are read relative to offset: POSITION at offset + 0 and M_ENTITY at offset + 1.
        // A NULL M_ENTITY becomes a null entity rather than being passed to fromJson.
        WidgetModel entity = new WidgetModel( //
            cursor.getInt(offset + 0), // position
            cursor.isNull(offset + 1) ? null : entityConverter.fromJson(cursor.getString(offset + 1)) // mEntity
        );
        return entity;
    }
    
    /** Updates the key after an insert. */
    @Override
    protected final Void a(WidgetModel entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** Returns the key of the entity. */
    @Override
    public Void a(WidgetModel entity) {
        // Entities of this table have no key, so this is always null.
        return null;
    }

    /** Entities of this table can be updated. */
    @Override
    protected final boolean a() {
        return true;
    }
    
}
