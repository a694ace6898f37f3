/*
 * Wraps a DatePicker in a tip dialog and returns the confirmed year, month (1-12) and day through
 * TipCallBack. setCurrentItem and setMaxDate store their values and push them into the picker once
 * the view exists. onCreate applies the stored values, so setters may be called before or after
 * showing. The max date is kept both as milliseconds for the picker and as year, zero-based month
 * and day for the comparison in onDateChanged.
 */
package com.gm.health.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.DatePicker;

import androidx.activity.ComponentActivity;

import com.gm.health.databinding.DialogDateBinding;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.StringUtils;

public class DateDialog extends BaseTipDialog implements DatePicker.OnDateChangedListener {


    private DialogDateBinding binding;

    private int year = 2021;
    private int monthOfYear = 1;          //The number of months starting from zero
    private int dayOfMonth = 1;
    private long maxDate;

    private int yearMax = 2021;
    private int monthOfYearMax = 1;
    private int dayOfMonthMax = 1;

    private TipCallBack mCallback;

    int dayVisibility = 0;


    private DateDialog(ComponentActivity activity) {
        super(activity);
    }

    public static DateDialog getInstance(ComponentActivity activity) {
        return new DateDialog(activity);
    }

    public DateDialog setCallback(TipCallBack callback) {
        mCallback = callback;
        return this;
    }

    public DateDialog setCurrentItem(int year, int monthOfYear, int dayOfMonth) {
        this.year = year;
        // Callers pass a 1-based month; for example setCurrentItem(2021, 3, 15) stores month 2,
        // which the picker reads as March.
        this.monthOfYear = monthOfYear - 1;
        this.dayOfMonth = dayOfMonth;
        if (binding != null)
            binding.tpDate.init(this.year, this.monthOfYear, this.dayOfMonth, this);
        return this;
    }

    public DateDialog setMaxDate(long maxDate) {
        this.maxDate = maxDate;
        // Each part comes from DateUtils as text and falls back to the given default when it is
        // not a number; the month is shifted to zero-based to match the month onDateChanged
        // receives.
        yearMax = StringUtils.orInt(DateUtils.long2Y(maxDate), 2021);
        monthOfYearMax = StringUtils.orInt(DateUtils.long2M(maxDate), 1) - 1;
        dayOfMonthMax = StringUtils.orInt(DateUtils.long2D(maxDate), 1);
        // A max date of 0 leaves the picker without an upper limit.
        if (maxDate != 0 && binding != null)
            binding.tpDate.setMaxDate(maxDate);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DialogDateBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        binding.tpDate.init(year, monthOfYear, dayOfMonth, this);
        // Blocks focus on the picker's inner fields, so values change through the spinners rather
        // than by typing.
        binding.tpDate.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        if (maxDate != 0)
            binding.tpDate.setMaxDate(maxDate);

        binding.addNeg.setOnClickListener(v -> {
            if (isShowing())
                dismiss();
        });

        binding.sureBtn.setOnClickListener(v -> {
            if (isShowing())
                dismiss();
            if (mCallback != null)
                mCallback.confirm(binding.tpDate.getYear(), binding.tpDate.getMonth() + 1, binding.tpDate.getDayOfMonth());
        });
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Runs only when the picker lands exactly on the max date; the two init calls step to the
        // day before and straight back, so the picker ends on the same max date.
        if (yearMax == year && monthOfYearMax == monthOfYear && dayOfMonthMax == dayOfMonth) {
            // 隐藏引发重新判断NumberPicker
            binding.tpDate.init(yearMax, monthOfYearMax, dayOfMonthMax - 1, this);
            binding.tpDate.init(yearMax, monthOfYearMax, dayOfMonthMax, this);
        }
    }

    /**
     * 返回数据回调
     */
    public interface TipCallBack {
        /**
         * 日期变化确认后回调
         *
         * @param selectedYear        选择的年份
         * @param selectedMonthOfYear 选择的月份 (1-12月返回)
         * @param selectedDayOfMonth  选择的日期 (1-31)
         */
        void confirm(int selectedYear, int selectedMonthOfYear, int selectedDayOfMonth);

    }
}
