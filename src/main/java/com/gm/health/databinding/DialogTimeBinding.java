/*
 * Wraps the dialog_time layout: the inflate overloads create its view tree and hand it to bind.
 * bind looks up the two ButtonView instances, two inner LinearLayouts and the TimePicker by ID and
 * keeps them in public final fields. The root itself is held privately and returned by getRoot.
 * Construction goes only through bind, so a binding exists only when all five children were found,
 * and callers read the fields directly after inflating or binding an existing view.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;
import com.gm.health.view.ButtonView;

public final class DialogTimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ButtonView addNeg;

    @NonNull
    public final LinearLayout bottom;

    @NonNull
    public final LinearLayout optionspicker;

    @NonNull
    public final ButtonView sureBtn;

    @NonNull
    public final TimePicker tpTime;

    private DialogTimeBinding(@NonNull LinearLayout rootView, @NonNull ButtonView addNeg,
            @NonNull LinearLayout bottom, @NonNull LinearLayout optionspicker,
            @NonNull ButtonView sureBtn, @NonNull TimePicker tpTime) {
        this.rootView = rootView;
        this.addNeg = addNeg;
        this.bottom = bottom;
        this.optionspicker = optionspicker;
        this.sureBtn = sureBtn;
        this.tpTime = tpTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): without a parent, the root gets no
        // parent-specific layout parameters and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; attaching is done by the addView call below, and only
        // after inflation has finished.
        View root = inflater.inflate(R.layout.dialog_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTimeBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        // Lookups run in the order add_neg, bottom, optionspicker, sure_Btn, tp_time; for example,
        // a layout lacking only tp_time passes four checks, leaves id at R.id.tp_time and reaches
        // the throw.
        missingId: {
            id = R.id.add_neg;
            ButtonView addNeg = ViewBindings.findChildViewById(rootView, id);
            if (addNeg == null) {
                break missingId;
            }

            id = R.id.bottom;
            LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.optionspicker;
            LinearLayout optionspicker = ViewBindings.findChildViewById(rootView, id);
            if (optionspicker == null) {
                break missingId;
            }

            id = R.id.sure_Btn;
            ButtonView sureBtn = ViewBindings.findChildViewById(rootView, id);
            if (sureBtn == null) {
                break missingId;
            }

            id = R.id.tp_time;
            TimePicker tpTime = ViewBindings.findChildViewById(rootView, id);
            if (tpTime == null) {
                break missingId;
            }

            return new DialogTimeBinding((LinearLayout) rootView, addNeg, bottom, optionspicker,
                    sureBtn, tpTime);
        }
        // getResourceName turns the numeric ID into its full package:id/entry name, so the message
        // names the view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
