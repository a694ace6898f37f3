package com.gm.health.adapter.wheel;

import com.xuexiang.xui.widget.picker.wheelview.adapter.WheelAdapter;

import java.util.List;

/**
 * A wheel of plain texts.
 */
public class TextWheelAdapter implements WheelAdapter<String> {
    private final List<String> items;

    public TextWheelAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public String getItem(int index) {
        return items.get(index);
    }

    /**
     * 0 when the text is not on the wheel, so that the wheel starts at its first row.
     */
    @Override
    public int indexOf(String o) {
        return Math.max(items.indexOf(o), 0);
    }
}
