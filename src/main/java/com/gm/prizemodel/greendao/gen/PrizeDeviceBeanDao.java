/*
 * Maps PrizeDeviceBean objects to rows of the PRIZE_DEVICE_BEAN SQLite table and back, for
 * greenDAO's AbstractDao, which drives these methods during inserts, updates, loads and queries.
 * One fixed column order links all the parts. A Property's ordinal n is the column's position in
 * the CREATE TABLE statement, its statement parameter index is n + 1 in both bindValues methods,
 * and its cursor index is offset + n in readKey and both readEntity methods. Adding, removing or
 * reordering a column means changing Properties, createTable, both bindValues, both readEntity
 * methods and the entity's constructor together. The table keys rows on an autoincrement _id and
 * keeps device addresses unique through an index.
 */
package com.gm.prizemodel.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "PRIZE_DEVICE_BEAN". */
public class PrizeDeviceBeanDao extends AbstractDao<PrizeDeviceBean, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable, since queries built from
     * this constant and the DDL have to name the same table.
     */
    public static final String TABLENAME = "PRIZE_DEVICE_BEAN";

    /**
     * Properties of entity PrizeDeviceBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first constructor argument is the column ordinal, and the flag marks the primary
         * key. Id is the only key property, and it maps to the "_id" column, while every other
         * property maps to its upper-case column name. A nullable Long key lets a new entity hold
         * no id until insert assigns one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
        public final static Property Address = new Property(3, String.class, "Address", false, "ADDRESS");
        /**
         * Properties with primitive Java types (int, long, boolean) map to INTEGER NOT NULL
         * columns, because they can never hold null, while String properties map to nullable TEXT
         * columns.
         */
        public final static Property Rssi = new Property(4, int.class, "rssi", false, "RSSI");
        /**
         * Booleans have no SQLite type of their own, so they are stored as INTEGER 1 for true and
         * 0 for false, and they are decoded on read as any non-zero value meaning true.
         */
        public final static Property MyDevice = new Property(5, boolean.class, "myDevice", false, "MY_DEVICE");
        public final static Property DeviceImage = new Property(6, String.class, "deviceImage", false, "DEVICE_IMAGE");
        public final static Property FwVersion = new Property(7, String.class, "fwVersion", false, "FW_VERSION");
        public final static Property HwVersion = new Property(8, String.class, "hwVersion", false, "HW_VERSION");
        public final static Property ProjectId = new Property(9, long.class, "projectId", false, "PROJECT_ID");
        public final static Property Language = new Property(10, int.class, "language", false, "LANGUAGE");
        public final static Property DefaultLanguageId = new Property(11, int.class, "defaultLanguageId", false, "DEFAULT_LANGUAGE_ID");
        public final static Property CloudId = new Property(12, int.class, "cloudId", false, "CLOUD_ID");
        public final static Property CloudVersion = new Property(13, long.class, "cloudVersion", false, "CLOUD_VERSION");
        public final static Property UiKeys = new Property(14, String.class, "uiKeys", false, "UI_KEYS");
        public final static Property Bind = new Property(15, boolean.class, "bind", false, "BIND");
        public final static Property BindKeys = new Property(16, String.class, "bindKeys", false, "BIND_KEYS");
        public final static Property Hrs_detect_period = new Property(17, int.class, "hrs_detect_period", false, "HRS_DETECT_PERIOD");
        public final static Property Hangup_status = new Property(18, int.class, "hangup_status", false, "HANGUP_STATUS");
        public final static Property Silent_mode = new Property(19, int.class, "silent_mode", false, "SILENT_MODE");
        public final static Property Auto_sport_flag = new Property(20, int.class, "auto_sport_flag", false, "AUTO_SPORT_FLAG");
        public final static Property SedentaryJson = new Property(21, String.class, "sedentaryJson", false, "SEDENTARY_JSON");
        public final static Property ScreenJson = new Property(22, String.class, "screenJson", false, "SCREEN_JSON");
        public final static Property AlarmClockJson = new Property(23, String.class, "alarmClockJson", false, "ALARM_CLOCK_JSON");
        public final static Property DialJson = new Property(24, String.class, "dialJson", false, "DIAL_JSON");
        public final static Property DeviceWatchFaceJson = new Property(25, String.class, "deviceWatchFaceJson", false, "DEVICE_WATCH_FACE_JSON");
        public final static Property FemaleHealthJson = new Property(26, String.class, "femaleHealthJson", false, "FEMALE_HEALTH_JSON");
        public final static Property PrizeBaseDataJson = new Property(27, String.class, "PrizeBaseDataJson", false, "PRIZE_BASE_DATA_JSON");
        /**
         * The last ordinal is 28, so the table has 29 columns, and the highest statement parameter
         * bound in bindValues is 29.
         */
        public final static Property Dial = new Property(28, boolean.class, "dial", false, "DIAL");
    }


    /**
     * Passes the table and column configuration to AbstractDao without a session.
     */
    public PrizeDeviceBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the configuration together with the session to AbstractDao.
     */
    public PrizeDeviceBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is used for both the table and the index. With ifNotExists true, a
        // repeated call leaves an existing table and index in place instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must follow the Property ordinals. The unique index created next on
        // ADDRESS makes an insert fail when another row already has the same non-null address.
        // SQLite still allows any number of rows whose ADDRESS is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PRIZE_DEVICE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"NAME\" TEXT," + // 2: Name
                "\"ADDRESS\" TEXT," + // 3: Address
                "\"RSSI\" INTEGER NOT NULL ," + // 4: rssi
                "\"MY_DEVICE\" INTEGER NOT NULL ," + // 5: myDevice
                "\"DEVICE_IMAGE\" TEXT," + // 6: deviceImage
                "\"FW_VERSION\" TEXT," + // 7: fwVersion
                "\"HW_VERSION\" TEXT," + // 8: hwVersion
                "\"PROJECT_ID\" INTEGER NOT NULL ," + // 9: projectId
                "\"LANGUAGE\" INTEGER NOT NULL ," + // 10: language
                "\"DEFAULT_LANGUAGE_ID\" INTEGER NOT NULL ," + // 11: defaultLanguageId
                "\"CLOUD_ID\" INTEGER NOT NULL ," + // 12: cloudId
                "\"CLOUD_VERSION\" INTEGER NOT NULL ," + // 13: cloudVersion
                "\"UI_KEYS\" TEXT," + // 14: uiKeys
                "\"BIND\" INTEGER NOT NULL ," + // 15: bind
                "\"BIND_KEYS\" TEXT," + // 16: bindKeys
                "\"HRS_DETECT_PERIOD\" INTEGER NOT NULL ," + // 17: hrs_detect_period
                "\"HANGUP_STATUS\" INTEGER NOT NULL ," + // 18: hangup_status
                "\"SILENT_MODE\" INTEGER NOT NULL ," + // 19: silent_mode
                "\"AUTO_SPORT_FLAG\" INTEGER NOT NULL ," + // 20: auto_sport_flag
                "\"SEDENTARY_JSON\" TEXT," + // 21: sedentaryJson
                "\"SCREEN_JSON\" TEXT," + // 22: screenJson
                "\"ALARM_CLOCK_JSON\" TEXT," + // 23: alarmClockJson
                "\"DIAL_JSON\" TEXT," + // 24: dialJson
                "\"DEVICE_WATCH_FACE_JSON\" TEXT," + // 25: deviceWatchFaceJson
                "\"FEMALE_HEALTH_JSON\" TEXT," + // 26: femaleHealthJson
                "\"PRIZE_BASE_DATA_JSON\" TEXT," + // 27: PrizeBaseDataJson
                "\"DIAL\" INTEGER NOT NULL );"); // 28: dial
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_PRIZE_DEVICE_BEAN_ADDRESS ON \"PRIZE_DEVICE_BEAN\"" +
                " (\"ADDRESS\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is missing throws an error. Dropping the
        // table also removes its ADDRESS index in SQLite.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRIZE_DEVICE_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Copies an entity into a prepared statement through greenDAO's Database abstraction.
     * Parameter indexes are 1-based, so each field goes to its Property ordinal plus one. For
     * example, rssi with ordinal 4 is bound at index 5.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PrizeDeviceBean entity) {
        // The statement is reused across entities, and null fields below are simply skipped.
        // Clearing first makes every skipped parameter NULL. Without it, a null field would keep
        // the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so on insert SQLite picks the next autoincrement
        // value for _id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        String Address = entity.getAddress();
        if (Address != null) {
            stmt.bindString(4, Address);
        }
        // Primitive fields are bound unconditionally, which satisfies the NOT NULL constraints on
        // their columns.
        stmt.bindLong(5, entity.getRssi());
        // Writes true as 1 and false as 0, which readEntity turns back into a boolean with
        // getShort != 0.
        stmt.bindLong(6, entity.getMyDevice() ? 1L: 0L);
 
        String deviceImage = entity.getDeviceImage();
        if (deviceImage != null) {
            stmt.bindString(7, deviceImage);
        }
 
        String fwVersion = entity.getFwVersion();
        if (fwVersion != null) {
            stmt.bindString(8, fwVersion);
        }
 
        String hwVersion = entity.getHwVersion();
        if (hwVersion != null) {
            stmt.bindString(9, hwVersion);
        }
        // projectId and cloudVersion are long fields, so the full 64-bit value fits into SQLite's
        // INTEGER. The int fields are widened to long by bindLong.
        stmt.bindLong(10, entity.getProjectId());
        stmt.bindLong(11, entity.getLanguage());
        stmt.bindLong(12, entity.getDefaultLanguageId());
        stmt.bindLong(13, entity.getCloudId());
        stmt.bindLong(14, entity.getCloudVersion());
 
        String uiKeys = entity.getUiKeys();
        if (uiKeys != null) {
            stmt.bindString(15, uiKeys);
        }
        // bind is stored like myDevice, as 1 or 0 at index 16 for ordinal 15.
        stmt.bindLong(16, entity.getBind() ? 1L: 0L);
 
        String bindKeys = entity.getBindKeys();
        if (bindKeys != null) {
            stmt.bindString(17, bindKeys);
        }
        // These four int settings are stored as-is at indexes 18 to 21, matching ordinals 17 to
        // 20.
        stmt.bindLong(18, entity.getHrs_detect_period());
        stmt.bindLong(19, entity.getHangup_status());
        stmt.bindLong(20, entity.getSilent_mode());
        stmt.bindLong(21, entity.getAuto_sport_flag());
 
        String sedentaryJson = entity.getSedentaryJson();
        if (sedentaryJson != null) {
            stmt.bindString(22, sedentaryJson);
        }
 
        String screenJson = entity.getScreenJson();
        if (screenJson != null) {
            stmt.bindString(23, screenJson);
        }
 
        String alarmClockJson = entity.getAlarmClockJson();
        if (alarmClockJson != null) {
            stmt.bindString(24, alarmClockJson);
        }
 
        String dialJson = entity.getDialJson();
        if (dialJson != null) {
            stmt.bindString(25, dialJson);
        }
 
        String deviceWatchFaceJson = entity.getDeviceWatchFaceJson();
        if (deviceWatchFaceJson != null) {
            stmt.bindString(26, deviceWatchFaceJson);
        }
 
        String femaleHealthJson = entity.getFemaleHealthJson();
        if (femaleHealthJson != null) {
            stmt.bindString(27, femaleHealthJson);
        }
 
        String PrizeBaseDataJson = entity.getPrizeBaseDataJson();
        if (PrizeBaseDataJson != null) {
            stmt.bindString(28, PrizeBaseDataJson);
        }
        // The final parameter, index 29 for ordinal 28. If a column is added, its index must
        // continue this sequence, and the CREATE TABLE statement must gain the column at the same
        // position.
        stmt.bindLong(29, entity.getDial() ? 1L: 0L);
    }

    /**
     * Same mapping as the Database-statement variant, applied to a plain Android SQLiteStatement.
     * Both methods have to bind identical indexes, or rows written through one path would differ
     * from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PrizeDeviceBean entity) {
        // Cleared for the same reason as above: skipped null fields must end up NULL rather than
        // keep values from the entity bound before.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        String Address = entity.getAddress();
        if (Address != null) {
            stmt.bindString(4, Address);
        }
        stmt.bindLong(5, entity.getRssi());
        stmt.bindLong(6, entity.getMyDevice() ? 1L: 0L);
 
        String deviceImage = entity.getDeviceImage();
        if (deviceImage != null) {
            stmt.bindString(7, deviceImage);
        }
 
        String fwVersion = entity.getFwVersion();
        if (fwVersion != null) {
            stmt.bindString(8, fwVersion);
        }
 
        String hwVersion = entity.getHwVersion();
        if (hwVersion != null) {
            stmt.bindString(9, hwVersion);
        }
        stmt.bindLong(10, entity.getProjectId());
        stmt.bindLong(11, entity.getLanguage());
        stmt.bindLong(12, entity.getDefaultLanguageId());
        stmt.bindLong(13, entity.getCloudId());
        stmt.bindLong(14, entity.getCloudVersion());
 
        String uiKeys = entity.getUiKeys();
        if (uiKeys != null) {
            stmt.bindString(15, uiKeys);
        }
        stmt.bindLong(16, entity.getBind() ? 1L: 0L);
 
        String bindKeys = entity.getBindKeys();
        if (bindKeys != null) {
            stmt.bindString(17, bindKeys);
        }
        stmt.bindLong(18, entity.getHrs_detect_period());
        stmt.bindLong(19, entity.getHangup_status());
        stmt.bindLong(20, entity.getSilent_mode());
        stmt.bindLong(21, entity.getAuto_sport_flag());
 
        String sedentaryJson = entity.getSedentaryJson();
        if (sedentaryJson != null) {
            stmt.bindString(22, sedentaryJson);
        }
 
        String screenJson = entity.getScreenJson();
        if (screenJson != null) {
            stmt.bindString(23, screenJson);
        }
 
        String alarmClockJson = entity.getAlarmClockJson();
        if (alarmClockJson != null) {
            stmt.bindString(24, alarmClockJson);
        }
 
        String dialJson = entity.getDialJson();
        if (dialJson != null) {
            stmt.bindString(25, dialJson);
        }
 
        String deviceWatchFaceJson = entity.getDeviceWatchFaceJson();
        if (deviceWatchFaceJson != null) {
            stmt.bindString(26, deviceWatchFaceJson);
        }
 
        String femaleHealthJson = entity.getFemaleHealthJson();
        if (femaleHealthJson != null) {
            stmt.bindString(27, femaleHealthJson);
        }
 
        String PrizeBaseDataJson = entity.getPrizeBaseDataJson();
        if (PrizeBaseDataJson != null) {
            stmt.bindString(28, PrizeBaseDataJson);
        }
        // Same last index, 29, as in the other bindValues.
        stmt.bindLong(29, entity.getDial() ? 1L: 0L);
    }

    /**
     * Reads only the primary key. offset is the cursor column where this entity's columns begin,
     * which lets them sit after other columns in a row. For example, with offset 5 the key is read
     * from column 5. A NULL column yields a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PrizeDeviceBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one cursor row. Values are passed in ordinal order, so the
        // argument order must match PrizeDeviceBean's constructor parameters exactly. Each value
        // sits at offset plus its ordinal. For example, with offset 0, rssi comes from column 4
        // and dial from column 28. Nullable columns are checked with isNull so that SQL NULL
        // becomes Java null. Primitive columns are read directly, which their NOT NULL constraint
        // supports.
        PrizeDeviceBean entity = new PrizeDeviceBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Address
            cursor.getInt(offset + 4), // rssi
            cursor.getShort(offset + 5) != 0, // myDevice
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // deviceImage
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // fwVersion
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // hwVersion
            cursor.getLong(offset + 9), // projectId
            cursor.getInt(offset + 10), // language
            cursor.getInt(offset + 11), // defaultLanguageId
            cursor.getInt(offset + 12), // cloudId
            cursor.getLong(offset + 13), // cloudVersion
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // uiKeys
            cursor.getShort(offset + 15) != 0, // bind
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // bindKeys
            cursor.getInt(offset + 17), // hrs_detect_period
            cursor.getInt(offset + 18), // hangup_status
            cursor.getInt(offset + 19), // silent_mode
            cursor.getInt(offset + 20), // auto_sport_flag
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // sedentaryJson
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // screenJson
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // alarmClockJson
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // dialJson
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // deviceWatchFaceJson
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // femaleHealthJson
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // PrizeBaseDataJson
            cursor.getShort(offset + 28) != 0 // dial
        );
        // The entity is returned without being cached here. Identity handling is left to
        // AbstractDao.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PrizeDeviceBean entity, int offset) {
        // Refills an existing entity from a cursor row, using the same offsets as the
        // constructor-based readEntity. Every field is overwritten, including id, so nothing from
        // the entity's previous state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRssi(cursor.getInt(offset + 4));
        // Any non-zero stored value reads as true, so a row holding 2 still gives myDevice true.
        entity.setMyDevice(cursor.getShort(offset + 5) != 0);
        entity.setDeviceImage(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFwVersion(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHwVersion(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setProjectId(cursor.getLong(offset + 9));
        entity.setLanguage(cursor.getInt(offset + 10));
        entity.setDefaultLanguageId(cursor.getInt(offset + 11));
        entity.setCloudId(cursor.getInt(offset + 12));
        // cloudVersion is read as a long to match how it was bound. getInt here would truncate
        // values above the 32-bit range.
        entity.setCloudVersion(cursor.getLong(offset + 13));
        entity.setUiKeys(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setBind(cursor.getShort(offset + 15) != 0);
        entity.setBindKeys(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setHrs_detect_period(cursor.getInt(offset + 17));
        entity.setHangup_status(cursor.getInt(offset + 18));
        entity.setSilent_mode(cursor.getInt(offset + 19));
        entity.setAuto_sport_flag(cursor.getInt(offset + 20));
        entity.setSedentaryJson(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setScreenJson(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setAlarmClockJson(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setDialJson(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setDeviceWatchFaceJson(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setFemaleHealthJson(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setPrizeBaseDataJson(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        // The last column, offset + 28. It must stay in step with the constructor variant above
        // and with bind index 29.
        entity.setDial(cursor.getShort(offset + 28) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PrizeDeviceBean entity, long rowId) {
        // After an insert, the new SQLite rowid is written into the entity's id. Because _id is
        // declared INTEGER PRIMARY KEY, it is the rowid, so the two values are the same. For
        // example, inserting into a table whose highest _id is 7 gives rowId 8, and the entity's
        // id becomes 8.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PrizeDeviceBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PrizeDeviceBean entity) {
        // An entity counts as persisted or keyed only once its id is set, either by the caller or
        // by updateKeyAfterInsert. Unlike getKey, this dereferences entity directly, so callers
        // pass a non-null entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may be changed with update
        // calls, which rewrite the row matching the entity's id.
        return true;
    }
    
}
