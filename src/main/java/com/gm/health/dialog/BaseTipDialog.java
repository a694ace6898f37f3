/*
 * Gives every tip dialog the same window setup each time content is set: a scale animation, a
 * width of 85% of the display, and no cancelling by the back key or an outside touch.
 */
package com.gm.health.dialog;

import android.graphics.Point;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;

import com.gm.health.R;
import com.gm.prizeutils.WindowUtils;

public abstract class BaseTipDialog extends BaseDialog {

    public BaseTipDialog(ComponentActivity activity) {
        super(activity);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        getWindow().setWindowAnimations(R.style.picker_view_scale_anim);
        // 大小
        WindowManager.LayoutParams lay = getWindow().getAttributes();
        Point size = WindowUtils.getDefaultDisplay(this);
        // For example, a display 1080 pixels wide gives a dialog 918 pixels wide.
        lay.width = (int) (size.x * 0.85);
        getWindow().setAttributes(lay);
        setCancelable(false);
    }
}
