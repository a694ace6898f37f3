/*
 * Shows the alarms held in one PrizeAlarmClockBean as a RecyclerView list, each row giving the
 * alarm time, its repeat days and an on/off switch. setList swaps in a whole bean and redraws
 * every row. Rows read straight from that shared bean by position, so switch toggles are written
 * back into it and the caller can fetch the edited bean through getBean. Row taps and switch
 * changes both go to one OnItemClickListener, which must be set before the user can interact
 * because neither path checks it for null.
 */
package com.gm.health.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gm.health.databinding.ItemAlarmClockBinding;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.greendao.bean.device.PrizeAlarmClockBean;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.StringUtils;

public class AlarmClockItem extends RecyclerView.Adapter<AlarmClockItem.ViewHolder> {

    /**
     * Replaced wholesale by setList; getItemCount and every row read alarms from its
     * getAlarmClocks list by position.
     */
    private PrizeAlarmClockBean bean = new PrizeAlarmClockBean();
    private BaseActivity context;
    private PrizeUserBean userBean;

    private AlarmClockItem.OnItemClickListener listener;

    public PrizeAlarmClockBean getBean() {
        return bean;
    }

    public void setListener(AlarmClockItem.OnItemClickListener listener) {
        this.listener = listener;
    }

    public AlarmClockItem(BaseActivity context) {
        this.context = context;
        // The user is read once, at construction; its isTimeType flag is passed to DateUtils in
        // every row to choose the time format.
        this.userBean = context.getMyApplication().getUser_2();
    }

    public void setList(PrizeAlarmClockBean bean) {
        this.bean = bean;
        // Full refresh, since the new bean may hold a different number of alarms than the old one.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AlarmClockItem.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAlarmClockBinding binding = ItemAlarmClockBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AlarmClockItem.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AlarmClockItem.ViewHolder holder, int position) {
        holder.initData(position);
    }

    @Override
    public int getItemCount() {
        // Row count is the size of the bean's alarm list, and rows index that same list by
        // position.
        return bean.getAlarmClocks().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemAlarmClockBinding binding;
        /**
         * Position of the alarm last bound to this holder; both the click handler and the switch
         * handler use it to find their alarm.
         */
        private int position = 0;
        private boolean isBinding = false;

        public ViewHolder(ItemAlarmClockBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(this);
            // Registered once per holder, so it writes to whichever alarm was bound last.
            // setChecked in initData also fires it when the state differs; those calls are
            // ignored so only user changes call onItemChange.
            binding.switch1.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isBinding) {
                    return;
                }
                bean.getAlarmClocks().get(position).setSwitch_on_off(isChecked ? 1 : 0);
                listener.onItemChange();
            });
        }

        public void initData(int position) {
            this.position = position;

            // Builds a zero-padded time string before formatting, e.g. hour 7 and minute 5 give
            // "07:05", which DateUtils then renders using the user's time type.
            binding.tvTime.setText(DateUtils.getTimeHHMM12or24(context, String.format("%02d:%02d", bean.getAlarmClocks().get(position).getHour(), bean.getAlarmClocks().get(position).getMinute()), userBean.isTimeType()));
            // The alarm's repeat-day flag is turned into readable text by
            // StringUtils.weeks2String.
            binding.tvWeek.setText(StringUtils.weeks2String(context, bean.getAlarmClocks().get(position).getDay_repeat_flag()));

            // The flag must be cleared right after setChecked, or later user toggles would be
            // dropped as well.
            isBinding = true;
            // Any switch value above zero counts as on.
            binding.switch1.setChecked(bean.getAlarmClocks().get(position).getSwitch_on_off() > 0);
            isBinding = false;
        }

        @Override
        public void onClick(View v) {
            // Reports the position stored by the last initData call.
            listener.onItemClick(position);
        }
    }

    public interface OnItemClickListener {
        /**
         * onItemClick receives the tapped row's position; onItemChange carries no arguments and
         * fires after a user toggle has already been stored in the bean, so the receiver reads the
         * change through getBean.
         */
        void onItemClick(int position);

        void onItemChange();
    }
}
