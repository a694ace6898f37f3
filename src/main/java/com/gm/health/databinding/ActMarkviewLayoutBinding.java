/*
 * Binds act_markview_layout the same way as the heart variant: the root LinearLayout doubles as
 * swipeContainer, and tvContent is the only child that must be present. inflate always inflates
 * unattached and then calls bind; bind either returns a full binding or throws
 * NullPointerException naming the absent id.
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

public final class ActMarkviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout swipeContainer;

  @NonNull
  public final TextView tvContent;

  private ActMarkviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout swipeContainer, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.swipeContainer = swipeContainer;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMarkviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMarkviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only decides whether addView is called afterwards; the inflater itself is
    // never asked to attach.
    View root = inflater.inflate(R.layout.act_markview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMarkviewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    LinearLayout swipeContainer = (LinearLayout) rootView;

    int id;
    // The block ends in a return when tvContent is found; leaving it early means the view was not
    // there.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ActMarkviewLayoutBinding((LinearLayout) rootView, swipeContainer, tvContent);
    }
    // The exception message carries the resource name of the id that failed, not the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
