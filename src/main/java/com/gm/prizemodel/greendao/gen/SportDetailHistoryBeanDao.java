/*
 * Maps SportDetailHistoryBean objects to the fifteen-column SPORT_DETAIL_HISTORY_BEAN table for
 * greenDAO's AbstractDao. Each row holds an auto-assigned _id, two nullable text columns (ADDRESS,
 * SPORT_TYPE_NAME), an uploaded flag, and NOT NULL numeric and coordinate columns. createTable
 * also adds a unique index over START_TIME and TIME, which lets at most one row exist per pair of
 * those values. The bindValues overloads write entities into statements, readEntity rebuilds them
 * from cursor rows, and the key methods track the generated _id. Every method relies on the same
 * column order declared in Properties.
 */
package com.gm.prizemodel.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gm.prizemodel.greendao.bean.device.history.sport.SportDetailHistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SPORT_DETAIL_HISTORY_BEAN".
*/
public class SportDetailHistoryBeanDao extends AbstractDao<SportDetailHistoryBean, Long> {

    public static final String TABLENAME = "SPORT_DETAIL_HISTORY_BEAN";

    /**
     * Properties of entity SportDetailHistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals give the shared column order. Here uploaded is at position 2, ahead of the
         * numeric columns, so its bind index is 3 and its cursor offset is offset + 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Address = new Property(1, String.class, "address", false, "ADDRESS");
        public final static Property Uploaded = new Property(2, boolean.class, "uploaded", false, "UPLOADED");
        public final static Property SportTypeName = new Property(3, String.class, "sportTypeName", false, "SPORT_TYPE_NAME");
        public final static Property StartTime = new Property(4, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(5, long.class, "endTime", false, "END_TIME");
        public final static Property Time = new Property(6, long.class, "time", false, "TIME");
        /**
         * Lat and Lon are doubles, stored in REAL columns and moved with bindDouble and getDouble
         * rather than the long accessors.
         */
        public final static Property Lat = new Property(7, double.class, "lat", false, "LAT");
        public final static Property Lon = new Property(8, double.class, "lon", false, "LON");
        public final static Property Cal = new Property(9, int.class, "cal", false, "CAL");
        public final static Property Hr = new Property(10, int.class, "hr", false, "HR");
        public final static Property Distance = new Property(11, long.class, "distance", false, "DISTANCE");
        public final static Property Speed = new Property(12, int.class, "speed", false, "SPEED");
        public final static Property Steps = new Property(13, int.class, "steps", false, "STEPS");
        public final static Property Pace = new Property(14, int.class, "pace", false, "PACE");
    }

    /**
     * Both constructors hand configuration to AbstractDao; the second also records the owning
     * DaoSession.
     */
    public SportDetailHistoryBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SportDetailHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for the index statement, so with ifNotExists true a repeat
        // call skips both the existing table and the existing index.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The table is followed by a unique index on (START_TIME, TIME). Two rows with startTime
        // 1000 and time 1005 conflict, while a row with startTime 1000 and time 1010 is allowed,
        // as is one with startTime 2000 and time 1005.
        db.execSQL("CREATE TABLE " + constraint + "\"SPORT_DETAIL_HISTORY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ADDRESS\" TEXT," + // 1: address
                "\"UPLOADED\" INTEGER NOT NULL ," + // 2: uploaded
                "\"SPORT_TYPE_NAME\" TEXT," + // 3: sportTypeName
                "\"START_TIME\" INTEGER NOT NULL ," + // 4: startTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 5: endTime
                "\"TIME\" INTEGER NOT NULL ," + // 6: time
                "\"LAT\" REAL NOT NULL ," + // 7: lat
                "\"LON\" REAL NOT NULL ," + // 8: lon
                "\"CAL\" INTEGER NOT NULL ," + // 9: cal
                "\"HR\" INTEGER NOT NULL ," + // 10: hr
                "\"DISTANCE\" INTEGER NOT NULL ," + // 11: distance
                "\"SPEED\" INTEGER NOT NULL ," + // 12: speed
                "\"STEPS\" INTEGER NOT NULL ," + // 13: steps
                "\"PACE\" INTEGER NOT NULL );"); // 14: pace
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SPORT_DETAIL_HISTORY_BEAN_START_TIME_TIME ON \"SPORT_DETAIL_HISTORY_BEAN\"" +
                " (\"START_TIME\",\"TIME\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also removes its unique index, so no separate drop is
        // needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPORT_DETAIL_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SportDetailHistoryBean entity) {
        // Clearing first is needed on a reused statement: slots 1, 2 and 4 are bound only when
        // their values are non-null, and must otherwise be NULL rather than the last entity's
        // values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // An absent id leaves slot 1 NULL so AUTOINCREMENT assigns one.
            stmt.bindLong(1, id);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(2, address);
        }
        // The uploaded flag becomes 1 or 0 in its NOT NULL INTEGER column.
        stmt.bindLong(3, entity.getUploaded() ? 1L: 0L);
 
        // A null sportTypeName leaves slot 4 unbound and is stored as NULL, which the TEXT column
        // allows.
        String sportTypeName = entity.getSportTypeName();
        if (sportTypeName != null) {
            stmt.bindString(4, sportTypeName);
        }
        // startTime and time, bound at 5 and 7, form the unique index key, so an insert that
        // repeats both values fails.
        stmt.bindLong(5, entity.getStartTime());
        stmt.bindLong(6, entity.getEndTime());
        stmt.bindLong(7, entity.getTime());
        stmt.bindDouble(8, entity.getLat());
        stmt.bindDouble(9, entity.getLon());
        stmt.bindLong(10, entity.getCal());
        stmt.bindLong(11, entity.getHr());
        // distance is a long, while cal, hr, speed, steps and pace are ints widened to long for
        // binding.
        stmt.bindLong(12, entity.getDistance());
        stmt.bindLong(13, entity.getSpeed());
        stmt.bindLong(14, entity.getSteps());
        stmt.bindLong(15, entity.getPace());
    }

    /**
     * Duplicate of the DatabaseStatement overload for a raw Android SQLiteStatement. The two must
     * bind identical slots.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SportDetailHistoryBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(2, address);
        }
        stmt.bindLong(3, entity.getUploaded() ? 1L: 0L);
 
        String sportTypeName = entity.getSportTypeName();
        if (sportTypeName != null) {
            stmt.bindString(4, sportTypeName);
        }
        stmt.bindLong(5, entity.getStartTime());
        stmt.bindLong(6, entity.getEndTime());
        stmt.bindLong(7, entity.getTime());
        stmt.bindDouble(8, entity.getLat());
        stmt.bindDouble(9, entity.getLon());
        stmt.bindLong(10, entity.getCal());
        stmt.bindLong(11, entity.getHr());
        stmt.bindLong(12, entity.getDistance());
        stmt.bindLong(13, entity.getSpeed());
        stmt.bindLong(14, entity.getSteps());
        stmt.bindLong(15, entity.getPace());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at the start of this entity's columns, giving null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SportDetailHistoryBean readEntity(Cursor cursor, int offset) {
        // Arguments must follow the column order, with uploaded third. Only _id, ADDRESS and
        // SPORT_TYPE_NAME are nullable and checked with isNull.
        SportDetailHistoryBean entity = new SportDetailHistoryBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // address
            cursor.getShort(offset + 2) != 0, // uploaded
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sportTypeName
            cursor.getLong(offset + 4), // startTime
            cursor.getLong(offset + 5), // endTime
            cursor.getLong(offset + 6), // time
            cursor.getDouble(offset + 7), // lat
            cursor.getDouble(offset + 8), // lon
            cursor.getInt(offset + 9), // cal
            cursor.getInt(offset + 10), // hr
            cursor.getLong(offset + 11), // distance
            cursor.getInt(offset + 12), // speed
            cursor.getInt(offset + 13), // steps
            cursor.getInt(offset + 14) // pace
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SportDetailHistoryBean entity, int offset) {
        // Overwrites all fifteen fields of an existing entity in place, setting the three nullable
        // ones to null when their columns are NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Any non-zero stored value reads back as true.
        entity.setUploaded(cursor.getShort(offset + 2) != 0);
        entity.setSportTypeName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStartTime(cursor.getLong(offset + 4));
        entity.setEndTime(cursor.getLong(offset + 5));
        entity.setTime(cursor.getLong(offset + 6));
        entity.setLat(cursor.getDouble(offset + 7));
        entity.setLon(cursor.getDouble(offset + 8));
        entity.setCal(cursor.getInt(offset + 9));
        entity.setHr(cursor.getInt(offset + 10));
        // distance is read with getLong to match its long type; the other integer columns use
        // getInt.
        entity.setDistance(cursor.getLong(offset + 11));
        entity.setSpeed(cursor.getInt(offset + 12));
        entity.setSteps(cursor.getInt(offset + 13));
        entity.setPace(cursor.getInt(offset + 14));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SportDetailHistoryBean entity, long rowId) {
        // Copies the new row id into the entity, so updates and deletes reach the inserted row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SportDetailHistoryBean entity) {
        // Gives null for a null entity and for one never inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SportDetailHistoryBean entity) {
        // Dereferences the entity, so it must be non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets the base class modify entities of this type, such as setting the id after
        // insert.
        return true;
    }
    
}
