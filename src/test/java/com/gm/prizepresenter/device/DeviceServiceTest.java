package com.gm.prizepresenter.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.gm.prizemodel.greendao.GreenDaoManager;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;
import com.gm.prizemodel.greendao.bean.device.history.ActivityHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.HeartRateHistoryBean;
import com.gm.prizemodel.http.HttpManager;
import com.gm.prizemodel.http.ServiceHostEnum;
import com.gm.prizemodel.tray.TrayManager;
import com.gm.prizemodel.tray.bean.watch.PrizeStatusEnum;
import com.gm.prizemodel.tray.bean.watch.sync.DeviceDataSyncType;
import com.gm.prizepresenter.bean.ChangesDeviceEvent;
import com.gm.prizepresenter.device.binder.DeviceBinderUtils;
import com.gm.standin.watch.WatchStandIn;
import com.gm.stubs.server.CloudServer;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The device service as the app reaches it: DeviceBinderUtils binds to DeviceService (in the
 * device process) through IDevice, the service's BLE stack talks to the watch stand-in, and the
 * watch's state comes back through IDeviceListener as ChangesDeviceEvents on the app's bus.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // without the app's own start-up, which is not built yet
public class DeviceServiceTest {
    private static final String ADDRESS = "C4:7C:8D:6A:51:10";
    private static final long DAY = 1_700_000_000_000L;

