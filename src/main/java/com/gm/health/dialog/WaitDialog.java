/*
 * Shows a full-screen waiting dialog with one line of text, which can dismiss itself after a delay
 * and report whether it ended in success. A delayed dismissal posts an empty message to a handler
 * whose only action is dismiss. show() and onStop clear those pending messages. The success flag
 * is written by cancel(boolean) and reset by an allowed back press, and isSuccess reads it after
 * the dialog closes.
 */
package com.gm.health.dialog;

import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;

import com.gm.health.databinding.DialogWaitBinding;
import com.gm.prizeutils.WindowUtils;

public class WaitDialog extends BaseDialog {
    private DialogWaitBinding binding;
    private boolean success = false;
    private boolean isBack = false;

    public WaitDialog(ComponentActivity activity) {
        super(activity);
        priority = true;
        binding = DialogWaitBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        Window win = getWindow();
        win.setGravity(Gravity.CENTER);
        // The window is sized to the display size that WindowUtils returns, so it covers the whole
        // screen instead of wrapping its content.
        Point size = WindowUtils.getDefaultDisplay(this);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = size.x;
        lp.height = size.y;
        win.setAttributes(lp);
    }

    public void setTransparent() {
        Window dialogWindow = getWindow();
        dialogWindow.setDimAmount(0.0f);// 设置透明
    }


    public boolean isSuccess() {
        return success;
    }

    public void cancel(boolean success) {
        this.success = success;
        super.cancel();
    }

    /**
     * One flag governs both back-key and outside-touch cancelling. It defaults to false, so by
     * default only code can close the dialog.
     */
    public void setBack(boolean isBack) {
        this.isBack = isBack;
        setCanceledOnTouchOutside(isBack);
    }

    @Override
    public void onBackPressed() {
        if (isBack) {
            success = false;
            super.onBackPressed();
        }
    }

    /**
     * Shows at once and schedules the dismiss delayMillis later. It calls the superclass show, so
     * a dismiss still pending from an earlier call stays queued.
     */
    public void showDelayed(int delayMillis) {
        super.show();
        handler.sendEmptyMessageDelayed(0, delayMillis);
    }

    public void showDelayed(int resId, int delayMillis) {
        super.show();
        binding.tvText.setText(resId);
        handler.sendEmptyMessageDelayed(0, delayMillis);
    }

    public void showDelayed(String text, int delayMillis) {
        super.show();
        binding.tvText.setText(text);
        handler.sendEmptyMessageDelayed(0, delayMillis);
    }

    public void show(int resId) {
        binding.tvText.setText(resId);
        super.show();
    }

    public void show(String text) {
        binding.tvText.setText(text);
        super.show();
    }

    @Override
    public void show() {
        // Clears any dismiss queued by showDelayed, so a plain show keeps the dialog up until
        // something else closes it.
        handler.removeCallbacksAndMessages(null);
        super.show();
    }

    public void setText(String text) {
        binding.tvText.setText(text);
    }

    // Dismisses the dialog when a delayed message arrives
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismiss();
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacksAndMessages(null);
    }
}
