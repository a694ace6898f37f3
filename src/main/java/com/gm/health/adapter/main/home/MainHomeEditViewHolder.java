/*
 * Serves two home-list rows with one layout: the trailing edit card, whose tap opens
 * MainHomeViewEditActivity, and the Bluetooth-disconnected banner, whose tap does nothing. upDate
 * chooses between them from position and connection state and sets the icon visibility and text.
 */
package com.gm.health.adapter.main.home;

import android.view.View;

import com.gm.health.R;
import com.gm.health.databinding.ItemMainHomeEditBinding;
import com.gm.health.mvp.base.BaseFragmentActivity;
import com.gm.health.mvp.view.main.MainHomeViewEditActivity;

public class MainHomeEditViewHolder extends MainHomeBaseViewHolder {
    private ItemMainHomeEditBinding binding;
    private int position;
    private boolean isBle=false;
    public MainHomeEditViewHolder(BaseFragmentActivity activity, ItemMainHomeEditBinding binding) {
        super(activity, binding.getRoot());
        this.binding=binding;
        itemView.setOnClickListener(v->{
            if(!isBle)
                activity.GoToActivity(MainHomeViewEditActivity.class, false);
        });
    }

    public void upDate(int position,boolean disconnected) {
        this.position=position;

        if(disconnected){
            // Only position 1 while disconnected is the banner, matching the adapter's layout; a
            // recycled holder is re-evaluated on every bind.
            isBle=position==1;
        }else isBle=false;

        if(isBle){
            binding.imageView.setVisibility(View.GONE);
            binding.tv.setText(R.string.ble_disconnected);
        }else {
            binding.imageView.setVisibility(View.VISIBLE);
            binding.tv.setText(R.string.edit_card);
        }
    }
}
