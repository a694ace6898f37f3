/*
 * Maps ActivityHistoryBean objects to rows of the ACTIVITY_HISTORY_BEAN table through greenDAO's
 * AbstractDao, which calls these methods. createTable and dropTable manage the schema, and
 * bindValues fills an insert or update statement from an entity. readKey and the two readEntity
 * methods turn a cursor row back into an entity, and updateKeyAfterInsert writes the new row id
 * back into the entity. Column positions are shared by the Properties ordinals, the CREATE TABLE
 * order, the bind indexes (ordinal + 1) and the cursor offsets, so all four must change together.
 */
package com.gm.prizemodel.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gm.prizemodel.greendao.bean.device.history.ActivityHistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ACTIVITY_HISTORY_BEAN".
*/
public class ActivityHistoryBeanDao extends AbstractDao<ActivityHistoryBean, Long> {

    /**
     * createTable and dropTable spell out the same name literally, so renaming the table means
     * editing all three places.
     */
    public static final String TABLENAME = "ACTIVITY_HISTORY_BEAN";

    /**
     * Properties of entity ActivityHistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Marked as the primary key and mapped to "_id". Ordinal 0 means it is read at cursor
         * offset + 0 and bound at statement index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Address = new Property(1, String.class, "address", false, "ADDRESS");
        public final static Property UtcTime = new Property(2, long.class, "utcTime", false, "UTC_TIME");
        public final static Property Step = new Property(3, long.class, "step", false, "STEP");
        public final static Property Distance = new Property(4, long.class, "distance", false, "DISTANCE");
        public final static Property Calories = new Property(5, long.class, "calories", false, "CALORIES");
        /**
         * Stored as INTEGER 0 or 1, because SQLite has no boolean type.
         */
        public final static Property Uploaded = new Property(6, boolean.class, "uploaded", false, "UPLOADED");
    }

    public ActivityHistoryBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ActivityHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL begins "CREATE TABLE IF NOT EXISTS", so calling it on a
        // database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ADDRESS is the only nullable data column; the other data columns map to primitive
        // getters and so are NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ACTIVITY_HISTORY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ADDRESS\" TEXT," + // 1: address
                "\"UTC_TIME\" INTEGER NOT NULL ," + // 2: utcTime
                "\"STEP\" INTEGER NOT NULL ," + // 3: step
                "\"DISTANCE\" INTEGER NOT NULL ," + // 4: distance
                "\"CALORIES\" INTEGER NOT NULL ," + // 5: calories
                "\"UPLOADED\" INTEGER NOT NULL );"); // 6: uploaded
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTIVITY_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ActivityHistoryBean entity) {
        // The statement is reused across entities, and a null id or address is skipped rather than
        // bound. Without clearing, the previous entity's value would remain bound at that index.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves the parameter NULL, and SQLite then assigns the next rowid to the
        // AUTOINCREMENT primary key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(2, address);
        }
        stmt.bindLong(3, entity.getUtcTime());
        stmt.bindLong(4, entity.getStep());
        stmt.bindLong(5, entity.getDistance());
        stmt.bindLong(6, entity.getCalories());
        // The boolean is bound as 1L or 0L to match the INTEGER column.
        stmt.bindLong(7, entity.getUploaded() ? 1L: 0L);
    }

    /**
     * Same binding as the DatabaseStatement overload but for the platform SQLiteStatement; the two
     * must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ActivityHistoryBean entity) {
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
        stmt.bindLong(4, entity.getStep());
        stmt.bindLong(5, entity.getDistance());
        stmt.bindLong(6, entity.getCalories());
        stmt.bindLong(7, entity.getUploaded() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so each column is read at
        // offset plus its ordinal.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ActivityHistoryBean readEntity(Cursor cursor, int offset) {
        // Argument order must match the entity's all-columns constructor. Nullable columns are
        // checked with isNull first, and uploaded is true for any nonzero value.
        ActivityHistoryBean entity = new ActivityHistoryBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // address
            cursor.getLong(offset + 2), // utcTime
            cursor.getLong(offset + 3), // step
            cursor.getLong(offset + 4), // distance
            cursor.getLong(offset + 5), // calories
            cursor.getShort(offset + 6) != 0 // uploaded
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ActivityHistoryBean entity, int offset) {
        // Refills an existing instance instead of creating one, using the same offsets as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUtcTime(cursor.getLong(offset + 2));
        entity.setStep(cursor.getLong(offset + 3));
        entity.setDistance(cursor.getLong(offset + 4));
        entity.setCalories(cursor.getLong(offset + 5));
        entity.setUploaded(cursor.getShort(offset + 6) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ActivityHistoryBean entity, long rowId) {
        // Gives the caller's object its new key. For example, inserting an entity whose id is null
        // into an empty table returns rowId 1, and getId() then returns 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ActivityHistoryBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ActivityHistoryBean entity) {
        // True once an id has been set, either by the caller or by updateKeyAfterInsert after an
        // insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that it may refill an existing instance through the
        // three-argument readEntity.
        return true;
    }
    
}
