/*
 * Runs the watch jobs through the app's own screens and services: search and pairing, QR-code
 * binding, the background service's reconnects, notification and alarm-driven syncs, the
 * keep-alive guide, unbinding and rebinding, pull-to-refresh syncs, upload and read-back of
 * history, and weather from a location fix. Each test starts from the fresh host and started
 * services that setUp builds, and it waits on conditions with runUntil rather than fixed delays.
 * The field day anchors the records the tests put on the watch. Helpers give user-paced taps, a
 * forced pull-to-refresh, a camera frame carrying a QR code and reads through the history screens'
 * loader. synced() either runs the first bind and sync or, when a user is already logged in, binds
 * the known watch again.
 */
package com.gm.health.mvp.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gm.health.R;
import com.gm.health.history.HistoryUtils;
import com.gm.health.history.bean.GetHistoryDBBean;
import com.gm.health.history.bean.HeartRateHistoryDBBean;
import com.gm.health.history.bean.HistoryDBBean;
import com.gm.health.history.bean.StepsDBBean;
import com.gm.health.host.AppHost;
import com.gm.health.host.PlayServices;
import com.gm.health.host.StartedServices;
import com.gm.health.host.SyncedWatch;
import com.gm.health.mvp.view.setting.KeepAliveActivity;
import com.gm.health.mvp.view.setting.KeepAliveTextActivity;
import com.gm.health.mvp.view.setting.ScanActivity;
import com.gm.health.mvp.view.setting.SearchDeviceActivity;
import com.gm.health.mvp.view.setting.sport.SportRecordActivity;
import com.gm.health.mvp.view.user.LoginActivity;
import com.gm.health.view.camera.CusScanView;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;
import com.gm.prizemodel.tray.TrayManager;
import com.gm.prizemodel.tray.bean.watch.PrizeStatusEnum;
import com.gm.prizemodel.tray.bean.watch.sync.DeviceDataSyncType;
import com.gm.prizemodel.tray.bean.watch.sync.DeviceDataSyncs;
import com.gm.prizepresenter.device.binder.DeviceBinderUtils;
import com.gm.prizepresenter.device.scan.other.SearchBle;
import com.gm.prizeutils.SportType;
import com.gm.standin.watch.WatchStandIn;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The watch connection and data jobs as a user runs them, from the app's start on
 * the watch stand-in and the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServices.Availability.class, PlayServices.FusedLocation.class, PlayServices.Geocoding.class})
public class WatchJobsTest {
    private AppHost host;
    // Built on the host in setUp and closed before it in tearDown; the tests wait on its services
    // with services.runUntil and reach them through device() and phone().
    private StartedServices services;
    /** Yesterday 10:00 local time, when the watch's records begin. */
    private long day;

    @Before
    public void setUp() throws Exception {
        // each test is a fresh start of the app's processes; Robolectric keeps the app's statics,
        // and the pairing search's scanner is one, holding the Bluetooth adapter of its first run
        Field scanner = SearchBle.class.getDeclaredField("instance");
        scanner.setAccessible(true);
        // Both arguments are null: no receiver for a static field, and no scanner, so the search
        // builds a new one on this run's adapter.
        scanner.set(null, null);
        host = new AppHost();
        services = new StartedServices(host);
        // Example: run at 15:30 on the 5th, day is 10:00 on the 4th; Calendar rolls back across
        // month and year ends.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        calendar.set(Calendar.HOUR_OF_DAY, 10);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        day = calendar.getTimeInMillis();
    }

    @After
    public void tearDown() {
        // The services close before the host; PlayServices.reset clears the place and fix that the
        // location tests set.
        services.close();
        host.close();
        PlayServices.reset();
    }

    // ------------------------------------------------------------------

