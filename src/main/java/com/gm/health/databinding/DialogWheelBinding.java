/*
 * Binds the dialog_wheel layout: two ButtonView controls, a LinearLayout, a title TextView and a
 * single XUI WheelView, all found under a LinearLayout root. inflate creates the tree and
 * delegates to bind. bind checks the five IDs in order and either constructs the binding with all
 * of them or throws, naming the first one not found. The first four IDs match those checked by
 * DialogWheel2Binding, which adds a second wheel and two name labels.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;
import com.gm.health.view.ButtonView;
import com.xuexiang.xui.widget.picker.wheelview.WheelView;

public final class DialogWheelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ButtonView btCancel;

    @NonNull
    public final ButtonView btSure;

    @NonNull
    public final LinearLayout optionspicker;

    @NonNull
    public final TextView tipsTitle;

    @NonNull
    public final WheelView wheelView;

    private DialogWheelBinding(@NonNull LinearLayout rootView, @NonNull ButtonView btCancel,
            @NonNull ButtonView btSure, @NonNull LinearLayout optionspicker,
            @NonNull TextView tipsTitle, @NonNull WheelView wheelView) {
        this.rootView = rootView;
        this.btCancel = btCancel;
        this.btSure = btSure;
        this.optionspicker = optionspicker;
        this.tipsTitle = tipsTitle;
        this.wheelView = wheelView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWheelBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the returned root stands alone until the caller places it
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWheelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false gives the layout root back for bind;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_wheel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWheelBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        // With tips_title and wheelView both absent, the check on tips_title breaks first, so the
        // message names tips_title and wheelView is never looked up.
        missingId: {
            id = R.id.bt_cancel;
            ButtonView btCancel = ViewBindings.findChildViewById(rootView, id);
            if (btCancel == null) {
                break missingId;
            }

            id = R.id.bt_sure;
            ButtonView btSure = ViewBindings.findChildViewById(rootView, id);
            if (btSure == null) {
                break missingId;
            }

            id = R.id.optionspicker;
            LinearLayout optionspicker = ViewBindings.findChildViewById(rootView, id);
            if (optionspicker == null) {
                break missingId;
            }

            id = R.id.tips_title;
            TextView tipsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tipsTitle == null) {
                break missingId;
            }

            id = R.id.wheelView;
            WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
            if (wheelView == null) {
                break missingId;
            }

            // Casting assumes the layout root is a LinearLayout; otherwise ClassCastException is
            // thrown here rather than the missing-view error.
            return new DialogWheelBinding((LinearLayout) rootView, btCancel, btSure, optionspicker,
                    tipsTitle, wheelView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
