/*
 * Binds the item_watch_dial_module_skeleton layout, a LinearLayout root with one required text
 * view, tv_name. inflate builds the layout and passes the root to bind, which returns a binding
 * only if tv_name is found and otherwise throws naming it.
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

public final class ItemWatchDialModuleSkeletonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvName;

    private ItemWatchDialModuleSkeletonBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWatchDialModuleSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWatchDialModuleSkeletonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params, so the returned View is the layout root
        // itself.
        View root = inflater.inflate(R.layout.item_watch_dial_module_skeleton, parent, false);
        if (attachToParent) {
            // This branch needs a non-null parent, or addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWatchDialModuleSkeletonBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported.
        int id;
        // With a single lookup, the only id the throw can ever report is tv_name.
        missingId: {
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout; any other root throws ClassCastException.
            return new ItemWatchDialModuleSkeletonBinding((LinearLayout) rootView, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
