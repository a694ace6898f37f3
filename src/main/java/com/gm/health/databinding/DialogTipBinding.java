/*
 * Binds the dialog_tip layout, exposing two ButtonView fields, a LinearLayout, an AutoFitTextView
 * and a title TextView found under a LinearLayout root. Both inflate paths finish in bind, the
 * single place where lookups happen. bind either returns a fully populated binding or throws a
 * NullPointerException that names the first absent ID. Nothing else is stored, so getRoot and the
 * public fields are the whole interface callers work with.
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

public final class DialogTipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ButtonView btCancel;

    @NonNull
    public final ButtonView btSure;

    @NonNull
    public final LinearLayout optionspicker;

    @NonNull
    public final AutoFitTextView tips;

    @NonNull
    public final TextView tipsTitle;

    private DialogTipBinding(@NonNull LinearLayout rootView, @NonNull ButtonView btCancel,
            @NonNull ButtonView btSure, @NonNull LinearLayout optionspicker,
            @NonNull AutoFitTextView tips, @NonNull TextView tipsTitle) {
        this.rootView = rootView;
        this.btCancel = btCancel;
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
    public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the dialog's content with no parent; the returned root is detached and has no
        // parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than parent, and
        // that root is what bind casts to LinearLayout.
        View root = inflater.inflate(R.layout.dialog_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTipBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        // The lookup order is bt_cancel, bt_sure, optionspicker, tips, tips_title; with tips and
        // tips_title both absent, id is R.id.tips when the block exits, so tips is the name
        // reported.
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

            return new DialogTipBinding((LinearLayout) rootView, btCancel, btSure, optionspicker,
                    tips, tipsTitle);
        }
        // Reached only through a break, so id always holds the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