    @Test
    public void searchListsTheWatchAndTappingItBindsIt() throws Exception {
        MainActivity main = host.loggedIn();
        SearchDeviceActivity search = openSearch(main);
        // The search is started by the user's tap, and the test waits for an LE scan callback
        // before the watch advertises, so a registered scan receives the advertisement.
        tap(search.findViewById(R.id.bt_start_search));
        host.runUntil("a scan", this::scanning);
        host.watch.advertise();
        RecyclerView list = search.findViewById(R.id.recyclerView);
        host.runUntil("the watch listed", () -> row(list, AppHost.WATCH_ADDRESS) != null);
        assertEquals(AppHost.WATCH_NAME, ((TextView) row(list, AppHost.WATCH_ADDRESS).findViewById(R.id.tv_name)).getText().toString());
        // Stays -1 until the adapter reports an insertion; a whole data-set change does not call
        // onItemRangeInserted and would leave it -1.
        int[] added = {-1};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                added[0] = positionStart;
            }
        });
        new WatchStandIn("C4:7C:8D:6A:51:11", "Other watch").advertise(); // a second watch joins the list
        host.runUntil("both watches listed", () -> row(list, "C4:7C:8D:6A:51:11") != null && row(list, AppHost.WATCH_ADDRESS) != null);
        // Position 1: the second watch is appended after the first as an inserted row instead of
        // the list being rebuilt.
        assertEquals(1, added[0]); // told to the list as a new row

        tap(row(list, AppHost.WATCH_ADDRESS));
        // front waits until MainActivity is on top again.
        host.front(MainActivity.class); // the search closes once the watch is authenticated
        // The device image and watch faces come from the server after binding; waiting on both
        // keeps the checks below from reading a half-filled bean.
        host.runUntil("the watch's image and faces from the server", () -> {
            PrizeDeviceBean device = host.app.getDeviceEvent().getDeviceBean();
            return device.getDeviceImage() != null && device.getDialBean().getList().size() > 0;
        });

        assertTrue(host.watch.isBound());
        assertEquals(host.app.getString(R.string.watch_connected), text(main, R.id.tv_device_state));
        assertEquals(View.VISIBLE, main.findViewById(R.id.bt_unbind).getVisibility());
        // Exactly one binding is stored, and it holds the watch's address.
        List<PrizeDeviceBean> stored = binder().getBindingDevice();
        assertEquals(1, stored.size());
        assertEquals(AppHost.WATCH_ADDRESS, stored.get(0).getAddress());
        // The message argument is the stored image URL, shown if it does not start with the
        // server's URL.
        assertTrue(stored.get(0).getDeviceImage(), stored.get(0).getDeviceImage().startsWith(host.server.getUrl()));
    }

    @Test
    public void qrCodeBindsTheWatchAndAWatchBoundToAnotherPhoneGetsTheCodesMessage() throws Exception {
        // The watch refuses this phone until it is reset below.
        host.watch.bindElsewhere();
        MainActivity main = host.loggedIn();
        SearchDeviceActivity search = openSearch(main);
        scanCode(search);
        host.runUntil("the message", () -> toast().contains(host.app.getString(R.string.device_has_binded_pl_unbind)));
        // After the refusal the app keeps no binding and reports the state Unbind.
        host.runUntil("the binding dropped", () -> state() == PrizeStatusEnum.Unbind && binder().getBindingDevice().isEmpty());
        assertTrue(host.watch.isBound()); // still the other phone's

        // freed from the other phone (reset), the same code binds it
        host.watch.reset();
        // The same code as before, scanned from the same search screen.
        scanCode(search);
        host.front(MainActivity.class);
        // One stored binding shows the second scan bound the watch.
        host.runUntil("the watch stored", () -> binder().getBindingDevice().size() == 1);
        assertTrue(host.watch.isBound());
        assertEquals(host.app.getString(R.string.watch_connected), text(main, R.id.tv_device_state));
    }

    // ------------------------------------------------------------------

    @Test
    public void serviceKeepsTheWatchConnectedNotifiesAndSyncsEveryFiveMinutes() throws Exception {
        // The 1234 steps are what the foreground notification's title must start with.
        host.watch.setBaseData(1234, 900, 56, 70);
        MainActivity main = synced();

        // the foreground notification of DeviceService shows the watch's steps
        NotificationManager notifications = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The title is read from the service's last foreground notification and retried until the
        // first sync has set it.
        host.runUntil("the steps in the notification", () -> {
            Notification shown = shadowOf(services.device()).getLastForegroundNotification();
            return shown != null && String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)).startsWith("1234");
        });
        // The foreground notification is the only one posted.
        assertEquals(1, shadowOf(notifications).size());

        // the watch leaves and comes back: the service scans for it and reconnects
        host.watch.dropLink();
        // state() looks the watch up by its address alone.
        host.runUntil("disconnected", () -> state() == PrizeStatusEnum.Disconnect);
        assertEquals(host.app.getString(R.string.watch_disconnected), text(main, R.id.tv_device_state));
        host.watch.advertise();
        // Reconnection is done once the status is authenticated again, not merely connected.
        host.runUntil("reconnected", () -> host.app.getDeviceEvent().getStatusBean().isAuthenticated());
        assertEquals(host.app.getString(R.string.watch_connected), text(main, R.id.tv_device_state));

        // the user allows exact alarms where the app asked; the service syncs now and every 5 min
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // Delivers RESULT_OK for the exact-alarm settings screen the app opened; external throws
        // if it never opened that screen.
        shadowOf(main).receiveResult(external(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM), Activity.RESULT_OK, null);
        // A latch: the sync can start and end between two checks, so once synchronizing is seen it
        // stays true, and the condition needs both a seen start and a finished sync.
        boolean[] syncing = {false};
        services.runUntil("the sync at once", () -> {
            syncing[0] |= host.app.getDeviceEvent().getStatusBean().getSyncType() == DeviceDataSyncType.synchronizing;
            return syncing[0] && SyncedWatch.isSynced(host.app);
        });
        ShadowAlarmManager.ScheduledAlarm next = alarm();
        // The next alarm lies 5 minutes, 300,000 ms, after now, within 1 s for the time the sync
        // took.
        assertEquals(SystemClock.elapsedRealtime() + 5 * 60_000, next.getTriggerAtMs(), 1000);
        // Added after the first sync, so only the alarm-driven sync can bring these steps.
        host.watch.addSteps(day, 300, 200, 10);
        // The clock is run up to the trigger time; the empty history after deliver shows that time
        // passing alone starts no sync here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(next.getTriggerAtMs() - SystemClock.elapsedRealtime()));
        services.deliver();
        assertTrue(binder().getActivityHistoryBean(0, Long.MAX_VALUE).isEmpty());
        shadowOf((AlarmManager) host.app.getSystemService(Context.ALARM_SERVICE)).fireAlarm(next);
        // Fired explicitly, the alarm runs the sync that stores the single step record of 300.
        services.runUntil("the steps synced", () -> binder().getActivityHistoryBean(0, Long.MAX_VALUE).size() == 1);
        assertEquals(300L, binder().getActivityHistoryBean(0, Long.MAX_VALUE).get(0).getStep());
        // The alarm-driven sync schedules the next alarm.
        assertNotNull(alarm()); // armed again
    }

    // ------------------------------------------------------------------

    @Test
    public void keepAliveGuideOpensTheSettingsItNames() throws Exception {
        // The keep-alive guide picks its settings targets from the manufacturer set here.
        ShadowBuild.setManufacturer("HUAWEI");
        MainActivity main = host.loggedIn();
        tap(main.findViewById(R.id.tab_me));
        tap(main.findViewById(R.id.mi_KeepAlive));
        // front waits for the guide to be the activity on top before its item is tapped.
        KeepAliveActivity guide = host.front(KeepAliveActivity.class);
        tap(guide.findViewById(R.id.item_huawei));
        KeepAliveTextActivity huawei = host.front(KeepAliveTextActivity.class);
        // Drops the intents recorded so far, so indices 0 and 1 below belong to the two buttons.
        host.external.clear();

        tap(huawei.findViewById(R.id.bt_battery));
        // Each button opens a settings screen outside the app, recorded in host.external.
        host.runUntil("the battery settings", () -> host.external.size() == 1);
        Intent battery = host.external.get(0);
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.getAction());
        // The request names this app as a package: URI.
        assertEquals("package:" + host.app.getPackageName(), battery.getDataString());
        tap(huawei.findViewById(R.id.bt_background_running));
        host.runUntil("the startup settings", () -> host.external.size() == 2);
        // The background-running button opens a component in the manufacturer's system-manager
        // package.
        assertEquals("com.huawei.systemmanager", host.external.get(1).getComponent().getPackageName());

        // once the user lets the app run, the guide shows the battery step done
        shadowOf(host.app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(host.app.getPackageName(), true);
        huawei.onBackPressed();
        tap(host.front(KeepAliveActivity.class).findViewById(R.id.item_huawei));
        KeepAliveTextActivity again = host.front(KeepAliveTextActivity.class);
        // The battery item wraps its own button, and that inner view is the one disabled.
        assertFalse(again.findViewById(R.id.bt_battery).findViewById(R.id.button).isEnabled());
    }

    // ------------------------------------------------------------------

    @Test
    public void unbindOnTheDeviceTabAndRebindFromTheMainDialog() throws Exception {
        // Music is switched on before binding, to show that unbinding switches it off.
        TrayManager.getInstance().setMusic(true);
        MainActivity main = synced();
        tap(main.findViewById(R.id.tab_device));
        tap(main.findViewById(R.id.bt_unbind));
        // Confirms in the dialog that the unbind button opens.
        tap(host.dialog().findViewById(R.id.bt_sure));
        host.runUntil("unbound", () -> !host.watch.isBound() && binder().getBindingDevice().isEmpty());
        // The unbind command must reach the watch, not only change the phone's records.
        assertNotNull(host.watch.getWritten(RealtekBeanEnum.WriteDeviceUnbind));
        // The device tab hides its unbind button once no watch is bound.
        host.runUntil("the device tab emptied", () -> main.findViewById(R.id.bt_unbind).getVisibility() == View.GONE);
        assertFalse(TrayManager.getInstance().isMusic());
        // The app keeps no watch address after unbinding.
        assertEquals("", host.app.getMac());

        // bound again, then the watch is reset: at reconnection the app offers to bind it again
        synced();
        host.watch.reset();
        host.runUntil("disconnected", () -> state() == PrizeStatusEnum.Disconnect);
        host.watch.advertise();
        // After a reset the watch reports itself unbound on reconnection, and the app shows a
        // dialog offering to bind it; both the dialog and the Unbound state are waited for.
        host.runUntil("the re-bind dialog", () -> host.dialog() != null
                && host.dialog().findViewById(R.id.bt_sure) != null && state() == PrizeStatusEnum.Unbound);
        tap(host.dialog().findViewById(R.id.bt_sure));
        // Bound again means the watch holds the binding and the app's status is authenticated.
        host.runUntil("bound again", () -> host.watch.isBound() && host.app.getDeviceEvent().getStatusBean().isAuthenticated());
        assertEquals(1, binder().getBindingDevice().size());
    }

    // ------------------------------------------------------------------

    @Test
    public void pullToRefreshSyncsTheWatchHistoryWithProgress() throws Exception {
        // The records below are added after the first sync, so only the pulled sync can bring
        // them.
        MainActivity main = synced();
        host.watch.addSteps(day, 1200, 900, 50);
        // Two step records an hour apart, 10:00 and 11:00 yesterday, stored as two rows.
        host.watch.addSteps(day + 3_600_000L, 800, 600, 30);
        host.watch.addHeartRate(day, false, 70, 72, 75, 71);
        // Sleep eight hours before day, at 02:00 yesterday.
        host.watch.addSleep(day - 8 * 3_600_000L, 2);
        host.watch.addSpo2(day, 97);
        // A 30-minute run, 1,800,000 ms, starting at day.
        host.watch.addSport(SportType.RUNNING.getType(), day, day + 1_800_000L, 4000, 250, 5000, 130, 120, 130, 140);

        tap(main.findViewById(R.id.tab_home));
        // pull stands in for the finger's drag and calls the app's refresh listener.
        pull((SwipeRefreshLayout) main.findViewById(R.id.swipe_refresh_layout));
        TextView progress = (TextView) main.findViewById(R.id.tv_sync);
        // Each distinct progress text seen at each check, in order of first sighting; the empty
        // text outside the sync is removed afterwards.
        Set<String> shown = new LinkedHashSet<>();
        host.runUntil("the sync done", () -> {
            shown.add(progress.getText().toString());
            // The sync is over only when it reports SyncEnd and the layout has stopped refreshing.
            return host.app.getDeviceEvent().getStatusBean().getSyncType() == DeviceDataSyncType.SyncEnd
                    && !((SwipeRefreshLayout) main.findViewById(R.id.swipe_refresh_layout)).isRefreshing();
        });
        shown.remove("");
        assertFalse("progress shown: " + shown, shown.isEmpty());
        for (String percent : shown) {
            // Each must be a percentage of one to three digits, such as "7%" or "100%".
            assertTrue(percent, percent.matches("\\d{1,3}%"));
        }
        // Storing runs after the sync's end, so the record counts are waited for separately.
        host.runUntil("the history stored", () -> binder().getActivityHistoryBean(0, Long.MAX_VALUE).size() == 2
                && binder().getHeartRateHistoryBean(0, Long.MAX_VALUE).size() == 4
                && binder().getSleepHistoryBean(0, Long.MAX_VALUE).size() == 1
                && binder().getSpo2HistoryBean(0, Long.MAX_VALUE).size() == 1
                && binder().getSportHistoryBean(0, Long.MAX_VALUE).size() == 1);
        assertEquals(97, binder().getSpo2HistoryBean(0, Long.MAX_VALUE).get(0).getSpo2h());
        assertEquals(SportType.RUNNING, binder().getSportHistoryBean(0, Long.MAX_VALUE).get(0).getSportType());
    }

    // ------------------------------------------------------------------

    @Test
    public void syncedHistoryIsUploadedAndReadBackForDaysNotStored() throws Exception {
        // Put on the watch before the first bind, so the first sync brings them.
        host.watch.addSteps(day, 1200, 900, 50);
        host.watch.addHeartRate(day, false, 70, 72, 75, 71);
        host.watch.addSleep(day - 8 * 3_600_000L, 2);
        host.watch.addSpo2(day, 97);
        host.watch.addSport(SportType.RUNNING.getType(), day, day + 1_800_000L, 4000, 250, 5000, 130, 120, 130, 140);
        MainActivity synced = synced();
        services.runUntil("the history stored", () -> binder().getActivityHistoryBean(0, Long.MAX_VALUE).size() == 1
                && binder().getHeartRateHistoryBean(0, Long.MAX_VALUE).size() == 4
                && binder().getSleepHistoryBean(0, Long.MAX_VALUE).size() == 1
                && binder().getSpo2HistoryBean(0, Long.MAX_VALUE).size() == 1
                && binder().getSportHistoryBean(0, Long.MAX_VALUE).size() == 1
                && services.uploadsIdle());
        // The sync stores each batch off the main thread (EventBus ASYNC), so its last batch can
        // come after the upload round the sync's end starts; the next sync uploads what is left.
        tap(synced.findViewById(R.id.tab_home));
        // A second sync, whose upload round takes up any batch stored after the first round began.
        pull((SwipeRefreshLayout) synced.findViewById(R.id.swipe_refresh_layout));
        // The 2Uploaded queries list stored records not yet sent; the sport query is required to
        // return null rather than an empty list.
        services.runUntil("everything uploaded", () -> binder().getActivityHistoryBean2Uploaded(0, Long.MAX_VALUE).isEmpty()
                && binder().getHeartRateHistoryBean2Uploaded(0, Long.MAX_VALUE).isEmpty()
                && binder().getSleepHistoryBean2Uploaded(0, Long.MAX_VALUE).isEmpty()
                && binder().getSpo2HistoryBean2Uploaded(0, Long.MAX_VALUE).isEmpty()
                && binder().getSportHistoryBean2Uploaded(0, Long.MAX_VALUE) == null
                && services.uploadsIdle()); // the round over, before the user logs out

        // the user logs out (what Settings' log-out does): nothing is stored on the phone any more;
        // logged in again, the history screens read the days from the server
        host.app.logOutDB();
        LoginActivity login = host.front(LoginActivity.class);
        ((TextView) login.findViewById(R.id.ed_email)).setText(AppHost.EMAIL);
        ((TextView) login.findViewById(R.id.ed_password)).setText(AppHost.PASSWORD);
        // Logs in with the same account, so the server holds the uploaded history for it.
        tap(login.findViewById(R.id.bt_login));
        MainActivity main = host.front(MainActivity.class);
        // After logging in again the phone holds no heart-rate history.
        assertTrue(binder().getHeartRateHistoryBean(0, Long.MAX_VALUE).isEmpty());

        // day is 10:00 yesterday, so start is 00:00 yesterday and end is start + 86,400,000 - 1,
        // 23:59:59.999 the same day.
        long start = day - 10 * 3_600_000L;
        long end = start + 86_400_000L - 1;
        // read runs HistoryUtils as the history screens do; with nothing stored, the day has to
        // come from the server.
        HeartRateHistoryDBBean heartRates = (HeartRateHistoryDBBean) read(main, DeviceDataSyncs.fiveMinHeart, start, end);
        assertEquals(4, heartRates.getList().size());
        // The first of the four readings comes back as 70, as it was put on the watch.
        assertEquals(70, heartRates.getList().get(0).getHeartRate());
        StepsDBBean steps = (StepsDBBean) read(main, DeviceDataSyncs.steps, start, end);
        assertEquals(1200L, steps.getList().get(0).getStep());
        // Reading the day back stored it, so the local query for that day now finds one record.
        assertEquals(1, binder().getHeartRateHistoryTimeBean(start, end).size()); // the day is stored now
    }

    // ------------------------------------------------------------------

    @Test
    public void locationFixBringsTheWeatherToTheHomeCardAndTheWatch() throws Exception {
        // The geocoder answers with this place name for the position; the fix below lies close to
        // it.
        PlayServices.place(52.52, 13.405, "Mitte");
        MainActivity main = synced();
        // The location fix is handled by the phone service, so the test waits for it to start.
        services.runUntil("the phone service", () -> services.phone() != null);

        PlayServices.fix(host.app, 52.521, 13.41);

        // The home card's weather panel becomes visible only once the weather has arrived.
        services.runUntil("the weather on the home card", () -> main.findViewById(R.id.lin_weather).getVisibility() == View.VISIBLE);
        assertEquals("Mitte", text(main, R.id.tv_weather_city));
        // The message argument shows the weather text if it does not start with 12.
        assertTrue(text(main, R.id.tv_weather), text(main, R.id.tv_weather).startsWith("12"));
        host.runUntil("the weather on the watch", () -> host.watch.getWritten(RealtekBeanEnum.WriteWeather) != null);
        byte[] written = host.watch.getWritten(RealtekBeanEnum.WriteWeather);
        // The bytes written to the watch hold the same 12 at index 2 and the place name as UTF-8
        // text.
        assertEquals(12, written[2]);
        assertTrue(new String(written, StandardCharsets.UTF_8).contains("Mitte"));
    }

    /**
     * A fix where the geocoder knows no place (it finds no address) is looked up once: the app's
     * later work on its SQL thread runs, and the sport records list loads.
     */
    @Test
    public void fixWithNoKnownPlaceLeavesTheRecordsListLoading() throws Exception {
        MainActivity main = synced();
        services.runUntil("the phone service", () -> services.phone() != null);

        PlayServices.fix(host.app, 0.5, -30.0); // mid-Atlantic

        // The stored longitude shows the fix was handled although the geocoder found no address.
        services.runUntil("the fix stored", () -> TrayManager.getInstance().getMapLocation().getLongitude() == -30.0);
        tap(main.findViewById(R.id.tab_me));
        tap(main.findViewById(R.id.mi_sport));
        SportRecordActivity records = host.front(SportRecordActivity.class);
        // With no sport stored, the list ends its loading on the empty-state text; a load that
        // never ends would never show it.
        services.runUntil("the month's records", () -> records.findViewById(R.id.tv_no_data).isShown());
    }

    // ------------------------------------------------------------------ error paths the jobs rest on

    @Test
    public void codeHoldingNoWatchAddressBindsNothing() throws Exception {
        SearchDeviceActivity search = openSearch(host.loggedIn());
        // A URL with no watch address in it.
        scanCode(search, "https://example.com/watch");
        host.runUntil("the message", () -> toast().contains(host.app.getString(R.string.search_faile_toasl)));
        assertTrue(binder().getBindingDevice().isEmpty());
        // The pairing panel never appears for such a code.
        assertEquals(View.GONE, search.findViewById(R.id.lin_pairing).getVisibility());
    }

    @Test
    public void pullToRefreshWithoutAWatchSaysSoAndStops() throws Exception {
        MainActivity main = host.loggedIn();
        tap(main.findViewById(R.id.tab_home));
        SwipeRefreshLayout layout = (SwipeRefreshLayout) main.findViewById(R.id.swipe_refresh_layout);
        pull(layout);
        // Checked at once, without runUntil: the toast and the stop both happen inside the pull's
        // call.
        assertTrue(toast().contains(host.app.getString(R.string.device_isNot_connect)));
        assertFalse(layout.isRefreshing());
    }

    // ------------------------------------------------------------------ helpers

    /** Logged in with the watch bound and its first sync over (on a fresh start, or bound again). */
    private MainActivity synced() throws Exception {
        // No logged-in user means a fresh start, where SyncedWatch logs in, binds and syncs.
        // Otherwise the watch is bound again from a bean with its address, name, a signal level
        // and the own-device flag, and the first sync is waited for.
        if (host.app.getUser_2() == null) {
            return SyncedWatch.watchSynced(host, services);
        }
        PrizeDeviceBean found = device();
        found.setName(AppHost.WATCH_NAME);
        found.setRssi(-50);
        found.setMyDevice(true);
        host.app.binding(found);
        services.runUntil("the watch synced", () -> SyncedWatch.isSynced(host.app));
        // Returns the activity in front, cast to MainActivity.
        return (MainActivity) host.front();
    }

    private PrizeStatusEnum state() {
        // The device event is looked up with a bean that holds only the address.
        return host.app.getDeviceEvent(device()).getStatusBean().getState();
    }

    // A new bean each call, holding only the watch's address.
    private static PrizeDeviceBean device() {
        PrizeDeviceBean device = new PrizeDeviceBean();
        device.setAddress(AppHost.WATCH_ADDRESS);
        return device;
    }

    private DeviceBinderUtils binder() {
        return host.app.getDeviceBinderUtils();
    }

    /**
     * A tap, at a user's pace: the app's screens drop a screen start that comes within 500 ms of
     * the one before (BaseActivity.startActivity), so a second passes first.
     */
    private void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        host.click(view);
    }

    private SearchDeviceActivity openSearch(MainActivity main) {
        tap(main.findViewById(R.id.tab_device));
        tap(main.findViewById(R.id.item_device_state));
        // The device tab's state item opens the search screen; front waits for it.
        return host.front(SearchDeviceActivity.class);
    }

    private boolean scanning() {
        // Scanning means at least one LE scan callback is registered on the default adapter.
        return !shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().isEmpty();
    }

    /** The list's row showing address, laid out as on screen. */
    private static View row(RecyclerView list, String address) {
        // Measured and laid out at a fixed 1080 × 1920 so the RecyclerView attaches rows for its
        // current items without a drawn frame; only attached rows are searched, so a row outside
        // that area is not found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView mac = list.getChildAt(i).findViewById(R.id.tv_mac);
            // Rows with no address view are skipped; null is returned when no row matches.
            if (mac != null && address.contentEquals(mac.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the toast shown last, or "". */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // No toast, or one with no view, gives "" so that contains checks fail instead of
        // throwing.
        if (toast == null || toast.getView() == null) {
            return "";
        }
        List<String> texts = new ArrayList<>();
        collect(toast.getView(), texts);
        // All texts found depth first, joined with single spaces.
        return String.join(" ", texts);
    }

    private static void collect(View view, List<String> texts) {
        // A TextView is taken whole; only a ViewGroup is searched further.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private Intent external(String action) {
        // The first recorded intent with the action is returned.
        for (Intent intent : host.external) {
            if (action.equals(intent.getAction())) {
                return intent;
            }
        }
        // Fails the test with every recorded intent listed.
        throw new AssertionError("the app did not open " + action + ": " + host.external);
    }

    private ShadowAlarmManager.ScheduledAlarm alarm() {
        // Null when no alarm is scheduled.
        return shadowOf((AlarmManager) host.app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
    }

    /**
     * A pull down on the list once the screen has settled. The layout takes the finger's drag and
     * then calls its listener, the app's, at the end of an animation that Robolectric does not
     * draw: the drag's end is that call.
     */
    private void pull(SwipeRefreshLayout layout) {
        // The same one-second settle as tap, so a screen started just before has settled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        try {
            // The app's refresh listener is held in a private field of the library's layout.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            // Set first, so the layout is in the refreshing state that a real drag leaves before
            // the listener runs.
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field ends the test here.
            throw new AssertionError(e);
        }
    }

    /** The scan icon of the search screen, and the camera pointed at the code on the watch's box. */
    private void scanCode(SearchDeviceActivity search) throws Exception {
        // The code's text is "WATCH " followed by the watch's address in lower case.
        scanCode(search, "WATCH " + AppHost.WATCH_ADDRESS.toLowerCase());
    }

    private void scanCode(SearchDeviceActivity search, String code) throws Exception {
        // The scan icon is the right item of the search screen's title bar.
        tap(search.findViewById(R.id.title_bar_item).findViewById(R.id.title_right));
        ScanActivity scan = host.front(ScanActivity.class);
        show((CusScanView) scan.findViewById(R.id.cusScanView), code);
        // After a decode the scanner closes, and the search screen must be back in front.
        host.front(SearchDeviceActivity.class);
    }

    /** Points the scanner's camera at a QR code holding text, for one preview frame. */
    private void show(CusScanView scanner, String text) throws Exception {
        // The camera field stays unset until the camera has opened, so the test waits for it.
        host.runUntil("the camera", scanner::isCameraOpened);
        // The Camera is a private field of the library's BaseCameraView.
        Field field = com.rd.android.cameraview.BaseCameraView.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(scanner);
        // The frame is built to the preview size the camera is set to.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // A square code three quarters of the preview height, so it fits inside the frame with a
        // border.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height * 3 / 4, size.height * 3 / 4);
        // A frame in NV21 layout, the Camera preview default: width × height luma bytes, then half
        // as many chroma bytes. Example: 640 × 480 gives 460,800 bytes, a 360-pixel code, left 140
        // and top 60.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        int left = (size.width - code.getWidth()) / 2;
        int top = (size.height - code.getHeight()) / 2;
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                int cx = x - left;
                int cy = y - top;
                // A pixel is dark only inside the code's square and on a set module.
                boolean dark = cx >= 0 && cy >= 0 && cx < code.getWidth() && cy < code.getHeight() && code.get(cx, cy);
                // Only the luma plane is written: dark pixels get 16, all others 235, and the
                // chroma bytes stay 0.
                frame[y * size.width + x] = (byte) (dark ? 16 : 235);
            }
        }
        // Hands the frame to the registered preview callback as one camera preview frame.
        shadowOf(camera).invokePreviewCallback(frame);
    }

    /** A day's history as the history screens read it (HistoryUtils). */
    private HistoryDBBean read(MainActivity main, DeviceDataSyncs kind, long start, long end) {
        HistoryUtils history = new HistoryUtils(main);
        List<HistoryDBBean> got = new ArrayList<>();
        // Each result is collected; the first one is returned.
        history.setListener(got::add);
        GetHistoryDBBean request = new GetHistoryDBBean(kind);
        request.setStartTime(start);
        request.setEndTime(end);
        history.getHistory(request);
        // The read may need the server, so the result is waited for.
        host.runUntil(kind + " read", () -> !got.isEmpty());
        // Unregistered so later results do not reach this helper's list.
        history.unregister();
        return got.get(0);
    }
}
