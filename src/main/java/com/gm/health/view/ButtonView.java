/*
 * Wraps a button from view_button in a LinearLayout and forwards the calls layouts and screens use
 * to that inner button, so ButtonView can stand in for a plain button. setEnabled updates both the
 * wrapper and the inner button, which keeps their states in step.
 */
package com.gm.health.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.gm.health.R;
import com.gm.health.databinding.ViewButtonBinding;

/**
 * App button inflated from view_button. The label comes from android:text in the layout, and
 * clicks, text and the enabled state all go to the inner button.
 */
public class ButtonView extends LinearLayout {
    private ViewButtonBinding binding;

    public ButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        binding = ViewButtonBinding.bind(View.inflate(context, R.layout.view_button, this));
        // Only android:text is requested, so index 0 of the TypedArray is that attribute; the text
        // is read before recycle.
        final TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence text = a.getText(0);
        a.recycle();
        if (text != null)
            binding.button.setText(text);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        binding.button.setOnClickListener(l);
    }

    @Override
    public boolean hasOnClickListeners() {
        return binding.button.hasOnClickListeners();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        binding.button.setEnabled(enabled);
    }

    public void setText(int resId) {
        binding.button.setText(resId);
    }

    public void setText(CharSequence text) {
        binding.button.setText(text);
    }
}
