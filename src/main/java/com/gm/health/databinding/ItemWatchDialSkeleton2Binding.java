/*
 * Wraps the item_watch_dial_skeleton2 layout, whose LinearLayout root has no child views bound.
 * inflate builds the layout and passes its root to bind, which only checks that the root is
 * non-null and casts it, so the sole view exposed is getRoot().
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gm.health.R;

public final class ItemWatchDialSkeleton2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemWatchDialSkeleton2Binding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWatchDialSkeleton2Binding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWatchDialSkeleton2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params. Attaching is handled by the branch
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_watch_dial_skeleton2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWatchDialSkeleton2Binding bind(@NonNull View rootView) {
        // There are no child lookups, so the only check is the root itself. A null root throws
        // with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException here.
        return new ItemWatchDialSkeleton2Binding((LinearLayout) rootView);
    }
}
