/*
 * Binds the sport track layout, whose root is a LinearLayout, to typed references for four
 * TextViews, an AMap TextureMapView and an inner LinearLayout. Both inflate overloads end in bind,
 * which looks up every child view and only then calls the private constructor, so an instance
 * never holds a missing view.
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

import com.amap.api.maps.TextureMapView;
import com.gm.health.R;

public final class FragmentSportTrackBinding implements ViewBinding {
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
    public final TextureMapView map;

    @NonNull
    public final LinearLayout soprtDetailLlyt;

    private FragmentSportTrackBinding(@NonNull LinearLayout rootView, @NonNull TextView calTv,
            @NonNull TextView dateTv, @NonNull TextView distanceTv, @NonNull TextView durationTv,
            @NonNull TextureMapView map, @NonNull LinearLayout soprtDetailLlyt) {
        this.rootView = rootView;
        this.calTv = calTv;
        this.dateTv = dateTv;
        this.distanceTv = distanceTv;
        this.durationTv = durationTv;
        this.map = map;
        this.soprtDetailLlyt = soprtDetailLlyt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSportTrackBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root is not attached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSportTrackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching so the add below is done explicitly; the parent is
        // still passed so the root's layout params are generated for it. When attachToParent is
        // true the parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_sport_track, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSportTrackBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // id is updated before each lookup, so after a break it holds the ID of the view that was
        // not found; for example, if cal_Tv exists but date_Tv does not, the message names date_Tv
        // in package:id/entry form.
        missingId: {
            id = R.id.cal_Tv;
            TextView calTv = rootView.findViewById(id);
            if (calTv == null) {
                break missingId;
            }

            id = R.id.date_Tv;
            TextView dateTv = rootView.findViewById(id);
            if (dateTv == null) {
                break missingId;
            }

            id = R.id.distance_Tv;
            TextView distanceTv = rootView.findViewById(id);
            if (distanceTv == null) {
                break missingId;
            }

            id = R.id.duration_tv;
            TextView durationTv = rootView.findViewById(id);
            if (durationTv == null) {
                break missingId;
            }

            id = R.id.map;
            TextureMapView map = rootView.findViewById(id);
            if (map == null) {
                break missingId;
            }

            id = R.id.soprt_detail_llyt;
            LinearLayout soprtDetailLlyt = rootView.findViewById(id);
            if (soprtDetailLlyt == null) {
                break missingId;
            }

            // The cast requires the given root itself to be a LinearLayout; any other root type
            // throws ClassCastException.
            return new FragmentSportTrackBinding((LinearLayout) rootView, calTv, dateTv,
                    distanceTv, durationTv, map, soprtDetailLlyt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
