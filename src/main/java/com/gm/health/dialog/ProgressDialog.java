/*
 * Full-screen, transparent progress overlay with a tip text, a percentage, an optional item count
 * and a progress bar. It is marked priority, so BaseDialog shows it even while another dialog
 * holds the activity. Callers create it with getInstance and may set tips at any time. They then
 * call show(progress, num, maxNum) repeatedly; each call opens the window if needed and redraws
 * only when a value changed.
 */
package com.gm.health.dialog;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;

import com.gm.health.R;
import com.gm.health.databinding.DialogProgressBinding;
import com.gm.prizeutils.WindowUtils;
import com.gm.prizeutils.statusbar.StateBarTool;

public class ProgressDialog extends BaseDialog {

    private View.OnClickListener cancelClickListener;

    /**
     * Start at -1 so the first real update differs from the stored values and is drawn.
     */
    private int progress = -1;
    private int num = -1;
    private int maxNum = -1;

    private DialogProgressBinding binding;


    private ProgressDialog(ComponentActivity activity) {
        super(activity);
        priority = true;
        setCancelable(false);
        binding = DialogProgressBinding.inflate(LayoutInflater.from(getContext()));

        setContentView(R.layout.dialog_progress);

        // 铺满全屏
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        Point size = WindowUtils.getDefaultDisplay(this);
        WindowManager.LayoutParams lay = window.getAttributes();
        lay.width = size.x;
        // The status bar height is added to the display height so the overlay also spans the bar
        // area.
        lay.height = size.y + StateBarTool.getStateBar(activity);
        window.setAttributes(lay);
        window.setDimAmount(0f);                                    // 背景透明
        // 状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            lay.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lay);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static ProgressDialog getInstance(ComponentActivity activity) {
        return new ProgressDialog(activity);
    }

    public ProgressDialog setTips(int tips) {
        binding.textView.setText(tips);
        return this;
    }

    public ProgressDialog setTips(String tips) {
        binding.textView.setText(tips);
        return this;
    }

    public void show(int progress, int num, int maxNum) {
        // Once the activity is destroyed, updates are dropped instead of reopening the window.
        if (isDestroy) return;

        if (!isShowing()) {
            show();
        }


        if (this.progress == progress && this.num == num && this.maxNum == maxNum) return;
        this.progress = progress;
        this.num = num;
        this.maxNum = maxNum;
        // Example: show(45, 2, 5) shows "45%(2/5)", while show(45, 1, 1) shows only "45%".
        if (maxNum <= 1) {
            binding.tvProgress.setText(String.format("%d", progress) + "%");
        } else {
            binding.tvProgress.setText(String.format("%d", progress) + "%" + String.format("(%d/%d)", num, maxNum));
        }
        binding.progressBar.setProgress(progress);
    }

    @Override
    public void show() {

        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (binding == null) {
            binding = DialogProgressBinding.inflate(LayoutInflater.from(getContext()));
        }
        // The binding root replaces the layout set in the constructor, so the views that setTips
        // and show(...) update are the ones on screen.
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
    }
}
