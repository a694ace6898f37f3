/*
 * Shows a tab as a checkbox, whose background is the tab icon, and a text label; setCk keeps the
 * ck field, the checkbox and the label's selected state in step.
 */
package com.gm.health.view.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.gm.health.R;
import com.gm.health.databinding.ItemMainTabBinding;

public class MainTabItem extends LinearLayout {
    private boolean ck = false;
    private ItemMainTabBinding tabBinding;

    public MainTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        tabBinding = ItemMainTabBinding.bind(inflate(context, R.layout.item_main_tab, this));
        // Attributes are read by their index in R.styleable.MainTab
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MainTab);
        // Falls back to the home tab drawable when the XML gives no icon.
        int image = a.getResourceId(1, R.drawable.main_tab_home);
        String name = a.getString(2);
        tabBinding.tv.setText(name);
        tabBinding.checkBox.setBackgroundResource(image);
        // Goes through setCk rather than the field, so the checkbox and label start in the same
        // state as ck.
        setCk(a.getBoolean(0, false));
        a.recycle();
    }

    /**
     * Returns the stored field, which matches the checkbox only as long as the checked state is
     * changed through setCk.
     */
    public boolean isCk() {
        return ck;
    }

    public void setCk(boolean ck) {
        this.ck = ck;
        tabBinding.checkBox.setChecked(ck);
        tabBinding.tv.setSelected(ck);
    }

    public void setName(String s){
        tabBinding.tv.setText(s);
    }

}
