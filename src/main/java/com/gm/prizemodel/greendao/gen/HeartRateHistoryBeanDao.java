/*
 * Persists HeartRateHistoryBean records in a six-column table holding an id, an address, a UTC
 * time, a heart rate, an interval and an uploaded flag. The Properties ordinals fix the column
 * positions, and createTable, bindValues and readEntity all follow that same order: the property
 * with ordinal n is bound as parameter n + 1 and read from cursor column offset + n. An insert
 * binds the entity's fields, then updateKeyAfterInsert copies the new row id back. The two
 * readEntity variants either build a new entity from a query row or refresh an existing one.
 */
package com.gm.prizemodel.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gm.prizemodel.greendao.bean.device.history.HeartRateHistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "HEART_RATE_HISTORY_BEAN".
*/
public class HeartRateHistoryBeanDao extends AbstractDao<HeartRateHistoryBean, Long> {

    public static final String TABLENAME = "HEART_RATE_HISTORY_BEAN";

    /**
     * Properties of entity HeartRateHistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * address is the only nullable field besides the id; the others map to Java primitives and
         * NOT NULL columns.
         */
        public final static Property Address = new Property(1, String.class, "address", false, "ADDRESS");
        public final static Property UtcTime = new Property(2, long.class, "utcTime", false, "UTC_TIME");
        public final static Property HeartRate = new Property(3, int.class, "heartRate", false, "HEART_RATE");
        public final static Property Interval = new Property(4, int.class, "interval", false, "INTERVAL");
        /**
         * Stored as INTEGER 0 or 1, since SQLite has no boolean column type.
         */
        public final static Property Uploaded = new Property(5, boolean.class, "uploaded", false, "UPLOADED");
    }

    public HeartRateHistoryBeanDao(DaoConfig config) {
        super(config);
    }
    
    public HeartRateHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // There is no UNIQUE constraint here, so several rows may share the same utcTime, unlike
        // the table in HeartRateHistoryTimeBeanDao.
        db.execSQL("CREATE TABLE " + constraint + "\"HEART_RATE_HISTORY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ADDRESS\" TEXT," + // 1: address
                "\"UTC_TIME\" INTEGER NOT NULL ," + // 2: utcTime
                "\"HEART_RATE\" INTEGER NOT NULL ," + // 3: heartRate
                "\"INTERVAL\" INTEGER NOT NULL ," + // 4: interval
                "\"UPLOADED\" INTEGER NOT NULL );"); // 5: uploaded
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEART_RATE_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HeartRateHistoryBean entity) {
        // Clearing first matters because the statement is reused. A null id or address then skips
        // its bind and stays NULL instead of inheriting the value bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(2, address);
        }
        // The four primitive fields are always bound; that covers their NOT NULL columns on every
        // insert.
        stmt.bindLong(3, entity.getUtcTime());
        stmt.bindLong(4, entity.getHeartRate());
        stmt.bindLong(5, entity.getInterval());
        // uploaded true binds 1 and false binds 0. Reading uses getShort(...) != 0, so any nonzero
        // stored value comes back as true.
        stmt.bindLong(6, entity.getUploaded() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HeartRateHistoryBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(2, address);
        }
        stmt.bindLong(3, entity.getUtcTime());
        stmt.bindLong(4, entity.getHeartRate());
        stmt.bindLong(5, entity.getInterval());
        stmt.bindLong(6, entity.getUploaded() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key, as a left join with no match produces, returns null rather than the number
        // getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HeartRateHistoryBean readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinal order. With offset 0, heartRate is read from column 3 and
        // uploaded from column 5. A NULL ADDRESS comes back as a null String, since isNull is
        // checked before getString.
        HeartRateHistoryBean entity = new HeartRateHistoryBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // address
            cursor.getLong(offset + 2), // utcTime
            cursor.getInt(offset + 3), // heartRate
            cursor.getInt(offset + 4), // interval
            cursor.getShort(offset + 5) != 0 // uploaded
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HeartRateHistoryBean entity, int offset) {
        // Refreshes an existing object in place with the same column layout as the constructor
        // path, so anyone holding that object sees the stored values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUtcTime(cursor.getLong(offset + 2));
        entity.setHeartRate(cursor.getInt(offset + 3));
        entity.setInterval(cursor.getInt(offset + 4));
        entity.setUploaded(cursor.getShort(offset + 5) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HeartRateHistoryBean entity, long rowId) {
        // Copies SQLite's new row id into the entity, so hasKey turns true and later update or
        // delete calls find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HeartRateHistoryBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HeartRateHistoryBean entity) {
        // An entity whose id is still null is treated as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
