/*
 * Binds the item_watch_dial layout, a LinearLayout root with an image view and a text view for one
 * dial entry. inflate builds the layout and passes its root to bind, which requires iv_dial and
 * tv_dial and throws naming whichever one is found missing first.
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

public final class ItemWatchDialBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDial;

    @NonNull
    public final TextView tvDial;

    private ItemWatchDialBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDial,
            @NonNull TextView tvDial) {
        this.rootView = rootView;
        this.ivDial = ivDial;
        this.tvDial = tvDial;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWatchDialBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is returned unattached and without parent layout params; the caller places
        // getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWatchDialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent only sets layout params on the root. Since attachToRoot is false, the
        // result is the layout root that bind expects.
        View root = inflater.inflate(R.layout.item_watch_dial, parent, false);
        if (attachToParent) {
            // parent must be non-null here, or addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWatchDialBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported.
        int id;
        // If iv_dial is absent, the throw reports it even when tv_dial is also absent, because the
        // first failed lookup exits the block.
        missingId: {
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

            // Both lookups succeeded. The cast requires the layout root to be a LinearLayout.
            return new ItemWatchDialBinding((LinearLayout) rootView, ivDial, tvDial);
        }
        // This turns the failed numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
