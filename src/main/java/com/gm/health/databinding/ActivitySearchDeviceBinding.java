/*
 * Binds the activity_search_device layout to typed references for three ButtonViews, three
 * LinearLayouts, a RecyclerView and a TitleBarItem under a RelativeLayout root. inflate turns the
 * layout into a view tree and hands its root to bind, which looks up all eight ids in order and
 * builds a binding only if each is found. The fields are final and public, and the root is reached
 * through getRoot.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;
import com.gm.health.view.ButtonView;
import com.gm.health.view.item.TitleBarItem;

public final class ActivitySearchDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonView btPairingGuide;

  @NonNull
  public final ButtonView btSearch;

  @NonNull
  public final ButtonView btStartSearch;

  @NonNull
  public final LinearLayout linPairing;

  @NonNull
  public final LinearLayout linSearch;

  @NonNull
  public final LinearLayout linStartSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarItem titleBarItem;

  /**
   * Private: bind is the only caller, and it passes views already checked to be non-null.
   */
  private ActivitySearchDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonView btPairingGuide, @NonNull ButtonView btSearch,
      @NonNull ButtonView btStartSearch, @NonNull LinearLayout linPairing,
      @NonNull LinearLayout linSearch, @NonNull LinearLayout linStartSearch,
      @NonNull RecyclerView recyclerView, @NonNull TitleBarItem titleBarItem) {
    this.rootView = rootView;
    this.btPairingGuide = btPairingGuide;
    this.btSearch = btSearch;
    this.btStartSearch = btStartSearch;
    this.linPairing = linPairing;
    this.linSearch = linSearch;
    this.linStartSearch = linStartSearch;
    this.recyclerView = recyclerView;
    this.titleBarItem = titleBarItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the layout's own root rather than the parent. The
    // optional addView below attaches it, and throws NullPointerException if attachToParent is
    // true with no parent.
    View root = inflater.inflate(R.layout.activity_search_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDeviceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bt_pairing_guide;
      // The assignment casts to ButtonView, so a view found under this id with another class
      // throws ClassCastException instead of reaching the null check.
      ButtonView btPairingGuide = ViewBindings.findChildViewById(rootView, id);
      if (btPairingGuide == null) {
        break missingId;
      }

      id = R.id.bt_search;
      ButtonView btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.bt_start_search;
      ButtonView btStartSearch = ViewBindings.findChildViewById(rootView, id);
      if (btStartSearch == null) {
        break missingId;
      }

      id = R.id.lin_pairing;
      LinearLayout linPairing = ViewBindings.findChildViewById(rootView, id);
      if (linPairing == null) {
        break missingId;
      }

      id = R.id.lin_search;
      LinearLayout linSearch = ViewBindings.findChildViewById(rootView, id);
      if (linSearch == null) {
        break missingId;
      }

      id = R.id.lin_start_search;
      LinearLayout linStartSearch = ViewBindings.findChildViewById(rootView, id);
      if (linStartSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar_item;
      TitleBarItem titleBarItem = ViewBindings.findChildViewById(rootView, id);
      if (titleBarItem == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout, or it throws ClassCastException after all
      // eight lookups have succeeded.
      return new ActivitySearchDeviceBinding((RelativeLayout) rootView, btPairingGuide, btSearch,
          btStartSearch, linPairing, linSearch, linStartSearch, recyclerView, titleBarItem);
    }
    // Only a break reaches here, leaving id at the failed lookup. For example, with the three
    // buttons and lin_pairing present but lin_search absent, id is R.id.lin_search, and
    // lin_start_search, recyclerView and title_bar_item go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
