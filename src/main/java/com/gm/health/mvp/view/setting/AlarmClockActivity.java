/*
 * Lists the alarm clocks held in one PrizeAlarmClockBean, opens one for editing or adds a new one,
 * and keeps a master switch in step with the individual switches. AlarmClockPresenter loads the
 * bean into onData, which fills the adapter. Changes made through the adapter or the master switch
 * are written back with presenter.saveData.
 */
package com.gm.health.mvp.view.setting;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gm.health.R;
import com.gm.health.adapter.AlarmClockItem;
import com.gm.health.databinding.ActivityAlarmClockBinding;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.contract.setting.AlarmClockContract;
import com.gm.health.mvp.presenter.setting.AlarmClockPresenter;
import com.gm.prizemodel.greendao.bean.device.PrizeAlarmClockBean;
import com.gm.prizeutils.LogUtils;

public class AlarmClockActivity extends BaseActivity<ActivityAlarmClockBinding, AlarmClockPresenter> implements AlarmClockContract.View {

    private AlarmClockItem adapter;
    /**
     * Starts empty so the add button works before onData, which replaces it with the loaded bean.
     */
    private PrizeAlarmClockBean alarmClockBean = new PrizeAlarmClockBean();

    @Override
    public ActivityAlarmClockBinding initBinding() {
        return ActivityAlarmClockBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        binding.titleBarItem.initTitle(this, R.string.smart_alarm_recommond, true);
        binding.buttonView.setOnClickListener(v -> {
            // The new alarm's idName is the current count, so with 3 alarms the editor opens at
            // index 3, one past the last.
            GoToActivity(EditAlarmClockActivity.class, "idName", alarmClockBean.getAlarmClocks().size());
        });

        adapter = new AlarmClockItem(this);
        adapter.setListener(new AlarmClockItem.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                GoToActivity(EditAlarmClockActivity.class, "idName", position);
            }

            // Saves the whole bean after any item change, then checks the master switch if at
            // least one alarm has switch_on_off above 0.
            @Override
            public void onItemChange() {
                presenter.saveData(adapter.getBean());

                boolean close = false;
                for (PrizeAlarmClockBean.AlarmClock alarmClock : adapter.getBean().getAlarmClocks()) {
                    if (alarmClock.getSwitch_on_off() > 0) {
                        close = true;
                        break;
                    }
                }
                binding.miAll.setCheck(close);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);

        binding.miAll.setOnClickListener(v -> {
            // The master switch is flipped first, and its new state is then written to every alarm
            // as 1 or 0. All alarms end up on or all off before the bean is saved.
            binding.miAll.setCheck(!binding.miAll.isChecked());
            for (PrizeAlarmClockBean.AlarmClock alarmClock : adapter.getBean().getAlarmClocks()) {
                alarmClock.setSwitch_on_off(binding.miAll.isChecked() ? 1 : 0);
                adapter.setList(adapter.getBean());
            }
            presenter.saveData(adapter.getBean());
        });
    }

    @Override
    public void attachView() {
        presenter = new AlarmClockPresenter();
        presenter.attachView(this, this);
    }

    @Override
    public void saveSuccess() {

    }

    @Override
    public void onData(PrizeAlarmClockBean bean) {
        alarmClockBean = bean;
        LogUtils.e("bean=" + bean.getAlarmClocks().size());
        adapter.setList(bean);
        binding.miAll.setVisibility(bean.getAlarmClocks().isEmpty() ? View.GONE : View.VISIBLE);
        // The add button hides once 8 alarms exist; the master switch hides when there are none.
        binding.buttonView.setVisibility(bean.getAlarmClocks().size() < 8 ? View.VISIBLE : View.GONE);

        boolean close = false;
        for (PrizeAlarmClockBean.AlarmClock alarmClock : adapter.getBean().getAlarmClocks()) {
            if (alarmClock.getSwitch_on_off() > 0) {
                close = true;
                break;
            }
        }
        binding.miAll.setCheck(close);

    }
}
