/*
 * Maps CityModel objects to rows of the CITY_MODEL table for greenDAO. Entities have no key:
 * getKey, updateKeyAfterInsert and readKey all resolve to methods that return null, and hasKey
 * reports false, so rows are told apart only by the unique index on ID. The icon is stored as JSON
 * text, written through mediaTypeConverter in the bindEntity pair and parsed back in the
 * readEntity pair. Bind slots 1 to 6, cursor offsets 0 to 5 and Properties ordinals follow the
 * column order of createTable.
 */
package com.jaltenix.android.data.db.daomodels;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jaltenix.android.data.db.converters.MediaTypeConverter;
import com.jaltenix.android.datatypes.MediaType;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CITY_MODEL".
 */
public class CityModelDao extends AbstractDao<CityModel, Void> {

    public static final String TABLENAME = "CITY_MODEL";

    public CityModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // NAME, ID, LATITUDE and LONGITUDE are NOT NULL, so a CityModel must carry a name and an
        // id before it is stored.
        db.execSQL("CREATE TABLE " + constraint + "\"CITY_MODEL\" (" +
                "\"NAME\" TEXT NOT NULL ," + // 0: name
                "\"ENTITY_TYPE\" TEXT," + // 1: entityType
                "\"ID\" TEXT NOT NULL ," + // 2: id
                "\"LATITUDE\" REAL NOT NULL ," + // 3: latitude
                "\"LONGITUDE\" REAL NOT NULL ," + // 4: longitude
                "\"ICON\" TEXT);"); // 5: icon
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_CITY_MODEL_ID" +
                " ON \"CITY_MODEL\"" +
                " (\"ID\" ASC);");
    }

    /**
     * One converter instance serves both writing and reading the ICON column.
     */
    private final MediaTypeConverter mediaTypeConverter = new MediaTypeConverter();

    // Entry point used by the base DAO.
    @Override
    public Void getKey(CityModel entity) {
        return keyOf(entity);
    }

    // Entry point used by the base DAO.
    @Override
    protected Void updateKeyAfterInsert(CityModel entity, long rowId) {
        return assignKey(entity, rowId);
    }

    public Void readKeyFromCursor(Cursor cursor, int offset) {
        return null;
    }

    /**
     * Always null because the entity type declares no key column.
     */
    public Void keyOf(CityModel entity) {
        return null;
    }

    protected final Void assignKey(CityModel entity, long rowId) {
        return null;
    }

    protected final void bindEntity(SQLiteStatement stmt, CityModel entity) {
        // Cleared first so an absent entityType or icon ends up NULL rather than keeping the
        // previous entity's binding.
        stmt.clearBindings();

        String name = entity.getName();
        // name and id are bound without a null check, matching their NOT NULL columns; Android's
        // bindString throws IllegalArgumentException on a null value.
        stmt.bindString(1, name);

        String entityType = entity.getEntityType();
        if (entityType != null) {
            stmt.bindString(2, entityType);
        }

        String id = entity.getId();
        stmt.bindString(3, id);

        // Coordinates are primitives, so they are always bound; a city whose coordinates were
        // never set stores 0.0 for both.
        stmt.bindDouble(4, entity.getLatitude());
        stmt.bindDouble(5, entity.getLongitude());

        MediaType icon = entity.getIcon();
        if (icon != null) {
            // The icon is stored as the JSON string MediaTypeConverter produces.
            stmt.bindString(6, mediaTypeConverter.toJson(icon));
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, CityModel entity) {
        bindEntity(stmt, entity);
    }

    protected final void bindEntity(DatabaseStatement stmt, CityModel entity) {
        stmt.clearBindings();

        String name = entity.getName();
        stmt.bindString(1, name);

        String entityType = entity.getEntityType();
        if (entityType != null) {
            stmt.bindString(2, entityType);
        }

        String id = entity.getId();
        stmt.bindString(3, id);

        stmt.bindDouble(4, entity.getLatitude());
        stmt.bindDouble(5, entity.getLongitude());

        MediaType icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(6, mediaTypeConverter.toJson(icon));
        }
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, CityModel entity) {
        bindEntity(stmt, entity);
    }

    public CityModel readEntity(Cursor cursor, int offset) {
        CityModel entity = new CityModel(
                cursor.getString(offset + 0), // name
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // entityType
                cursor.getString(offset + 2), // id
                cursor.getDouble(offset + 3), // latitude
                cursor.getDouble(offset + 4), // longitude
                cursor.isNull(offset + 5) ? null : mediaTypeConverter.fromJson(cursor.getString(offset + 5)) // icon
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return readKeyFromCursor(cursor, offset);
    }

    @Override
    protected void readEntity(Cursor cursor, CityModel entity, int offset) {
        entity.setName(cursor.getString(offset + 0));
        entity.setEntityType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.getString(offset + 2));
        entity.setLatitude(cursor.getDouble(offset + 3));
        entity.setLongitude(cursor.getDouble(offset + 4));
        entity.setIcon(cursor.isNull(offset + 5) ? null : mediaTypeConverter.fromJson(cursor.getString(offset + 5)));
    }

    @Override
    protected boolean hasKey(CityModel entity) {
        // Always false, so the base DAO never treats a CityModel as already stored by key.
        return false;
    }

    public static class Properties {
        public final static Property name = new Property(0, String.class, "name", false, "NAME");
        public final static Property entityType = new Property(1, String.class, "entityType", false, "ENTITY_TYPE");
        public final static Property id = new Property(2, String.class, "id", false, "ID");
        public final static Property latitude = new Property(3, double.class, "latitude", false, "LATITUDE");
        public final static Property longitude = new Property(4, double.class, "longitude", false, "LONGITUDE");
        /**
         * icon is declared as String because the column holds the converter's JSON text, not a
         * MediaType.
         */
        public final static Property icon = new Property(5, String.class, "icon", false, "ICON");
    }
}
