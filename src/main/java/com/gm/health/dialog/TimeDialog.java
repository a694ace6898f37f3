/*
 * Wraps a TimePicker in a tip dialog and returns the confirmed hour and minute through
 * TipCallBack. The hour, minute, 24-hour mode and minute visibility are kept in fields, so they
 * can be set before the view exists. onCreate applies them, and after that each setter also
 * updates the picker directly. The minute column and its separator can be hidden so only the hour
 * is shown.
 */
package com.gm.health.dialog;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import androidx.activity.ComponentActivity;

import com.gm.health.databinding.DialogTimeBinding;

public class TimeDialog extends BaseTipDialog {


    private DialogTimeBinding binding;

    private int currentHour;
    private int currentMinute;
    /**
     * False shows the picker in 12-hour form with AM/PM.
     */
    private boolean is24Hour = false;

    private TipCallBack mCallback;


    int minVisibility = View.VISIBLE;


    private TimeDialog(ComponentActivity activity) {
        super(activity);
    }

    public static TimeDialog getInstance(ComponentActivity activity) {
        return new TimeDialog(activity);
    }

    public TimeDialog setCallback(TipCallBack callback) {
        mCallback = callback;
        return this;
    }

    public TimeDialog setCurrentItem(int currentHour, int currentMinute) {
        this.currentHour = currentHour;
        this.currentMinute = currentMinute;
        if (binding != null) {
            binding.tpTime.setHour(this.currentHour);
            binding.tpTime.setMinute(this.currentMinute);
        }
        return this;
    }

    public TimeDialog setIs24HourView(boolean is24Hour) {
        this.is24Hour = is24Hour;
        if (binding != null)
            binding.tpTime.setIs24HourView(is24Hour);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DialogTimeBinding.inflate(LayoutInflater.from(getContext()));

        setContentView(binding.getRoot());

        binding.tpTime.setIs24HourView(is24Hour);
        binding.tpTime.setHour(currentHour);
        binding.tpTime.setMinute(currentMinute);
        // Keeps the picker's inner fields from taking focus, so values change through the spinners
        // rather than by typing.
        binding.tpTime.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);

        binding.addNeg.setOnClickListener(v -> {
            if (isShowing())
                dismiss();
        });

        binding.sureBtn.setOnClickListener(v -> {
            if (isShowing())
                dismiss();
            if (mCallback != null)
                mCallback.confirm(binding.tpTime.getHour(), binding.tpTime.getMinute());
        });


        // Applied last, after the picker is set up, so a visibility chosen before creation takes
        // effect.
        setMinVisibility(minVisibility);
    }

    public TimeDialog setMinVisibility(int minVisibility) {
        this.minVisibility = minVisibility;
        if (binding != null) {
            // Looks up the platform picker's inner minute spinner and separator by their system
            // resource names, "minute" and "divider", and gives both the requested visibility, for
            // example View.GONE to hide them.
            binding.tpTime.findViewById(Resources.getSystem().getIdentifier("minute", "id", "android")).setVisibility(minVisibility);
            binding.tpTime.findViewById(Resources.getSystem().getIdentifier("divider", "id", "android")).setVisibility(minVisibility);
        }
        return this;
    }


    /**
     * 返回数据回调
     */
    public interface TipCallBack {
        /**
         * 时间变化确认后回调
         *
         * @param seletedHour   选择的 小时 （单位：24小时）
         * @param seletedMinute 选择的 分钟
         */
        void confirm(int seletedHour, int seletedMinute);

    }
}
