/*
 * Drives the phone side of the watch link against a WatchStandIn, covering binding, an alarm write
 * and read, an error reply, history downloads, a frame split over several notification packets,
 * and a firmware transfer. Each test builds a fresh watch and RealtekUtils, and the listener
 * records every connection state in states and every decoded bean in received. Assertions filter
 * those lists by bean type or by the command an ack answers. Posted work runs only when idle()
 * advances the main looper, so each send is followed by idle() before checking. Most tests bind
 * first and then clear received, so binding beans don't mix with later ones.
 */
package com.rd.tengfei.realtek;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.gm.prizeutils.bluetooth.BleUtils;
import com.gm.standin.watch.WatchStandIn;
import com.rd.tengfei.realtek.bean.AckBean;
import com.rd.tengfei.realtek.bean.AlarmClockBean;
import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.read.ReadActivitiesHistoryBean;
import com.rd.tengfei.realtek.bean.read.ReadAlarmClockBean;
import com.rd.tengfei.realtek.bean.read.ReadDeviceBindingBean;
import com.rd.tengfei.realtek.bean.read.ReadDeviceBindingInfoBean;
import com.rd.tengfei.realtek.bean.read.ReadHeartRateHistoryBean;
import com.rd.tengfei.realtek.bean.read.ReadHistoryCountBean;
import com.rd.tengfei.realtek.bean.read.ReadSleepHistoryBean;
import com.rd.tengfei.realtek.bean.read.ReadSportHistoryBean;
import com.rd.tengfei.realtek.bean.sport.SportDetailType;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;
import com.rd.tengfei.realtek.bean.write.WriteAlarmClockBean;
import com.rd.tengfei.realtek.bean.write.WriteDeleteWatchFaceBean;
import com.rd.tengfei.realtek.bean.read.ReadWatchFaceBean;
import com.rd.tengfei.realtek.bean.write.WriteOTAModeBean;
import com.rd.tengfei.realtek.dfu.RealtekDfuUtils;
import com.rd.tengfei.realtek.main.RealtekSendUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The watch link as the app drives it: RealtekUtils connects to the watch stand-in, the app's
 * frames go out through RealtekSendUtils, and the watch's notifications come back through
 * RealtekAnalysisUtils to the RealtekListener as beans.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // this layer runs without the app's own start-up
public class RealtekUtilsTest {
    private static final String ADDRESS = "C4:7C:8D:6A:51:10";

    private WatchStandIn watch;
    private RealtekUtils utils;
    /**
     * Filled in arrival order by the listener; both lists belong to the test instance, so each
     * test starts with them empty.
     */
    private final List<RealtekState> states = new ArrayList<>();
    private final List<RealtekBean> received = new ArrayList<>();

    @Before
    public void setUp() {
        watch = new WatchStandIn(ADDRESS, "Watch");
        // The listener answers binding info as MyRealtekItem does for a watch not yet bound.
        utils = new RealtekUtils(RuntimeEnvironment.getApplication(), new RealtekListener() {
            @Override
            public void onConnectChange(RealtekState state) {
                states.add(state);
            }

            @Override
            public void onReceive(RealtekBean bean) {
                received.add(bean);
                // Answering an unbound watch's binding info with a binding write completes the
                // pairing inside the flow that bind() idles through; without it, isBound and the
                // binding bean would never follow.
                if (bean instanceof ReadDeviceBindingInfoBean && !((ReadDeviceBindingInfoBean) bean).isBind()) {
                    RealtekSendUtils.writeDeviceBinding(true, ADDRESS);
                }
            }

            // Outgoing bytes are not captured here; what the watch received is checked through
            // WatchStandIn instead.
            @Override
            public void send(byte[] bytes) {
            }
        });
    }

    @After
    public void tearDown() {
        // Releases the link so the next test's RealtekUtils starts on a new connection.
        utils.onDestroy();
    }

    private static void idle() {
        // Runs everything due on the main looper within two simulated seconds, including delayed
        // sends and callbacks; assertions made before it would see nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void bind() {
        utils.binding(watch.getDevice());
        idle();
    }

