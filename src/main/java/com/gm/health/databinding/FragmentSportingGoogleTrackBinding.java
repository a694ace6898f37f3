/*
 * Binds the fragment_sporting_google_track layout to eleven typed fields under a RelativeLayout
 * root. The fields include text views for calorie, mileage and speed values, a close image and a
 * SignalView. It reuses the gps_statusWarn, gps_Tv and sv_signal ids that
 * FragmentSportingDetailsBinding also binds. inflate yields the root, and bind finds each child in
 * order and fails on the first one missing, so any instance it returns has all eleven fields set.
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
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;
import com.gm.health.view.SignalView;

public final class FragmentSportingGoogleTrackBinding implements ViewBinding {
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
  public final TextView mapDistanceUnit;

  /**
   * A RelativeLayout child bound to rel_top, separate from the private root, which is also a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final LinearLayout soprtmapDetailLlyt;

  /**
   * Same id and type as svSignal in FragmentSportingDetailsBinding, so each layout must define
   * sv_signal as a SignalView.
   */
  @NonNull
  public final SignalView svSignal;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvSpeed;

  private FragmentSportingGoogleTrackBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cmpMapPassTime, @NonNull TextView gpsStatusWarn, @NonNull TextView gpsTv,
      @NonNull ImageView ivCloseMap, @NonNull TextView mapDistanceUnit,
      @NonNull RelativeLayout relTop, @NonNull LinearLayout soprtmapDetailLlyt,
      @NonNull SignalView svSignal, @NonNull TextView tvCalorie, @NonNull TextView tvMileage,
      @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.cmpMapPassTime = cmpMapPassTime;
    this.gpsStatusWarn = gpsStatusWarn;
    this.gpsTv = gpsTv;
    this.ivCloseMap = ivCloseMap;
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
    // Returns the root as a RelativeLayout, so callers can use RelativeLayout methods without
    // casting.
    return rootView;
  }

  @NonNull
  public static FragmentSportingGoogleTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportingGoogleTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root; parent, if given, only resolves the
    // root's layout attributes. When attachToParent is true, the addView call below requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_sporting_google_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportingGoogleTrackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order sets which id is reported: the first null result breaks out with id still set
    // to it, and later lookups are skipped.
    missingId: {
      id = R.id.cmp_map_pass_time;
      TextView cmpMapPassTime = ViewBindings.findChildViewById(rootView, id);
      if (cmpMapPassTime == null) {
        break missingId;
      }

      id = R.id.gps_statusWarn;
      TextView gpsStatusWarn = ViewBindings.findChildViewById(rootView, id);
      if (gpsStatusWarn == null) {
        break missingId;
      }

      id = R.id.gps_Tv;
      TextView gpsTv = ViewBindings.findChildViewById(rootView, id);
      if (gpsTv == null) {
        break missingId;
      }

      id = R.id.ivCloseMap;
      ImageView ivCloseMap = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseMap == null) {
        break missingId;
      }

      id = R.id.map_distance_unit;
      TextView mapDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (mapDistanceUnit == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.soprtmap_detail_llyt;
      LinearLayout soprtmapDetailLlyt = ViewBindings.findChildViewById(rootView, id);
      if (soprtmapDetailLlyt == null) {
        break missingId;
      }

      id = R.id.sv_signal;
      SignalView svSignal = ViewBindings.findChildViewById(rootView, id);
      if (svSignal == null) {
        break missingId;
      }

      id = R.id.tv_Calorie;
      TextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tv_Mileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tv_Speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all eleven lookups, so a missing child is
      // reported before a root of the wrong class, which would throw ClassCastException here.
      return new FragmentSportingGoogleTrackBinding((RelativeLayout) rootView, cmpMapPassTime,
          gpsStatusWarn, gpsTv, ivCloseMap, mapDistanceUnit, relTop, soprtmapDetailLlyt, svSignal,
          tvCalorie, tvMileage, tvSpeed);
    }
    // Example: if map_distance_unit and tv_Speed are both missing, the search stops at
    // map_distance_unit, the fifth lookup. The message names that id in the form
    // package:id/map_distance_unit, and tv_Speed is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
