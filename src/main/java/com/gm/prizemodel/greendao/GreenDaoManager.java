/*
 * Wraps one greenDAO session over the SQLite file "GM.db" and offers insert, update, delete and
 * time-window queries for the user, device and health-history tables. init must run before any
 * other method, because it opens the database and creates the session that every method reads
 * through getDaoSession. Writes that broadcast do so only after the database call returns without
 * throwing, and the broadcast carries the entity's fully qualified class name so listeners can
 * tell which table changed. The user record is mirrored in TrayManager: insert of a PrizeUserBean
 * writes it there, getUserBean reads there first and falls back to the table, and logOut clears
 * both. Most history reads filter by an inclusive time window, sort by that time and keep only the
 * first row of each run of equal times.
 */
package com.gm.prizemodel.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.gm.prizemodel.event.DataBroadcastManager;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;
import com.gm.prizemodel.greendao.bean.device.history.ActivityHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.HeartRateHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.SleepHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.Spo2HistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportDetailHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.time.ActivityHistoryTimeBean;
import com.gm.prizemodel.greendao.bean.device.history.time.HeartRateHistoryTimeBean;
import com.gm.prizemodel.greendao.bean.device.history.time.SleepHistoryTimeBean;
import com.gm.prizemodel.greendao.bean.device.history.time.Spo2HistoryTimeBean;
import com.gm.prizemodel.greendao.bean.device.history.time.SportDetailHistoryTimeBean;
import com.gm.prizemodel.greendao.bean.device.history.time.SportHistoryTimeBean;
import com.gm.prizemodel.greendao.gen.ActivityHistoryBeanDao;
import com.gm.prizemodel.greendao.gen.ActivityHistoryTimeBeanDao;
import com.gm.prizemodel.greendao.gen.DaoMaster;
import com.gm.prizemodel.greendao.gen.DaoSession;
import com.gm.prizemodel.greendao.gen.HeartRateHistoryBeanDao;
import com.gm.prizemodel.greendao.gen.HeartRateHistoryTimeBeanDao;
import com.gm.prizemodel.greendao.gen.SleepHistoryBeanDao;
import com.gm.prizemodel.greendao.gen.SleepHistoryTimeBeanDao;
import com.gm.prizemodel.greendao.gen.Spo2HistoryBeanDao;
import com.gm.prizemodel.greendao.gen.Spo2HistoryTimeBeanDao;
import com.gm.prizemodel.greendao.gen.SportDetailHistoryBeanDao;
import com.gm.prizemodel.greendao.gen.SportDetailHistoryTimeBeanDao;
import com.gm.prizemodel.greendao.gen.SportHistoryBeanDao;
import com.gm.prizemodel.greendao.gen.SportHistoryTimeBeanDao;
import com.gm.prizemodel.tray.TrayManager;
import com.gm.prizeutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Process-wide singleton; the context and session fields are set by init and read by all other
 * members.
 */
public class GreenDaoManager {
    /**
     * volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed instance.
     */
    private static volatile GreenDaoManager greenDaoManager = null;
    /**
     * Stored by init and passed to every DataBroadcastManager.sendBroadcast call.
     */
    private Context context;
    /**
     * Null until init runs; methods that use it outside a try block throw NullPointerException
     * before then, while those inside a try catch the exception and return their default.
     */
    private DaoSession mSession;