    @SuppressWarnings("unchecked")
    private <T extends RealtekBean> List<T> beans(Class<T> type) {
        List<T> list = new ArrayList<>();
        for (RealtekBean bean : received) {
            if (type.isInstance(bean)) {
                list.add((T) bean);
            }
        }
        return list;
    }

    /**
     * Returns the first ack for the command, so a command issued twice shows its earlier reply; a
     * missing ack fails with the command's name.
     */
    private AckBean ackFor(RealtekBeanEnum command) {
        for (AckBean ack : beans(AckBean.class)) {
            if (ack.getBeanEnum() == command) {
                return ack;
            }
        }
        throw new AssertionError("no ack for " + command);
    }

    @Test
    public void bindingReachesTheAuthenticatedState() {
        bind();

        // Exactly these three states, in this order, and none after binding completes.
        assertEquals(Arrays.asList(RealtekState.Connecting, RealtekState.Connected, RealtekState.ServicesDiscovered), states);
        ReadDeviceBindingInfoBean info = beans(ReadDeviceBindingInfoBean.class).get(0);
        assertFalse(info.isBind());
        assertFalse(info.getBindKeys().isEmpty());
        assertFalse(ackFor(RealtekBeanEnum.WriteDeviceBinding).isError());
        assertTrue(beans(ReadDeviceBindingBean.class).get(0).isBind());
        // isBound is the watch's own record that the binding write arrived.
        assertTrue(watch.isBound());
        // each of the watch's data frames was acked back with its sequence id
        assertTrue(watch.getPhoneAcks().containsAll(Arrays.asList("03 01", "03 02")));
    }

    @Test
    public void alarmWriteIsAckedAndReadBack() {
        bind();
        // Drops the binding beans so that only replies to the alarm commands are searched below.
        received.clear();
        AlarmClockBean alarm = new AlarmClockBean();
        alarm.setYear(24);
        alarm.setMonth(11);
        alarm.setDay(30);
        alarm.setHour(23);
        alarm.setMinute(59);
        alarm.setSwitch_on_off(1);
        // 0x41 = 65 sets bits 0 and 6, which StringUtils reads as Monday and Sunday.
        alarm.setDay_repeat_flag(0x41);
        WriteAlarmClockBean write = new WriteAlarmClockBean();
        write.getAlarmClockBeans().add(alarm);

        RealtekSendUtils.WriteBean(ADDRESS, write);
        idle();
        assertFalse(ackFor(RealtekBeanEnum.WriteAlarmClock).isError());

        // The read is a separate round trip with its own idle, after the write's ack was checked.
        RealtekSendUtils.ReadAlarmClockBean(ADDRESS);
        idle();
        ackFor(RealtekBeanEnum.ReadAlarmClock);
        List<AlarmClockBean> alarms = beans(ReadAlarmClockBean.class).get(0).getAlarmClockBeans();
        assertEquals(1, alarms.size());
        AlarmClockBean read = alarms.get(0);
        // Every field written comes back unchanged, and the id, never set here, is expected as 0.
        assertArrayEquals(new int[]{24, 11, 30, 23, 59, 0, 1, 0x41}, new int[]{read.getYear(), read.getMonth(),
                read.getDay(), read.getHour(), read.getMinute(), read.getId(), read.getSwitch_on_off(), read.getDay_repeat_flag()});
    }

    @Test
    public void errorAckReportsAFailedWrite() {
        bind();
        ReadWatchFaceBean.WatchFace face = new ReadWatchFaceBean.WatchFace();
        face.setId(77); // not on the watch
        WriteDeleteWatchFaceBean delete = new WriteDeleteWatchFaceBean();
        delete.setWatchFace(face);

        RealtekSendUtils.WriteBean(ADDRESS, delete);
        idle();

        // The watch answers an unknown face id with an ack whose error flag is set.
        assertTrue(ackFor(RealtekBeanEnum.WriteDeleteWatchFace).isError());
    }

