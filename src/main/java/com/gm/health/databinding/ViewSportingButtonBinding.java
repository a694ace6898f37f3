/*
 * Exposes the view_sporting_button layout as typed fields: three buttons, the heartRateTv text
 * view, two image views, two LinearLayouts and a SlideUnlockView, all under a LinearLayout root.
 * Either inflate overload builds the tree and hands it to bind. bind finds the nine children one
 * by one and returns a holder only when every one exists. Because all fields are final and set
 * only after bind's checks, code holding an instance can use any of them without null checks.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;
import com.gm.health.view.SlideUnlockView;

public final class ViewSportingButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btPause;

  @NonNull
  public final Button btStart;

  @NonNull
  public final Button btStop;

  @NonNull
  public final TextView heartRateTv;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final LinearLayout linButton;

  @NonNull
  public final LinearLayout rateRlyt;

  @NonNull
  public final SlideUnlockView slideToggleView;

  private ViewSportingButtonBinding(@NonNull LinearLayout rootView, @NonNull Button btPause,
      @NonNull Button btStart, @NonNull Button btStop, @NonNull TextView heartRateTv,
      @NonNull ImageView ivLock, @NonNull ImageView ivMap, @NonNull LinearLayout linButton,
      @NonNull LinearLayout rateRlyt, @NonNull SlideUnlockView slideToggleView) {
    this.rootView = rootView;
    this.btPause = btPause;
    this.btStart = btStart;
    this.btStop = btStop;
    this.heartRateTv = heartRateTv;
    this.ivLock = ivLock;
    this.ivMap = ivMap;
    this.linButton = linButton;
    this.rateRlyt = rateRlyt;
    this.slideToggleView = slideToggleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSportingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSportingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding by hand keeps the parent's layout params while leaving
    // attachment to the flag. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_sporting_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSportingButtonBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all nine lookups one shared failure path: any null breaks out with
    // id naming that view, and the code after the block turns it into the exception.
    missingId: {
      id = R.id.bt_pause;
      Button btPause = ViewBindings.findChildViewById(rootView, id);
      if (btPause == null) {
        break missingId;
      }

      id = R.id.bt_start;
      Button btStart = ViewBindings.findChildViewById(rootView, id);
      if (btStart == null) {
        break missingId;
      }

      id = R.id.bt_stop;
      Button btStop = ViewBindings.findChildViewById(rootView, id);
      if (btStop == null) {
        break missingId;
      }

      // Lookup order decides which ID is reported. With heartRate_Tv and slideToggleView both
      // absent, the message names heartRate_Tv and the search stops there.
      id = R.id.heartRate_Tv;
      TextView heartRateTv = ViewBindings.findChildViewById(rootView, id);
      if (heartRateTv == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.lin_button;
      LinearLayout linButton = ViewBindings.findChildViewById(rootView, id);
      if (linButton == null) {
        break missingId;
      }

      id = R.id.rate_rlyt;
      LinearLayout rateRlyt = ViewBindings.findChildViewById(rootView, id);
      if (rateRlyt == null) {
        break missingId;
      }

      id = R.id.slideToggleView;
      SlideUnlockView slideToggleView = ViewBindings.findChildViewById(rootView, id);
      if (slideToggleView == null) {
        break missingId;
      }

      // The LinearLayout cast happens only once all children are found, so a root of another type
      // surfaces as a ClassCastException, not as a missing-view error.
      return new ViewSportingButtonBinding((LinearLayout) rootView, btPause, btStart, btStop,
          heartRateTv, ivLock, ivMap, linButton, rateRlyt, slideToggleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
