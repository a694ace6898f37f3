/*
 * Compound view that inflates its own layout into itself and forwards any click listener to the
 * inner button instead of the container.
 */
package com.gm.health.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.gm.health.R;
import com.gm.health.databinding.ViewSportButtonBinding;

public class SportButtonView extends LinearLayout {

    protected ViewSportButtonBinding binding;
    private int width, height;

    public SportButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View view = View.inflate(context, R.layout.view_sport_button, this);
        binding = ViewSportButtonBinding.bind(view);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Because of this override, the listener goes on the child button, not on this layout.
        binding.button.setOnClickListener(l);
    }

}
