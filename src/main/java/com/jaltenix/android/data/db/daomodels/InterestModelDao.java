/*
 * Maps InterestModel objects to rows of the INTEREST_MODEL table for greenDAO. Entities carry no
 * key: the key methods all return null and hasKey is false, so the unique index on ID is what
 * keeps rows distinct. image and icon are each stored as JSON text through their own
 * MediaTypeConverter, written in the bindEntity pair and parsed in the readEntity pair. Bind slots
 * 1 to 6, cursor offsets 0 to 5 and Properties ordinals follow the column order of createTable,
 * with id last.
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
 * DAO for table "INTEREST_MODEL".
 */
public class InterestModelDao extends AbstractDao<InterestModel, Void> {

    public static final String TABLENAME = "INTEREST_MODEL";

    public InterestModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only ID is NOT NULL, so every other field may be stored as NULL; an InterestModel must
        // have an id before it is inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"INTEREST_MODEL\" (" +
                "\"SLUG\" TEXT," + // 0: slug
                "\"LABEL\" TEXT," + // 1: label
                "\"IMAGE\" TEXT," + // 2: image
                "\"ICON\" TEXT," + // 3: icon
                "\"ENTITY_TYPE\" TEXT," + // 4: entityType
                "\"ID\" TEXT NOT NULL );"); // 5: id
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_INTEREST_MODEL_ID" +
                " ON \"INTEREST_MODEL\"" +
                " (\"ID\" ASC);");
    }

    /**
     * Separate instances per column; MediaTypeConverter keeps no state of its own, so either could
     * serve both.
     */
    private final MediaTypeConverter imageConverter = new MediaTypeConverter();
    private final MediaTypeConverter iconConverter = new MediaTypeConverter();

    // Entry point used by the base DAO.
    @Override
    public Void getKey(InterestModel entity) {
        return keyOf(entity);
    }

    // Entry point used by the base DAO.
    @Override
    protected Void updateKeyAfterInsert(InterestModel entity, long rowId) {
        return assignKey(entity, rowId);
    }

    public Void readKeyFromCursor(Cursor cursor, int offset) {
        return null;
    }

    /**
     * Always null: the table has no key column.
     */
    public Void keyOf(InterestModel entity) {
        return null;
    }

    protected final Void assignKey(InterestModel entity, long rowId) {
        return null;
    }

    protected final void bindEntity(SQLiteStatement stmt, InterestModel entity) {
        // Clearing first means each null field below stays unbound and is written as NULL, not as
        // the previous entity's value.
        stmt.clearBindings();

        String slug = entity.getSlug();
        if (slug != null) {
            stmt.bindString(1, slug);
        }

        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(2, label);
        }

        MediaType image = entity.getImage();
        if (image != null) {
            // The image goes in as the JSON string its converter produces; a null image leaves
            // slot 3 NULL.
            stmt.bindString(3, imageConverter.toJson(image));
        }

        MediaType icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, iconConverter.toJson(icon));
        }

        String entityType = entity.getEntityType();
        if (entityType != null) {
            stmt.bindString(5, entityType);
        }

        String id = entity.getId();
        // id is bound without a null check to match its NOT NULL column; Android's bindString
        // throws IllegalArgumentException for null, so a missing id fails before the statement
        // runs.
        stmt.bindString(6, id);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, InterestModel entity) {
        bindEntity(stmt, entity);
    }

    protected final void bindEntity(DatabaseStatement stmt, InterestModel entity) {
        // Same bindings as the SQLiteStatement form, for greenDAO's database wrapper.
        stmt.clearBindings();

        String slug = entity.getSlug();
        if (slug != null) {
            stmt.bindString(1, slug);
        }

        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(2, label);
        }

        MediaType image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, imageConverter.toJson(image));
        }

        MediaType icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, iconConverter.toJson(icon));
        }

        String entityType = entity.getEntityType();
        if (entityType != null) {
            stmt.bindString(5, entityType);
        }

        String id = entity.getId();
        stmt.bindString(6, id);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, InterestModel entity) {
        bindEntity(stmt, entity);
    }

    public InterestModel readEntity(Cursor cursor, int offset) {
        InterestModel entity = new InterestModel(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // slug
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // label
                cursor.isNull(offset + 2) ? null : imageConverter.fromJson(cursor.getString(offset + 2)), // image
                cursor.isNull(offset + 3) ? null : iconConverter.fromJson(cursor.getString(offset + 3)), // icon
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // entityType
                cursor.getString(offset + 5) // id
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
    protected void readEntity(Cursor cursor, InterestModel entity, int offset) {
        entity.setSlug(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLabel(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImage(cursor.isNull(offset + 2) ? null : imageConverter.fromJson(cursor.getString(offset + 2)));
        entity.setIcon(cursor.isNull(offset + 3) ? null : iconConverter.fromJson(cursor.getString(offset + 3)));
        entity.setEntityType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Same offsets as the constructor form above, filling an existing entity instead of
        // creating one.
        entity.setId(cursor.getString(offset + 5));
    }

    @Override
    protected boolean hasKey(InterestModel entity) {
        // Always false, so the base DAO never treats an InterestModel as already stored by key.
        return false;
    }

    public static class Properties {
        public final static Property slug = new Property(0, String.class, "slug", false, "SLUG");
        public final static Property label = new Property(1, String.class, "label", false, "LABEL");
        /**
         * image and icon are typed String because their columns hold converter JSON text.
         */
        public final static Property image = new Property(2, String.class, "image", false, "IMAGE");
        public final static Property icon = new Property(3, String.class, "icon", false, "ICON");
        public final static Property entityType = new Property(4, String.class, "entityType", false, "ENTITY_TYPE");
        public final static Property id = new Property(5, String.class, "id", false, "ID");
    }
}
