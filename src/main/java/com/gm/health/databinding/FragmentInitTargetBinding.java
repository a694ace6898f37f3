/*
 * Holds typed references to the views of the fragment_init_target layout, so callers need no
 * findViewById calls. Either inflate overload builds the view tree and passes it to bind. Callers
 * that already have the tree call bind directly. bind looks up the five required children in a
 * fixed order and stores them with the root in one instance. Every field is final and set once by
 * the private constructor.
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

public final class FragmentInitTargetBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts the passed view to LinearLayout, so a layout with any other
     * root type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ButtonView btNext;

    @NonNull
    public final TextView tvCalories;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final AutoFitTextView tvDistanceUnit;

    @NonNull
    public final TextView tvSteps;

    private FragmentInitTargetBinding(
            @NonNull LinearLayout rootView,
            @NonNull ButtonView btNext,
            @NonNull TextView tvCalories,
            @NonNull TextView tvDistance,
            @NonNull AutoFitTextView tvDistanceUnit,
            @NonNull TextView tvSteps) {
        this.rootView = rootView;
        this.btNext = btNext;
        this.tvCalories = tvCalories;
        this.tvDistance = tvDistance;
        this.tvDistanceUnit = tvDistanceUnit;
        this.tvSteps = tvSteps;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInitTargetBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent. Since no container creates layout params, the root's XML layout
        // params are not applied and the view is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInitTargetBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent, if given, supply layout params while
        // this method decides on attaching. When attachToParent is true the parent must be
        // non-null, or addView throws.
        View root = inflater.inflate(R.layout.fragment_init_target, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInitTargetBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores id before its lookup, so a break leaves id holding the first missing
        // view. Example: with bt_next present and tv_calories absent, the block exits at the
        // second step and the message names tv_calories. Later views are not checked, so only that
        // first missing one is reported.
        missingId:
        {
            id = R.id.bt_next;
            ButtonView btNext = ViewBindings.findChildViewById(rootView, id);
            if (btNext == null) {
                break missingId;
            }

            id = R.id.tv_calories;
            TextView tvCalories = ViewBindings.findChildViewById(rootView, id);
            if (tvCalories == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv_distance_unit;
            AutoFitTextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvDistanceUnit == null) {
                break missingId;
            }

            id = R.id.tv_steps;
            TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
            if (tvSteps == null) {
                break missingId;
            }

            return new FragmentInitTargetBinding((LinearLayout) rootView, btNext, tvCalories,
                    tvDistance, tvDistanceUnit, tvSteps);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
