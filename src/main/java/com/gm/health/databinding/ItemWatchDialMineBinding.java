/*
 * Binds the item_watch_dial_mine layout: a LinearLayout root holding a text-based button, a delete
 * image, a dial image and a dial label. inflate builds the layout and passes its root to bind,
 * which resolves button, iv_delete, iv_dial and tv_dial in that order and throws naming the first
 * missing one.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;

public final class ItemWatchDialMineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * button is typed as TextView, so the layout view with this id must be a TextView or a
     * subclass of it, or bind throws ClassCastException.
     */
    @NonNull
    public final TextView button;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivDial;

    @NonNull
    public final TextView tvDial;

    private ItemWatchDialMineBinding(@NonNull LinearLayout rootView, @NonNull TextView button,
            @NonNull ImageView ivDelete, @NonNull ImageView ivDial, @NonNull TextView tvDial) {
        this.rootView = rootView;
        this.button = button;
        this.ivDelete = ivDelete;
        this.ivDial = ivDial;
        this.tvDial = tvDial;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWatchDialMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: the root is unattached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWatchDialMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent contributes layout params only. attachToRoot false keeps the returned View as
        // the layout root passed to bind.
        View root = inflater.inflate(R.layout.item_watch_dial_mine, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWatchDialMineBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported.
        int id;
        // Any null lookup breaks straight to the throw. If button and iv_delete are both absent,
        // only button is reported.
        missingId: {
            id = R.id.button;
            TextView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_dial;
            ImageView ivDial = ViewBindings.findChildViewById(rootView, id);
            if (ivDial == null) {
                break missingId;
            }

            id = R.id.tv_dial;
            TextView tvDial = ViewBindings.findChildViewById(rootView, id);
            if (tvDial == null) {
                break missingId;
            }

            // This is reached after all four lookups succeed. A non-LinearLayout root throws
            // ClassCastException here.
            return new ItemWatchDialMineBinding((LinearLayout) rootView, button, ivDelete, ivDial,
                    tvDial);
        }
        // The exception names the missing view by resource name rather than numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
