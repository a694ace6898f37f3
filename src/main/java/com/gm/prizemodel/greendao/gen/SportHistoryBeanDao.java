/*
 * Maps SportHistoryBean objects to rows of the SPORT_HISTORY_BEAN SQLite table through greenDAO's
 * AbstractDao, which calls these hooks when it inserts, updates and loads entities. Properties
 * fixes each field's ordinal. That ordinal is the column's position in createTable, and plus one
 * it is the parameter index used by bindValues; readEntity reads the same positions counted from
 * an offset. The _id column is the key: a row saved with a null appId gets an autoincremented id,
 * which updateKeyAfterInsert copies back into the entity. createTable must run before anything
 * else touches the table, and dropTable removes the table along with its index.
 */
package com.gm.prizemodel.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SPORT_HISTORY_BEAN".
*/
public class SportHistoryBeanDao extends AbstractDao<SportHistoryBean, Long> {

    /**
     * Table name exposed to callers; the SQL strings in createTable and dropTable spell the same
     * name out literally, so renaming it means editing them too.
     */
    public static final String TABLENAME = "SPORT_HISTORY_BEAN";

    /**
     * Properties of entity SportHistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the only property flagged as primary key; it maps to _id, which as an
         * INTEGER PRIMARY KEY is SQLite's rowid alias.
         */
        public final static Property AppId = new Property(0, Long.class, "appId", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Address = new Property(2, String.class, "Address", false, "ADDRESS");
        /**
         * Uploaded and Undone are stored as INTEGER 1 or 0 (see bindValues), not as text or
         * boolean values.
         */
        public final static Property Uploaded = new Property(3, boolean.class, "uploaded", false, "UPLOADED");
        public final static Property Undone = new Property(4, boolean.class, "undone", false, "UNDONE");
        public final static Property SportTypeName = new Property(5, String.class, "sportTypeName", false, "SPORT_TYPE_NAME");
        public final static Property Distance = new Property(6, long.class, "distance", false, "DISTANCE");
        public final static Property Cal = new Property(7, int.class, "cal", false, "CAL");
        public final static Property Duration = new Property(8, long.class, "duration", false, "DURATION");
        public final static Property Steps = new Property(9, long.class, "steps", false, "STEPS");
        /**
         * START_TIME is covered by a unique index created in createTable, so no two rows may share
         * a startTime value and an insert that repeats one fails.
         */
        public final static Property StartTime = new Property(10, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(11, long.class, "endTime", false, "END_TIME");
        public final static Property MaxPace = new Property(12, int.class, "maxPace", false, "MAX_PACE");
        public final static Property FastestPace = new Property(13, int.class, "fastestPace", false, "FASTEST_PACE");
        public final static Property KmPace = new Property(14, int.class, "kmPace", false, "KM_PACE");
        public final static Property AvgStrideFreq = new Property(15, int.class, "avgStrideFreq", false, "AVG_STRIDE_FREQ");
        public final static Property AvgStride = new Property(16, int.class, "avgStride", false, "AVG_STRIDE");
        public final static Property AvgHr = new Property(17, int.class, "avgHr", false, "AVG_HR");
        public final static Property DynamicDataLen = new Property(18, int.class, "dynamicDataLen", false, "DYNAMIC_DATA_LEN");
        public final static Property Revers = new Property(19, int.class, "revers", false, "REVERS");
        public final static Property Rt_hr = new Property(20, int.class, "rt_hr", false, "RT_HR");
        public final static Property RtPace = new Property(21, int.class, "rtPace", false, "RT_PACE");
        /**
         * Ordinal 22 is a plain NOT NULL column named ID, separate from the _id key at ordinal 0;
         * nothing stops two rows from holding the same value here.
         */
        public final static Property Id = new Property(22, long.class, "id", false, "ID");
        public final static Property Type = new Property(23, int.class, "type", false, "TYPE");
    }

    /**
     * Builds the DAO from a config alone; the two-argument constructor also hands a DaoSession to
     * AbstractDao.
     */
    public SportHistoryBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SportHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With an empty prefix both the table and the index statements throw if they already
        // exist; passing true makes a repeated call do nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Properties ordinals because readEntity reads by position.
        // Only _id, USER_ID, ADDRESS and SPORT_TYPE_NAME may hold NULL, and every primitive field
        // has a NOT NULL column.
        db.execSQL("CREATE TABLE " + constraint + "\"SPORT_HISTORY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: appId
                "\"USER_ID\" TEXT," + // 1: userId
                "\"ADDRESS\" TEXT," + // 2: Address
                "\"UPLOADED\" INTEGER NOT NULL ," + // 3: uploaded
                "\"UNDONE\" INTEGER NOT NULL ," + // 4: undone
                "\"SPORT_TYPE_NAME\" TEXT," + // 5: sportTypeName
                "\"DISTANCE\" INTEGER NOT NULL ," + // 6: distance
                "\"CAL\" INTEGER NOT NULL ," + // 7: cal
                "\"DURATION\" INTEGER NOT NULL ," + // 8: duration
                "\"STEPS\" INTEGER NOT NULL ," + // 9: steps
                "\"START_TIME\" INTEGER NOT NULL ," + // 10: startTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 11: endTime
                "\"MAX_PACE\" INTEGER NOT NULL ," + // 12: maxPace
                "\"FASTEST_PACE\" INTEGER NOT NULL ," + // 13: fastestPace
                "\"KM_PACE\" INTEGER NOT NULL ," + // 14: kmPace
                "\"AVG_STRIDE_FREQ\" INTEGER NOT NULL ," + // 15: avgStrideFreq
                "\"AVG_STRIDE\" INTEGER NOT NULL ," + // 16: avgStride
                "\"AVG_HR\" INTEGER NOT NULL ," + // 17: avgHr
                "\"DYNAMIC_DATA_LEN\" INTEGER NOT NULL ," + // 18: dynamicDataLen
                "\"REVERS\" INTEGER NOT NULL ," + // 19: revers
                "\"RT_HR\" INTEGER NOT NULL ," + // 20: rt_hr
                "\"RT_PACE\" INTEGER NOT NULL ," + // 21: rtPace
                "\"ID\" INTEGER NOT NULL ," + // 22: id
                "\"TYPE\" INTEGER NOT NULL );"); // 23: type
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SPORT_HISTORY_BEAN_START_TIME_DESC ON \"SPORT_HISTORY_BEAN\"" +
                " (\"START_TIME\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement throws when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPORT_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SportHistoryBean entity) {
        // The statement is reused across entities and a null field skips its bind, so without this
        // clear a null field would receive the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        // A null appId leaves parameter 1 unbound, which is NULL, so SQLite assigns the next
        // autoincrement value to _id.
        Long appId = entity.getAppId();
        if (appId != null) {
            stmt.bindLong(1, appId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String Address = entity.getAddress();
        if (Address != null) {
            stmt.bindString(3, Address);
        }
        // Booleans become 1L or 0L; readEntity turns any nonzero value back into true.
        stmt.bindLong(4, entity.getUploaded() ? 1L: 0L);
        stmt.bindLong(5, entity.getUndone() ? 1L: 0L);
 
        String sportTypeName = entity.getSportTypeName();
        if (sportTypeName != null) {
            stmt.bindString(6, sportTypeName);
        }
        // Each parameter index is the Properties ordinal plus one, e.g. distance at ordinal 6
        // binds to index 7. Int fields such as cal widen to long without loss.
        stmt.bindLong(7, entity.getDistance());
        stmt.bindLong(8, entity.getCal());
        stmt.bindLong(9, entity.getDuration());
        stmt.bindLong(10, entity.getSteps());
        stmt.bindLong(11, entity.getStartTime());
        stmt.bindLong(12, entity.getEndTime());
        stmt.bindLong(13, entity.getMaxPace());
        stmt.bindLong(14, entity.getFastestPace());
        stmt.bindLong(15, entity.getKmPace());
        stmt.bindLong(16, entity.getAvgStrideFreq());
        stmt.bindLong(17, entity.getAvgStride());
        stmt.bindLong(18, entity.getAvgHr());
        stmt.bindLong(19, entity.getDynamicDataLen());
        stmt.bindLong(20, entity.getRevers());
        stmt.bindLong(21, entity.getRt_hr());
        stmt.bindLong(22, entity.getRtPace());
        // id is bound to column ID, not to the key _id, so it does not change which row the entity
        // is.
        stmt.bindLong(23, entity.getId());
        stmt.bindLong(24, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SportHistoryBean entity) {
        // Same binding as the DatabaseStatement overload above but for the platform
        // SQLiteStatement; both must change together when a column is added or reordered.
        stmt.clearBindings();
 
        Long appId = entity.getAppId();
        if (appId != null) {
            stmt.bindLong(1, appId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String Address = entity.getAddress();
        if (Address != null) {
            stmt.bindString(3, Address);
        }
        stmt.bindLong(4, entity.getUploaded() ? 1L: 0L);
        stmt.bindLong(5, entity.getUndone() ? 1L: 0L);
 
        String sportTypeName = entity.getSportTypeName();
        if (sportTypeName != null) {
            stmt.bindString(6, sportTypeName);
        }
        stmt.bindLong(7, entity.getDistance());
        stmt.bindLong(8, entity.getCal());
        stmt.bindLong(9, entity.getDuration());
        stmt.bindLong(10, entity.getSteps());
        stmt.bindLong(11, entity.getStartTime());
        stmt.bindLong(12, entity.getEndTime());
        stmt.bindLong(13, entity.getMaxPace());
        stmt.bindLong(14, entity.getFastestPace());
        stmt.bindLong(15, entity.getKmPace());
        stmt.bindLong(16, entity.getAvgStrideFreq());
        stmt.bindLong(17, entity.getAvgStride());
        stmt.bindLong(18, entity.getAvgHr());
        stmt.bindLong(19, entity.getDynamicDataLen());
        stmt.bindLong(20, entity.getRevers());
        stmt.bindLong(21, entity.getRt_hr());
        stmt.bindLong(22, entity.getRtPace());
        stmt.bindLong(23, entity.getId());
        stmt.bindLong(24, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column. The offset lets the entity's columns start anywhere in a
        // wider cursor, e.g. offset 3 reads _id from column 3; a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SportHistoryBean readEntity(Cursor cursor, int offset) {
        // Each field is read at offset plus its ordinal, so for offset 5 startTime comes from
        // column 15. Only the four nullable columns are checked with isNull; the NOT NULL ones are
        // read directly.
        SportHistoryBean entity = new SportHistoryBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // appId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Address
            cursor.getShort(offset + 3) != 0, // uploaded
            cursor.getShort(offset + 4) != 0, // undone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sportTypeName
            cursor.getLong(offset + 6), // distance
            cursor.getInt(offset + 7), // cal
            cursor.getLong(offset + 8), // duration
            cursor.getLong(offset + 9), // steps
            cursor.getLong(offset + 10), // startTime
            cursor.getLong(offset + 11), // endTime
            cursor.getInt(offset + 12), // maxPace
            cursor.getInt(offset + 13), // fastestPace
            cursor.getInt(offset + 14), // kmPace
            cursor.getInt(offset + 15), // avgStrideFreq
            cursor.getInt(offset + 16), // avgStride
            cursor.getInt(offset + 17), // avgHr
            cursor.getInt(offset + 18), // dynamicDataLen
            cursor.getInt(offset + 19), // revers
            cursor.getInt(offset + 20), // rt_hr
            cursor.getInt(offset + 21), // rtPace
            cursor.getLong(offset + 22), // id
            cursor.getInt(offset + 23) // type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SportHistoryBean entity, int offset) {
        // Refills an existing entity in place using the same column positions as the constructing
        // overload, overwriting every field including the key.
        entity.setAppId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUploaded(cursor.getShort(offset + 3) != 0);
        entity.setUndone(cursor.getShort(offset + 4) != 0);
        entity.setSportTypeName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDistance(cursor.getLong(offset + 6));
        entity.setCal(cursor.getInt(offset + 7));
        entity.setDuration(cursor.getLong(offset + 8));
        entity.setSteps(cursor.getLong(offset + 9));
        entity.setStartTime(cursor.getLong(offset + 10));
        entity.setEndTime(cursor.getLong(offset + 11));
        entity.setMaxPace(cursor.getInt(offset + 12));
        entity.setFastestPace(cursor.getInt(offset + 13));
        entity.setKmPace(cursor.getInt(offset + 14));
        entity.setAvgStrideFreq(cursor.getInt(offset + 15));
        entity.setAvgStride(cursor.getInt(offset + 16));
        entity.setAvgHr(cursor.getInt(offset + 17));
        entity.setDynamicDataLen(cursor.getInt(offset + 18));
        entity.setRevers(cursor.getInt(offset + 19));
        entity.setRt_hr(cursor.getInt(offset + 20));
        entity.setRtPace(cursor.getInt(offset + 21));
        entity.setId(cursor.getLong(offset + 22));
        entity.setType(cursor.getInt(offset + 23));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SportHistoryBean entity, long rowId) {
        // Copies the SQLite row id into appId so the entity is keyed after insert; because _id is
        // an INTEGER PRIMARY KEY, the row id and _id are the same value.
        entity.setAppId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SportHistoryBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getAppId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SportHistoryBean entity) {
        // Unlike getKey this dereferences entity, so the argument must be non-null; true means the
        // entity already carries an _id.
        return entity.getAppId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
