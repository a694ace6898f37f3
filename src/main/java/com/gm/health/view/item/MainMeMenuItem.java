/*
 * Builds a settings-style menu row from the Menu styleable attributes. The row holds a name, a
 * hint, an optional icon, arrow and more icons, a point marker, a divider line, a switch and a
 * progress bar. init inflates the layout and applies the XML values once, and the setters
 * afterwards change single widgets directly. The arrow and more fields remember whether those two
 * icons should show, so the loading methods can hide them while the progress bar spins and then
 * put them back. The timed loading path ends through the handler, which also turns clicks back on.
 */
package com.gm.health.view.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gm.health.R;
import com.gm.health.databinding.ItemMainMeMenuBinding;

public class MainMeMenuItem extends LinearLayout {

    /**
     * Set once in init and used by every other method, so nothing here may run before the
     * constructor finishes.
     */
    private ItemMainMeMenuBinding binding;

    public MainMeMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void setPoint(boolean flag) {
        binding.ivPoint.setVisibility(flag ? VISIBLE : GONE);
    }

    /**
     * Reads the marker back from the view's visibility, so it reflects the last setPoint call or
     * the XML value without a separate field.
     */
    public boolean isPoint() {
        return binding.ivPoint.getVisibility() == VISIBLE;
    }

    /**
     * These hold the wanted visibility of the arrow and more icons outside loading. The restore
     * code reads these fields rather than the views, because the views are hidden while loading.
     */
    private boolean arrow = true;
    private boolean more = true;

    private void init(Context context, AttributeSet attrs) {
        binding = ItemMainMeMenuBinding.bind(inflate(context, R.layout.item_main_me_menu, this));
        // Attributes are read by their index in R.styleable.Menu
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Menu);
        int image = a.getResourceId(0, 0);
        boolean switch1 = a.getBoolean(6, false);
        boolean check = a.getBoolean(5, false);
        String name = a.getString(10);
        String hint = a.getString(7);
        arrow = a.getBoolean(2, true);
        // more defaults to false here even though the field starts true, so a row without the
        // attribute shows no more icon.
        more = a.getBoolean(9, false);
        boolean point = a.getBoolean(3, false);
        boolean line = a.getBoolean(4, true);
        a.recycle();
        binding.tvName.setText(name);
        binding.tvHint.setText(hint);
        binding.ivArrow.setVisibility(arrow ? VISIBLE : GONE);
        binding.ivMore.setVisibility(more ? VISIBLE : GONE);
        binding.ivPoint.setVisibility(point ? VISIBLE : GONE);
        // A resource id of 0 means the attribute was absent, so the icon view is removed and no
        // image is loaded.
        binding.image.setVisibility(image != 0 ? VISIBLE : GONE);
        binding.line.setVisibility(line ? VISIBLE : GONE);
        binding.switch1.setVisibility(switch1 ? VISIBLE : GONE);
        if (image != 0) {
            binding.image.setImageResource(image);
        }
        binding.switch1.setChecked(check);
        // The progress bar starts hidden; only the loading methods show it.
        binding.progressBar.setVisibility(GONE);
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

    public void setImage(int image) {
        binding.image.setImageResource(image);
    }

    /**
     * Created without a Looper argument, so messages run on the looper of the thread that builds
     * the view. It undoes loading(long) when the delay ends, restoring clicks and the icons from
     * the current arrow and more values.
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
     * Blocks clicks and shows the spinner for millis milliseconds; for example, loading(1500) is
     * undone 1.5 seconds later by the handler. Each call queues its own message, so overlapping
     * calls are undone when the first one expires.
     */
    public void loading(long millis) {
        setClickable(false);
        binding.ivArrow.setVisibility(GONE);
        binding.ivMore.setVisibility(GONE);
        binding.progressBar.setVisibility(VISIBLE);
        handler.sendEmptyMessageDelayed(0, millis);
    }

    /**
     * Swaps the icons and spinner like loading(long), but with no timer and no change to
     * clickability; only a later loading(false) restores them.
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

    /**
     * Returns whatever the hint view currently shows, whether it came from XML or from a setHint
     * overload.
     */
    public String getHint() {
        return binding.tvHint.getText().toString();
    }
}