    private GreenDaoManager() {
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating an instance. The log
     * line repeats on every call made before the instance exists.
     */
    public static GreenDaoManager getInstance() {
        if (greenDaoManager == null) {
            LogUtils.e("greenDaoManager == null");
            synchronized (GreenDaoManager.class) {
                if (greenDaoManager == null)
                    greenDaoManager = new GreenDaoManager();
            }
        }
        return greenDaoManager;
    }

    /**
     * Calling this again replaces the stored context and builds a new helper and session, so later
     * calls use the new session.
     */
    public void init(Context context) {
        this.context = context;
        initDb(context);
    }

    /**
     * IdentityScopeType.None gives a session with no entity cache, so every query builds new
     * objects and two loads of the same row return distinct instances; edits to a loaded bean
     * reach the table only through an explicit update or insert.
     */
    private synchronized void initDb(Context context) {
        DbOpenHelper helper = new DbOpenHelper(context, "GM.db");
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster mDaoMaster = new DaoMaster(db);
        mSession = mDaoMaster.newSession(IdentityScopeType.None);
    }

    private DaoSession getDaoSession() {
        return mSession;
    }

    /**
     * The session picks the DAO from t's runtime class; a class with no registered DAO throws, the
     * exception is caught, and no broadcast is sent.
     */
    public synchronized <T> void update(T t) {
        try {
            getDaoSession().update(t);
            DataBroadcastManager.sendBroadcast(context, t.getClass().getName());
        } catch (Exception e) {
        }
    }

    /**
     * Uses insertOrReplace, so an entity whose key already exists overwrites that row instead of
     * failing.
     */
    public synchronized <T> void insert(T t) {
        LogUtils.d(t.getClass().getName());
        try {

            // The Tray copy is written before the database, so it is updated even when
            // insertOrReplace then throws.
            if (t instanceof PrizeUserBean) {
                PrizeUserBean bean = (PrizeUserBean) t;
                TrayManager.getInstance().setUser(bean);
            }
            getDaoSession().insertOrReplace(t);

            DataBroadcastManager.sendBroadcast(context, t.getClass().getName());


        } catch (Exception e) {
            LogUtils.e("Exception=" + e.getMessage());
        }
    }

    /**
     * Same upsert as insert, but without Tray mirroring, logging or a broadcast; a failure is
     * silently dropped.
     */
    public synchronized <T> void insertNoBroadcast(T t) {
        try {
            getDaoSession().insertOrReplace(t);
        } catch (Exception e) {
        }
    }

    /**
     * The DAO is chosen from the first element only and the whole list is cast to that type, so
     * every element must share the first element's class. A null or empty list writes nothing and
     * sends no broadcast.
     */
    public synchronized <T> void insertList(List<T> list) {
        try {
            if (list != null && !list.isEmpty()) {
                T t = list.get(0);
                // Known history types go through insertOrReplaceInTx, one transaction per list, so
                // a failure leaves none of the batch written and the outer catch skips the
                // broadcast.
                if (t instanceof SportHistoryBean)
                    getDaoSession().getSportHistoryBeanDao().insertOrReplaceInTx((Iterable<SportHistoryBean>) list);
                else if (t instanceof SportHistoryTimeBean) {
                    getDaoSession().getSportHistoryTimeBeanDao().insertOrReplaceInTx((Iterable<SportHistoryTimeBean>) list);
                } else if (t instanceof SportDetailHistoryBean)
                    getDaoSession().getSportDetailHistoryBeanDao().insertOrReplaceInTx((Iterable<SportDetailHistoryBean>) list);
                else if (t instanceof HeartRateHistoryTimeBean) {
                    getDaoSession().getHeartRateHistoryTimeBeanDao().insertOrReplaceInTx((Iterable<HeartRateHistoryTimeBean>) list);
                } else if (t instanceof HeartRateHistoryBean) {
                    getDaoSession().getHeartRateHistoryBeanDao().insertOrReplaceInTx((Iterable<HeartRateHistoryBean>) list);
                } else if (t instanceof Spo2HistoryBean) {
                    getDaoSession().getSpo2HistoryBeanDao().insertOrReplaceInTx((Iterable<Spo2HistoryBean>) list);
                } else if (t instanceof Spo2HistoryTimeBean) {
                    getDaoSession().getSpo2HistoryTimeBeanDao().insertOrReplaceInTx((Iterable<Spo2HistoryTimeBean>) list);
                } else if (t instanceof ActivityHistoryTimeBean) {
                    getDaoSession().getActivityHistoryTimeBeanDao().insertOrReplaceInTx((Iterable<ActivityHistoryTimeBean>) list);
                } else if (t instanceof ActivityHistoryBean) {
                    getDaoSession().getActivityHistoryBeanDao().insertOrReplaceInTx((Iterable<ActivityHistoryBean>) list);
                } else if (t instanceof SleepHistoryTimeBean) {
                    getDaoSession().getSleepHistoryTimeBeanDao().insertOrReplaceInTx((Iterable<SleepHistoryTimeBean>) list);
                } else if (t instanceof SleepHistoryBean) {
                    getDaoSession().getSleepHistoryBeanDao().insertOrReplaceInTx((Iterable<SleepHistoryBean>) list);
                } else {
                    // Any other type is written row by row, each with its own catch, so a failing
                    // item is logged and skipped while the rest are still written and the
                    // broadcast below still fires.
                    for (T tt : list) {
                        try {
                            getDaoSession().insertOrReplace(tt);
                        } catch (Exception e) {
                            LogUtils.e("Exception=" + tt.getClass().getName() + " =" + e.getMessage());
                        }
                    }
                }
                // One broadcast per list, named after the first element's class.
                DataBroadcastManager.sendBroadcast(context, list.get(0).getClass().getName());
            }
        } catch (Exception e) {
            LogUtils.e("Exception==" + e.getMessage());
        }
    }

    /**
     * Each row is its own insertOrReplace with failures ignored; a null list throws
     * NullPointerException out of the method because the loop sits outside the try.
     */
    public synchronized <T> void insertListNoBroadcast(List<T> list) {
        for (T t : list)
            try {
                getDaoSession().insertOrReplace(t);
            } catch (Exception e) {
            }
    }

    /**
     * Deletes the row matching the entity's key and broadcasts its class name; any failure is
     * caught and skips the broadcast.
     */
    public synchronized <T> void delete(T t) {
        try {
            getDaoSession().delete(t);
            DataBroadcastManager.sendBroadcast(context, t.getClass().getName());
        } catch (Exception e) {
        }
    }

    /**
     * Clears every row of tClass's table, then broadcasts tClass's name; not synchronized, unlike
     * the public writers.
     */
    private <T> void deleteAll(Class<T> tClass) {
        try {
            getDaoSession().deleteAll(tClass);
            DataBroadcastManager.sendBroadcast(context, tClass.getName());
        } catch (Exception ignored) {
        }
    }

    /**
     * Cache first: on a Tray miss it loads one row from the user table and writes it back to Tray
     * so the next call is served from there. With no ORDER BY, which row comes back when the table
     * holds several is left to SQLite. Returns null when both are empty.
     */
    public PrizeUserBean getUserBean() {
        PrizeUserBean userBean = TrayManager.getInstance().getUser();
        if (userBean == null) {
            List<PrizeUserBean> list = getDaoSession().getPrizeUserBeanDao().queryBuilder().limit(1).list();
            LogUtils.e("List<PrizeUserBean>=" + list.size());
            if (!list.isEmpty()) {
                userBean = list.get(0);
                TrayManager.getInstance().setUser(userBean);
            }
        }
        return userBean;
    }

    /**
     * Loads every device row and filters in memory to those with isBind true; if the query throws,
     * the empty list set first stays in place and an empty result is returned.
     */
    public List<PrizeDeviceBean> getPrizeDeviceBean() {
        List<PrizeDeviceBean> list = new ArrayList<>();
        try {
            list = getDaoSession().getPrizeDeviceBeanDao().queryBuilder().list();
        } catch (Exception e) {
        }
        List<PrizeDeviceBean> prizeDeviceBeans = new ArrayList<>();
        for (PrizeDeviceBean bean : list)
            if (bean.isBind())
                prizeDeviceBeans.add(bean);

        LogUtils.e("prizeDeviceBeans=" + prizeDeviceBeans.size() + "-----list=" + list.size());

        return prizeDeviceBeans;
    }

    /**
     * 获取睡眠数据
     */
    public List<SleepHistoryBean> getSleepHistoryBean(long beginTime, long endTime) {
        // between is inclusive on both ends; results are sorted ascending by utcTime so equal
        // times sit next to each other for the loop below.
        List<SleepHistoryBean> sleepHistoryBeans = new ArrayList<>();
        try {
            sleepHistoryBeans =
                    getDaoSession().
                            getSleepHistoryBeanDao().
                            queryBuilder().
                            where(SleepHistoryBeanDao.Properties.UtcTime.between(beginTime, endTime)).
                            orderAsc(SleepHistoryBeanDao.Properties.UtcTime).
                            list();


        } catch (Exception e) {
        }

        List<SleepHistoryBean> listS = new ArrayList<>();

        // Keeps the first row of each run of equal utcTime, e.g. times 100, 100, 160 give rows 100
        // and 160. Because temp starts at 0, a leading row with utcTime 0 is dropped.
        long temp = 0;
        for (SleepHistoryBean bean : sleepHistoryBeans) {
            if (bean.utcTime != temp) {
                listS.add(bean);
                temp = bean.utcTime;
            }

        }

        return listS;
    }

    /**
     * Inclusive window, ascending by utcTime, no de-duplication.
     */
    public List<SleepHistoryTimeBean> getSleepHistoryTimeBean(long time, long nowTime) {
        return getDaoSession().getSleepHistoryTimeBeanDao().queryBuilder().where(SleepHistoryTimeBeanDao.Properties.UtcTime.between(time, nowTime)).orderAsc(SleepHistoryTimeBeanDao.Properties.UtcTime).list();
    }

    /**
     * Returns rows in the window whose uploaded flag is false, with no ordering and no
     * de-duplication.
     */
    public List<SleepHistoryBean> getSleepHistoryBeanUploaded(long beginTime, long endTime) {
        return getDaoSession().getSleepHistoryBeanDao().queryBuilder().where(SleepHistoryBeanDao.Properties.UtcTime.between(beginTime, endTime), SleepHistoryBeanDao.Properties.Uploaded.eq(false)).list();
    }

    //get心率历史数据
    public List<HeartRateHistoryTimeBean> getHeartRateHistoryTimeBean(long time, long nowTime) {
        // Inclusive window sorted ascending by utcTime; rows are returned as stored.
        return getDaoSession().getHeartRateHistoryTimeBeanDao().queryBuilder().where(HeartRateHistoryTimeBeanDao.Properties.UtcTime.between(time, nowTime)).orderAsc(HeartRateHistoryTimeBeanDao.Properties.UtcTime).list();
    }

    /**
     * The SQL keeps only heartRate from 20 to 220 inclusive, then the loop drops repeated utcTime
     * values the same way as the sleep query, including a leading utcTime of 0.
     */
    public List<HeartRateHistoryBean> getHeartRateHistoryBean(long time, long nowTime) {


        List<HeartRateHistoryBean> list = getDaoSession().getHeartRateHistoryBeanDao().queryBuilder().where(HeartRateHistoryBeanDao.Properties.UtcTime.between(time, nowTime),
                HeartRateHistoryBeanDao.Properties.HeartRate.between(20, 220)).orderAsc(HeartRateHistoryBeanDao.Properties.UtcTime).list();

        List<HeartRateHistoryBean> listHr = new ArrayList<>();

        long temp = 0;
        for (HeartRateHistoryBean bean : list) {
            // Clears the address on every loaded bean, kept or not; since the session caches
            // nothing these are fresh objects, so the table is unchanged unless a caller saves one
            // back.
            bean.setAddress("");
            if (bean.utcTime != temp && bean.heartRate != 0) {
                listHr.add(bean);
                temp = bean.utcTime;
            }

        }

        return listHr;
    }

    /**
     * At most 200 not-yet-uploaded rows from the window, in no fixed order.
     */
    public List<HeartRateHistoryBean> getHeartRateHistoryBeanUploaded(long time, long nowTime) {
        return getDaoSession().getHeartRateHistoryBeanDao().queryBuilder().where(HeartRateHistoryBeanDao.Properties.UtcTime.between(time, nowTime), HeartRateHistoryBeanDao.Properties.Uploaded.eq(false)).limit(200).list();
    }

    /**
     * True when any row matches both utcTime and address. A bean returned by
     * getHeartRateHistoryBean has an empty address, so passing one here compares against "".
     */
    public boolean exist(HeartRateHistoryBean bean) {
        return getDaoSession().getHeartRateHistoryBeanDao().queryBuilder().where(HeartRateHistoryBeanDao.Properties.UtcTime.eq(bean.utcTime), HeartRateHistoryBeanDao.Properties.Address.eq(bean.getAddress())).list().size() > 0;
    }

    /**
     * The subquery finds the highest heartRate with utcTime in [today, tomrrow]; the outer query
     * returns rows whose heartRate equals it, and the first one's value is that maximum. The two
     * arguments fill the ? placeholders in order. E.g. window values 70, 95, 88 give subquery 95
     * and a result of 95. No rows in the window or any exception gives 0.
     */
    public int getHeartRateBeanMax(long today, long tomrrow) {
        List<HeartRateHistoryBean> list = null;

        try {

            list = getDaoSession().getHeartRateHistoryBeanDao()
                    .queryBuilder()
                    .where(new WhereCondition.StringCondition(HeartRateHistoryBeanDao.Properties.HeartRate.columnName
                            + " IN (SELECT MAX(" + HeartRateHistoryBeanDao.Properties.HeartRate.columnName + ") FROM HEART_RATE_HISTORY_BEAN WHERE "
                            + HeartRateHistoryBeanDao.Properties.UtcTime.columnName + " >= ? and " + HeartRateHistoryBeanDao.Properties.UtcTime.columnName + " <= ?)", today, tomrrow))
                    .build()
                    .list();
        } catch (Exception e) {

        }
        return list != null && list.size() > 0 ? list.get(0).heartRate : 0;
    }

    /**
     * Same pattern with MIN: window values 70, 95, 88 return 70, and an empty window or exception
     * returns 0.
     */
    public int getHeartRateBeanMin(long today, long tomrrow) {
        List<HeartRateHistoryBean> list = null;

        try {

            list = getDaoSession().getHeartRateHistoryBeanDao()
                    .queryBuilder()
                    .where(new WhereCondition.StringCondition(HeartRateHistoryBeanDao.Properties.HeartRate.columnName + " IN (SELECT MIN(" + HeartRateHistoryBeanDao.Properties.HeartRate.columnName + ") FROM HEART_RATE_HISTORY_BEAN WHERE "
                            + HeartRateHistoryBeanDao.Properties.UtcTime.columnName + " >= ? and " + HeartRateHistoryBeanDao.Properties.UtcTime.columnName + " <= ?)", today, tomrrow))
                    .build()
                    .list();
        } catch (Exception e) {
        }
        return list != null && list.size() > 0 ? list.get(0).heartRate : 0;
    }

    /**
     * Inclusive window sorted by utcTime; the loop keeps the first row of each run of equal
     * utcTime, and utcTime starting at 0 drops a leading row with time 0.
     */
    public List<Spo2HistoryBean> getSpo2HistoryBean(long time, long nowTime) {
        List<Spo2HistoryBean> list = getDaoSession().getSpo2HistoryBeanDao().queryBuilder().
                where(Spo2HistoryBeanDao.Properties.UtcTime.between(time, nowTime)).orderAsc(Spo2HistoryBeanDao.Properties.UtcTime).list();

        List<Spo2HistoryBean> listH = new ArrayList<>();
        long utcTime = 0;
        for (Spo2HistoryBean bean : list)
            if (bean.utcTime != utcTime) {
                listH.add(bean);
                utcTime = bean.utcTime;
            }

        return listH;
    }

    /**
     * Inclusive window, ascending by utcTime, no de-duplication.
     */
    public List<Spo2HistoryTimeBean> getSpo2HistoryTimeBean(long time, long nowTime) {
        return getDaoSession().getSpo2HistoryTimeBeanDao().queryBuilder().where(Spo2HistoryTimeBeanDao.Properties.UtcTime.between(time, nowTime)).orderAsc(Spo2HistoryTimeBeanDao.Properties.UtcTime).list();
    }

    /**
     * Rows in the window not yet marked uploaded, unordered.
     */
    public List<Spo2HistoryBean> getSpo2HistoryBeanUploaded(long time, long nowTime) {
        return getDaoSession().getSpo2HistoryBeanDao().queryBuilder().where(Spo2HistoryBeanDao.Properties.UtcTime.between(time, nowTime), Spo2HistoryBeanDao.Properties.Uploaded.eq(false)).list();
    }


    /**
     * Subquery picks the largest spo2h with utcTime in [today, tomrrow], and the first outer row
     * carries that value; e.g. 96, 98, 97 returns 98. Returns 0 when nothing matches or the query
     * throws.
     */
    public int getSpo2HistoryBeanMax(long today, long tomrrow) {
        List<Spo2HistoryBean> list = null;

        try {

            list = getDaoSession().getSpo2HistoryBeanDao()
                    .queryBuilder()
                    .where(new WhereCondition.StringCondition(Spo2HistoryBeanDao.Properties.Spo2h.columnName
                            + " IN (SELECT MAX(" + Spo2HistoryBeanDao.Properties.Spo2h.columnName + ") FROM SPO2_HISTORY_BEAN WHERE "
                            + Spo2HistoryBeanDao.Properties.UtcTime.columnName + " >= ? and " + Spo2HistoryBeanDao.Properties.UtcTime.columnName + " <= ?)", today, tomrrow))
                    .build()
                    .list();
        } catch (Exception e) {

        }
        return list != null && list.size() > 0 ? list.get(0).spo2h : 0;
    }

    /**
     * MIN counterpart of getSpo2HistoryBeanMax; e.g. 96, 98, 97 returns 96, and 0 on no rows or
     * failure.
     */
    public int getSpo2HistoryBeanMin(long today, long tomrrow) {
        List<Spo2HistoryBean> list = null;

        try {

            list = getDaoSession().getSpo2HistoryBeanDao()
                    .queryBuilder()
                    .where(new WhereCondition.StringCondition(Spo2HistoryBeanDao.Properties.Spo2h.columnName + " IN (SELECT MIN(" + Spo2HistoryBeanDao.Properties.Spo2h.columnName + ") FROM SPO2_HISTORY_BEAN WHERE "
                            + Spo2HistoryBeanDao.Properties.UtcTime.columnName + " >= ? and " + Spo2HistoryBeanDao.Properties.UtcTime.columnName + " <= ?)", today, tomrrow))
                    .build()
                    .list();
        } catch (Exception e) {
        }
        return list != null && list.size() > 0 ? list.get(0).spo2h : 0;
    }

    /**
     * Same adjacent de-duplication by utcTime as the other history reads, over an ascending,
     * inclusive window.
     */
    public List<ActivityHistoryBean> getActivityHistoryBean(long time, long nowTime) {
        List<ActivityHistoryBean> list = getDaoSession().getActivityHistoryBeanDao().queryBuilder().where(ActivityHistoryBeanDao.Properties.UtcTime.between(time, nowTime)).orderAsc(ActivityHistoryBeanDao.Properties.UtcTime).list();

        List<ActivityHistoryBean> listA = new ArrayList<>();
        long utcTime = 0;
        for (ActivityHistoryBean bean : list)
            if (bean.utcTime != utcTime) {
                listA.add(bean);
                utcTime = bean.utcTime;
            }

        return listA;
    }

    /**
     * Inclusive window, ascending by utcTime, no de-duplication.
     */
    public List<ActivityHistoryTimeBean> getActivityHistoryTimeBean(long time, long nowTime) {
        return getDaoSession().getActivityHistoryTimeBeanDao().queryBuilder().where(ActivityHistoryTimeBeanDao.Properties.UtcTime.between(time, nowTime)).orderAsc(ActivityHistoryTimeBeanDao.Properties.UtcTime).list();
    }

    /**
     * Rows in the window whose uploaded flag is false, unordered.
     */
    public List<ActivityHistoryBean> getActivityHistoryBeanUploaded(long time, long nowTime) {
        return getDaoSession().getActivityHistoryBeanDao().queryBuilder().where(ActivityHistoryBeanDao.Properties.UtcTime.between(time, nowTime), ActivityHistoryBeanDao.Properties.Uploaded.eq(false)).list();
    }


    /**
     * Bulk-deletes the summary rows and then the detail rows that share startTime. The two deletes
     * run without a shared transaction, so if the second throws the first stays done and no
     * broadcast is sent. The broadcast names only SportHistoryBean although detail rows are
     * removed too.
     */
    public void deleteSportDetailHistory(long startTime) {
        try {
            getDaoSession().getSportHistoryBeanDao().queryBuilder().where(SportHistoryBeanDao.Properties.StartTime.eq(startTime)).
                    buildDelete().executeDeleteWithoutDetachingEntities();


            getDaoSession().
                    getSportDetailHistoryBeanDao().queryBuilder().where
                    (SportDetailHistoryBeanDao.Properties.StartTime.eq(startTime))

                    .buildDelete().executeDeleteWithoutDetachingEntities();

            DataBroadcastManager.sendBroadcast(context, SportHistoryBean.class.getName());
        } catch (Exception e) {
        }

    }

    /**
     * Inclusive window, ascending by utcTime.
     */
    public List<SportHistoryTimeBean> getSportHistoryTimeBean(long time, long nowTime) {
        return getDaoSession().getSportHistoryTimeBeanDao().queryBuilder().where(SportHistoryTimeBeanDao.Properties.UtcTime.between(time, nowTime)).orderAsc(SportHistoryTimeBeanDao.Properties.UtcTime).list();
    }

    /**
     * unique() returns null when no row matches and throws when more than one does; that exception
     * is caught, so both cases return null.
     */
    public SportDetailHistoryTimeBean getSportDetailHistoryTimeBean(long time) {
        SportDetailHistoryTimeBean bean = null;
        try {
            bean = getDaoSession().getSportDetailHistoryTimeBeanDao().queryBuilder().where(SportDetailHistoryTimeBeanDao.Properties.UtcTime.eq(time)).orderAsc(SportDetailHistoryTimeBeanDao.Properties.UtcTime).unique();
        } catch (Exception e) {

        }
        return bean;
    }

    /**
     * Newest session by startTime, or null when the table is empty.
     */
    public SportHistoryBean getSportHistoryBeanLast() {
        List<SportHistoryBean> list = getDaoSession().getSportHistoryBeanDao().queryBuilder().orderDesc(SportHistoryBeanDao.Properties.StartTime).limit(1).list();
        return list != null && !list.isEmpty() ? list.get(0) : null;
    }

    /**
     * Only rows with undone false, newest first; the loop then keeps the first row of each run of
     * equal startTime, e.g. 500, 500, 300 gives 500 and 300.
     */
    public List<SportHistoryBean> getSportHistoryBean(long time, long nowTime) {
        List<SportHistoryBean> sportHistoryBeans = getDaoSession()
                .getSportHistoryBeanDao()
                .queryBuilder()
                .where(SportHistoryBeanDao.Properties.StartTime.between(time, nowTime), SportHistoryBeanDao.Properties.Undone.eq(false))
                .orderDesc(SportHistoryBeanDao.Properties.StartTime)
                .list();

        List<SportHistoryBean> listS = new ArrayList<>();
        long temp = 0;
        for (SportHistoryBean bean : sportHistoryBeans) {
            if (bean.getStartTime() != temp) {
                listS.add(bean);
                temp = bean.getStartTime();
            }
        }

        return listS;
    }

    /**
     * The first argument is the lower bound of the BETWEEN and the second the upper, whatever
     * their names, and type must equal the stored sport type name exactly. Otherwise the same
     * filtering and de-duplication as the two-argument overload.
     */
    public List<SportHistoryBean> getSportHistoryBean(long nowTime, long startTime, String type) {
        List<SportHistoryBean> sportHistoryBeans = getDaoSession()
                .getSportHistoryBeanDao().queryBuilder()
                .where(SportHistoryBeanDao.Properties.StartTime.between(nowTime, startTime), SportHistoryBeanDao.Properties.SportTypeName.eq(type), SportHistoryBeanDao.Properties.Undone.eq(false))
                .orderDesc(SportHistoryBeanDao.Properties.StartTime)
                .list();

        List<SportHistoryBean> listS = new ArrayList<>();
        long temp = 0;
        for (SportHistoryBean bean : sportHistoryBeans) {
            if (bean.getStartTime() != temp) {
                listS.add(bean);
                temp = bean.getStartTime();
            }
        }

        return listS;
    }

    /**
     * Returns one completed, not-yet-uploaded session in the window, or null; with no ORDER BY,
     * which one is returned when several match is not fixed.
     */
    public SportHistoryBean getSportHistoryBeanUploaded(long time, long nowTime) {
        List<SportHistoryBean> list = getDaoSession().getSportHistoryBeanDao().queryBuilder().where(SportHistoryBeanDao.Properties.StartTime.between(time, nowTime), SportHistoryBeanDao.Properties.Undone.eq(false), SportHistoryBeanDao.Properties.Uploaded.eq(false)).limit(1).list();
        return list != null && !list.isEmpty() ? list.get(0) : null;
    }

    /**
     * All detail rows of the session that began at nowTime, ordered ascending by Time.
     */
    public List<SportDetailHistoryBean> getSportDetailHistoryBean(long nowTime) {
        return getDaoSession().getSportDetailHistoryBeanDao()
                .queryBuilder()
                .where(SportDetailHistoryBeanDao.Properties.StartTime.eq(nowTime))
                .orderAsc(SportDetailHistoryBeanDao.Properties.Time)

                .list();

    }

    /**
     * Clears the Tray user first, then the user table and every history and time table, then the
     * stored app version, and finally broadcasts the user class name. The device table is left
     * alone; delDevice clears it. Not synchronized and not in a transaction, so an exception part
     * way stops the remaining deletes and propagates to the caller.
     */
    public void logOut() {
        TrayManager.getInstance().removeUser();
        getDaoSession().getPrizeUserBeanDao().deleteAll();

        getDaoSession().getActivityHistoryBeanDao().deleteAll();
        getDaoSession().getSpo2HistoryBeanDao().deleteAll();
        getDaoSession().getHeartRateHistoryBeanDao().deleteAll();
        getDaoSession().getSleepHistoryBeanDao().deleteAll();
        getDaoSession().getSportHistoryBeanDao().deleteAll();
        getDaoSession().getSportDetailHistoryBeanDao().deleteAll();


        getDaoSession().getActivityHistoryTimeBeanDao().deleteAll();
        getDaoSession().getSpo2HistoryTimeBeanDao().deleteAll();
        getDaoSession().getHeartRateHistoryTimeBeanDao().deleteAll();
        getDaoSession().getSleepHistoryTimeBeanDao().deleteAll();
        getDaoSession().getSportHistoryTimeBeanDao().deleteAll();
        getDaoSession().getSportDetailHistoryTimeBeanDao().deleteAll();
        TrayManager.getInstance().removeAppVersion();
        DataBroadcastManager.sendBroadcast(context, PrizeUserBean.class.getName());
    }

    /**
     * Empties the device table with no broadcast; getPrizeDeviceBean returns an empty list
     * afterward.
     */
    public void delDevice() {

        getDaoSession().getPrizeDeviceBeanDao().deleteAll();

    }

}
