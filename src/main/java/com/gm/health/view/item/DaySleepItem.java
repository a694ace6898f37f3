/*
 * Row view inflated from item_day_sleep that shows a name and a coloured hint, set up from the
 * Menu styleable attributes of its XML declaration. Unlike the nap variant it has only the XML
 * constructor and no more-arrow or NoonSleep handling.
 */
package com.gm.health.view.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.gm.health.R;
import com.gm.health.databinding.ItemDaySleepBinding;

public class DaySleepItem extends LinearLayout {
    private Context context;
    private ItemDaySleepBinding binding;
    private boolean arrow = true;
    private boolean more = true;

    public DaySleepItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        View view = View.inflate(context, R.layout.item_day_sleep, this);
        binding = ItemDaySleepBinding.bind(view);

        // Values are read by their position in the Menu styleable: 10 is the name, 7 the hint and
        // 8 the hint colour, green if unset.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Menu);
        //获得属性
        int imgSrc = typedArray.getResourceId(0, 0);
        boolean cardViewPaddingTop = typedArray.getBoolean(6, false);
        boolean cardViewPaddingBottom = typedArray.getBoolean(5, false);
        String showName = typedArray.getString(10);
        String itemHint = typedArray.getString(7);
        int hintColor = typedArray.getColor(8, ContextCompat.getColor(context, R.color.green));
        arrow = typedArray.getBoolean(2, true);
        more = typedArray.getBoolean(9, false);
        boolean line = typedArray.getBoolean(3, false);
        // Recycling releases the array, so every value must be read before this point.
        typedArray.recycle();


        binding.tvName.setText(showName);
        binding.tvHint.setText(itemHint);
        binding.tvHint.setTextColor(hintColor);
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
     * true shows the normal label in green and false the abnormal label in red, with the colour
     * resolved through the context kept by init.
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
