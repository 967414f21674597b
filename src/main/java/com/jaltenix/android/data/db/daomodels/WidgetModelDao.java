package com.jaltenix.android.data.db.daomodels;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jaltenix.android.data.db.converters.WhatsHotEntityConverter;
import com.jaltenix.android.datatypes.WhatsHotEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "WIDGET_MODEL".
*/
public class WidgetModelDao extends AbstractDao<WidgetModel, Void> {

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
        public final static Property positionProperty = new Property(0, int.class, "position", false, "POSITION");
        public final static Property mEntityProperty = new Property(1, String.class, "mEntity", false, "M_ENTITY");
    };


    public WidgetModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on both statements, so with ifNotExists true neither fails if the
        // table or index already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"WIDGET_MODEL\" (" + //
                "\"POSITION\" INTEGER NOT NULL ," + // 0: position
                "\"M_ENTITY\" TEXT);"); // 1: mEntity
        // POSITION is unique, so inserting a second row with the same position fails with a
        // constraint error. With a Void key, this column is the only thing telling rows apart.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_WIDGET_MODEL_POSITION ON \"WIDGET_MODEL\"" +
                " (\"POSITION\" ASC);");
    }

    /** Binds the entity's values to an Android SQLite statement. */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WidgetModel entity) {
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
    protected final void bindValues(DatabaseStatement stmt, WidgetModel entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getPosition());
 
        WhatsHotEntity mEntity = entity.getEntity();
        // Same rule as the Android-statement variant: a null entity leaves slot 2 unbound.
        if (mEntity != null) {
            stmt.bindString(2, entityConverter.toJson(mEntity));
        }
    }

    /** Reads the key at the cursor position; this table has none. */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so every row yields a null key.
        return null;
    }    

    /** Reads an entity at the cursor position. */
    @Override
    public WidgetModel readEntity(Cursor cursor, int offset) {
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
    protected final Void updateKeyAfterInsert(WidgetModel entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** Returns the key of the entity. */
    @Override
    public Void getKey(WidgetModel entity) {
        // Entities of this table have no key, so this is always null.
        return null;
    }

    /** Entities of this table can be updated. */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected void readEntity(Cursor cursor, WidgetModel entity, int offset) {
        entity.setPosition(cursor.getInt(offset + 0));
        entity.setEntity(cursor.isNull(offset + 1) ? null : entityConverter.fromJson(cursor.getString(offset + 1)));
    }

    @Override
    protected boolean hasKey(WidgetModel entity) {
        return false;
    }
    
}
