/*
 * Wraps the item_watch_dial_skeleton layout, a LinearLayout root with no bound children. inflate
 * builds the layout and passes its root to bind, which rejects a null root and casts it, so the
 * binding exposes only getRoot().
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

public final class ItemWatchDialSkeletonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemWatchDialSkeletonBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWatchDialSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        // The caller must attach getRoot() itself; it has no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWatchDialSkeletonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent gives the root matching layout params. attachToRoot false
        // keeps the return value as the root, and a true attachToParent then needs a non-null
        // parent below.
        View root = inflater.inflate(R.layout.item_watch_dial_skeleton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWatchDialSkeletonBinding bind(@NonNull View rootView) {
        // This is the only validation bind performs. A null root fails with the message "rootView"
        // before any cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires a LinearLayout root and throws ClassCastException for any other view
        // type.
        return new ItemWatchDialSkeletonBinding((LinearLayout) rootView);
    }
}
