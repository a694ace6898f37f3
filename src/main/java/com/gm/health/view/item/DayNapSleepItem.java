/*
 * Row view inflated from item_day_nap_sleep that shows a name and a coloured hint status, set up
 * from the Menu styleable attributes when created from XML. Setters change the name and hint
 * later, including a boolean shortcut for a green normal or red abnormal hint, and the view also
 * carries a NoonSleep value for its users.
 */
package com.gm.health.view.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.gm.health.R;
import com.gm.health.databinding.ItemDayNapSleepBinding;
import com.gm.health.view.sleep.NoonSleep;

public class DayNapSleepItem extends LinearLayout {
    private Context context;
    private ItemDayNapSleepBinding binding;
    private boolean arrow = true;
    private boolean more = true;
    /**
     * Held only for callers through getNoonSleep and setNoonSleep; the view itself never reads it.
     */
    private NoonSleep noonSleep;

    public DayNapSleepItem(Context context) {
        super(context);
        init(context, null);
    }

    public DayNapSleepItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NoonSleep getNoonSleep() {
        return noonSleep;
    }

    public void setNoonSleep(NoonSleep noonSleep) {
        this.noonSleep = noonSleep;
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        View view = View.inflate(context, R.layout.item_day_nap_sleep, this);
        binding = ItemDayNapSleepBinding.bind(view);
        // Created from code without attributes, the view keeps the layout's own texts, colour and
        // more-arrow visibility.
        if (attrs == null) return;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Menu);
        //获得属性
        int imgSrc = typedArray.getResourceId(0, 0);
        boolean cardViewPaddingTop = typedArray.getBoolean(6, false);
        boolean cardViewPaddingBottom = typedArray.getBoolean(5, false);
        // Values are read by their position in the Menu styleable, so the indices must match that
        // attribute order: 10 is the name, 7 the hint, 8 the hint colour (green if unset), 9 the
        // more-arrow (shown if unset).
        String showName = typedArray.getString(10);
        String itemHint = typedArray.getString(7);
        int hintColor = typedArray.getColor(8, ContextCompat.getColor(context, R.color.green));
        arrow = typedArray.getBoolean(2, true);
        more = typedArray.getBoolean(9, true);
        boolean line = typedArray.getBoolean(3, false);
        // The array is recycled once every value has been read and must not be used after this.
        typedArray.recycle();


        binding.tvName.setText(showName);
        binding.tvHint.setText(itemHint);
        binding.tvHint.setTextColor(hintColor);
        binding.ivMore.setVisibility(more ? VISIBLE : GONE);
    }

    public void setName(int name) {
        binding.tvName.setText(name);
    }

    public void setName(String name) {
        binding.tvName.setText(name);
    }

    public void setHint(int hint) {
        binding.tvHint.setText(hint);
    }

    /**
     * Sets the colour before the text: true gives green and the normal label, false gives red and
     * the abnormal label, both resolved through the context kept by init.
     */
    public void setHint(boolean good) {
        if (good) {
            setHintColor(ContextCompat.getColor(context, R.color.green));
            binding.tvHint.setText(R.string.tv_normal);
        } else {
            setHintColor(ContextCompat.getColor(context, R.color.red));
            binding.tvHint.setText(R.string.tv_abnormal);
        }
    }

    public void setHint(String hint) {
        binding.tvHint.setText(hint);
    }

    public void setHintColor(int color) {
        binding.tvHint.setTextColor(color);
    }
}