    @Test
    public void historyStreamIsParsedIntoReadBeans() {
        // t is 28,333,333 minutes, or 1,699,999,980,000 ms, so records at t and at whole-minute
        // offsets keep exact times.
        long t = 28_333_333L * 60_000; // whole minutes, as sleep records keep them
        watch.addSteps(t, 1200, 800, 45);
        watch.addSteps(t + 3_600_000, 300, 200, 12);
        watch.addSleep(t, 2);
        watch.addSleep(t + 600_000, 1);
        // Four readings, one of them 0, are queued as one heart-rate series starting at t.
        watch.addHeartRate(t, false, 70, 0, 75, 80);
        watch.addSport(0, t, t + 60_000, 150, 9, 210, 98, 90, 95, 100);
        bind();
        received.clear();

        // All five requests go out before a single idle, so the replies are checked by type rather
        // than by position in received.
        RealtekSendUtils.ReadHistoryCountBean(ADDRESS);
        RealtekSendUtils.ReadActivitiesHistoryBean(ADDRESS);
        RealtekSendUtils.ReadSleepHistoryBean(ADDRESS);
        RealtekSendUtils.ReadFiveMinHeartHistoryBean(ADDRESS);
        ReadSportHistoryBean sportRequest = new ReadSportHistoryBean();
        sportRequest.setCounter(0);
        RealtekSendUtils.WriteBean(ADDRESS, sportRequest);
        idle();

        ReadHistoryCountBean count = beans(ReadHistoryCountBean.class).get(0);
        assertEquals(2, count.getStepsCount());
        assertEquals(2, count.getSleepCount());
        assertEquals(1, count.getFiveMinHeart());
        assertEquals(1, count.getSportCount());
        // 2 step records + 2 sleep + 1 heart series + 1 sport record = 6.
        assertEquals(6, count.getAllCount());

        List<ReadActivitiesHistoryBean> steps = beans(ReadActivitiesHistoryBean.class);
        assertEquals(2, steps.size());
        // The two step records give a 32-byte body, and the second bean is the empty frame that
        // ends the stream.
        assertEquals(32, steps.get(0).getTotalSize());
        ReadActivitiesHistoryBean.ActivitiesHistoryBean second = steps.get(0).getList().get(1);
        assertEquals(t + 3_600_000, second.getUtcTime());
        assertEquals(300, second.getStep());
        assertEquals(200, second.getDistance());
        assertEquals(12, second.getCalories());
        assertEquals(0, steps.get(1).getTotalSize()); // end of the stream

        List<ReadSleepHistoryBean> sleep = beans(ReadSleepHistoryBean.class);
        assertEquals(t + 600_000, sleep.get(0).getList().get(1).getUtcTime());
        assertEquals(1, sleep.get(0).getList().get(1).getStatus());
        assertEquals(0, sleep.get(1).getTotalSize());

        List<ReadHeartRateHistoryBean> heart = beans(ReadHeartRateHistoryBean.class);
        // the zero reading is dropped, its slot still counts
        assertEquals(3, heart.get(0).getList().size());
        assertEquals(t + 10 * 60_000, heart.get(0).getList().get(1).getUtcTime());
        assertEquals(0, heart.get(1).getTotalSize());
        assertFalse(heart.get(1).isType()); // the end frame names its series

        List<ReadSportHistoryBean> sport = beans(ReadSportHistoryBean.class);
        // A sport record arrives as three beans: a head with the summary, a bean whose first
        // detail series is heart rate, and a bean with no details that closes the record.
        assertTrue(sport.get(0).isHead());
        assertEquals(t, sport.get(0).getRecord().getStartTime());
        assertEquals(150, sport.get(0).getRecord().getDistance());
        assertEquals(SportDetailType.hr, sport.get(1).getDetails().get(0).getType());
        assertEquals(Arrays.asList(90, 95, 100), sport.get(1).getDetails().get(0).getValues().subList(0, 3));
        assertTrue(sport.get(2).getDetails().isEmpty()); // the record is complete
    }

