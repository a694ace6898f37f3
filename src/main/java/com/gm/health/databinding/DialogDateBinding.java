/*
 * Binds a date dialog layout with two ButtonView buttons, two nested LinearLayouts and a
 * DatePicker, keeping each as a final field. Callers go through inflate or bind. bind checks the
 * five ids in the order add_neg, bottom, optionspicker, sure_Btn, tp_date and constructs the
 * holder only when every one is present. The constructor takes the views in that same order, so a
 * new child must be both looked up in bind and passed to the constructor.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;
import com.gm.health.view.ButtonView;

public final class DialogDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonView addNeg;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final ButtonView sureBtn;

  @NonNull
  public final DatePicker tpDate;

  private DialogDateBinding(@NonNull LinearLayout rootView, @NonNull ButtonView addNeg,
      @NonNull LinearLayout bottom, @NonNull LinearLayout optionspicker,
      @NonNull ButtonView sureBtn, @NonNull DatePicker tpDate) {
    this.rootView = rootView;
    this.addNeg = addNeg;
    this.bottom = bottom;
    this.optionspicker = optionspicker;
    this.sureBtn = sureBtn;
    this.tpDate = tpDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with the parent's layout params. Only attachToParent decides
    // whether it is added, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.dialog_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.add_neg;
      ButtonView addNeg = ViewBindings.findChildViewById(rootView, id);
      if (addNeg == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = ViewBindings.findChildViewById(rootView, id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.sure_Btn;
      ButtonView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.tp_date;
      DatePicker tpDate = ViewBindings.findChildViewById(rootView, id);
      if (tpDate == null) {
        break missingId;
      }

      return new DialogDateBinding((LinearLayout) rootView, addNeg, bottom, optionspicker, sureBtn,
          tpDate);
    }
    // Reached only through a break, so id is whichever of the five lookups failed first. For a
    // layout lacking both bottom and tp_date, the message names bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
