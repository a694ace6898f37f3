/*
 * Builds a menu row with a name, a colored hint, icons, a switch and a progress bar from the Menu
 * styleable attributes. It also reads a second icon for use while the row is disabled. The icon
 * and the name's selected state follow isEnabled, so both init and setEnabled call initImage to
 * redraw them from the image and image_enabled_false fields. The arrow and more fields keep the
 * wanted visibility of icons that the loading methods hide and restore. On the timed loading path,
 * the handler restores them.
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
import com.gm.health.databinding.ItemMenuBinding;

public class MenuItem extends LinearLayout {
    private ItemMenuBinding binding;
    public MenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private boolean arrow = true;
    private boolean more = true;
    /**
     * Icon shown while the row is disabled; 0 means there is none, and then the normal icon stays
     * whatever the enabled state.
     */
    private int image_enabled_false = 0;
    /**
     * The normal icon read from XML; initImage redraws from this field each time it runs.
     */
    private int image = 0;

    private void init(Context context, AttributeSet attrs) {
        binding = ItemMenuBinding.bind(inflate(context, R.layout.item_menu, this));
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
        // Falls back to the text_hint color resource when the attribute is missing.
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
        // Must come after binding is set and both icon ids are stored, because initImage reads all
        // of them.
        initImage();
    }

    /**
     * Covers three cases. If both icons exist, an enabled row shows image with the name selected,
     * and a disabled row shows image_enabled_false with the name not selected. If only the normal
     * icon exists, the name stays selected and the icon never changes. If there is no icon, the
     * view is removed and only the name follows the enabled state.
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
     * super runs first so that initImage sees the new isEnabled value.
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
     * Changes only the shown drawable and leaves the image field as read from XML; initImage draws
     * from that field on the next setEnabled.
     */
    public void setImage(int image) {
        binding.image.setImageResource(image);
    }

    /**
     * Messages run on the looper of the thread that creates the view. When the loading(long) delay
     * ends, this re-enables clicks and restores the arrow and more icons from their current
     * fields.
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
     * Shows the spinner and blocks clicks for millis milliseconds; for example, loading(2000) is
     * undone two seconds later. Several pending calls each queue a message, and the first to fire
     * restores the row.
     */
    public void loading(long millis) {
        setClickable(false);
        binding.ivArrow.setVisibility(GONE);
        binding.ivMore.setVisibility(GONE);
        binding.progressBar.setVisibility(VISIBLE);
        handler.sendEmptyMessageDelayed(0, millis);
    }

    /**
     * Toggles the spinner and icons without a timer and without touching clickability; the caller
     * must pass false to restore them.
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
