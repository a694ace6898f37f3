/*
 * Draws a screen title bar with a back button, a title and a right-hand slot that shows a text, a
 * progress bar or an image. An activity must be passed to one of the initTitle overloads before
 * the back button does anything. Those calls also use ImmersionBar to give the title a top margin
 * for the status bar and to request a dark status-bar font. The right slot's mode is kept in
 * titleRight and its listener in leftOnClickListener, so setVisibilityRight(TitleRight) can switch
 * modes later and keep the listener given by initTitleRight or initTitleRightImage.
 */
package com.gm.health.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;

import com.gm.health.R;
import com.gm.health.databinding.ItemTitlebarBinding;
import com.gyf.barlibrary.ImmersionBar;

public class TitleBarItem extends LinearLayout {
    private ItemTitlebarBinding binding;
    /**
     * Set by every initTitle path, which also binds the back button to this activity's
     * onBackPressed.
     */
    private ComponentActivity appCompatActivity;
    /**
     * Holds the listener last passed to initTitleRight or initTitleRightImage;
     * setVisibilityRight(TitleRight) reuses it, and while it is null the right slot is not
     * clickable.
     */
    private View.OnClickListener leftOnClickListener;

    private Context context;

    public TitleBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context, attrs);
    }

    /**
     * Modes of the right slot; GONE is the mode that shows none of the three widgets.
     */
    public enum TitleRight {GONE, TextView, ProgressBar, ImageView}

    /**
     * Changed only by setVisibilityRight; getTitleRight reports the last mode chosen.
     */
    private TitleRight titleRight = TitleRight.GONE;

    public TitleRight getTitleRight() {
        return titleRight;
    }

    private void init(Context context, AttributeSet attrs) {
        binding = ItemTitlebarBinding.bind(inflate(context, R.layout.item_titlebar, this));
    }

    public void initWhite() {
        binding.ivBlack.setImageResource(R.mipmap.detail_back_white_normal);
        // -1 is the color int 0xFFFFFFFF, opaque white, to match the white back icon.
        binding.titleName.setTextColor(-1);
    }

    public void initTitle(ComponentActivity appCompatActivity) {
        initTitle(appCompatActivity, R.string.app_name, false);
    }

    public void initTitle(ComponentActivity appCompatActivity, int name) {
        initTitle(appCompatActivity, name, false);
    }

    /**
     * Clears the title text. The named overloads all route to the String version, with the app
     * name used when no name is given.
     */
    public void initTitle(ComponentActivity appCompatActivity, boolean backVisibility) {
        this.appCompatActivity = appCompatActivity;
        binding.titleName.setText("");
        ImmersionBar.with(appCompatActivity)
                .titleBarMarginTop(binding.title)
                .statusBarDarkFont(true, 1)
                .init();
        binding.titleLeft.setVisibility(backVisibility ? View.VISIBLE : View.GONE);
        // Replaces any earlier back listener; with backVisibility false, the button is hidden but
        // stays bound.
        binding.titleLeft.setOnClickListener(view -> {
            if (appCompatActivity != null) {
                appCompatActivity.onBackPressed();
            }
        });
    }

    public void initTitle(ComponentActivity appCompatActivity, int name, boolean backVisibility) {
        // Resolves the string id through the activity, so the activity passed here must not be
        // null.
        initTitle(appCompatActivity, appCompatActivity.getString(name), backVisibility);
    }

    public void initTitle(ComponentActivity appCompatActivity, String name, boolean backVisibility) {
        this.appCompatActivity = appCompatActivity;
        binding.titleName.setText(name);
        ImmersionBar.with(appCompatActivity)
                .titleBarMarginTop(binding.title)
                .statusBarDarkFont(true, 1)
                .init();
        binding.titleLeft.setVisibility(backVisibility ? View.VISIBLE : View.GONE);
        binding.titleLeft.setOnClickListener(view -> {
            if (appCompatActivity != null) {
                appCompatActivity.onBackPressed();
            }
        });
    }

    public void setTitleAlpha(float alpha) {
        binding.titleName.setAlpha(alpha);
    }

    /**
     * Colors the background of the title text view; the bar layout itself does not get the color.
     */
    @Override
    public void setBackgroundColor(int color) {
        binding.titleName.setBackgroundColor(color);
    }

    public void initTitleRight(int tv, View.OnClickListener onClickListener) {
        this.leftOnClickListener = onClickListener;
        binding.tvRight.setText(tv);
        setVisibilityRight(TitleRight.TextView, leftOnClickListener);
    }

    public void initTitleRightImage(int res, View.OnClickListener onClickListener) {
        this.leftOnClickListener = onClickListener;
        binding.imageView.setImageResource(res);
        setVisibilityRight(TitleRight.ImageView, leftOnClickListener);
    }

    public void setVisibilityRight(TitleRight visibility) {
        setVisibilityRight(visibility, leftOnClickListener);
    }

    /**
     * A non-null listener makes the slot clickable, and a null one makes it unclickable. All three
     * widgets are hidden before the switch, so at most one shows. For example,
     * setVisibilityRight(ProgressBar) after initTitleRight shows only the spinner, and the slot
     * keeps the text's click listener.
     */
    public void setVisibilityRight(TitleRight visibility, View.OnClickListener onClickListener) {
        titleRight = visibility;
        if (onClickListener != null) {
            binding.titleRight.setClickable(true);
            binding.titleRight.setOnClickListener(onClickListener);
        } else {
            binding.titleRight.setClickable(false);
        }
        binding.progressBar.setVisibility(View.GONE);
        binding.tvRight.setVisibility(View.GONE);
        binding.imageView.setVisibility(View.GONE);
        switch (visibility) {
            case TextView:
                binding.tvRight.setVisibility(View.VISIBLE);
                break;
            case ProgressBar:
                binding.progressBar.setVisibility(View.VISIBLE);
                break;
            case ImageView:
                binding.imageView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
