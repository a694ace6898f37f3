/*
 * A row of seven day checkboxes, Sunday first, inflated from a layout and labelled by position
 * from the week_days string array. setWeekByte and getWeekByte convert between the checked states
 * and an int through StringUtils helpers. Sunday is treated specially, so the list index and the
 * value's position do not line up one to one.
 */
package com.gm.health.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.gm.health.R;
import com.gm.health.databinding.ViewWeekBinding;
import com.gm.prizeutils.StringUtils;

import java.util.ArrayList;

public class WeekView extends LinearLayout implements CompoundButton.OnCheckedChangeListener {
    /**
     * Order is Sun, Mon, …, Sat. Both the labelling loop and setWeekByte rely on this index order.
     */
    private ArrayList<CheckBox> checkBoxes = new ArrayList<>();

    public WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    protected ViewWeekBinding binding;

    private void init(Context context, AttributeSet attrs) {
        // 初始化
        View.inflate(context, R.layout.view_week, this);
        binding = ViewWeekBinding.bind(this);

        checkBoxes.add(binding.ckSun);
        checkBoxes.add(binding.ckMon);
        checkBoxes.add(binding.ckTue);
        checkBoxes.add(binding.ckWed);
        checkBoxes.add(binding.ckThu);
        checkBoxes.add(binding.ckFri);
        checkBoxes.add(binding.ckSat);

        // The first array entry labels the Sunday box. If the array has fewer than seven entries,
        // the remaining boxes keep their layout text.
        String[] strings = getResources().getStringArray(R.array.week_days);
        for (int i = 0; i < checkBoxes.size(); i++) {
            if (i < strings.length) {
                checkBoxes.get(i).setText(strings[i]);
            }
        }
    }

    public void setWeekByte(int week) {
        for (int i = 0; i < checkBoxes.size(); i++) {
            if (i == 0) {
                // Sunday, at list index 0, reads position 6, the last one.
                boolean bitSet = StringUtils.B2b(week, checkBoxes.size() - 1);

                checkBoxes.get(i).setChecked(bitSet);
            } else {
                // Monday to Saturday, at list indices 1 to 6, read positions 0 to 5. For example,
                // index 3 (Wednesday) reads position 2.
                boolean bitSet = StringUtils.B2b(week, i - 1);

                checkBoxes.get(i).setChecked(bitSet);
            }
        }
    }

    public int getWeekByte() {
        boolean mon = binding.ckMon.isChecked();
        boolean tue = binding.ckTue.isChecked();
        boolean wed = binding.ckWed.isChecked();
        boolean thu = binding.ckThu.isChecked();
        boolean fri = binding.ckFri.isChecked();
        boolean sat = binding.ckSat.isChecked();
        boolean sun = binding.ckSun.isChecked();

        // Arguments go in Monday-to-Sunday order followed by false, mirroring the position mapping
        // in setWeekByte.
        return StringUtils.b2B(mon, tue, wed, thu, fri, sat, sun, false);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        setCk(buttonView.getId(), isChecked);
    }

    /**
     * Sets every box whose id matches. Passing a box its current state changes nothing, so it does
     * not loop back into this listener.
     */
    private void setCk(int id, boolean isChecked) {
        for (int i = 0; i < checkBoxes.size(); i++) {
            if (checkBoxes.get(i).getId() == id) {
                checkBoxes.get(i).setChecked(isChecked);
            }
        }
    }
}
