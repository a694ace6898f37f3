/*
 * Holds typed references into the dialog_tip_exit layout: one ButtonView, a LinearLayout, an
 * AutoFitTextView and a title TextView, all children of a LinearLayout root. inflate creates the
 * tree and hands it to bind. bind resolves the four IDs in order and builds the binding only when
 * each lookup returned a view. It has the single bt_sure button and no bt_cancel field, unlike
 * DialogTipBinding.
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
import com.gm.health.view.AutoFitTextView;
import com.gm.health.view.ButtonView;

public final class DialogTipExitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ButtonView btSure;

    @NonNull
    public final LinearLayout optionspicker;

    @NonNull
    public final AutoFitTextView tips;

    @NonNull
    public final TextView tipsTitle;

    /**
     * Four views plus the root; the constructor only stores them, because all checking is done
     * beforehand in bind.
     */
    private DialogTipExitBinding(@NonNull LinearLayout rootView, @NonNull ButtonView btSure,
            @NonNull LinearLayout optionspicker, @NonNull AutoFitTextView tips,
            @NonNull TextView tipsTitle) {
        this.rootView = rootView;
        this.btSure = btSure;
        this.optionspicker = optionspicker;
        this.tips = tips;
        this.tipsTitle = tipsTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTipExitBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, the form to use when no container is at
        // hand.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTipExitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only guides layout parameters here; attaching, when requested, happens in the
        // next step, so bind still receives the layout root.
        View root = inflater.inflate(R.layout.dialog_tip_exit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTipExitBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        // With only bt_sure missing, the first check breaks out at once, id stays R.id.bt_sure,
        // and none of the later lookups run.
        missingId: {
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

            id = R.id.tips;
            AutoFitTextView tips = ViewBindings.findChildViewById(rootView, id);
            if (tips == null) {
                break missingId;
            }

            id = R.id.tips_title;
            TextView tipsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tipsTitle == null) {
                break missingId;
            }

            return new DialogTipExitBinding((LinearLayout) rootView, btSure, optionspicker, tips,
                    tipsTitle);
        }
        // The message reads "Missing required view with ID: " followed by the full resource name,
        // which for example ends in id/tips_title when only tips_title is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
