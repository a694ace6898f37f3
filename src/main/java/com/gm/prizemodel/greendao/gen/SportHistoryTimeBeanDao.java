/*
 * Maps SportHistoryTimeBean objects to the two-column SPORT_HISTORY_TIME_BEAN table, which holds
 * an autoincremented _id key and a UTC_TIME value that must be unique across rows. AbstractDao
 * drives the methods: bindValues fills parameters 1 and 2 for insert and update, readEntity
 * rebuilds beans from cursor positions offset and offset + 1, and updateKeyAfterInsert writes the
 * new row id back into the bean.
 */
package com.gm.prizemodel.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gm.prizemodel.greendao.bean.device.history.time.SportHistoryTimeBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SPORT_HISTORY_TIME_BEAN".
*/
public class SportHistoryTimeBeanDao extends AbstractDao<SportHistoryTimeBean, Long> {

    public static final String TABLENAME = "SPORT_HISTORY_TIME_BEAN";

    /**
     * Properties of entity SportHistoryTimeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the key and maps to _id; ordinal 1 maps to UTC_TIME. Ordinals match the
         * column order in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UtcTime = new Property(1, long.class, "utcTime", false, "UTC_TIME");
    }


    public SportHistoryTimeBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SportHistoryTimeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UTC_TIME has a UNIQUE constraint, so inserting a second row with an existing utcTime
        // fails with a constraint error instead of adding a duplicate.
        db.execSQL("CREATE TABLE " + constraint + "\"SPORT_HISTORY_TIME_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UTC_TIME\" INTEGER NOT NULL UNIQUE );"); // 1: utcTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement throws when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPORT_HISTORY_TIME_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SportHistoryTimeBean entity) {
        // Clearing ensures that a null id leaves parameter 1 as NULL, so SQLite picks the
        // autoincrement key, instead of reusing the previous entity's binding.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // utcTime is a primitive and is always bound, matching its NOT NULL column.
        stmt.bindLong(2, entity.getUtcTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SportHistoryTimeBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUtcTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at the given offset, returning null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SportHistoryTimeBean readEntity(Cursor cursor, int offset) {
        SportHistoryTimeBean entity = new SportHistoryTimeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1) // utcTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SportHistoryTimeBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUtcTime(cursor.getLong(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SportHistoryTimeBean entity, long rowId) {
        // Stores the new row id as the bean's key so later updates and deletes reach this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SportHistoryTimeBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SportHistoryTimeBean entity) {
        // Needs a non-null entity, unlike getKey; a null id means the bean has no key yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
