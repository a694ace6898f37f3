/*
 * Lists files through an OtaNameItem adapter in a fixed-width, non-cancelable dialog with a
 * confirm button. The constructor sets up the RecyclerView and the confirm click. show() refreshes
 * the adapter after the base show. Item clicks go to the listener passed to setListener, and
 * getFiles returns the adapter's files. Confirm calls the optional SelectDialogListener and then
 * dismisses.
 */
package com.gm.health.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gm.health.adapter.OnItemListener;
import com.gm.health.adapter.OtaNameItem;
import com.gm.health.databinding.DialogOtaNameBinding;

import java.io.File;

public class OtaNameDialog extends BaseTipDialog {


    /**
     * Inflated during construction, after the base constructors have run, so getContext() is ready
     * for the constructor's list setup.
     */
    private DialogOtaNameBinding binding = DialogOtaNameBinding.inflate(LayoutInflater.from(getContext()));
    private OtaNameItem item;

    public OtaNameDialog(ComponentActivity activity) {
        super(activity);
        ///////////////////////////////////////////////////////////////////////////
        // 按钮
        ///////////////////////////////////////////////////////////////////////////
        // 确认
        binding.btConfirm.setOnClickListener(v -> confirm());
        // list
        item = new OtaNameItem();
        binding.list.setLayoutManager(new LinearLayoutManager(activity));
        binding.list.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        binding.list.setAdapter(item);
    }

    public File[] getFiles() {
        return item.getFiles();
    }

    /**
     * Hands the listener to the adapter, so item clicks are handled there rather than by this
     * dialog.
     */
    public void setListener(OnItemListener.OnItemClickListener listener) {
        item.setListener(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
    }

    @Override
    public void show() {
        super.show();
        item.show();
    }

    private SelectDialogListener selectDialogListener;

    public void setSelectDialogListener(SelectDialogListener selectDialogListener) {
        this.selectDialogListener = selectDialogListener;
    }

    /**
     * The listener runs before dismiss, so the dialog is still open while it runs; with no
     * listener the button only closes it.
     */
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
     * Empty so the back key does nothing; with setCancelable(false), confirm is the user's way
     * out.
     */
    @Override
    public void onBackPressed() {

    }
}
