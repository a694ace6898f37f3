/*
 * Binds the fragment_google_sport_track layout, exposing four TextView fields and one LinearLayout
 * found beneath a LinearLayout root. Both inflate overloads create the view tree and pass it to
 * bind. bind resolves cal_Tv, date_Tv, distance_Tv, duration_tv and soprt_detail_llyt in that
 * order and builds the binding only if all five exist. The binding keeps only references, so
 * writes through its fields change the same views that sit in the inflated tree. Any failure
 * surfaces as a NullPointerException naming the missing ID.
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

public final class FragmentGoogleSportTrackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView calTv;

    @NonNull
    public final TextView dateTv;

    @NonNull
    public final TextView distanceTv;

    @NonNull
    public final TextView durationTv;

    @NonNull
    public final LinearLayout soprtDetailLlyt;

    private FragmentGoogleSportTrackBinding(@NonNull LinearLayout rootView, @NonNull TextView calTv,
            @NonNull TextView dateTv, @NonNull TextView distanceTv, @NonNull TextView durationTv,
            @NonNull LinearLayout soprtDetailLlyt) {
        this.rootView = rootView;
        this.calTv = calTv;
        this.dateTv = dateTv;
        this.distanceTv = distanceTv;
        this.durationTv = durationTv;
        this.soprtDetailLlyt = soprtDetailLlyt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGoogleSportTrackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGoogleSportTrackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a container is passed as parent, inflation takes layout parameters from it; with
        // attachToParent false, the root comes back unattached and the caller adds it.
        View root = inflater.inflate(R.layout.fragment_google_sport_track, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGoogleSportTrackBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        // If duration_tv alone is missing, three lookups succeed, id is left at R.id.duration_tv,
        // and the throw names it; soprt_detail_llyt is then never looked up.
        missingId: {
            id = R.id.cal_Tv;
            TextView calTv = ViewBindings.findChildViewById(rootView, id);
            if (calTv == null) {
                break missingId;
            }

            id = R.id.date_Tv;
            TextView dateTv = ViewBindings.findChildViewById(rootView, id);
            if (dateTv == null) {
                break missingId;
            }

            id = R.id.distance_Tv;
            TextView distanceTv = ViewBindings.findChildViewById(rootView, id);
            if (distanceTv == null) {
                break missingId;
            }

            id = R.id.duration_tv;
            TextView durationTv = ViewBindings.findChildViewById(rootView, id);
            if (durationTv == null) {
                break missingId;
            }

            id = R.id.soprt_detail_llyt;
            LinearLayout soprtDetailLlyt = ViewBindings.findChildViewById(rootView, id);
            if (soprtDetailLlyt == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout whose root is another type fails here
            // with ClassCastException.
            return new FragmentGoogleSportTrackBinding((LinearLayout) rootView, calTv, dateTv,
                    distanceTv, durationTv, soprtDetailLlyt);
        }
        // getResourceName gives the full resource name, so the message identifies the view by its
        // layout ID rather than by its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
