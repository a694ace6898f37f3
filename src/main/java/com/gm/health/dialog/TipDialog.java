/*
 * Shows a confirmation dialog with a title, a message and confirm and cancel buttons, set up
 * through chained setters that each return the same instance. The layout binding is inflated in
 * the constructor, so the setters can change views before the dialog is shown. onCreate then
 * installs that view and wires the cancel button. The confirm button runs only the caller's
 * listener, while the cancel button runs the stored listener and then always dismisses.
 */
package com.gm.health.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.gm.health.databinding.DialogTipBinding;
import com.gm.prizeutils.LogUtils;

public class TipDialog extends BaseTipDialog {
    private DialogTipBinding binding;
    private View.OnClickListener cancelClickListener;

    private TipDialog(ComponentActivity activity) {
        super(activity);
        // Inflated here rather than in onCreate, so the setters below have real views to write to
        // before show is called.
        binding = DialogTipBinding.inflate(LayoutInflater.from(getContext()));
    }

    public static TipDialog getInstance(ComponentActivity activity) {
        return new TipDialog(activity);
    }

    public TipDialog setTipsTitle(int tipsTitleRes) {
        binding.tipsTitle.setText(tipsTitleRes);
        return this;
    }

    public TipDialog setTips(int tipsRes) {
        binding.tips.setText(tipsRes);
        return this;
    }

    public TipDialog setTips(CharSequence tips) {
        binding.tips.setText(tips);
        return this;
    }

    public TipDialog setTips(String tips) {
        binding.tips.setText(tips);
        return this;
    }

    public TipDialog setSureVisibility(int visibility) {
        binding.btSure.setVisibility(visibility);
        return this;
    }

    public TipDialog setSureText(int resId) {
        binding.btSure.setText(resId);
        return this;
    }

    public TipDialog setSureText(String text) {
        binding.btSure.setText(text);
        return this;
    }

    public TipDialog setSureClickListener(View.OnClickListener listener) {
        binding.btSure.setOnClickListener(listener);
        return this;
    }

    public TipDialog setCancelVisibility(int visibility) {
        binding.btCancel.setVisibility(visibility);
        return this;
    }

    public TipDialog setCancelText(int resId) {
        binding.btCancel.setText(resId);
        return this;
    }

    /**
     * The listener is only stored here; the wrapper built by initView calls it, so it always runs
     * before the dismiss.
     */
    public TipDialog setCancelClickListener(View.OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (binding == null) {
            binding = DialogTipBinding.inflate(LayoutInflater.from(getContext()));
        }
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        LogUtils.e("binding.btCancel.hasOnClickListeners()=" + binding.btCancel.hasOnClickListeners());
        // This replaces any click listener on the cancel button each time onCreate runs; a null
        // stored listener still leads to a dismiss.
        binding.btCancel.setOnClickListener(view -> {
            if (cancelClickListener != null) {
                cancelClickListener.onClick(view);
            }
            dismiss();
        });
    }

}
