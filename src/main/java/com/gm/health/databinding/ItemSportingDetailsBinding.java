/*
 * Gives typed access to the item_sporting_details layout, whose root is a LinearLayout holding
 * eleven required child views. Some are text fields for values such as calorie, mileage and speed,
 * and three are LinearLayout containers. inflate inflates the layout and passes the root to bind.
 * bind resolves every id in a fixed order and either returns a fully populated binding or throws,
 * naming the first id it could not find. No state is shared between instances.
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

/**
 * Instances come only from bind through the private constructor, so none is ever left holding a
 * null view.
 */
public final class ItemSportingDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cmPassTime;

    /**
     * distanceView, durationView and soprtDetailLlyt are LinearLayout containers, not text views.
     * bind rejects a view with those ids that has another type.
     */
    @NonNull
    public final LinearLayout distanceView;

    @NonNull
    public final TextView durationTypeT;

    @NonNull
    public final LinearLayout durationView;

    @NonNull
    public final TextView secondTv;

    @NonNull
    public final LinearLayout soprtDetailLlyt;

    @NonNull
    public final TextView sportTitleTv;

    @NonNull
    public final TextView tvCalorie;

    @NonNull
    public final TextView tvCalorieDuration;

    @NonNull
    public final TextView tvMileage;

    @NonNull
    public final TextView tvSpeed;

    private ItemSportingDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView cmPassTime, @NonNull LinearLayout distanceView,
            @NonNull TextView durationTypeT, @NonNull LinearLayout durationView,
            @NonNull TextView secondTv, @NonNull LinearLayout soprtDetailLlyt,
            @NonNull TextView sportTitleTv, @NonNull TextView tvCalorie,
            @NonNull TextView tvCalorieDuration, @NonNull TextView tvMileage,
            @NonNull TextView tvSpeed) {
        this.rootView = rootView;
        this.cmPassTime = cmPassTime;
        this.distanceView = distanceView;
        this.durationTypeT = durationTypeT;
        this.durationView = durationView;
        this.secondTv = secondTv;
        this.soprtDetailLlyt = soprtDetailLlyt;
        this.sportTitleTv = sportTitleTv;
        this.tvCalorie = tvCalorie;
        this.tvCalorieDuration = tvCalorieDuration;
        this.tvMileage = tvMileage;
        this.tvSpeed = tvSpeed;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSportingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // This form is for cases where the caller adds getRoot() to a container itself; the root
        // gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSportingDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attachToRoot false returns the layout root itself with
        // layout params fitting that parent. This lets bind search the right subtree.
        View root = inflater.inflate(R.layout.item_sporting_details, parent, false);
        if (attachToParent) {
            // Attaching by hand requires a non-null parent; a null parent with attachToParent true
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSportingDetailsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported.
        int id;
        // Each failed lookup exits this block with id set to the missing view's id. The order
        // below decides which id gets reported when several are absent; for example, cm_pass_time
        // is reported ahead of tvSpeed.
        missingId: {
            id = R.id.cm_pass_time;
            TextView cmPassTime = ViewBindings.findChildViewById(rootView, id);
            if (cmPassTime == null) {
                break missingId;
            }

            id = R.id.distance_View;
            // findChildViewById is generic, so the local variable fixes the type. A view with this
            // id that is not a LinearLayout throws ClassCastException at the assignment instead of
            // reaching the null check.
            LinearLayout distanceView = ViewBindings.findChildViewById(rootView, id);
            if (distanceView == null) {
                break missingId;
            }

            id = R.id.duration_Type_T;
            TextView durationTypeT = ViewBindings.findChildViewById(rootView, id);
            if (durationTypeT == null) {
                break missingId;
            }

            id = R.id.durationView;
            LinearLayout durationView = ViewBindings.findChildViewById(rootView, id);
            if (durationView == null) {
                break missingId;
            }

            id = R.id.second_Tv;
            TextView secondTv = ViewBindings.findChildViewById(rootView, id);
            if (secondTv == null) {
                break missingId;
            }

            id = R.id.soprt_detail_llyt;
            LinearLayout soprtDetailLlyt = ViewBindings.findChildViewById(rootView, id);
            if (soprtDetailLlyt == null) {
                break missingId;
            }

            id = R.id.sport_title_Tv;
            TextView sportTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (sportTitleTv == null) {
                break missingId;
            }

            id = R.id.tvCalorie;
            TextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
            if (tvCalorie == null) {
                break missingId;
            }

            id = R.id.tvCalorie_duration;
            TextView tvCalorieDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvCalorieDuration == null) {
                break missingId;
            }

            id = R.id.tvMileage;
            TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
            if (tvMileage == null) {
                break missingId;
            }

            id = R.id.tvSpeed;
            TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            // This is reached only after all eleven lookups return non-null. The root cast throws
            // ClassCastException if the layout root is not a LinearLayout.
            return new ItemSportingDetailsBinding((LinearLayout) rootView, cmPassTime, distanceView,
                    durationTypeT, durationView, secondTv, soprtDetailLlyt, sportTitleTv, tvCalorie,
                    tvCalorieDuration, tvMileage, tvSpeed);
        }
        // getResourceName gives the package:type/entry name of the failed id, so the exception
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