    @Test
    public void splitFrameIsJoinedAndABadCrcIsDropped() {
        bind();
        received.clear();
        // the sleep-history frame kept in DeviceDataSyncUtils.initTest, as a watch sent it
        byte[] frame = BleUtils.StringToByte("AB 00 00 41 EC AE 05 2B 02 00 05 00 3C 00 00 00 38 01 9E 82 1E 11 9E 82 1F C1 9E 82 29 11 9E 82 40 21 9E 82 69 11 9E 82 92 21 9E 82 A2 11 9E 82 AB 41 9E 82 B2 01 9E 82 CB 11 9E 82 CC 21 9E 82 E2 11 9E 82 F0 41 9E 82 FA");

        // The frame goes out in 20-byte notifications, which must be joined into one frame before
        // a bean can be built.
        watch.sendNotifications(packets(frame));
        idle();

        List<ReadSleepHistoryBean> sleep = beans(ReadSleepHistoryBean.class);
        assertEquals(1, sleep.size());
        // One bean holding 14 sleep records from 56 body bytes, 4 bytes per record.
        assertEquals(14, sleep.get(0).getList().size());
        assertEquals(56, sleep.get(0).getTotalSize());
        // the packets before the last one give no bean
        assertEquals(4, received.size());
        // The 74-byte frame arrives as packets of 20, 20, 20 and 14 bytes, giving four beans in
        // all: the first is a plain RealtekBean and one is the sleep bean.
        assertEquals(RealtekBeanEnum.RealtekBean, received.get(0).getBeanEnum());
        // Once the frame is accepted, the phone acks it with the frame's sequence id.
        assertTrue(watch.getPhoneAcks().contains("05 2B"));

        received.clear();
        watch.getPhoneAcks().clear();
        // Byte 40 is the first byte of the third packet; flipping one bit there breaks the CRC, so
        // the frame yields no sleep bean and no ack.
        frame[40] ^= 0x10;
        watch.sendNotifications(packets(frame));
        idle();

        assertTrue(beans(ReadSleepHistoryBean.class).isEmpty());
        assertTrue(watch.getPhoneAcks().isEmpty());
    }

    private static byte[][] packets(byte[] frame) {
        // Ceiling division: 74 bytes give (74+19)/20 = 4 packets, the last one 14 bytes long.
        byte[][] packets = new byte[(frame.length + 19) / 20][];
        for (int i = 0; i < packets.length; i++) {
            packets[i] = Arrays.copyOfRange(frame, i * 20, Math.min(frame.length, i * 20 + 20));
        }
        return packets;
    }

    @Test
    public void firmwareFileIsTransferredOverTheOtaService() throws Exception {
        bind();
        byte[] firmware = new byte[1000];
        for (int i = 0; i < firmware.length; i++) {
            // Values wrap at 256, so the file is a varied pattern that any dropped or misplaced
            // chunk would change.
            firmware[i] = (byte) (i * 7);
        }
        File file = File.createTempFile("firmware", ".bin");
        Files.write(file.toPath(), firmware);
        List<RealtekDfuUtils.DfuType> types = new ArrayList<>();
        List<Integer> progress = new ArrayList<>();
        RealtekDfuUtils dfu = new RealtekDfuUtils(RuntimeEnvironment.getApplication());
        dfu.setListener(bean -> {
            types.add(bean.getDfuType());
            if (bean.getDfuType() == RealtekDfuUtils.DfuType.inProgress) {
                progress.add(bean.getProgress());
            }
        });
        WriteOTAModeBean mode = new WriteOTAModeBean();
        mode.setMode(0);

        // The OTA mode write goes over the command link first, then initOta starts the transfer;
        // both run within the single idle that follows.
        RealtekSendUtils.WriteBean(ADDRESS, mode);
        dfu.initOta(ADDRESS, file.getAbsolutePath());
        idle();

        assertEquals(RealtekDfuUtils.DfuType.Start, types.get(0));
        assertEquals(RealtekDfuUtils.DfuType.Success, types.get(types.size() - 1));
        // The last in-progress report must reach 100.
        assertEquals(100, (int) progress.get(progress.size() - 1));
        // What the watch stored under getOtaFile(0) equals the file byte for byte.
        assertArrayEquals(firmware, watch.getOtaFile(0));
        // the command link stays up beside the transfer
        assertEquals(RealtekState.ServicesDiscovered, states.get(states.size() - 1));
        file.delete();
    }
}
