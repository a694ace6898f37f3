/*
 * Binds the OTA name row: the inflate overloads build the layout and call bind, which takes the
 * root itself as lin and looks up tv_name, throwing with its resource name if it is absent.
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
 * Binding for item_ota_name, where lin and the root are the same LinearLayout.
 */
public final class ItemOtaNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so changes through lin and through getRoot() act on one view.
   */
  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tvName;

  private ItemOtaNameBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lin,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.lin = lin;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtaNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtaNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the row root, not the parent; attaching with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_ota_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtaNameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // findChildViewById only searches below rootView, so the root's own view is taken directly.
      LinearLayout lin = (LinearLayout) rootView;

      // tv_name is the only lookup, so it is the only id the error can name; a root that is not a
      // LinearLayout has already thrown ClassCastException at the cast above.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemOtaNameBinding((LinearLayout) rootView, lin, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
