/*
 * Single-wheel picker over a caller-supplied list of strings. It is built with getInstance,
 * initView, optional setText and setSureClickListener. It is then shown with the value to
 * preselect, and getCurrentItem returns the string currently selected.
 */
package com.gm.health.dialog.wheel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;

import com.gm.health.R;
import com.gm.health.adapter.wheel.TextWheelAdapter;
import com.gm.health.databinding.DialogWheelBinding;
import com.gm.health.dialog.BaseTipDialog;

import java.util.ArrayList;

public class TextDialog extends BaseTipDialog {
    private TextWheelAdapter adapter;
    /**
     * Inflated at construction, so the chained setters work before the dialog exists on screen;
     * onCreate just sets it as the content view.
     */
    private DialogWheelBinding binding = DialogWheelBinding.inflate(LayoutInflater.from(getContext()));


    private TextDialog(@NonNull ComponentActivity activity){
        super(activity);
    }

    /**
     * Creates the adapter, so it must precede show and getCurrentItem. It also sets the default
     * title, which a later setText overrides.
     */
    public TextDialog initView(ArrayList<String> strings){
        binding.btCancel.setOnClickListener(v -> dismiss());
        adapter  = new TextWheelAdapter(strings);
        binding.tipsTitle.setText(R.string.select_server);
        binding.wheelView.setAdapter(adapter);
        binding.wheelView.setCyclic(false);
        return this;
    }

    public TextDialog setText(int s){
        binding.tipsTitle.setText(s);
        return this;
    }

    public TextDialog setSureClickListener(View.OnClickListener onClickListener) {
        binding.btSure.setOnClickListener(onClickListener);
        return this;
    }
    public static TextDialog getInstance(@NonNull ComponentActivity activity){
        return new TextDialog(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(binding==null){
            binding = DialogWheelBinding.inflate(LayoutInflater.from(getContext()));
        }
        setContentView(binding.getRoot());
    }


    public void show(String s){
        // The dialog is shown first, then the wheel moves to the position the adapter's indexOf
        // reports for s.
        super.show();
        binding.wheelView.setCurrentItem(adapter.indexOf(s));
    }

    public String getCurrentItem() {
        // Returns the list entry under the wheel's current position.
        return adapter.getItem(binding.wheelView.getCurrentItem());
    }
}
