/*
 * Shows an exit prompt whose confirm button can count down and then close the dialog on its own.
 * Chained setters fill the views of a binding that is inflated in the constructor. showDelayed
 * shows the dialog and posts a first message to a main-looper handler. That handler relabels the
 * button with the seconds left and reposts itself every second until the count is spent, then
 * dismisses. onDestroy and onStop both clear pending messages, and after onDestroy the dialog will
 * not show again.
 */
package com.gm.health.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.gm.health.R;
import com.gm.health.databinding.DialogTipExitBinding;

public class TipExitDialog extends BaseTipDialog {
    private DialogTipExitBinding binding;
    private View.OnClickListener cancelClickListener;
    /**
     * Set only by onDestroy and never cleared, so once it is true both show and showDelayed do
     * nothing for this instance.
     */
    private boolean isDestroy = false;

    private TipExitDialog(ComponentActivity activity) {
        super(activity);
        binding = DialogTipExitBinding.inflate(LayoutInflater.from(getContext()));
    }

    public static TipExitDialog getInstance(ComponentActivity activity) {
        return new TipExitDialog(activity);
    }

    public TipExitDialog setTipsTitle(int tipsTitleRes) {
        binding.tipsTitle.setText(tipsTitleRes);
        return this;
    }

    public TipExitDialog setTips(int tipsRes) {
        binding.tips.setText(tipsRes);
        return this;
    }

    public TipExitDialog setTips(String tips) {
        binding.tips.setText(tips);
        return this;
    }

    public TipExitDialog setSureVisibility(int visibility) {
        binding.btSure.setVisibility(visibility);
        return this;
    }

    public TipExitDialog setSureText(int resId) {
        binding.btSure.setText(resId);
        return this;
    }

    public TipExitDialog setSureClickListener(View.OnClickListener listener) {
        binding.btSure.setOnClickListener(listener);
        return this;
    }

    public TipExitDialog setCancelClickListener(View.OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (binding == null) {
            binding = DialogTipExitBinding.inflate(LayoutInflater.from(getContext()));
        }
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
    }

    public void onDestroy() {
        isDestroy = true;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void show() {
        // Any exception thrown while showing is caught and ignored, so the caller is never told
        // that the dialog did not appear.
        try {
            if (!isDestroy) {
                super.show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * time is in milliseconds, and the label shows time / 1000. For 5000 the button reads 5s at
     * once, then 4s, 3s, 2s, 1s and 0s at one-second steps, and the 0 message dismisses the dialog
     * about five seconds after the call.
     */
    public void showDelayed(int time) {
        if (!isDestroy) {
            show();
            Message message = new Message();
            message.what = 1;
            message.arg1 = time;
            handler.sendMessage(message);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing leads to onStop, so clearing here stops the countdown from reposting after
        // the dialog has closed.
        handler.removeCallbacksAndMessages(null);
    }

    // Counts down once per second on the confirm button, then dismisses the dialog
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {

                binding.btSure.setText(String.format("%s(%ds)", activity.getString(R.string.tv_exit_immediately), msg.arg1 / 1000));
                // Integer division truncates. Starting from 2500 the label goes 2s, 1s, 0s, then
                // 0s again for -500, which is not above zero and so dismisses.
                if (msg.arg1 > 0) {
                    Message message = new Message();
                    message.what = 1;
                    message.arg1 = msg.arg1 - 1000;
                    handler.sendMessageDelayed(message, 1000);
                } else {
                    dismiss();
                }
            }
        }
    };
}
