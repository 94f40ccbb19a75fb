/*
 * greenDAO mapping between City objects and the CITY table, with four columns in a fixed order:
 * id, name, initial, isHot. The Property ordinals, the CREATE TABLE column order, the 1-based bind
 * indexes and the 0-based cursor offsets must all agree. createTable and dropTable manage the
 * schema. bindValues writes an entity into a prepared statement, the two readEntity methods build
 * or refill an entity from a cursor row, and updateKeyAfterInsert stores the SQLite row id back as
 * the key.
 */
package com.pc.myappdemo.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.pc.myappdemo.models.City;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table CITY, the cached city list.
 */
public class CityDao extends AbstractDao<City, Long> {

    public static final String TABLENAME = "CITY";

    /**
     * Properties of entity City.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 marks _id as the primary-key column; each ordinal is that column's position in
         * cursor reads.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Initial = new Property(2, String.class, "initial", false, "INITIAL");
        public final static Property IsHot = new Property(3, String.class, "isHot", false, "IS_HOT");
    }

    public CityDao(DaoConfig config) {
        super(config);
    }

    public CityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists set, the statement becomes CREATE TABLE IF NOT EXISTS 'CITY' (...), so
        // it does not fail when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'CITY' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'NAME' TEXT," + // 1: name
                "'INITIAL' TEXT," + // 2: initial
                "'IS_HOT' TEXT);"); // 3: isHot
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CITY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, City entity) {
        // Clearing first matters because the statement is reused. A null field skips its bind, and
        // without clearing, that parameter would keep the previous entity's value; cleared
        // parameters are written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so on insert SQLite assigns the next rowid to the
        // INTEGER PRIMARY KEY.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String initial = entity.getInitial();
        if (initial != null) {
            stmt.bindString(3, initial);
        }

        String isHot = entity.getIsHot();
        if (isHot != null) {
            stmt.bindString(4, isHot);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Columns are read at offset plus their index, so the same code works when the CITY
        // columns do not start at 0 in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public City readEntity(Cursor cursor, int offset) {
        City entity = new City( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // initial
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // isHot
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, City entity, int offset) {
        // _id is the INTEGER PRIMARY KEY, so it is never null in a stored row
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setInitial(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsHot(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(City entity, long rowId) {
        // rowId is the value SQLite returned for the insert; with an INTEGER PRIMARY KEY it equals
        // _id.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(City entity) {
        // A null entity has no key, and a City that has not been inserted yet returns its null id.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets existing City instances be refreshed in place.
        return true;
    }

}
