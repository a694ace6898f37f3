/*
 * Lists sport records for a period under a summary header row, or shows a single placeholder row
 * when there are no records. setSportDBBean supplies the period, its totals and record list, and
 * clean clears it; the item count, view types and binding are all derived from that one field. Row
 * 0 shows the period totals and each row n from 1 up shows record n-1. Times and distances follow
 * the user's 12/24-hour and km/mile settings, read once in the constructor. Clicks on record rows
 * pass the adapter position, still offset by the header, to the listener.
 */
package com.gm.health.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gm.health.R;
import com.gm.health.databinding.AdapterEmptyBinding;
import com.gm.health.databinding.ItemSportRecordContentBinding;
import com.gm.health.databinding.ItemSportRecordHeadBinding;
import com.gm.health.history.bean.SportDBBean;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean;
import com.gm.prizeutils.CalendarUtils;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.MathUtils;
import com.gm.prizeutils.SportType;
import com.gm.prizeutils.StringUtils;
import com.gm.prizeutils.UnitUtils;

public class SportRecordAdapter extends RecyclerView.Adapter<SportRecordAdapter.MyViewHolder> {
    private BaseActivity context;
    private OnItemListener.OnItemClickListener listener;
    /**
     * Null means no period has been set; the placeholder then shows linSearch instead of the
     * no-data text.
     */
    private SportDBBean sportDBBean;
    private PrizeUserBean userBean;

    public SportRecordAdapter(BaseActivity activity) {
        this.context = activity;
        // The user settings are read at construction and reused for every bind.
        userBean = context.getMyApplication().getUser_2();
    }

    public void setListener(OnItemListener.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returning to null brings the placeholder back with linSearch visible.
     */
    public void clean() {
        sportDBBean = null;
        notifyDataSetChanged();
    }
    public void setSportDBBean(SportDBBean sportDBBean) {
        this.sportDBBean = sportDBBean;
        notifyDataSetChanged();
    }
    public final int TYPE_EMPTY = 0;
    public final int TYPE_HEADER = 1;
    public final int TYPE_NORMAL = 2;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_EMPTY: {
                AdapterEmptyBinding inflate = AdapterEmptyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new MyViewHolder(inflate);
            }
            case TYPE_HEADER: {
                ItemSportRecordHeadBinding inflate = ItemSportRecordHeadBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new MyViewHolder(inflate);
            }
            default: {
                ItemSportRecordContentBinding inflate = ItemSportRecordContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new MyViewHolder(inflate);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An empty record list is treated like no data, so the header row is not shown either.
        if (sportDBBean == null || sportDBBean.getList().isEmpty()) {
            return TYPE_EMPTY;
        } else {
            if (position == 0) {
                return TYPE_HEADER;
            } else {
                return TYPE_NORMAL;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Position 0 is either the header or the placeholder; neither reads the bean, so null is
        // passed.
        if (position == 0) {
            holder.upData(null, position);
        } else {
            holder.upData(getSportHistoryBean(position), position);
        }
    }

    // Position 0 is the header, so records are shifted by one
    public SportHistoryBean getSportHistoryBean(int position) {
        return sportDBBean.getList().get(position - 1);
    }

    @Override
    public int getItemCount() {
        // Counts the header as well, e.g. 3 records give 4 rows, and null or empty gives 1.
        return sportDBBean == null || sportDBBean.getList().isEmpty() ? 1 : sportDBBean.getList().size() + 1;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemSportRecordContentBinding binding;
        private ItemSportRecordHeadBinding headBinding;
        private AdapterEmptyBinding emptyBinding;
        private int position;

        public MyViewHolder(ItemSportRecordContentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Reports the raw adapter position; getSportHistoryBean(position) maps it back to the
            // record.
            binding.getRoot().setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            });
        }

        public MyViewHolder(AdapterEmptyBinding inflate) {
            super(inflate.getRoot());
            this.emptyBinding = inflate;
        }

        public MyViewHolder(ItemSportRecordHeadBinding inflate) {
            super(inflate.getRoot());
            this.headBinding = inflate;
        }

        public void upData(SportHistoryBean bean, int position) {
            this.position = position;
            if (binding != null) {
                // Each end time is formatted as HH:mm first, then converted by getTimeHHMM12or24
                // according to the user's time type, and the two are joined with "~".
                binding.titleTimeTv.setText(DateUtils.getTimeHHMM12or24(context, DateUtils.millis2String(bean.getStartTime(), "HH:mm"), userBean.isTimeType()) + "~" + DateUtils.getTimeHHMM12or24(context, DateUtils.millis2String(bean.getEndTime(), "HH:mm"), userBean.isTimeType()));
                binding.sportTypeTv.setText(bean.getSportType().getTextId());
                binding.dateTv.setText(CalendarUtils.timestampToStr(context, bean.getStartTime()));
                binding.durationTv.setText(DateUtils.getSecond2HMS(bean.getDuration()));
                // Duration-based sports and biking show only calories, in the step field; the
                // other two fields are blanked because a recycled holder may still show text from
                // a walking or running row.
                if (bean.getSportType().isCalculateDuration()) {
                    // Calories are stored in hundredths, e.g. 12345 becomes 123.45 before
                    // formateDouble.
                    binding.stepTv.setText(context.getString(R.string.calories_num, String.valueOf(MathUtils.formateDouble(bean.getCal() / 100d))));
                    binding.distanceTv.setText("");
                    binding.calTv.setText("");
                } else if (bean.getSportType() == SportType.BIKING) {
                    binding.stepTv.setText(context.getString(R.string.calories_num, String.valueOf(MathUtils.formateDouble(bean.getCal() / 100d))));
                    binding.distanceTv.setText("");
                    binding.calTv.setText("");
                } else {
                    binding.stepTv.setText(bean.getSteps() + context.getString(R.string.steps_unit));
                    binding.distanceTv.setText(UnitUtils.kmOrMile(bean.getDistance(), userBean.isDisType()));
                    binding.calTv.setText(context.getString(R.string.calories_num, String.valueOf(MathUtils.formateDouble(bean.getCal() / 100d))));
                }

            }
            if (headBinding != null) {
                headBinding.dateTv.setText(DateUtils.long2YM(sportDBBean.getStartTime()));
                // The period time is in seconds; for example, 5430 / 60 = 90.5 before
                // formateDoubleDown and StringUtils.getMin.
                double min = MathUtils.formateDoubleDown(sportDBBean.getTime() / 60d);
                headBinding.durationTv.setText(context.getString(R.string.minutes, StringUtils.getMin(min)));
                headBinding.numTv.setText(context.getString(R.string.times, String.valueOf(sportDBBean.getSize())));
                headBinding.calTv.setText(context.getString(R.string.calories_num, String.valueOf(MathUtils.formateDouble(sportDBBean.getCal() / 100d))));

            }
            if (emptyBinding != null) {
                // A null period shows linSearch, while a set period with an empty list shows the
                // no-data text.
                emptyBinding.linSearch.setVisibility(sportDBBean == null ? View.VISIBLE : View.GONE);
                emptyBinding.tvNoData.setVisibility(sportDBBean == null ? View.GONE : View.VISIBLE);
            }

        }
    }
}
