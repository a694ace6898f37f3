/*
 * Opens the greenDAO database through the generated development open helper, and replaces its
 * upgrade step with table-by-table migration of the app's entity tables. Android calls onUpgrade
 * when the stored schema version is lower than the one the DaoMaster declares. Each listed DAO
 * class is then handed to MigrationHelper, one table per call. A table whose DAO is not listed
 * gets no migration call here. When the versions are equal, or the stored one is newer, nothing is
 * done.
 */
package com.gm.prizemodel.greendao;

import android.content.Context;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.gm.prizemodel.greendao.gen.ActivityHistoryBeanDao;
import com.gm.prizemodel.greendao.gen.ActivityHistoryTimeBeanDao;
import com.gm.prizemodel.greendao.gen.DaoMaster;
import com.gm.prizemodel.greendao.gen.HeartRateHistoryBeanDao;
import com.gm.prizemodel.greendao.gen.HeartRateHistoryTimeBeanDao;
import com.gm.prizemodel.greendao.gen.PrizeDeviceBeanDao;
import com.gm.prizemodel.greendao.gen.PrizeUserBeanDao;
import com.gm.prizemodel.greendao.gen.SleepHistoryBeanDao;
import com.gm.prizemodel.greendao.gen.SleepHistoryTimeBeanDao;
import com.gm.prizemodel.greendao.gen.Spo2HistoryBeanDao;
import com.gm.prizemodel.greendao.gen.Spo2HistoryTimeBeanDao;
import com.gm.prizemodel.greendao.gen.SportDetailHistoryBeanDao;
import com.gm.prizemodel.greendao.gen.SportDetailHistoryTimeBeanDao;
import com.gm.prizemodel.greendao.gen.SportHistoryBeanDao;
import com.gm.prizemodel.greendao.gen.SportHistoryTimeBeanDao;

import org.greenrobot.greendao.database.Database;

/**
 * Open helper that takes the context and the database file name and leaves version handling to the
 * generated DaoMaster schema.
 */
public class DbOpenHelper extends DaoMaster.DevOpenHelper {
    public DbOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        //操作数据库的更新
        if (oldVersion < newVersion) {
            // Each call migrates one table from its DAO class: user and device first, then each
            // history table and its matching time table.
            MigrationHelper.migrate(db, PrizeUserBeanDao.class);
            MigrationHelper.migrate(db, PrizeDeviceBeanDao.class);
            MigrationHelper.migrate(db, ActivityHistoryBeanDao.class);
            MigrationHelper.migrate(db, HeartRateHistoryBeanDao.class);
            MigrationHelper.migrate(db, SleepHistoryBeanDao.class);
            MigrationHelper.migrate(db, Spo2HistoryBeanDao.class);
            MigrationHelper.migrate(db, ActivityHistoryTimeBeanDao.class);
            MigrationHelper.migrate(db, Spo2HistoryTimeBeanDao.class);
            MigrationHelper.migrate(db, HeartRateHistoryTimeBeanDao.class);
            MigrationHelper.migrate(db, SleepHistoryTimeBeanDao.class);
            MigrationHelper.migrate(db, SportHistoryBeanDao.class);
            MigrationHelper.migrate(db, SportDetailHistoryBeanDao.class);
            MigrationHelper.migrate(db, SportHistoryTimeBeanDao.class);
            MigrationHelper.migrate(db, SportDetailHistoryTimeBeanDao.class);
        }
    }

}
