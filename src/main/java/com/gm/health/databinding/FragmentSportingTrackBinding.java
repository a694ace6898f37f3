/*
 * Binds the sporting track layout, rooted in a RelativeLayout, to typed references for seven
 * TextViews, an ImageView, an AMap TextureMapView, a SignalView, a nested RelativeLayout and a
 * LinearLayout. Both inflate overloads funnel into bind, which looks up all twelve child views in
 * a fixed order and only constructs the binding once each one is found. The first missing view
 * ends the lookup with a NullPointerException naming its resource.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.TextureMapView;
import com.gm.health.R;
import com.gm.health.view.SignalView;

public final class FragmentSportingTrackBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView cmpMapPassTime;

    @NonNull
    public final TextView gpsStatusWarn;

    @NonNull
    public final TextView gpsTv;

    @NonNull
    public final ImageView ivCloseMap;

    @NonNull
    public final TextureMapView map;

    @NonNull
    public final TextView mapDistanceUnit;

    @NonNull
    public final RelativeLayout relTop;

    @NonNull
    public final LinearLayout soprtmapDetailLlyt;

    @NonNull
    public final SignalView svSignal;

    @NonNull
    public final TextView tvCalorie;

    @NonNull
    public final TextView tvMileage;

    @NonNull
    public final TextView tvSpeed;

    private FragmentSportingTrackBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView cmpMapPassTime, @NonNull TextView gpsStatusWarn,
            @NonNull TextView gpsTv, @NonNull ImageView ivCloseMap, @NonNull TextureMapView map,
            @NonNull TextView mapDistanceUnit, @NonNull RelativeLayout relTop,
            @NonNull LinearLayout soprtmapDetailLlyt, @NonNull SignalView svSignal,
            @NonNull TextView tvCalorie, @NonNull TextView tvMileage, @NonNull TextView tvSpeed) {
        this.rootView = rootView;
        this.cmpMapPassTime = cmpMapPassTime;
        this.gpsStatusWarn = gpsStatusWarn;
        this.gpsTv = gpsTv;
        this.ivCloseMap = ivCloseMap;
        this.map = map;
        this.mapDistanceUnit = mapDistanceUnit;
        this.relTop = relTop;
        this.soprtmapDetailLlyt = soprtmapDetailLlyt;
        this.svSignal = svSignal;
        this.tvCalorie = tvCalorie;
        this.tvMileage = tvMileage;
        this.tvSpeed = tvSpeed;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSportingTrackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given parent-specific
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSportingTrackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the parent only supplies layout params, and attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.fragment_sporting_track, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSportingTrackBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Each lookup first stores its ID in id, so a break leaves id naming the view that failed;
        // if the first six views resolve but rel_top does not, the later views are never searched
        // and the exception names rel_top.
        missingId: {
            id = R.id.cmp_map_pass_time;
            TextView cmpMapPassTime = rootView.findViewById(id);
            if (cmpMapPassTime == null) {
                break missingId;
            }

            id = R.id.gps_statusWarn;
            TextView gpsStatusWarn = rootView.findViewById(id);
            if (gpsStatusWarn == null) {
                break missingId;
            }

            id = R.id.gps_Tv;
            TextView gpsTv = rootView.findViewById(id);
            if (gpsTv == null) {
                break missingId;
            }

            id = R.id.ivCloseMap;
            ImageView ivCloseMap = rootView.findViewById(id);
            if (ivCloseMap == null) {
                break missingId;
            }

            id = R.id.map;
            TextureMapView map = rootView.findViewById(id);
            if (map == null) {
                break missingId;
            }

            id = R.id.map_distance_unit;
            TextView mapDistanceUnit = rootView.findViewById(id);
            if (mapDistanceUnit == null) {
                break missingId;
            }

            id = R.id.rel_top;
            RelativeLayout relTop = rootView.findViewById(id);
            if (relTop == null) {
                break missingId;
            }

            id = R.id.soprtmap_detail_llyt;
            LinearLayout soprtmapDetailLlyt = rootView.findViewById(id);
            if (soprtmapDetailLlyt == null) {
                break missingId;
            }

            id = R.id.sv_signal;
            // findViewById's generic result is cast to the declared type on assignment, so a view
            // with this ID but of another class fails with ClassCastException rather than the
            // missing-view exception.
            SignalView svSignal = rootView.findViewById(id);
            if (svSignal == null) {
                break missingId;
            }

            id = R.id.tv_Calorie;
            TextView tvCalorie = rootView.findViewById(id);
            if (tvCalorie == null) {
                break missingId;
            }

            id = R.id.tv_Mileage;
            TextView tvMileage = rootView.findViewById(id);
            if (tvMileage == null) {
                break missingId;
            }

            id = R.id.tv_Speed;
            TextView tvSpeed = rootView.findViewById(id);
            if (tvSpeed == null) {
                break missingId;
            }

            // The root passed to bind must itself be a RelativeLayout or this cast throws.
            return new FragmentSportingTrackBinding((RelativeLayout) rootView, cmpMapPassTime,
                    gpsStatusWarn, gpsTv, ivCloseMap, map, mapDistanceUnit, relTop,
                    soprtmapDetailLlyt, svSignal, tvCalorie, tvMileage, tvSpeed);
        }
        // getResourceName turns the integer ID into its package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
