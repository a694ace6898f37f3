/*
 * Gives one unit of work its own set of fourteen DAOs over a shared database. The constructor
 * takes each DaoConfig from the map DaoMaster built, copies it, and gives the copy an identity
 * scope of the requested type. It then builds the DAO on that copy and registers the DAO under its
 * entity class, so the generic methods inherited from AbstractDaoSession can route an entity to
 * the right DAO. The config copies are kept as fields so clear can empty every entity cache at
 * once. The DAOs are reached through the getters and live as long as the session.
 */
package com.gm.prizemodel.greendao.gen;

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

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copy of the shared config; its identity scope belongs to this session alone.
     */
    private final DaoConfig prizeUserBeanDaoConfig;
    private final DaoConfig prizeDeviceBeanDaoConfig;
    private final DaoConfig activityHistoryBeanDaoConfig;
    private final DaoConfig heartRateHistoryBeanDaoConfig;
    private final DaoConfig sleepHistoryBeanDaoConfig;
    private final DaoConfig spo2HistoryBeanDaoConfig;
    private final DaoConfig sportHistoryBeanDaoConfig;
    private final DaoConfig sportDetailHistoryBeanDaoConfig;
    private final DaoConfig activityHistoryTimeBeanDaoConfig;
    private final DaoConfig heartRateHistoryTimeBeanDaoConfig;
    private final DaoConfig sleepHistoryTimeBeanDaoConfig;
    private final DaoConfig spo2HistoryTimeBeanDaoConfig;
    private final DaoConfig sportHistoryTimeBeanDaoConfig;
    private final DaoConfig sportDetailHistoryTimeBeanDaoConfig;

    /**
     * One DAO per table, created once in the constructor and returned unchanged by its getter.
     */
    private final PrizeUserBeanDao prizeUserBeanDao;
    private final PrizeDeviceBeanDao prizeDeviceBeanDao;
    private final ActivityHistoryBeanDao activityHistoryBeanDao;
    private final HeartRateHistoryBeanDao heartRateHistoryBeanDao;
    private final SleepHistoryBeanDao sleepHistoryBeanDao;
    private final Spo2HistoryBeanDao spo2HistoryBeanDao;
    private final SportHistoryBeanDao sportHistoryBeanDao;
    private final SportDetailHistoryBeanDao sportDetailHistoryBeanDao;
    private final ActivityHistoryTimeBeanDao activityHistoryTimeBeanDao;
    private final HeartRateHistoryTimeBeanDao heartRateHistoryTimeBeanDao;
    private final SleepHistoryTimeBeanDao sleepHistoryTimeBeanDao;
    private final Spo2HistoryTimeBeanDao spo2HistoryTimeBeanDao;
    private final SportHistoryTimeBeanDao sportHistoryTimeBeanDao;
    private final SportDetailHistoryTimeBeanDao sportDetailHistoryTimeBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Stores the database that every DAO of this session reads from and writes to.
        super(db);

        // clone gives this session its own config, so the cache attached by initIdentityScope is
        // seen by no other session. Scoping the shared map entry instead would let sessions hand
        // each other cached objects. If DaoMaster never registered this DAO class, get returns
        // null and the clone call throws NullPointerException.
        prizeUserBeanDaoConfig = daoConfigMap.get(PrizeUserBeanDao.class).clone();
        // With type Session, loading the row with key 5 twice through this session yields one
        // object; with None, each load creates a new one.
        prizeUserBeanDaoConfig.initIdentityScope(type);

        prizeDeviceBeanDaoConfig = daoConfigMap.get(PrizeDeviceBeanDao.class).clone();
        prizeDeviceBeanDaoConfig.initIdentityScope(type);

        activityHistoryBeanDaoConfig = daoConfigMap.get(ActivityHistoryBeanDao.class).clone();
        activityHistoryBeanDaoConfig.initIdentityScope(type);

        heartRateHistoryBeanDaoConfig = daoConfigMap.get(HeartRateHistoryBeanDao.class).clone();
        heartRateHistoryBeanDaoConfig.initIdentityScope(type);

        sleepHistoryBeanDaoConfig = daoConfigMap.get(SleepHistoryBeanDao.class).clone();
        sleepHistoryBeanDaoConfig.initIdentityScope(type);

        spo2HistoryBeanDaoConfig = daoConfigMap.get(Spo2HistoryBeanDao.class).clone();
        spo2HistoryBeanDaoConfig.initIdentityScope(type);

        sportHistoryBeanDaoConfig = daoConfigMap.get(SportHistoryBeanDao.class).clone();
        sportHistoryBeanDaoConfig.initIdentityScope(type);

        sportDetailHistoryBeanDaoConfig = daoConfigMap.get(SportDetailHistoryBeanDao.class).clone();
        sportDetailHistoryBeanDaoConfig.initIdentityScope(type);

        activityHistoryTimeBeanDaoConfig = daoConfigMap.get(ActivityHistoryTimeBeanDao.class).clone();
        activityHistoryTimeBeanDaoConfig.initIdentityScope(type);

        heartRateHistoryTimeBeanDaoConfig = daoConfigMap.get(HeartRateHistoryTimeBeanDao.class).clone();
        heartRateHistoryTimeBeanDaoConfig.initIdentityScope(type);

        sleepHistoryTimeBeanDaoConfig = daoConfigMap.get(SleepHistoryTimeBeanDao.class).clone();
        sleepHistoryTimeBeanDaoConfig.initIdentityScope(type);

        spo2HistoryTimeBeanDaoConfig = daoConfigMap.get(Spo2HistoryTimeBeanDao.class).clone();
        spo2HistoryTimeBeanDaoConfig.initIdentityScope(type);

        sportHistoryTimeBeanDaoConfig = daoConfigMap.get(SportHistoryTimeBeanDao.class).clone();
        sportHistoryTimeBeanDaoConfig.initIdentityScope(type);

        sportDetailHistoryTimeBeanDaoConfig = daoConfigMap.get(SportDetailHistoryTimeBeanDao.class).clone();
        sportDetailHistoryTimeBeanDaoConfig.initIdentityScope(type);

        // The configs must be scoped before this point, because each DAO takes its identity scope
        // from the config it is given. Passing this lets every DAO reach back to the session.
        prizeUserBeanDao = new PrizeUserBeanDao(prizeUserBeanDaoConfig, this);
        prizeDeviceBeanDao = new PrizeDeviceBeanDao(prizeDeviceBeanDaoConfig, this);
        activityHistoryBeanDao = new ActivityHistoryBeanDao(activityHistoryBeanDaoConfig, this);
        heartRateHistoryBeanDao = new HeartRateHistoryBeanDao(heartRateHistoryBeanDaoConfig, this);
        sleepHistoryBeanDao = new SleepHistoryBeanDao(sleepHistoryBeanDaoConfig, this);
        spo2HistoryBeanDao = new Spo2HistoryBeanDao(spo2HistoryBeanDaoConfig, this);
        sportHistoryBeanDao = new SportHistoryBeanDao(sportHistoryBeanDaoConfig, this);
        sportDetailHistoryBeanDao = new SportDetailHistoryBeanDao(sportDetailHistoryBeanDaoConfig, this);
        activityHistoryTimeBeanDao = new ActivityHistoryTimeBeanDao(activityHistoryTimeBeanDaoConfig, this);
        heartRateHistoryTimeBeanDao = new HeartRateHistoryTimeBeanDao(heartRateHistoryTimeBeanDaoConfig, this);
        sleepHistoryTimeBeanDao = new SleepHistoryTimeBeanDao(sleepHistoryTimeBeanDaoConfig, this);
        spo2HistoryTimeBeanDao = new Spo2HistoryTimeBeanDao(spo2HistoryTimeBeanDaoConfig, this);
        sportHistoryTimeBeanDao = new SportHistoryTimeBeanDao(sportHistoryTimeBeanDaoConfig, this);
        sportDetailHistoryTimeBeanDao = new SportDetailHistoryTimeBeanDao(sportDetailHistoryTimeBeanDaoConfig, this);

        // Maps each entity class to its DAO. Without an entry, session-level calls such as
        // insert(entity) for that class would find no DAO.
        registerDao(PrizeUserBean.class, prizeUserBeanDao);
        registerDao(PrizeDeviceBean.class, prizeDeviceBeanDao);
        registerDao(ActivityHistoryBean.class, activityHistoryBeanDao);
        registerDao(HeartRateHistoryBean.class, heartRateHistoryBeanDao);
        registerDao(SleepHistoryBean.class, sleepHistoryBeanDao);
        registerDao(Spo2HistoryBean.class, spo2HistoryBeanDao);
        registerDao(SportHistoryBean.class, sportHistoryBeanDao);
        registerDao(SportDetailHistoryBean.class, sportDetailHistoryBeanDao);
        registerDao(ActivityHistoryTimeBean.class, activityHistoryTimeBeanDao);
        registerDao(HeartRateHistoryTimeBean.class, heartRateHistoryTimeBeanDao);
        registerDao(SleepHistoryTimeBean.class, sleepHistoryTimeBeanDao);
        registerDao(Spo2HistoryTimeBean.class, spo2HistoryTimeBeanDao);
        registerDao(SportHistoryTimeBean.class, sportHistoryTimeBeanDao);
        registerDao(SportDetailHistoryTimeBean.class, sportDetailHistoryTimeBeanDao);
    }
    
    /**
     * Empties the identity scope of every table, so the next load of any row builds a fresh object
     * from the database instead of returning a cached one. Rows on disk are not touched.
     */
    public void clear() {
        prizeUserBeanDaoConfig.clearIdentityScope();
        prizeDeviceBeanDaoConfig.clearIdentityScope();
        activityHistoryBeanDaoConfig.clearIdentityScope();
        heartRateHistoryBeanDaoConfig.clearIdentityScope();
        sleepHistoryBeanDaoConfig.clearIdentityScope();
        spo2HistoryBeanDaoConfig.clearIdentityScope();
        sportHistoryBeanDaoConfig.clearIdentityScope();
        sportDetailHistoryBeanDaoConfig.clearIdentityScope();
        activityHistoryTimeBeanDaoConfig.clearIdentityScope();
        heartRateHistoryTimeBeanDaoConfig.clearIdentityScope();
        sleepHistoryTimeBeanDaoConfig.clearIdentityScope();
        spo2HistoryTimeBeanDaoConfig.clearIdentityScope();
        sportHistoryTimeBeanDaoConfig.clearIdentityScope();
        sportDetailHistoryTimeBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the same instance on every call, which shares this session's PrizeUserBean cache.
     */
    public PrizeUserBeanDao getPrizeUserBeanDao() {
        return prizeUserBeanDao;
    }

    public PrizeDeviceBeanDao getPrizeDeviceBeanDao() {
        return prizeDeviceBeanDao;
    }

    public ActivityHistoryBeanDao getActivityHistoryBeanDao() {
        return activityHistoryBeanDao;
    }

    public HeartRateHistoryBeanDao getHeartRateHistoryBeanDao() {
        return heartRateHistoryBeanDao;
    }

    public SleepHistoryBeanDao getSleepHistoryBeanDao() {
        return sleepHistoryBeanDao;
    }

    public Spo2HistoryBeanDao getSpo2HistoryBeanDao() {
        return spo2HistoryBeanDao;
    }

    public SportHistoryBeanDao getSportHistoryBeanDao() {
        return sportHistoryBeanDao;
    }

    public SportDetailHistoryBeanDao getSportDetailHistoryBeanDao() {
        return sportDetailHistoryBeanDao;
    }

    /**
     * Like the other getters, hands out the single DAO built in the constructor rather than a new
     * one.
     */
    public ActivityHistoryTimeBeanDao getActivityHistoryTimeBeanDao() {
        return activityHistoryTimeBeanDao;
    }

    public HeartRateHistoryTimeBeanDao getHeartRateHistoryTimeBeanDao() {
        return heartRateHistoryTimeBeanDao;
    }

    public SleepHistoryTimeBeanDao getSleepHistoryTimeBeanDao() {
        return sleepHistoryTimeBeanDao;
    }

    public Spo2HistoryTimeBeanDao getSpo2HistoryTimeBeanDao() {
        return spo2HistoryTimeBeanDao;
    }

    public SportHistoryTimeBeanDao getSportHistoryTimeBeanDao() {
        return sportHistoryTimeBeanDao;
    }

    public SportDetailHistoryTimeBeanDao getSportDetailHistoryTimeBeanDao() {
        return sportDetailHistoryTimeBeanDao;
    }

}
