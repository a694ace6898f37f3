/*
 * Popup listing feedback types in a vertical RecyclerView. Picking one passes the type to the
 * caller's listener and then closes the popup. showAtLocation places the popup directly beneath an
 * anchor view.
 */
package com.gm.health.dialog.popup;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gm.health.adapter.FeedbackTypeItem;
import com.gm.health.adapter.OnItemListener;
import com.gm.health.databinding.PopupFeedbackBinding;

public class FeedbackPopWindow extends BasePopWindow<PopupFeedbackBinding> {

    private FeedbackTypeItem item;

    public FeedbackPopWindow(ComponentActivity activity, OnItemListener.OnItemClickListener listener) {
        super(activity, PopupFeedbackBinding.inflate(LayoutInflater.from(activity)));

        item = new FeedbackTypeItem(activity);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(item);
        // The chosen type is forwarded first and the popup is dismissed afterwards, so the
        // listener runs while the popup is still showing.
        item.setListener(type -> {
            listener.onItemClick(type);
            dismiss();
        });
    }

    public void showAtLocation(View view) {
        int[] position = new int[2];
        view.getLocationOnScreen(position);
        // Gravity.TOP with y set to the anchor's screen top plus its height puts the popup's top
        // edge at the anchor's bottom. For example, an anchor at y 200 that is 48 px tall gives y
        // 248.
        super.showAtLocation(view, Gravity.TOP, 0, position[1] + view.getHeight());
    }
}
