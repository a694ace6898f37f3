/*
 * Edits one alarm, or creates a new one, at index id in the device's alarm list. The presenter
 * delivers the whole list through onData. An id equal to the list size appends a new alarm set to
 * the current time, an existing index loads that alarm and shows the delete button, and a larger
 * id closes the screen. The time dialog changes hour and minute on the list entry itself. Save
 * sets the repeat days, switches the alarm on, stamps the date of its next ring and sends the
 * whole list. Delete removes the entry and sends the list, and saveSuccess closes the screen.
 */
package com.gm.health.mvp.view.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.gm.health.R;
import com.gm.health.databinding.ActivityAlarmClockEditBinding;
import com.gm.health.dialog.TimeDialog;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.contract.setting.EditAlarmClockContract;
import com.gm.health.mvp.presenter.setting.EditAlarmClockPresenter;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.greendao.bean.device.PrizeAlarmClockBean;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.StringUtils;

public class EditAlarmClockActivity extends BaseActivity<ActivityAlarmClockEditBinding, EditAlarmClockPresenter> implements EditAlarmClockContract.View {
    /**
     * Used as the key both for the launching intent extra and for the saved instance state.
     */
    public static final String idName = "idName";

    private TimeDialog timeDialog;
    private PrizeAlarmClockBean alarmClockBean = new PrizeAlarmClockBean();
    /**
     * Index into getAlarmClocks(), not a stored alarm identifier; it defaults to 0 when no extra
     * is given.
     */
    private int id = 0;
    private PrizeUserBean userBean;
    private boolean isSaveSuccess = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // id is set before super.onCreate, so anything the base onCreate starts can already read
        // it.
        if (savedInstanceState != null) {
            id = savedInstanceState.getInt(idName, 0);
        } else {
            id = getIntent().getIntExtra(idName, 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(idName, this.id);
    }

    @Override
    public ActivityAlarmClockEditBinding initBinding() {
        return ActivityAlarmClockEditBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        userBean = getMyApplication().getUser_2();
        // Without a user there is no 12/24-hour setting for the dialog and hints, so the screen is
        // left.
        if (userBean == null) {
            onBackPressed();
            return;
        }
        binding.titleBarItem.initTitle(this, R.string.smart_alarm_eit, true);
        binding.titleBarItem.initTitleRight(R.string.save, view -> {
            // Relies on onData having already loaded or appended the entry at index id.
            PrizeAlarmClockBean.AlarmClock clock = alarmClockBean.getAlarmClocks().get(id);
            clock.setDay_repeat_flag(binding.weekView.getWeekByte());
            clock.setSwitch_on_off(1);
            long currentTime = System.currentTimeMillis();
            // Builds today's date with the alarm's hour and minute, then compares it in seconds
            // with the current time.
            String s = String.format("%d-%d-%d %02d:%02d", StringUtils.orInt(DateUtils.long2Y(currentTime)),
                    StringUtils.orInt(DateUtils.long2M(currentTime)), StringUtils.orInt(DateUtils.long2d(currentTime))
                    , clock.getHour(), clock.getMinute());
            long long1 = DateUtils.YMDHM2Long(s) / 1000;
            // alarm time already passed today: schedule it for tomorrow
            if (long1 <= currentTime / 1000) {
                // When the alarm time is not later than now, one day (86400000 ms) is added, so a
                // 07:30 alarm saved at 09:00 is stamped with tomorrow's date. An alarm equal to
                // the current minute also rolls over.
                currentTime += 86400000;
            }
            // Only the last two digits of the year are stored.
            clock.setYear(StringUtils.orInt(DateUtils.long2Y(currentTime)) % 100);
            clock.setMonth(StringUtils.orInt(DateUtils.long2M(currentTime)));
            clock.setDay(StringUtils.orInt(DateUtils.long2d(currentTime)));

            // The whole list is saved, not just the edited alarm; saveSuccess is then expected to
            // close the screen.
            presenter.saveData(alarmClockBean);
        });
        // The 24-hour picker is used when isTimeType() is false, and the same flag is passed to
        // getTimeHHMM12or24 for the hint text.
        timeDialog = TimeDialog.getInstance(this)
                .setIs24HourView(!userBean.isTimeType())
                .setCallback((hour, minute) -> {
                    alarmClockBean.getAlarmClocks().get(id).setHour(hour);
                    alarmClockBean.getAlarmClocks().get(id).setMinute(minute);
                    binding.miTime.setHint(DateUtils.getTimeHHMM12or24(this, String.format("%02d:%02d",
                            alarmClockBean.getAlarmClocks().get(id).getHour(), alarmClockBean.getAlarmClocks().get(id).getMinute()), userBean.isTimeType()));
                });
        binding.miTime.setOnClickListener(view -> timeDialog.show());
        binding.buttonView.setOnClickListener(view -> {
            // Removes by index, so later alarms shift down one place before the list is saved.
            alarmClockBean.getAlarmClocks().remove(id);
            presenter.saveData(alarmClockBean);
        });
    }

    @Override
    public void attachView() {
        presenter = new EditAlarmClockPresenter();
        presenter.attachView(this, this);
    }

    @Override
    public void saveSuccess() {
        // Set before finish, so an onData that arrives after saving does not reload or recreate
        // the alarm.
        isSaveSuccess = true;
        finish();
    }

    @Override
    public void onData(PrizeAlarmClockBean alarmClockBean) {
        if (isSaveSuccess) return;
        this.alarmClockBean = alarmClockBean;
        PrizeAlarmClockBean.AlarmClock clock;
        // id < size edits an existing alarm, id == size appends a new one, and id > size closes
        // the screen.
        if (alarmClockBean.getAlarmClocks().size() > id) {
            clock = alarmClockBean.getAlarmClocks().get(id);
            binding.buttonView.setVisibility(View.VISIBLE);
        } else if (alarmClockBean.getAlarmClocks().size() == id) {
            // A new alarm starts at the current date, hour and minute, is switched on, and takes
            // its index as its id; the delete button stays hidden because there is nothing saved
            // to delete yet.
            clock = new PrizeAlarmClockBean.AlarmClock();
            long currentTime = System.currentTimeMillis();
            clock.setYear(StringUtils.orInt(DateUtils.long2Y(currentTime)) % 100);
            clock.setMonth(StringUtils.orInt(DateUtils.long2M(currentTime)));
            clock.setDay(StringUtils.orInt(DateUtils.long2d(currentTime)));
            clock.setHour(StringUtils.orInt(DateUtils.long2H(currentTime)));
            clock.setMinute(StringUtils.orInt(DateUtils.long2m(currentTime)));
            clock.setId(id);
            clock.setSwitch_on_off(1);
            this.alarmClockBean.getAlarmClocks().add(clock);
            binding.buttonView.setVisibility(View.GONE);
        } else {
            finish();
            return;
        }
        // Seeds the dialog and the week selector from the chosen entry, so a later save keeps its
        // repeat days unless the user changes them.
        timeDialog.setCurrentItem(this.alarmClockBean.getAlarmClocks().get(id).getHour(),
                this.alarmClockBean.getAlarmClocks().get(id).getMinute());
        binding.weekView.setWeekByte(clock.getDay_repeat_flag());
        binding.miTime.setHint(DateUtils.getTimeHHMM12or24(this, String.format("%02d:%02d", clock.getHour(), clock.getMinute()), userBean.isTimeType()));
    }

}
