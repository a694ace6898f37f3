/*
 * Stores PrizeUserBean objects as rows of a twenty-column table through greenDAO's AbstractDao.
 * The Properties ordinals fix the column order, and createTable, both bindValues overloads and
 * both readEntity methods follow it: the property with ordinal n is bound as parameter n + 1 and
 * read from cursor column offset + n. String fields map to nullable TEXT columns and are skipped
 * when null. The int and long fields map to NOT NULL INTEGER columns, and the one boolean is
 * stored as 0 or 1. After an insert, updateKeyAfterInsert copies the new AUTOINCREMENT id back
 * into the entity so later updates and deletes can target that row.
 */
package com.gm.prizemodel.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gm.prizemodel.greendao.bean.PrizeUserBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PRIZE_USER_BEAN".
*/
public class PrizeUserBeanDao extends AbstractDao<PrizeUserBean, Long> {

    /**
     * DaoConfig reads this constant to name the table in the statements it builds, so it must
     * match the name in createTable and dropTable.
     */
    public static final String TABLENAME = "PRIZE_USER_BEAN";

    /**
     * Properties of entity PrizeUserBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Long key maps to the column _id; each of the other nineteen columns uses the
         * upper-case, underscore form of its field name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Token = new Property(1, String.class, "token", false, "TOKEN");
        public final static Property Email = new Property(2, String.class, "email", false, "EMAIL");
        public final static Property Password = new Property(3, String.class, "password", false, "PASSWORD");
        public final static Property OpenKey = new Property(4, String.class, "openKey", false, "OPEN_KEY");
        public final static Property LoginType = new Property(5, String.class, "loginType", false, "LOGIN_TYPE");
        public final static Property NickName = new Property(6, String.class, "nickName", false, "NICK_NAME");
        public final static Property PicUrl = new Property(7, String.class, "picUrl", false, "PIC_URL");
        /**
         * Example of the ordinal rule: gender has ordinal 8, so it is bound as parameter 9 and
         * read from column offset + 8.
         */
        public final static Property Gender = new Property(8, int.class, "gender", false, "GENDER");
        public final static Property Birthday = new Property(9, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Height = new Property(10, int.class, "height", false, "HEIGHT");
        public final static Property Weight = new Property(11, int.class, "weight", false, "WEIGHT");
        public final static Property Distance = new Property(12, int.class, "distance", false, "DISTANCE");
        public final static Property Cal = new Property(13, int.class, "cal", false, "CAL");
        public final static Property Steps = new Property(14, int.class, "steps", false, "STEPS");
        public final static Property TempType = new Property(15, int.class, "tempType", false, "TEMP_TYPE");
        public final static Property DisType = new Property(16, int.class, "disType", false, "DIS_TYPE");
        public final static Property TimeType = new Property(17, int.class, "timeType", false, "TIME_TYPE");
        /**
         * The only long field besides the key. It is bound and read with bindLong and getLong, so
         * values beyond the int range keep all 64 bits.
         */
        public final static Property UpdateTime = new Property(18, long.class, "updateTime", false, "UPDATE_TIME");
        /**
         * The only boolean field, stored in ONE_APP as 1 or 0.
         */
        public final static Property OneApp = new Property(19, boolean.class, "oneApp", false, "ONE_APP");
    }

