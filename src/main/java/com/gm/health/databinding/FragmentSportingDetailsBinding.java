/*
 * Binds the fragment_sporting_details layout to six typed fields under a LinearLayout root,
 * including custom SportingButtonView, SportingDetailsItem and SignalView widgets. inflate creates
 * the root and optionally adds it to a parent, then bind resolves each child in a fixed order. The
 * first missing child aborts the bind with an exception naming its id, so returned bindings never
 * hold null fields.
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
import com.gm.health.view.SignalView;
import com.gm.health.view.SportingButtonView;
import com.gm.health.view.SportingDetailsItem;

public final class FragmentSportingDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gpsStatusWarn;

  @NonNull
  public final TextView gpsTv;

  @NonNull
  public final LinearLayout linTop;

  /**
   * Typed as the custom SportingButtonView, so findChildViewById's generic result is checked by a
   * cast when it is assigned; a view of another class under this id would throw
   * ClassCastException.
   */
  @NonNull
  public final SportingButtonView sportingButtonView;

  @NonNull
  public final SportingDetailsItem sportingDetailsItem;

  @NonNull
  public final SignalView svSignal;

  private FragmentSportingDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gpsStatusWarn, @NonNull TextView gpsTv, @NonNull LinearLayout linTop,
      @NonNull SportingButtonView sportingButtonView,
      @NonNull SportingDetailsItem sportingDetailsItem, @NonNull SignalView svSignal) {
    this.rootView = rootView;
    this.gpsStatusWarn = gpsStatusWarn;
    this.gpsTv = gpsTv;
    this.linTop = linTop;
    this.sportingButtonView = sportingButtonView;
    this.sportingDetailsItem = sportingDetailsItem;
    this.svSignal = svSignal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment; the caller must place the returned root in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sporting_details, parent, false);
    // addView on a null parent throws, so attachToParent true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportingDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup leaves id at that view's id and jumps past the return to the throw below.
    missingId: {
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

      id = R.id.lin_top;
      LinearLayout linTop = ViewBindings.findChildViewById(rootView, id);
      if (linTop == null) {
        break missingId;
      }

      id = R.id.sportingButtonView;
      SportingButtonView sportingButtonView = ViewBindings.findChildViewById(rootView, id);
      if (sportingButtonView == null) {
        break missingId;
      }

      id = R.id.sportingDetailsItem;
      SportingDetailsItem sportingDetailsItem = ViewBindings.findChildViewById(rootView, id);
      if (sportingDetailsItem == null) {
        break missingId;
      }

      id = R.id.sv_signal;
      SignalView svSignal = ViewBindings.findChildViewById(rootView, id);
      if (svSignal == null) {
        break missingId;
      }

      // The root is cast only after all six children resolved, so a missing child is reported
      // ahead of a wrong root type.
      return new FragmentSportingDetailsBinding((LinearLayout) rootView, gpsStatusWarn, gpsTv,
          linTop, sportingButtonView, sportingDetailsItem, svSignal);
    }
    // Example: if sv_signal alone is missing, the five earlier lookups succeed and id is left at
    // sv_signal. The exception then reads "Missing required view with ID: " followed by that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
