/*
 * Shows a label, an editable field, and sure and cancel buttons. The caller sets the texts, the
 * sure button's visibility and its action through chained setters. Because the binding exists from
 * construction, the setters work before onCreate, which only attaches the views and makes cancel
 * dismiss. Each show() reruns the field's initCursor.
 */
package com.gm.health.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.annotation.StringRes;

import com.gm.health.databinding.DialogEdtiTextBinding;

public class EditTextDialog extends BaseTipDialog {
    /**
     * Inflated during construction, after the base constructors have run, so getContext() is ready
     * and the setters can reach the views at once.
     */
    private DialogEdtiTextBinding binding = DialogEdtiTextBinding.inflate(LayoutInflater.from(getContext()));


    private EditTextDialog(ComponentActivity activity) {
        super(activity);
    }

    public static EditTextDialog getInstance(ComponentActivity activity) {
        return new EditTextDialog(activity);
    }

    public EditTextDialog setText(@StringRes int strId) {
        binding.textView.setText(strId);
        return this;
    }

    public EditTextDialog setEditText(String text) {
        binding.editText.setText(text);
        return this;
    }

    public String getEditText() {
        return binding.editText.getText().toString();
    }

    public EditTextDialog setSureVisibility(int visibility) {
        binding.btSure.setVisibility(visibility);
        return this;
    }

    public EditTextDialog setSureText(@StringRes int strId) {
        binding.btSure.setText(strId);
        return this;
    }

    /**
     * Without a listener set here the sure button does nothing. After a click the dialog stays
     * open unless the listener dismisses it.
     */
    public EditTextDialog setSureClickListener(View.OnClickListener listener) {
        binding.btSure.setOnClickListener(listener);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (binding == null) {
            binding = DialogEdtiTextBinding.inflate(LayoutInflater.from(getContext()));
        }
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        binding.btCancel.setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        super.show();
        if (binding != null) {
            // Called after the base show and only once the binding exists.
            binding.editText.initCursor();
        }
    }
}