    public PrizeUserBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PrizeUserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The eight TEXT columns accept NULL, while the eleven INTEGER columns after the key are
        // NOT NULL. The table is only created when absent, so an existing database keeps its old
        // columns after a change here unless an onUpgrade rebuilds it.
        db.execSQL("CREATE TABLE " + constraint + "\"PRIZE_USER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TOKEN\" TEXT," + // 1: token
                "\"EMAIL\" TEXT," + // 2: email
                "\"PASSWORD\" TEXT," + // 3: password
                "\"OPEN_KEY\" TEXT," + // 4: openKey
                "\"LOGIN_TYPE\" TEXT," + // 5: loginType
                "\"NICK_NAME\" TEXT," + // 6: nickName
                "\"PIC_URL\" TEXT," + // 7: picUrl
                "\"GENDER\" INTEGER NOT NULL ," + // 8: gender
                "\"BIRTHDAY\" TEXT," + // 9: birthday
                "\"HEIGHT\" INTEGER NOT NULL ," + // 10: height
                "\"WEIGHT\" INTEGER NOT NULL ," + // 11: weight
                "\"DISTANCE\" INTEGER NOT NULL ," + // 12: distance
                "\"CAL\" INTEGER NOT NULL ," + // 13: cal
                "\"STEPS\" INTEGER NOT NULL ," + // 14: steps
                "\"TEMP_TYPE\" INTEGER NOT NULL ," + // 15: tempType
                "\"DIS_TYPE\" INTEGER NOT NULL ," + // 16: disType
                "\"TIME_TYPE\" INTEGER NOT NULL ," + // 17: timeType
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 18: updateTime
                "\"ONE_APP\" INTEGER NOT NULL );"); // 19: oneApp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRIZE_USER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PrizeUserBean entity) {
        // Needed because the same statement is reused for many entities. A null token, email or
        // other string skips its bind, and must then read as NULL rather than as the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(3, email);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(4, password);
        }
 
        String openKey = entity.getOpenKey();
        if (openKey != null) {
            stmt.bindString(5, openKey);
        }
 
        String loginType = entity.getLoginType();
        if (loginType != null) {
            stmt.bindString(6, loginType);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(7, nickName);
        }
 
        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(8, picUrl);
        }
        // Primitive fields are always bound with no null check. birthday sits among the int
        // columns but is a String, so it keeps the check.
        stmt.bindLong(9, entity.getGender());
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(10, birthday);
        }
        stmt.bindLong(11, entity.getHeight());
        stmt.bindLong(12, entity.getWeight());
        stmt.bindLong(13, entity.getDistance());
        stmt.bindLong(14, entity.getCal());
        stmt.bindLong(15, entity.getSteps());
        stmt.bindLong(16, entity.getTempType());
        stmt.bindLong(17, entity.getDisType());
        stmt.bindLong(18, entity.getTimeType());
        stmt.bindLong(19, entity.getUpdateTime());
        // The boolean becomes 1 or 0, matching the getShort(...) != 0 read in readEntity.
        stmt.bindLong(20, entity.getOneApp() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PrizeUserBean entity) {
        // Mirrors the DatabaseStatement overload parameter by parameter. greenDAO picks one or the
        // other depending on the statement type, so a column added to one must be added to the
        // other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(3, email);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(4, password);
        }
 
        String openKey = entity.getOpenKey();
        if (openKey != null) {
            stmt.bindString(5, openKey);
        }
 
        String loginType = entity.getLoginType();
        if (loginType != null) {
            stmt.bindString(6, loginType);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(7, nickName);
        }
 
        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(8, picUrl);
        }
        stmt.bindLong(9, entity.getGender());
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(10, birthday);
        }
        stmt.bindLong(11, entity.getHeight());
        stmt.bindLong(12, entity.getWeight());
        stmt.bindLong(13, entity.getDistance());
        stmt.bindLong(14, entity.getCal());
        stmt.bindLong(15, entity.getSteps());
        stmt.bindLong(16, entity.getTempType());
        stmt.bindLong(17, entity.getDisType());
        stmt.bindLong(18, entity.getTimeType());
        stmt.bindLong(19, entity.getUpdateTime());
        stmt.bindLong(20, entity.getOneApp() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key, as a left join with no match produces, returns null rather than the number
        // getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PrizeUserBean readEntity(Cursor cursor, int offset) {
        // Arguments are passed in ordinal order, each from column offset + ordinal. With offset 0,
        // nickName comes from column 6 and updateTime from column 18. Strings are checked with
        // isNull so a NULL column becomes null, not an empty string.
        PrizeUserBean entity = new PrizeUserBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // token
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // email
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // password
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // openKey
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // loginType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // nickName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // picUrl
            cursor.getInt(offset + 8), // gender
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // birthday
            cursor.getInt(offset + 10), // height
            cursor.getInt(offset + 11), // weight
            cursor.getInt(offset + 12), // distance
            cursor.getInt(offset + 13), // cal
            cursor.getInt(offset + 14), // steps
            cursor.getInt(offset + 15), // tempType
            cursor.getInt(offset + 16), // disType
            cursor.getInt(offset + 17), // timeType
            cursor.getLong(offset + 18), // updateTime
            cursor.getShort(offset + 19) != 0 // oneApp
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PrizeUserBean entity, int offset) {
        // Refreshes an existing object in place, using the same offset rule as the constructor
        // path, so holders of that object see the stored values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEmail(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPassword(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOpenKey(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLoginType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNickName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPicUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGender(cursor.getInt(offset + 8));
        entity.setBirthday(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setHeight(cursor.getInt(offset + 10));
        entity.setWeight(cursor.getInt(offset + 11));
        entity.setDistance(cursor.getInt(offset + 12));
        entity.setCal(cursor.getInt(offset + 13));
        entity.setSteps(cursor.getInt(offset + 14));
        entity.setTempType(cursor.getInt(offset + 15));
        entity.setDisType(cursor.getInt(offset + 16));
        entity.setTimeType(cursor.getInt(offset + 17));
        entity.setUpdateTime(cursor.getLong(offset + 18));
        entity.setOneApp(cursor.getShort(offset + 19) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PrizeUserBean entity, long rowId) {
        // Stores SQLite's new row id in the entity, so hasKey turns true and later updates target
        // this row; the returned id is also the identity-scope key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PrizeUserBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PrizeUserBean entity) {
        // An entity whose id is null has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