    private Application app;
    private CloudServer server;
    private WatchStandIn watch;
    private DeviceProcess process;
    private DeviceBinderUtils binder;
    /** What the app's IDeviceListener heard about the watch, in order. */
    private final List<ChangesDeviceEvent> heard = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        server = new CloudServer(new File("stubs/server/data")).start();
        // what BaseApplication does in every process, then the host the user picked
        TrayManager.getInstance().init(app);
        HttpManager.getInstance().init(app);
        GreenDaoManager.getInstance().init(app);
        ServiceHostEnum.Europe.setHost(server.getUrl());
        watch = new WatchStandIn(ADDRESS, "Watch");
    }

    @After
    public void tearDown() {
        if (process != null) {
            process.destroy();
        }
        server.stop();
    }

    /** The device process starts and the app binds to it, as at the app's start. */
    private void start() {
        process = new DeviceProcess(app);
        process.clientBus.register(this);
        binder = new DeviceBinderUtils(app);
        idle();
        assertTrue(binder.isBindService());
    }

    @Subscribe
    public void onEvent(ChangesDeviceEvent event) {
        if (ADDRESS.equals(event.getDeviceBean().getAddress())) {
            heard.add(event);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /**
     * Runs the looper while the watch, the sync's own threads and the server do their part: one
     * task at a time with a real millisecond after each, as a radio link spaces the watch's
     * packets, so the threads the app hands packets to keep pace as they do on a phone.
     */
    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            if (looper.isIdle()) {
                idle();
            } else {
                looper.runOneTask();
            }
            Thread.sleep(1);
        }
    }

    private List<PrizeStatusEnum> states() {
        List<PrizeStatusEnum> states = new ArrayList<>();
        for (ChangesDeviceEvent event : heard) {
            PrizeStatusEnum state = event.getStatusBean().getState();
            if (states.isEmpty() || states.get(states.size() - 1) != state) {
                states.add(state);
            }
        }
        return states;
    }

    private boolean syncComplete() {
        for (ChangesDeviceEvent event : heard) {
            if (event.getStatusBean().getSyncType() == DeviceDataSyncType.SyncComplete) {
                return true;
            }
        }
        return false;
    }

    /** The watch as the pairing search lists it. */
    private static PrizeDeviceBean found() {
        PrizeDeviceBean device = new PrizeDeviceBean();
        device.setName("Watch");
        device.setAddress(ADDRESS);
        device.setRssi(-50);
        device.setMyDevice(true);
        return device;
    }

    private void bind() throws InterruptedException {
        binder.binding(found());
        await("Authenticated", () -> states().contains(PrizeStatusEnum.Authenticated));
    }

    @Test
    public void bindingThroughTheBinderAuthenticatesTheWatchAndTellsTheListener() throws Exception {
        start();
        bind();

        List<PrizeStatusEnum> states = states();
        assertTrue(states.toString(), states.indexOf(PrizeStatusEnum.Connecting) < states.indexOf(PrizeStatusEnum.ServicesDiscovered));
        assertTrue(states.toString(), states.indexOf(PrizeStatusEnum.ServicesDiscovered) < states.indexOf(PrizeStatusEnum.Binding));
        assertTrue(states.toString(), states.indexOf(PrizeStatusEnum.Binding) < states.indexOf(PrizeStatusEnum.Authenticated));
        assertTrue(watch.isBound());
        // the bound watch is kept in the device process's database, where the app reads it
        List<PrizeDeviceBean> bound = binder.getBindingDevice();
        assertEquals(1, bound.size());
        assertEquals(ADDRESS, bound.get(0).getAddress());
    }

    @Test
    public void watchRefusingTheBindingLeavesNoBoundDevice() throws Exception {
        watch.acceptBinding = false;
        start();
        binder.binding(found());
        await("RefuseBind", () -> states().contains(PrizeStatusEnum.RefuseBind));
        await("Unbind", () -> states().contains(PrizeStatusEnum.Unbind));

        assertFalse(watch.isBound());
        assertTrue(binder.getBindingDevice().isEmpty());
    }

    @Test
    public void restartedServiceFindsItsBoundWatchByScanAndReconnects() throws Exception {
        start();
        bind();
        process.destroy();
        process = null;
        heard.clear();

        // After a restart the bound watch is out of reach: the service lists it disconnected and
        // PScanManager scans for it until the watch advertises.
        start();
        await("Disconnect", () -> states().contains(PrizeStatusEnum.Disconnect));
        watch.advertise();
        await("Authenticated", () -> states().contains(PrizeStatusEnum.Authenticated));
        assertEquals(PrizeStatusEnum.Disconnect, states().get(0));
        assertTrue(states().toString(), states().indexOf(PrizeStatusEnum.Connecting) > 0);
        assertFalse(states().toString(), states().contains(PrizeStatusEnum.Binding));
    }

    @Test
    public void syncStoresTheWatchHistoryInTheDatabase() throws Exception {
        PrizeUserBean user = new PrizeUserBean();
        user.setEmail("ann@example.com");
        user.setBirthday("1990");
        user.setHeight(170);
        user.setWeight(60);
        user.setSteps(8000);
        GreenDaoManager.getInstance().insert(user);
        watch.addSteps(DAY, 1200, 900, 50);
        watch.addSteps(DAY + 3_600_000L, 800, 600, 30);
        watch.addSleep(DAY + 7_200_000L, 2);
        watch.addHeartRate(DAY + 10_800_000L, false, 70, 72, 75, 71);

        start();
        bind();
        await("SyncComplete", this::syncComplete);

        // read back as the app's history screens read it, through the binder; the sync stores
        // each batch on a thread of its own, which may still be writing when the sync ends
        await("history stored", () -> binder.getActivityHistoryBean(0, Long.MAX_VALUE).size() == 2
                && binder.getSleepHistoryBean(0, Long.MAX_VALUE).size() == 1
                && binder.getHeartRateHistoryBean(0, Long.MAX_VALUE).size() == 4);
        List<ActivityHistoryBean> steps = binder.getActivityHistoryBean(0, Long.MAX_VALUE);
        assertEquals(1200L, steps.get(0).getStep());
        assertEquals(ADDRESS, steps.get(0).getAddress());
        List<HeartRateHistoryBean> heartRates = binder.getHeartRateHistoryBean(0, Long.MAX_VALUE);
        assertEquals(70, heartRates.get(0).getHeartRate());
    }
}
