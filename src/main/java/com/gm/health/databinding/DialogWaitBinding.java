/*
 * Binds the dialog_wait layout, a LinearLayout root holding a ProgressBar and a TextView found by
 * ID. inflate builds the tree and passes it to bind. bind returns a binding only when both
 * children exist; otherwise it throws, naming the missing ID.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;

public final class DialogWaitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvText;

    private DialogWaitBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
            @NonNull TextView tvText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the call returns the layout root itself; if attachToParent
        // is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.dialog_wait, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWaitBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        // Only two lookups, progressBar first and then tv_text, so a layout lacking both reports
        // progressBar.
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed; any other root type throws
            // ClassCastException.
            return new DialogWaitBinding((LinearLayout) rootView, progressBar, tvText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
