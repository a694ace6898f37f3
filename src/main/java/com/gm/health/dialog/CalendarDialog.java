/*
 * Lets the user pick a day no later than today on a CalendarView. The chosen day is reported to an
 * OnDateChangeListener as a date string, plus whether one day earlier and one day later stay
 * within the view's range. The listener must be set before the dialog is created, because onCreate
 * reports the initial day to it. The sure button reports the chosen day again before closing.
 */
package com.gm.health.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.ComponentActivity;

import com.gm.health.databinding.DialogCalendarBinding;
import com.gm.prizeutils.DateUtils;

import java.util.Calendar;

public class CalendarDialog extends BaseTipDialog {

    /**
     * One day in milliseconds: 86,400,000.
     */
    private final long dayTime = 1000 * 60 * 60 * 24;
    private DialogCalendarBinding binding;
    private Calendar calendar;
    private String day = "2020-01-01";
    private Long pendingDate;
    private OnDateChangeListener listener;


    private CalendarDialog(ComponentActivity activity) {
        super(activity);
        calendar = Calendar.getInstance();
    }

    public static CalendarDialog getInstance(ComponentActivity activity) {
        return new CalendarDialog(activity);
    }

    public CalendarDialog setListener(OnDateChangeListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DialogCalendarBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        binding.calendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            // The month arrives zero-based from the view; the calendar keeps its time-of-day
            // fields, so the stored value carries that time as well.
            calendar.set(year, month, dayOfMonth);
            long date = calendar.getTime().getTime();
            view.setDate(date);
            day = DateUtils.long2YMD(date);
        });
        // Taken when the dialog is created, which makes that moment the latest selectable date.
        binding.calendarView.setMaxDate(System.currentTimeMillis());
        if (pendingDate != null) {
            binding.calendarView.setDate(pendingDate);
            pendingDate = null;
        }
        day = DateUtils.long2YMD(binding.calendarView.getDate());
        listener.onDay(day);
        // Example: with the view on today, adding one day passes the max date, so right is false;
        // left stays true as long as one day earlier is not before the min date.
        listener.onSelectedButton(binding.calendarView.getDate() - dayTime >= binding.calendarView.getMinDate(), binding.calendarView.getDate() + dayTime <= binding.calendarView.getMaxDate());

        binding.btCancel.setOnClickListener(v -> dismiss());
        binding.btSure.setOnClickListener(v -> {
            day = DateUtils.long2YMD(binding.calendarView.getDate());
            listener.onDay(day);
            listener.onSelectedButton(binding.calendarView.getDate() - dayTime >= binding.calendarView.getMinDate(), binding.calendarView.getDate() + dayTime <= binding.calendarView.getMaxDate());
            dismiss();
            dismiss();
        });
    }

    /**
     * Before the first onCreate the date is kept in pendingDate, which onCreate applies before
     * reporting the day.
     */
    public void show(long date) {
        if (binding != null) {
            binding.calendarView.setDate(date);
        } else {
            pendingDate = date;
        }
        super.show();
    }

    public interface OnDateChangeListener {
        void onDay(String day);

        void onSelectedButton(boolean left, boolean right);
    }
}
