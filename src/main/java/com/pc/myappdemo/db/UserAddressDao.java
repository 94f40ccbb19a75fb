/*
 * Maps UserAddress entities to the USER_ADDRESS table for greenDAO. The DDL, the Properties
 * ordinals and the bind and cursor indexes all use the same column order: id, address, telephone,
 * isDefault. Writes go through bindValues and reads through readEntity, and updateKeyAfterInsert
 * copies the new row id back into the entity.
 */
package com.pc.myappdemo.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.pc.myappdemo.models.account.UserAddress;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table USER_ADDRESS, the addresses of a user who is not logged in.
 */
public class UserAddressDao extends AbstractDao<UserAddress, Long> {

    public static final String TABLENAME = "USER_ADDRESS";

    /**
     * Properties of entity UserAddress.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the "_id" column name match the key column in createTable. The true flag
         * marks it as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Address = new Property(1, String.class, "address", false, "ADDRESS");
        public final static Property Telephone = new Property(2, String.class, "telephone", false, "TELEPHONE");
        public final static Property IsDefault = new Property(3, String.class, "isDefault", false, "IS_DEFAULT");
    }

    public UserAddressDao(DaoConfig config) {
        super(config);
    }

    public UserAddressDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // An INTEGER PRIMARY KEY column is SQLite's rowid, so inserting with a null id lets the
        // database assign one.
        db.execSQL("CREATE TABLE " + constraint + "'USER_ADDRESS' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'ADDRESS' TEXT," + // 1: address
                "'TELEPHONE' TEXT," + // 2: telephone
                "'IS_DEFAULT' TEXT);"); // 3: isDefault
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'USER_ADDRESS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, UserAddress entity) {
        // Clears values left over from the last bind, so a null field goes in as SQL NULL and does
        // not reuse the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indexes start at 1 while Property ordinals start at 0, so column n is bound at
            // n + 1. For example, telephone has ordinal 2 and is bound at 3.
            stmt.bindLong(1, id);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(2, address);
        }

        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(3, telephone);
        }

        String isDefault = entity.getIsDefault();
        if (isDefault != null) {
            stmt.bindString(4, isDefault);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns begin in the cursor. At offset 0 the key is
        // column 0, and in a joined row that starts at 4 it is column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public UserAddress readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so a NULL stays null and does not turn into 0
        // or an empty string.
        UserAddress entity = new UserAddress( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // address
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // telephone
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // isDefault
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserAddress entity, int offset) {
        // Fills an existing object in place, with the same column order and null handling as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTelephone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsDefault(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(UserAddress entity, long rowId) {
        // The row id returned by the insert becomes the entity's id, so later updates and deletes
        // find the same row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(UserAddress entity) {
        // A null entity gives a null key and not an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // True allows greenDAO to update rows and to refresh an existing entity in place through
        // the readEntity overload that takes an entity.
        return true;
    }

}
