/*
 * Drives each watch setting through its screens on the bound watch, then checks both what the
 * watch holds afterwards and what the app shows for it. Every test gets a fresh AppHost whose
 * watch starts with no cycle. A BoundWatch opens screens from its main activity and reads settings
 * back from the watch, and the host is closed after each test. Screens save on a button, on back
 * or as soon as a value is picked, so tests whose write lands later poll with host.runUntil before
 * they read. Two helpers find a fragment of the main activity and scroll the home list until a
 * given card is laid out.
 */
package com.gm.health.mvp.view.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gm.health.R;
import com.gm.health.host.AppHost;
import com.gm.health.mvp.view.main.fragment.MainHomeFragment;
import com.gm.health.adapter.main.home.MainHomeFemaleViewHolder;
import com.rd.tengfei.realtek.bean.AlarmClockBean;
import com.rd.tengfei.realtek.bean.read.ReadAlarmClockBean;
import com.rd.tengfei.realtek.bean.read.ReadDeviceConfigBean;
import com.rd.tengfei.realtek.bean.read.ReadFemaleHealthBean;
import com.rd.tengfei.realtek.bean.read.ReadHeartRateMonitorBean;
import com.rd.tengfei.realtek.bean.read.ReadScreenBean;
import com.rd.tengfei.realtek.bean.read.ReadSedentaryBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The watch's settings, set from the device tab of the main screen on the bound watch:
 * each is written to the watch and read back from the watch stand-in's state.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchSettingJobsTest {
    /**
     * Rebuilt for every test, so no watch or app state carries over from one test to the next.
     */
    private AppHost host;
    private BoundWatch w;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // Set before BoundWatch is built, so the first tap on the female-health row lands on
        // FemaleHealthInitActivity rather than the calendar.
        host.watch.setFemaleHealth(2000, 0, 0, 0, 0); // a new watch: no cycle set up
        w = new BoundWatch(host);
    }

    @After
    public void tearDown() {
        // Runs even when a test fails, so each test's host is released.
        host.close();
    }

    /** The cycle set up, its calendar, the reminders. */
    @Test
    public void femaleHealthCycleAndRemindersReachTheWatch() {
        // The set-up screen hands over to the reminder screen on its sure button, and the reminder
        // screen saves when the user goes back.
        FemaleHealthInitActivity init = w.open(w.main, R.id.mi_female_health, FemaleHealthInitActivity.class);
        w.pickText(init, R.id.tv_cycle_length, "30");
        w.pickText(init, R.id.tv_menstrual_length, "6");
        w.tap(init, R.id.bt_sure);
        FemaleHealthRemindActivity remind = host.front(FemaleHealthRemindActivity.class);
        w.tap(remind, R.id.mi_on_off);
        w.pickTime(remind, R.id.mi_remind_time, 8, 15);
        w.back(remind);

        // A new, empty read bean is filled from the watch's state, so every figure checked below
        // came from the watch.
        ReadFemaleHealthBean cycle = w.read(new ReadFemaleHealthBean());
        assertEquals(30, cycle.getMenstrualCycle());
        assertEquals(6, cycle.getMenstrualDays());
        assertTrue(cycle.isAlertSwitch());
        assertEquals(8, cycle.getAlertHour());
        assertEquals(15, cycle.getAlertMin());
        // setUp left these fields at zero, so values above zero show the set-up screen wrote a
        // start date of its own.
        assertTrue(cycle.getRecentMonth() > 0 && cycle.getRecentDay() > 0); // today, as the set-up screen offers

        // set up now: the home screen's female card opens the cycle calendar
        w.tap(w.main, R.id.tab_home);
        // The home fragment's view only exists once the home tab has been shown, which the tap
        // above arranges.
        RecyclerView cards = fragment(MainHomeFragment.class).requireView().findViewById(R.id.recyclerView);
        FemaleHealthActivity calendar = w.open(card(cards, MainHomeFemaleViewHolder.class), FemaleHealthActivity.class);
        // The calendar's cycle row shows the resource string formatted with the 30 days saved on
        // the set-up screen.
        assertEquals(calendar.getString(R.string.menstrual_period_long, 30), hint(calendar, R.id.mi_cycle_length));
    }

    /** An alarm added, edited, switched off and deleted. */
    @Test
    public void alarmsAddedEditedSwitchedOffAndDeletedOnTheWatch() {
        // On the alarm list, buttonView adds a new alarm; inside the edit screen of an existing
        // alarm, the same id deletes it.
        AlarmClockActivity list = w.open(w.main, R.id.mi_nz, AlarmClockActivity.class);
        EditAlarmClockActivity edit = w.open(list, R.id.buttonView, EditAlarmClockActivity.class);
        w.pickTime(edit, R.id.mi_time, 7, 30);
        w.tap(edit, R.id.title_right);
        host.front(AlarmClockActivity.class);
        List<AlarmClockBean> alarms = w.read(new ReadAlarmClockBean()).getAlarmClockBeans();
        assertEquals(1, alarms.size());
        assertEquals(7, alarms.get(0).getHour());
        assertEquals(30, alarms.get(0).getMinute());
        // A newly added alarm is switched on without any tap.
        assertEquals(1, alarms.get(0).getSwitch_on_off());

        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The list refills after the edit screen closes, so the row must be polled for before it
        // is tapped.
        host.runUntil("the alarm listed", () -> rows.getChildCount() == 1);
        edit = w.open(rows.getChildAt(0), EditAlarmClockActivity.class);
        w.pickTime(edit, R.id.mi_time, 6, 45);
        w.tap(edit, R.id.title_right);
        host.front(AlarmClockActivity.class);
        // The edit changes the alarm in place: it is still the first alarm, now at hour 6.
        assertEquals(6, w.read(new ReadAlarmClockBean()).getAlarmClockBeans().get(0).getHour());

        // Waits for the row to show the edited time, so the switch tapped next belongs to the
        // refreshed row.
        host.runUntil("the alarm shown at 06:45",
                () -> "06:45".equals(((TextView) rows.getChildAt(0).findViewById(R.id.tv_time)).getText().toString()));
        host.click(rows.getChildAt(0).findViewById(R.id.switch1));
        host.runUntil("the alarm off on the watch",
                () -> w.read(new ReadAlarmClockBean()).getAlarmClockBeans().get(0).getSwitch_on_off() == 0);
        // The list's master switch turns the alarm back on after its own row switch turned it off.
        host.click(list.findViewById(R.id.mi_all));
        host.runUntil("the alarm on again by the master switch",
                () -> w.read(new ReadAlarmClockBean()).getAlarmClockBeans().get(0).getSwitch_on_off() == 1);

        edit = w.open(rows.getChildAt(0), EditAlarmClockActivity.class);
        w.tap(edit, R.id.buttonView);
        host.front(AlarmClockActivity.class);
        assertTrue(w.read(new ReadAlarmClockBean()).getAlarmClockBeans().isEmpty());
    }

    /** The sedentary reminder, saved on back. */
    @Test
    public void sedentaryReminderReachesTheWatch() {
        SedentaryActivity sedentary = w.open(w.main, R.id.mi_jz, SedentaryActivity.class);
        w.tap(sedentary, R.id.mi_on_off);
        w.pickTime(sedentary, R.id.mi_start_time, 9, 0);
        w.pickTime(sedentary, R.id.mi_end_time, 18, 0);
        ((SeekBar) sedentary.findViewById(R.id.seekBar)).setProgress(30);
        w.back(sedentary);

        ReadSedentaryBean watch = w.read(new ReadSedentaryBean());
        assertEquals(1, watch.getOn_off());
        assertEquals(9, watch.getStart_hour());
        assertEquals(18, watch.getEnd_hour());
        assertEquals(60, watch.getSit_min());
        // Back on the main screen, the sedentary row's hint reflects the saved on/off state.
        assertEquals(host.app.getString(R.string.enabled), hint(w.main, R.id.mi_jz));
    }

    /** The heart-rate monitoring mode, saved on back. */
    @Test
    public void heartRateMonitorModeReachesTheWatch() {
        HeartRateMonitorActivity monitor = w.open(w.main, R.id.mi_xl, HeartRateMonitorActivity.class);
        w.tap(monitor, R.id.lin_manual_mode);
        w.back(monitor);

        // Choosing manual mode is stored on the watch as a detect period of 2.
        assertEquals(2, w.read(new ReadHeartRateMonitorBean()).getHrs_detect_period());
        assertEquals(host.app.getString(R.string.manual_mode), hint(w.main, R.id.mi_xl));
    }

    /** The screen's night hours, saved as soon as they are picked. */
    @Test
    public void screenNightHoursReachTheWatch() {
        DeviceSettingActivity settings = w.open(w.main, R.id.mi_setting, DeviceSettingActivity.class);
        ScreenActivity screen = w.open(settings, R.id.mi_screen, ScreenActivity.class);
        w.pickTime(screen, R.id.mi_start_time, 23, 0);
        w.pickTime(screen, R.id.mi_end_time, 6, 0);

        // Each time is written as soon as it is picked, after the call returns, so the end hour is
        // polled for. The night runs from 23 to 6, across midnight.
        host.runUntil("the night hours on the watch", () -> w.read(new ReadScreenBean()).getNight_end_hour() == 6);
        assertEquals(23, w.read(new ReadScreenBean()).getNight_start_hour());
    }

    /** Raise-to-wake, do-not-disturb and automatic sport detection switched on. */
    @Test
    public void raiseToWakeDoNotDisturbAndAutoSportReachTheWatch() {
        DeviceSettingActivity settings = w.open(w.main, R.id.mi_setting, DeviceSettingActivity.class);
        // Each screen saves on its single switch. Finishing the front activity returns to the
        // settings list before the next screen opens.
        w.tap(w.open(settings, R.id.mi_raise_hand, RaiseHandActivity.class), R.id.mi);
        host.front().finish();
        w.tap(w.open(settings, R.id.mi_not_disturb, NotDisturbActivity.class), R.id.mi);
        host.front().finish();
        w.tap(w.open(settings, R.id.mi_auto_sport, AutoSportActivity.class), R.id.mi);
        host.front().finish();
        host.front(DeviceSettingActivity.class);

        // the list reads the watch's settings again when it is back in front
        String enabled = host.app.getString(R.string.enabled);
        // Polled because the list reloads its hints after it returns to the front.
        host.runUntil("the settings list showing all three on", () -> enabled.equals(hint(settings, R.id.mi_raise_hand))
                && enabled.equals(hint(settings, R.id.mi_not_disturb)) && enabled.equals(hint(settings, R.id.mi_auto_sport)));
        ReadDeviceConfigBean watch = w.read(new ReadDeviceConfigBean());
        assertEquals(1, watch.getHangup_status());
        assertEquals(1, watch.getSilent_mode());
        assertEquals(1, watch.getAuto_sport_flag());
    }

    /** The hint a menu row shows (its state). */
    private static String hint(Activity screen, int id) {
        // Each menu row keeps its state text in a child view with the id tv_hint.
        return ((TextView) screen.findViewById(id).findViewById(R.id.tv_hint)).getText().toString();
    }

    /**
     * Returns the first attached fragment of the type, and fails the test if there is none.
     */
    private <F extends Fragment> F fragment(Class<F> type) {
        for (Fragment fragment : w.main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The card of the home screen's list that holder shows, scrolled into view. */
    private View card(RecyclerView cards, Class<?> holder) {
        // Each position is scrolled to and laid out in turn, because a view holder exists only for
        // rows on screen. Fails the test if no row uses the given holder class.
        for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
            cards.scrollToPosition(i);
            host.runUntil("the card laid out", () -> !cards.isLayoutRequested());
            RecyclerView.ViewHolder shown = cards.findViewHolderForAdapterPosition(i);
            if (holder.isInstance(shown)) {
                return shown.itemView;
            }
        }
        throw new AssertionError("no " + holder.getSimpleName() + " on the home screen");
    }
}
