/*
 * Writes beans through GreenDaoManager and reads them back with its range queries, on the
 * application context with TrayManager set up first. Heart-rate, sleep and sport rows go in as
 * batches through insertList, sport details through repeated insertNoBroadcast keyed by start and
 * offset, and devices and the user through insert. The tests cover filtering on insert, ordering
 * and exclusion in the queries, what logOut clears, and opening a GM.db left at the previous
 * schema version, which must keep its rows. Each test calls open() itself, so the old-schema test
 * can create the file before the manager opens it.
 */
package com.gm.prizemodel.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;
import com.gm.prizemodel.greendao.bean.device.history.HeartRateHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.SleepHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportDetailHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.time.HeartRateHistoryTimeBean;
import com.gm.prizemodel.greendao.gen.DaoMaster;
import com.gm.prizemodel.tray.TrayManager;
import com.gm.prizeutils.SportType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The watch's data in greenDAO, written and read as the sync, binder and history code do it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // without the app's own start-up, which is not built yet
public class GreenDaoManagerTest {
    /**
     * A fixed epoch-millisecond base. Offsets are in ms, so + 86_399_999 ends the same day,
     * 3_600_000 is one hour and 86_400_000 a full day.
     */
    private static final long DAY = 1_700_000_000_000L;
    private Context context;
    private GreenDaoManager db;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The user cache lives in TrayManager, so it is initialised before any test opens the
        // database.
        TrayManager.getInstance().init(context);
    }

    /**
     * Kept out of setUp so that a test can prepare the database file before init opens it.
     */
    private void open() {
        db = GreenDaoManager.getInstance();
        db.init(context);
    }

    /**
     * Every helper device is marked as the user's own; only the bind flag differs, and
     * getPrizeDeviceBean filters on it.
     */
    private static PrizeDeviceBean device(String address, boolean bind) {
        PrizeDeviceBean device = new PrizeDeviceBean();
        device.setAddress(address);
        device.setName("Watch " + address);
        device.setBind(bind);
        device.setMyDevice(true);
        return device;
    }

    private static HeartRateHistoryBean heartRate(long time, int value) {
        HeartRateHistoryBean bean = new HeartRateHistoryBean();
        bean.utcTime = time;
        bean.heartRate = value;
        bean.interval = 5000;
        bean.setAddress("AA:BB");
        return bean;
    }

    @Test
    public void boundDeviceAndHistoryAreStoredAndReadBackByTimeRange() {
        open();
        db.insert(device("AA:BB", true));
        db.insert(device("CC:DD", false));
        // Only the bound device is returned, and it was given an id when it was stored.
        List<PrizeDeviceBean> bound = db.getPrizeDeviceBean();
        assertEquals(1, bound.size());
        assertEquals("AA:BB", bound.get(0).getAddress());
        assertTrue(bound.get(0).getId() != null);

        // as DeviceDataSyncUtils stores a heart-rate frame: one batch, in any order
        db.insertList(new ArrayList<>(Arrays.asList(
                heartRate(DAY + 10_000, 80), heartRate(DAY, 70), heartRate(DAY + 5_000, 75),
                heartRate(DAY + 5 * 86_400_000L, 90))));
        // The range is inclusive at both ends and returns rows ordered by time: the 70, inserted
        // second, comes first and the 80 last, while the reading five days later is left out.
        List<HeartRateHistoryBean> day = db.getHeartRateHistoryBean(DAY, DAY + 86_399_999L);
        assertEquals(3, day.size());
        assertEquals(70, day.get(0).heartRate);
        assertEquals(80, day.get(2).heartRate);
        // Max and min cover the same day range: 80 and 70 of the readings 70, 75 and 80.
        assertEquals(80, db.getHeartRateBeanMax(DAY, DAY + 86_399_999L));
        assertEquals(70, db.getHeartRateBeanMin(DAY, DAY + 86_399_999L));
        // UpDataUtils uploads the rows not yet uploaded, then stores them as uploaded
        HeartRateHistoryBean sent = db.getHeartRateHistoryBeanUploaded(DAY, DAY + 86_399_999L).get(0);
        // The first row not yet uploaded is marked and updated, so 2 of the 3 remain in that
        // query.
        sent.uploaded = true;
        db.update(sent);
        assertEquals(2, db.getHeartRateHistoryBeanUploaded(DAY, DAY + 86_399_999L).size());
    }

    @Test
    public void listsDropRepeatedTimesAndHeartRatesOutsideTheValidBand() {
        open();
        // Two readings share DAY, and 19 and 221 sit just outside the band that 220 is still
        // inside.
        db.insertList(new ArrayList<>(Arrays.asList(
                heartRate(DAY, 70), heartRate(DAY, 71), heartRate(DAY + 5_000, 19),
                heartRate(DAY + 10_000, 220), heartRate(DAY + 15_000, 221))));
        List<HeartRateHistoryBean> list = db.getHeartRateHistoryBean(DAY, DAY + 86_399_999L);
        // What is left is one reading at DAY and the 220 at DAY + 10 s.
        assertEquals(2, list.size());
        assertEquals(DAY, list.get(0).utcTime);
        assertEquals(220, list.get(1).heartRate);
        // The stored address is empty, not the AA:BB the helper set.
        assertEquals("", list.get(1).getAddress());

        SleepHistoryBean a = new SleepHistoryBean();
        a.utcTime = DAY;
        a.status = 2;
        SleepHistoryBean b = new SleepHistoryBean();
        b.utcTime = DAY;
        b.status = 3;
        // Sleep rows are also deduplicated by time, so two statuses at DAY leave one row.
        db.insertList(new ArrayList<>(Arrays.asList(a, b)));
        assertEquals(1, db.getSleepHistoryBean(DAY - 1, DAY + 1).size());

        // a day marker is unique: storing the same day again replaces it
        db.insertList(new ArrayList<>(Arrays.asList(new HeartRateHistoryTimeBean(DAY))));
        db.insertList(new ArrayList<>(Arrays.asList(new HeartRateHistoryTimeBean(DAY))));
        assertEquals(1, db.getHeartRateHistoryTimeBean(DAY, DAY).size());
    }

    @Test
    public void sportRecordsWithTheirDetailsByRangeTypeAndStart() {
        open();
        SportHistoryBean run = new SportHistoryBean();
        run.setSportType(SportType.RUNNING);
        run.setStartTime(DAY);
        run.setEndTime(DAY + 600_000);
        run.setDistance(1500);
        SportHistoryBean walk = new SportHistoryBean();
        walk.setSportType(SportType.WALK);
        walk.setStartTime(DAY + 3_600_000);
        SportHistoryBean running = new SportHistoryBean();
        running.setSportType(SportType.RUNNING);
        running.setStartTime(DAY + 7_200_000);
        running.setUndone(true);
        db.insertList(new ArrayList<>(Arrays.asList(run, walk, running)));

        // newest first, sessions still running left out
        List<SportHistoryBean> done = db.getSportHistoryBean(DAY, DAY + 86_400_000L);
        // Two of the three sessions are done; walk started an hour after run, so newest first puts
        // it at index 0.
        assertEquals(2, done.size());
        assertEquals(SportType.WALK, done.get(0).getSportType());
        // The type filter takes the enum's name; the undone run is still excluded, which leaves
        // the 1500 m run.
        List<SportHistoryBean> runs = db.getSportHistoryBean(DAY, DAY + 86_400_000L, SportType.RUNNING.name());
        assertEquals(1, runs.size());
        assertEquals(SportType.RUNNING, runs.get(0).getSportType());
        assertEquals(1500, runs.get(0).getDistance());
        // getSportHistoryBeanLast does include the undone session and returns the start two hours
        // in.
        assertEquals(DAY + 7_200_000, db.getSportHistoryBeanLast().getStartTime());
        assertNotNull(db.getSportHistoryBeanUploaded(DAY, DAY + 86_400_000L));

        // details keyed by (start, offset): the sync fills one point in several writes
        SportDetailHistoryBean point = new SportDetailHistoryBean();
        point.setStartTime(DAY);
        point.setTime(5);
        point.setHr(120);
        // The same (DAY, 5) point is written twice, the second time with calories added; the
        // second write replaces the row rather than adding one, so two details remain.
        db.insertNoBroadcast(point);
        point.setCal(7);
        db.insertNoBroadcast(point);
        SportDetailHistoryBean first = new SportDetailHistoryBean();
        first.setStartTime(DAY);
        first.setTime(0);
        db.insertNoBroadcast(first);
        // Details come back ordered by offset, so 0 comes before 5.
        List<SportDetailHistoryBean> details = db.getSportDetailHistoryBean(DAY);
        assertEquals(2, details.size());
        assertEquals(0, details.get(0).getTime());
        assertEquals(120, details.get(1).getHr());
        assertEquals(7, details.get(1).getCal());

        // Deleting the details for a start time leaves the sport record itself in place.
        db.deleteSportDetailHistory(DAY);
        assertTrue(db.getSportDetailHistoryBean(DAY).isEmpty());
        assertEquals(1, db.getSportHistoryBean(DAY, DAY + 86_400_000L).size());
    }

    @Test
    public void userIsCachedAndLogOutClearsUserAndHistoryButKeepsTheDevice() {
        open();
        PrizeUserBean user = new PrizeUserBean();
        user.setToken("t1");
        user.setLoginType("email");
        db.insert(user);
        db.insert(device("AA:BB", true));
        db.insertList(new ArrayList<>(Arrays.asList(heartRate(DAY, 70))));
        assertEquals("t1", db.getUserBean().getToken());
        // the cache can be lost (another process wrote it): the row is read back
        TrayManager.getInstance().removeUser();
        // With the tray copy removed, getUserBean still returns t1 from the database row.
        assertEquals("t1", db.getUserBean().getToken());

        // logOut removes the user and the history rows but not the devices; delDevice removes
        // those.
        db.logOut();
        assertNull(db.getUserBean());
        assertTrue(db.getHeartRateHistoryBean(DAY, DAY + 1).isEmpty());
        assertEquals(1, db.getPrizeDeviceBean().size());
        db.delDevice();
        assertTrue(db.getPrizeDeviceBean().isEmpty());
    }

    @Test
    public void upgradeThroughDbOpenHelperKeepsExistingRows() {
        // a GM.db of schema 1: the device table lacked its last two columns, heart rates their
        // interval, and the sport detail markers did not exist
        SQLiteDatabase old = context.openOrCreateDatabase("GM.db", Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE \"PRIZE_DEVICE_BEAN\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"USER_ID\" TEXT,"
                + "\"NAME\" TEXT,\"ADDRESS\" TEXT,\"RSSI\" INTEGER NOT NULL ,\"MY_DEVICE\" INTEGER NOT NULL ,"
                + "\"DEVICE_IMAGE\" TEXT,\"FW_VERSION\" TEXT,\"HW_VERSION\" TEXT,\"PROJECT_ID\" INTEGER NOT NULL ,"
                + "\"LANGUAGE\" INTEGER NOT NULL ,\"DEFAULT_LANGUAGE_ID\" INTEGER NOT NULL ,\"CLOUD_ID\" INTEGER NOT NULL ,"
                + "\"CLOUD_VERSION\" INTEGER NOT NULL ,\"UI_KEYS\" TEXT,\"BIND\" INTEGER NOT NULL ,\"BIND_KEYS\" TEXT,"
                + "\"HRS_DETECT_PERIOD\" INTEGER NOT NULL ,\"HANGUP_STATUS\" INTEGER NOT NULL ,\"SILENT_MODE\" INTEGER NOT NULL ,"
                + "\"AUTO_SPORT_FLAG\" INTEGER NOT NULL ,\"SEDENTARY_JSON\" TEXT,\"SCREEN_JSON\" TEXT,\"ALARM_CLOCK_JSON\" TEXT,"
                + "\"DIAL_JSON\" TEXT,\"DEVICE_WATCH_FACE_JSON\" TEXT,\"FEMALE_HEALTH_JSON\" TEXT)");
        old.execSQL("CREATE UNIQUE INDEX IDX_PRIZE_DEVICE_BEAN_ADDRESS ON \"PRIZE_DEVICE_BEAN\" (\"ADDRESS\" ASC)");
        // One bound device with a project id and bind keys, which the checks below read back.
        old.execSQL("INSERT INTO PRIZE_DEVICE_BEAN (NAME, ADDRESS, RSSI, MY_DEVICE, PROJECT_ID, LANGUAGE, DEFAULT_LANGUAGE_ID,"
                        + " CLOUD_ID, CLOUD_VERSION, BIND, BIND_KEYS, HRS_DETECT_PERIOD, HANGUP_STATUS, SILENT_MODE, AUTO_SPORT_FLAG)"
                        + " VALUES (?, ?, 0, 1, ?, 0, 0, 0, 0, 1, ?, 0, 0, 0, 0)",
                new Object[]{"Old watch", "AA:BB", 7001, "0a0b"});
        old.execSQL("CREATE TABLE \"HEART_RATE_HISTORY_BEAN\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"ADDRESS\" TEXT,\"UTC_TIME\" INTEGER NOT NULL ,\"HEART_RATE\" INTEGER NOT NULL ,\"UPLOADED\" INTEGER NOT NULL )");
        old.execSQL("INSERT INTO HEART_RATE_HISTORY_BEAN (ADDRESS, UTC_TIME, HEART_RATE, UPLOADED) VALUES (?, ?, ?, 1)",
                new Object[]{"AA:BB", DAY, 66});
        // Set one version below the current schema, so opening the file runs the upgrade.
        old.setVersion(DaoMaster.SCHEMA_VERSION - 1);
        // Closed so that the manager opens the file itself.
        old.close();

        open();
        // The old device row survives with its values, and the added dial column reads as false.
        List<PrizeDeviceBean> devices = db.getPrizeDeviceBean();
        assertEquals(1, devices.size());
        assertEquals("Old watch", devices.get(0).getName());
        assertEquals(7001, devices.get(0).getProjectId());
        assertEquals("0a0b", devices.get(0).getBindKeys());
        assertFalse(devices.get(0).isDial());
        List<HeartRateHistoryBean> rates = db.getHeartRateHistoryBean(DAY, DAY);
        assertEquals(1, rates.size());
        assertEquals(66, rates.get(0).heartRate);
        // The old heart-rate row keeps its uploaded flag.
        assertTrue(rates.get(0).uploaded);
        // the new table is there and the unique address index still holds
        assertNull(db.getSportDetailHistoryTimeBean(DAY));
        // Querying the new table above returns null rather than failing, and storing the same
        // address again still leaves one device row, not two.
        db.insert(device("AA:BB", true));
        assertEquals(1, db.getPrizeDeviceBean().size());
    }
}
