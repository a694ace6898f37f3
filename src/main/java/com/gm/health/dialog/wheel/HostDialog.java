/*
 * Dialog with one non-cyclic wheel for choosing a service host. The wheel adapter is created in
 * onCreate, so show(host) calls super.show() first to create the dialog. It then scrolls the wheel
 * to the entry matching the host's display name, and getCurrentItem maps the wheel position back
 * to a ServiceHostEnum.
 */
package com.gm.health.dialog.wheel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;

import com.gm.health.R;
import com.gm.health.adapter.wheel.HostWheelAdapter;
import com.gm.health.databinding.DialogWheelBinding;
import com.gm.health.dialog.BaseTipDialog;
import com.gm.prizemodel.http.ServiceHostEnum;

public class HostDialog extends BaseTipDialog {
    private HostWheelAdapter adapter;
    /**
     * Inflated at construction, so setSureClickListener can wire views before the first show.
     * onCreate inflates again only if this is null.
     */
    private DialogWheelBinding binding = DialogWheelBinding.inflate(LayoutInflater.from(getContext()));


    private HostDialog(@NonNull ComponentActivity activity){
        super(activity);
    }

    public HostDialog setSureClickListener(View.OnClickListener onClickListener) {
        binding.btSure.setOnClickListener(onClickListener);
        return this;
    }
    public static HostDialog getInstance(@NonNull ComponentActivity activity){
        return new HostDialog(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the inflated layout as the content view, then builds the adapter and the cancel
        // handler through initView.
        if(binding==null){
            binding = DialogWheelBinding.inflate(LayoutInflater.from(getContext()));
        }
        setContentView(binding.getRoot());
        initView();
    }


    private void initView(){
        binding.btCancel.setOnClickListener(v -> dismiss());
        adapter  = new HostWheelAdapter(getContext());
        binding.tipsTitle.setText(R.string.select_server);
        binding.wheelView.setAdapter(adapter);
        binding.wheelView.setCyclic(false);
    }


    public void show(ServiceHostEnum host){
        super.show();
        // The lookup is by the host's display name for the current context, matched through the
        // adapter's indexOf.
        binding.wheelView.setCurrentItem(adapter.indexOf(host.getName(getContext())));
    }

    public ServiceHostEnum getCurrentItem() {
        // Depends on the adapter, which stays null until onCreate has run, so call this only after
        // show.
        return adapter.getItemEnum(binding.wheelView.getCurrentItem());
    }
}
