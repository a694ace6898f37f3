/*
 * Maps ActivityHistoryTimeBean objects to rows of a two-column SQLite table that holds an
 * autoincrement id and a unique UTC_TIME value, using greenDAO's AbstractDao. DaoMaster calls
 * createTable and dropTable to manage the table. On a write, bindValues copies an entity's fields
 * into a statement, and updateKeyAfterInsert then stores the new row id back in the entity. On a
 * read, readKey and the two readEntity methods turn a cursor row back into a key or an entity.
 * Later updates and deletes find the row by that stored id.
 */
package com.gm.prizemodel.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gm.prizemodel.greendao.bean.device.history.time.ActivityHistoryTimeBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ACTIVITY_HISTORY_TIME_BEAN".
*/
public class ActivityHistoryTimeBeanDao extends AbstractDao<ActivityHistoryTimeBean, Long> {

    /**
     * DaoConfig reads this constant to name the table in the statements it builds, so it must
     * match the name used in createTable and dropTable.
     */
    public static final String TABLENAME = "ACTIVITY_HISTORY_TIME_BEAN";

    /**
     * Properties of entity ActivityHistoryTimeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1 means utcTime is bound as parameter 2 and read from cursor column offset + 1,
         * as bindValues and readEntity below do.
         */
        public final static Property UtcTime = new Property(1, long.class, "utcTime", false, "UTC_TIME");
    }

    public ActivityHistoryTimeBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ActivityHistoryTimeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UNIQUE on UTC_TIME allows at most one row per timestamp value, so inserting a second
        // entity with the same utcTime fails with a constraint error unless an insert-or-replace
        // statement is used.
        db.execSQL("CREATE TABLE " + constraint + "\"ACTIVITY_HISTORY_TIME_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UTC_TIME\" INTEGER NOT NULL UNIQUE );"); // 1: utcTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTIVITY_HISTORY_TIME_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ActivityHistoryTimeBean entity) {
        // The same statement is reused for many entities, so clearing first makes a null id leave
        // parameter 1 as NULL instead of keeping the previous entity's id. With NULL, SQLite
        // assigns the next AUTOINCREMENT id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUtcTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ActivityHistoryTimeBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUtcTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row. With offset 3, as in a joined
        // query, the key comes from column 3 and utcTime from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ActivityHistoryTimeBean readEntity(Cursor cursor, int offset) {
        ActivityHistoryTimeBean entity = new ActivityHistoryTimeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1) // utcTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ActivityHistoryTimeBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Refreshes an existing object in place with the same column layout as the constructor
        // path above.
        entity.setUtcTime(cursor.getLong(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ActivityHistoryTimeBean entity, long rowId) {
        entity.setId(rowId);
        // The returned row id also becomes the key under which greenDAO caches the entity in the
        // session's identity scope.
        return rowId;
    }
    
    @Override
    public Long getKey(ActivityHistoryTimeBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ActivityHistoryTimeBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
