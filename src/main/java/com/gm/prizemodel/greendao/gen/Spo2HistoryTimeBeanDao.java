/*
 * Maps Spo2HistoryTimeBean objects to SPO2_HISTORY_TIME_BEAN, a two-column table of an
 * auto-assigned _id and a UNIQUE utcTime, through greenDAO's AbstractDao. The two bindValues
 * methods write an entity into a statement. readKey and the readEntity methods read a row back
 * starting at a cursor offset. updateKeyAfterInsert copies the generated id into the entity.
 * Ordinals, bind indices and cursor offsets follow one column order.
 */
package com.gm.prizemodel.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gm.prizemodel.greendao.bean.device.history.time.Spo2HistoryTimeBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SPO2_HISTORY_TIME_BEAN".
*/
public class Spo2HistoryTimeBeanDao extends AbstractDao<Spo2HistoryTimeBean, Long> {

    public static final String TABLENAME = "SPO2_HISTORY_TIME_BEAN";

    /**
     * Properties of entity Spo2HistoryTimeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * utcTime sits at position 1, so it is bound at index 2 and read at offset + 1.
         */
        public final static Property UtcTime = new Property(1, long.class, "utcTime", false, "UTC_TIME");
    }

    public Spo2HistoryTimeBeanDao(DaoConfig config) {
        super(config);
    }
    
    public Spo2HistoryTimeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because utcTime is UNIQUE, a plain insert of a second row with the same time, say 500
        // twice, fails with a constraint error instead of creating a duplicate.
        db.execSQL("CREATE TABLE " + constraint + "\"SPO2_HISTORY_TIME_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UTC_TIME\" INTEGER NOT NULL UNIQUE );"); // 1: utcTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPO2_HISTORY_TIME_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Spo2HistoryTimeBean entity) {
        // Clearing first keeps a stale id from a previous use of the statement; a null id must
        // reach SQLite as NULL to get a new AUTOINCREMENT value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUtcTime());
    }

    /**
     * Same logic as the DatabaseStatement overload, for a raw Android SQLiteStatement. Keep both
     * in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Spo2HistoryTimeBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUtcTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null only when _id is NULL. utcTime is NOT NULL, so it needs no such check.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Spo2HistoryTimeBean readEntity(Cursor cursor, int offset) {
        Spo2HistoryTimeBean entity = new Spo2HistoryTimeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1) // utcTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Spo2HistoryTimeBean entity, int offset) {
        // Updates an existing entity in place, replacing both fields.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUtcTime(cursor.getLong(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Spo2HistoryTimeBean entity, long rowId) {
        // Stores the row id SQLite produced, so the entity now has a key for hasKey and getKey.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Spo2HistoryTimeBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Spo2HistoryTimeBean entity) {
        // Needs a non-null entity, whereas getKey accepts null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Permits the base class to modify entities of this type, such as assigning the id after
        // insert.
        return true;
    }
    
}
