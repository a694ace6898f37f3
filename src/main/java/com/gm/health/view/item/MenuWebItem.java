/*
 * Builds a menu row on the web-menu layout from the Menu styleable attributes: name, colored hint,
 * icon, arrow, more, point marker, line, switch and progress bar. A second icon may replace the
 * normal one while the row is disabled. init stores both icon ids, and initImage, called from init
 * and from setEnabled, chooses which one shows and whether the name is selected. The arrow and
 * more fields hold the wanted icon visibility, so the loading methods can hide those icons behind
 * the spinner and restore them, with the timed version finishing through the handler.
 */
package com.gm.health.view.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.gm.health.R;
import com.gm.health.databinding.ItemWebMenuBinding;

public class MenuWebItem extends LinearLayout {
    private ItemWebMenuBinding binding;
    public MenuWebItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private boolean arrow = true;
    private boolean more = true;
    /**
     * Disabled-state icon id from XML; 0 disables the swap, and the normal icon is then kept in
     * both states.
     */
    private int image_enabled_false = 0;
    /**
     * Normal icon id from XML, kept so that later enabled changes can redraw it.
     */
    private int image = 0;

    private void init(Context context, AttributeSet attrs) {
        binding = ItemWebMenuBinding.bind(inflate(context, R.layout.item_web_menu, this));
        // Attributes are read by their index in R.styleable.Menu
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Menu);

        image = a.getResourceId(0, 0);
        boolean switch1 = a.getBoolean(6, false);
        boolean check = a.getBoolean(5, false);
        String name = a.getString(10);
        String hint = a.getString(7);
        arrow = a.getBoolean(2, true);
        more = a.getBoolean(9, false);
        boolean point = a.getBoolean(3, false);
        boolean line = a.getBoolean(4, true);
        // Uses the text_hint color when the XML gives no hint color.
        int hintColor = a.getColor(8, ContextCompat.getColor(context, R.color.text_hint));
        image_enabled_false = a.getResourceId(1, 0);
        a.recycle();
        binding.tvName.setText(name);
        binding.tvHint.setText(hint);
        binding.tvHint.setTextColor(hintColor);
        binding.ivArrow.setVisibility(arrow ? VISIBLE : GONE);
        binding.ivMore.setVisibility(more ? VISIBLE : GONE);
        binding.ivPoint.setVisibility(point ? VISIBLE : GONE);
        binding.line.setVisibility(line ? VISIBLE : GONE);
        binding.switch1.setVisibility(switch1 ? VISIBLE : GONE);
        binding.switch1.setChecked(check);
        binding.progressBar.setVisibility(GONE);
        // Runs last, once binding exists and both icon fields are filled, because initImage
        // depends on both.
        initImage();
    }

    /**
     * Example: with image and image_enabled_false both set, setEnabled(false) shows the disabled
     * icon and clears the name's selection, and setEnabled(true) brings both back. With only image
     * set, the name stays selected. With no image, the icon view is removed and the name alone
     * tracks the enabled state.
     */
    private void initImage(){
        if (image != 0) {
            if (image_enabled_false != 0) {
                binding.tvName.setSelected(isEnabled());
                binding.image.setImageResource(isEnabled() ? image : image_enabled_false);
            } else {
                binding.tvName.setSelected(true);
                binding.image.setImageResource(image);
            }
            binding.image.setVisibility(VISIBLE);
        } else {
            binding.tvName.setSelected(isEnabled());
            binding.image.setVisibility(GONE);
        }
    }

    /**
     * Updates the enabled flag through super before initImage reads it back.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        initImage();
    }

    public void setPoint(boolean flag) {
        binding.ivPoint.setVisibility(flag ? VISIBLE : GONE);
    }

    public void setMore(boolean more) {
        this.more = more;
        binding.ivMore.setVisibility(more ? VISIBLE : GONE);
    }

    public void setSwitchVisibility(int switchVisibility) {
        binding.switch1.setVisibility(switchVisibility);
    }

    public void setName(int s) {
        binding.tvName.setText(s);
    }

    public void setName(String s) {
        binding.tvName.setText(s);
    }

    public ImageView getImage() {
        return binding.image;
    }

    /**
     * Sets the drawable directly without changing the image field; a later setEnabled redraws from
     * that field.
     */
    public void setImage(int image) {
        binding.image.setImageResource(image);
    }

    /**
     * Bound to the looper of the thread that builds the view. When the delay from loading(long)
     * ends, it restores clicking and shows the arrow and more icons according to their fields at
     * that moment.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                setClickable(true);
                binding.ivArrow.setVisibility(arrow ? VISIBLE : GONE);
                binding.ivMore.setVisibility(more ? VISIBLE : GONE);
                binding.progressBar.setVisibility(GONE);
            } catch (Exception e) {
            }
        }
    };

    /**
     * Hides the arrow and more icons, shows the spinner and blocks clicks for millis milliseconds,
     * after which the handler undoes all of it. With overlapping calls, the earliest queued
     * message restores the row.
     */
    public void loading(long millis) {
        setClickable(false);
        binding.ivArrow.setVisibility(GONE);
        binding.ivMore.setVisibility(GONE);
        binding.progressBar.setVisibility(VISIBLE);
        handler.sendEmptyMessageDelayed(0, millis);
    }

    /**
     * Same swap as loading(long) but with no timer and no change to clickability; loading(false)
     * restores the icons from the arrow and more fields.
     */
    public void loading(boolean load) {
        if (load) {
            binding.ivArrow.setVisibility(GONE);
            binding.ivMore.setVisibility(GONE);
            binding.progressBar.setVisibility(VISIBLE);
        } else {
            binding.ivArrow.setVisibility(arrow ? VISIBLE : GONE);
            binding.ivMore.setVisibility(more ? VISIBLE : GONE);
            binding.progressBar.setVisibility(GONE);
        }
    }

    public void setCheck(boolean check) {
        binding.switch1.setChecked(check);
    }

    public boolean isChecked() {
        return binding.switch1.isChecked();
    }

    public void setHint(int s) {
        binding.tvHint.setText(s);
    }

    public void setHint(String s) {
        binding.tvHint.setText(s);
    }

}
