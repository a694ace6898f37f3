/*
 * Maps Spo2HistoryBean objects to the SPO2_HISTORY_BEAN table by filling in the hooks greenDAO's
 * AbstractDao calls during inserts, updates, loads and schema setup. Fields go into statements
 * through the twin bindValues methods and come out of cursors through readEntity. The
 * auto-increment _id is tracked by readKey, updateKeyAfterInsert, getKey and hasKey. Property
 * ordinals, the CREATE TABLE column order, bind indices (ordinal plus one) and cursor offsets must
 * stay aligned, so adding or moving a column means editing every one of them.
 */
package com.gm.prizemodel.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gm.prizemodel.greendao.bean.device.history.Spo2HistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SPO2_HISTORY_BEAN".
*/
public class Spo2HistoryBeanDao extends AbstractDao<Spo2HistoryBean, Long> {

    /**
     * Kept equal to the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "SPO2_HISTORY_BEAN";

    /**
     * Properties of entity Spo2HistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position shared by the schema and readEntity's cursor
         * offsets. Only Id is the primary key, stored in _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Address = new Property(1, String.class, "address", false, "ADDRESS");
        public final static Property UtcTime = new Property(2, long.class, "utcTime", false, "UTC_TIME");
        public final static Property Spo2h = new Property(3, int.class, "spo2h", false, "SPO2H");
        public final static Property Uploaded = new Property(4, boolean.class, "uploaded", false, "UPLOADED");
    }

    /**
     * Passing config alone builds the DAO without a session; the second constructor also ties it
     * to its DaoSession.
     */
    public Spo2HistoryBeanDao(DaoConfig config) {
        super(config);
    }
    
    public Spo2HistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The optional IF NOT EXISTS makes a repeat call harmless when the table is already
        // present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SPO2_HISTORY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ADDRESS\" TEXT," + // 1: address
                "\"UTC_TIME\" INTEGER NOT NULL ," + // 2: utcTime
                "\"SPO2H\" INTEGER NOT NULL ," + // 3: spo2h
                "\"UPLOADED\" INTEGER NOT NULL );"); // 4: uploaded
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPO2_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Spo2HistoryBean entity) {
        // Bindings persist on a reused statement until cleared. Without this, a null id or address
        // would inherit the last entity's value rather than becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving parameter 1 unbound when id is null lets AUTOINCREMENT choose the new row's id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(2, address);
        }
        stmt.bindLong(3, entity.getUtcTime());
        stmt.bindLong(4, entity.getSpo2h());
        // Stored as 1 or 0 because the column is INTEGER NOT NULL. Reading back treats any
        // non-zero value as true.
        stmt.bindLong(5, entity.getUploaded() ? 1L: 0L);
    }

    /**
     * Duplicate of the DatabaseStatement overload for a raw Android SQLiteStatement. Both paths
     * must write the same columns in the same slots.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Spo2HistoryBean entity) {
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
        stmt.bindLong(4, entity.getSpo2h());
        stmt.bindLong(5, entity.getUploaded() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The cursor's columns for this entity begin at offset. A NULL _id maps to a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Spo2HistoryBean readEntity(Cursor cursor, int offset) {
        // Argument order must match the column order. ADDRESS and _id are the only nullable
        // columns, so only they get isNull checks.
        Spo2HistoryBean entity = new Spo2HistoryBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // address
            cursor.getLong(offset + 2), // utcTime
            cursor.getInt(offset + 3), // spo2h
            cursor.getShort(offset + 4) != 0 // uploaded
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Spo2HistoryBean entity, int offset) {
        // Refreshes an existing object in place, overwriting every field, including nulls for id
        // and address.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUtcTime(cursor.getLong(offset + 2));
        entity.setSpo2h(cursor.getInt(offset + 3));
        entity.setUploaded(cursor.getShort(offset + 4) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Spo2HistoryBean entity, long rowId) {
        // The inserted row's id becomes the entity's id, so a later update or delete targets that
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Spo2HistoryBean entity) {
        // A null entity and an unsaved entity both yield null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Spo2HistoryBean entity) {
        // Calls getId directly, so the entity must be non-null here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets the base class change entities of this type, such as giving them their id
        // after insert.
        return true;
    }
    
}
