package com.gm.health.mvp.view.setting.sport;

import static com.gm.health.host.AppHost.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.TextureMapView;
import com.gm.health.R;
import com.gm.health.adapter.pager.SportingPagerAdapter;
import com.gm.health.host.AppHost;
import com.gm.health.host.PlayServices;
import com.gm.health.mvp.view.main.MainActivity;
import com.gm.health.mvp.view.setting.sport.fragment.GoogleSportingTrackFragment;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportDetailHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean;
import com.gm.prizemodel.tray.bean.watch.sync.DeviceDataSyncType;
import com.gm.prizeutils.SportType;
import com.gm.watch.user.model.dto.ActivityProto;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/**
 * The sport jobs: recording a sport that the phone starts, the watch measures and the phone's GPS
 * tracks, on a phone with Play services, and the sport records with a record's track,
 * details and chart pages, on one without them, where the track pages are the AMap ones.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp-xhdpi")
public class SportJobsTest {
    private static final long HOUR = 3_600_000L;

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    @Config(shadows = {PlayServices.Availability.class, PlayServices.FusedLocation.class, PlayServices.Maps.class,
            PlayServices.MapFragment.class})
    public void sportStartedOnThePhoneIsRecordedWithTheWatchsFiguresAndTheGpsTrack() {
        MainActivity main = bound();
        host.click(main.findViewById(R.id.tab_sport));
        // the type pop-up: walking
        host.click(main.findViewById(R.id.lin_sport));
        PopupWindow popup = shadowOf(host.app).getLatestPopupWindow();
        RecyclerView types = popup.getContentView().findViewById(R.id.recyclerView);
        host.runUntil("the sport types", () -> types.findViewHolderForAdapterPosition(SportType.WALK.ordinal()) != null);
        host.click(types.findViewHolderForAdapterPosition(SportType.WALK.ordinal()).itemView);
        assertEquals("Walking", text(main.findViewById(R.id.lin_sport), R.id.tv_sport_type));

        // GO, the countdown, then the sport runs on the watch
        host.click(main.findViewById(R.id.bt_start));
        SportingActivity sporting = host.front(SportingActivity.class);
        View screen = sporting.getWindow().getDecorView();
        host.runUntil("the watch told to start", () -> host.watch.getWritten(RealtekBeanEnum.WriteSportState) != null);
        assertArrayEquals(new byte[]{1, 1}, host.watch.getWritten(RealtekBeanEnum.WriteSportState));

        // a GPS fix within 15 m: the warning goes
        PlayServices.fix(host.app, 22.5431, 114.0579);
        host.runUntil("the GPS warning gone", () -> screen.findViewById(R.id.gps_statusWarn).getVisibility() == View.GONE);

        // the watch's live figures, on the details page and on the Google track page
        host.watch.sportData(1200, 5000, 1500, 120);
        host.shows(screen, R.id.tvMileage, "1.2");
        host.shows(screen, R.id.tvCalorie, "50.0kcal");
        host.shows(screen, R.id.heartRate_Tv, "120BPM");
        host.click(screen.findViewById(R.id.iv_map));
        ViewPager pages = (ViewPager) sporting.findViewById(R.id.feeds_more_pager);
        assertEquals(1, pages.getCurrentItem());
        assertTrue(((SportingPagerAdapter) pages.getAdapter()).getTrackFragment() instanceof GoogleSportingTrackFragment);
        host.shows(screen, R.id.tv_Mileage, "1.2");
        host.shows(screen, R.id.tv_Calorie, "50.0kcal");
        host.click(screen.findViewById(R.id.ivCloseMap));

        // paused on the phone, and the app swiped away; the watch, which keeps the sport's time,
        // starts it again after 80 s (broadcast 1010), and the app brings the sport back up
        host.click(screen.findViewById(R.id.bt_pause));
        host.runUntil("the watch told to pause", () -> host.watch.getWritten(RealtekBeanEnum.WriteSportState)[1] == 2);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bt_stop).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(80));
        host.launch();
        host.front(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the screen takes one start per 500 ms
        host.watch.sportState(SportType.WALK.getType(), 1);
        SportingActivity again = host.front(SportingActivity.class);
        View back = again.getWindow().getDecorView();
        host.runUntil("playing again", () -> back.findViewById(R.id.bt_pause).getVisibility() == View.VISIBLE);
        PlayServices.fix(host.app, 22.5441, 114.0579); // 111 m on
        host.watch.sportData(2000, 8000, 2600, 125);
        host.shows(back, R.id.tvMileage, "2.0");
        host.runUntil("the second fix on the track", () -> host.app.sportDetailHistoryBean != null
                && track(host.app.sportDetailHistoryBean.getStartTime()).contains(22.5441));

        // pause and stop: the record is kept with the watch's figures and both fixes
        host.click(back.findViewById(R.id.bt_pause));
        host.runUntil("paused", () -> back.findViewById(R.id.bt_stop).getVisibility() == View.VISIBLE);
        host.click(back.findViewById(R.id.bt_stop));
        host.front(MainActivity.class);
        assertEquals(0, host.watch.getWritten(RealtekBeanEnum.WriteSportState)[1]);
        List<SportHistoryBean> records = host.app.getDeviceBinderUtils().getSportHistoryBean(0, Long.MAX_VALUE);
        assertEquals(1, records.size());
        SportHistoryBean record = records.get(0);
        assertEquals(SportType.WALK, record.getSportType());
        assertEquals(2000, record.getDistance());
        assertEquals(8000, record.getCal(), 0);
        assertEquals(2600, record.getSteps());
        assertTrue("duration " + record.getDuration(), record.getDuration() >= 80);
        assertEquals(List.of(22.5431, 22.5441), track(record.getStartTime()));
    }

    @Test
    public void sportRecordsAndARecordsTrackDetailsAndChartPages() throws Exception {
        // a walk the watch recorded (no track), and a run with a track that another phone of the
        // account uploaded to the server
        host.watch.addSport(SportType.WALK.getType(), today(HOUR), today(HOUR + HOUR / 2), 3000, 20000, 4000, 120,
                110, 120, 130);
        MainActivity main = bound();
        host.runUntil("the walk's heart rates stored", // stored on the SQL thread after the sync ends
                () -> !host.app.getDeviceBinderUtils().getSportDetailHistoryBean(today(HOUR)).isEmpty());
        ActivityProto.ActivityRecord.Builder run = ActivityProto.ActivityRecord.newBuilder()
                .setType(ActivityProto.ActivityRecord.ActivityType.RUNNING)
                .setStartTime(today(3 * HOUR) / 1000).setEndTime(today(3 * HOUR) / 1000 + 1200)
                .setDuration(1200).setDistance(2500).setCal(15000).setSteps(3000).setAvgHr(130);
        int[] rates = {120, 130, 140, 130};
        for (int i = 0; i < rates.length; i++) {
            run.addDetail(ActivityProto.ActivityDetail.newBuilder().setTime(i * 300L).setHr(rates[i])
                    .setLat(22.5431 + i * 0.001).setLon(114.0579).setDistance(i * 800L));
        }
        host.post("activity/upload", ActivityProto.Activity.newBuilder().setMac(AppHost.WATCH_ADDRESS).addRecord(run)
                .build().toByteArray(), "application/octet-stream", host.app.getUser_2().getToken());

        // the month's records from the "me" tab
        host.click(main.findViewById(R.id.tab_me));
        host.click(main.findViewById(R.id.mi_sport));
        SportRecordActivity records = host.front(SportRecordActivity.class);
        RecyclerView list = (RecyclerView) records.findViewById(R.id.recycler_view);
        host.runUntil("the month's records", () -> list.getAdapter().getItemCount() == 3);
        View head = row(list, 0);
        host.shows(head, R.id.num_Tv, "2 times");
        host.shows(head, R.id.duration_Tv, "50 min");
        host.shows(head, R.id.cal_Tv, "350.0 kcal");

        // the run: its track on the AMap page, its details and its chart
        host.click(rowOf(list, "Running"));
        SportRecordDetailActivity detail = host.front(SportRecordDetailActivity.class);
        View pages = detail.getWindow().getDecorView();
        host.runUntil("three pages", () -> tabs(detail).equals(List.of("Track", "Details", "Chart")));
        host.shows(pages, R.id.distance_Tv, "2.5 km");
        host.shows(pages, R.id.duration_tv, "00:20:00");
        assertTrue(pages.findViewById(R.id.map) instanceof TextureMapView);
        host.shows(pages, R.id.sport_detail_step, "3000");
        host.shows(pages, R.id.sport_detail_max_heart, "140bpm");
        host.shows(pages, R.id.heart_rate_aver_height, "Average:130bpm\t\tMax:140bpm");
        detail.finish();

        // the walk from the watch: details and chart only
        host.front(SportRecordActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the screen takes one start per 500 ms
        host.click(rowOf(list, "Walking"));
        SportRecordDetailActivity walk = host.front(SportRecordDetailActivity.class);
        View walkPages = walk.getWindow().getDecorView();
        host.runUntil("two pages", () -> tabs(walk).equals(List.of("Details", "Chart")));
        host.shows(walkPages, R.id.duration_tv, "00:30:00");
        host.shows(walkPages, R.id.sport_detail_ave_heart, "120bpm");
        host.shows(walkPages, R.id.sport_detail_max_heart, "130bpm");
        host.shows(walkPages, R.id.sport_detail_min_heart, "110bpm");
    }

    // ------------------------------------------------------------------ helpers

    /** The latitudes on the stored track of the sport started then, each once, in order. */
    private List<Double> track(long startTime) {
        List<Double> latitudes = new ArrayList<>();
        for (SportDetailHistoryBean detail : host.app.getDeviceBinderUtils().getSportDetailHistoryBean(startTime)) {
            if (detail.getLat() != 0 && !latitudes.contains(detail.getLat())) {
                latitudes.add(detail.getLat());
            }
        }
        return latitudes;
    }

    private static long today(long offset) {
        return LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() + offset;
    }

    /** The watch bound from the start (the harness's preset) and its first sync over. */
    private MainActivity bound() {
        try {
            MainActivity main = host.watchBound();
            host.runUntil("the first sync", () -> host.app.getDeviceEvent().getStatusBean().isInitFinish()
                    && host.app.getDeviceEvent().getStatusBean().getSyncType() == DeviceDataSyncType.SyncEnd);
            return main;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A sport record posted to the server as another phone of the signed-in account posts it. */
    private View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        host.runUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The record row of that sport type. */
    private View rowOf(RecyclerView list, String type) {
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (type.equals(text(row, R.id.sportType_Tv))) {
                return row;
            }
        }
        throw new AssertionError("no " + type + " record");
    }

    /** The titles of a record's pages. */
    private static List<String> tabs(Activity detail) {
        ViewGroup tab = detail.findViewById(R.id.tab);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tab.getChildCount(); i++) {
            titles.add(((TextView) tab.getChildAt(i)).getText().toString());
        }
        return titles;
    }
}
