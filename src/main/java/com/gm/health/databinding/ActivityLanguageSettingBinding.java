/*
 * Gives typed access to a language settings layout: a ButtonView, a MenuItem, a RecyclerView and a
 * TitleBarItem under a LinearLayout root. inflate builds the tree and passes it to bind. bind
 * resolves the four views by ID in declaration order and returns a holder only when all are
 * present; the first missing ID becomes a NullPointerException. The RecyclerView is exposed as-is,
 * with no adapter or layout manager attached here.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;
import com.gm.health.view.ButtonView;
import com.gm.health.view.item.MenuItem;
import com.gm.health.view.item.TitleBarItem;

public final class ActivityLanguageSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonView buttonView;

  @NonNull
  public final MenuItem miAuto;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarItem titleBarItem;

  private ActivityLanguageSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView buttonView, @NonNull MenuItem miAuto,
      @NonNull RecyclerView recyclerView, @NonNull TitleBarItem titleBarItem) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.miAuto = miAuto;
    this.recyclerView = recyclerView;
    this.titleBarItem = titleBarItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params built from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root for bind. The optional
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_language_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    // The four lookups run buttonView, mi_auto, recyclerView, title_bar_item. Example: if
    // recyclerView is missing, id ends as R.id.recyclerView and title_bar_item is never checked.
    missingId: {
      id = R.id.buttonView;
      ButtonView buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.mi_auto;
      MenuItem miAuto = ViewBindings.findChildViewById(rootView, id);
      if (miAuto == null) {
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

      // Reached only when all four views exist. The root must be a LinearLayout for the cast to
      // succeed.
      return new ActivityLanguageSettingBinding((LinearLayout) rootView, buttonView, miAuto,
          recyclerView, titleBarItem);
    }
    // The name of the failing ID, not its number, goes into the exception so that the missing view
    // can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
