/*
 * Shows a fixed-width, non-cancelable dialog that lists app entries from an AppInfoTool and has a
 * confirm button. The constructor wires the confirm click and attaches an AppNameItem adapter to a
 * vertical RecyclerView with dividers. show(tool) then displays the window and hands the tool to
 * the adapter. Confirm notifies the optional SelectDialogListener and then dismisses.
 */
package com.gm.health.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gm.health.adapter.AppNameItem;
import com.gm.health.databinding.DialogAppNameBinding;
import com.gm.prizemodel.notify.AppInfoTool;

public class AppNameDialog extends BaseTipDialog {

    /**
     * Inflated during construction, after the base constructors have run, so getContext() is ready
     * and the constructor can already reach the views.
     */
    private DialogAppNameBinding binding = DialogAppNameBinding.inflate(LayoutInflater.from(getContext()));
    private AppNameItem item;

    public AppNameDialog(ComponentActivity activity, AppInfoTool tool) {
        super(activity);
        ///////////////////////////////////////////////////////////////////////////
        // 按钮
        ///////////////////////////////////////////////////////////////////////////
        // 确认
        binding.btConfirm.setOnClickListener(v -> confirm());
        // list
        item = new AppNameItem();
        binding.list.setLayoutManager(new LinearLayoutManager(tool.getContext()));
        binding.list.addItemDecoration(new DividerItemDecoration(tool.getContext(), DividerItemDecoration.VERTICAL));
        binding.list.setAdapter(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
    }

    /**
     * Feeds the adapter from the given tool after the base show, then scrolls to the first entry
     * so a reopened dialog does not keep its old scroll position.
     */
    public void show(AppInfoTool tool) {
        super.show();
        item.show(tool);
        binding.list.scrollToPosition(0);
    }

    private SelectDialogListener selectDialogListener;

    public void setSelectDialogListener(SelectDialogListener selectDialogListener) {
        this.selectDialogListener = selectDialogListener;
    }

    public void confirm() {
        if (selectDialogListener != null) {
            selectDialogListener.Confirm();
        }
        dismiss();
    }

    /**
     * popup dialog listener
     */
    public interface SelectDialogListener {
        void Confirm();
    }

    /**
     * Left empty so the back key cannot close the dialog; with setCancelable(false) from
     * BaseTipDialog, the confirm button is the user's way out.
     */
    @Override
    public void onBackPressed() {

    }
}
