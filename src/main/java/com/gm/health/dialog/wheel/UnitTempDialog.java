/*
 * Dialog with one non-cyclic wheel whose entries come from UnitTempWheelAdapter, titled from
 * R.string.temp_unit. It works purely in positions: show(position) selects that index and
 * getCurrentItem returns the selected index. Mapping indexes to unit values is left to the caller.
 */
package com.gm.health.dialog.wheel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;

import com.gm.health.R;
import com.gm.health.adapter.wheel.UnitTempWheelAdapter;
import com.gm.health.databinding.DialogWheelBinding;
import com.gm.health.dialog.BaseTipDialog;

public class UnitTempDialog extends BaseTipDialog {
    private UnitTempWheelAdapter adapter;
    /**
     * Inflated at construction, so setSureClickListener works before the first show; onCreate
     * attaches this view and then calls initView.
     */
    private DialogWheelBinding binding = DialogWheelBinding.inflate(LayoutInflater.from(getContext()));


    private UnitTempDialog(@NonNull ComponentActivity activity){
        super(activity);
    }

    public UnitTempDialog setSureClickListener(View.OnClickListener onClickListener) {
        binding.btSure.setOnClickListener(onClickListener);
        return this;
    }
    public static UnitTempDialog getInstance(@NonNull ComponentActivity activity){
        return new UnitTempDialog(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(binding==null){
            binding = DialogWheelBinding.inflate(LayoutInflater.from(getContext()));
        }
        setContentView(binding.getRoot());
        initView();
    }


    /**
     * Runs from onCreate, so the adapter and cancel handler exist only once the dialog has been
     * shown.
     */
    private void initView(){
        binding.btCancel.setOnClickListener(v -> dismiss());
        binding.tipsTitle.setText(R.string.temp_unit);
        adapter  = new UnitTempWheelAdapter(getContext());
        binding.wheelView.setAdapter(adapter);
        binding.wheelView.setCyclic(false);
    }


    public void show(int position){
        // On the first call, super.show() triggers onCreate, so the wheel has its adapter before
        // the position is applied.
        super.show();
        binding.wheelView.setCurrentItem(position);
    }

    public int getCurrentItem() {
        // Returns the raw wheel index, not a unit value.
        return binding.wheelView.getCurrentItem();
    }
}
