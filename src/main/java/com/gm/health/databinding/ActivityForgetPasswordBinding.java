/*
 * Binds the forget-password layout to typed fields: a CodeTimeButton, a ButtonView, four
 * EditTexts, an inner LinearLayout and a TitleBarItem. inflate builds the tree from
 * R.layout.activity_forget_password and hands it to bind. bind looks up all eight views under the
 * root, in ASCII order of their ID names, before constructing. A single missing view makes bind
 * throw instead of returning, so no instance ever has a null field.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;
import com.gm.health.view.ButtonView;
import com.gm.health.view.CodeTimeButton;
import com.gm.health.view.item.TitleBarItem;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  /**
   * The bind argument, cast to LinearLayout after all eight lookups; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CodeTimeButton btCode;

  @NonNull
  public final ButtonView btForget;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final EditText edPasswordAgain;

  @NonNull
  public final LinearLayout relHost;

  @NonNull
  public final TitleBarItem titleBarItem;

  private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull CodeTimeButton btCode, @NonNull ButtonView btForget, @NonNull EditText edCode,
      @NonNull EditText edEmail, @NonNull EditText edPassword, @NonNull EditText edPasswordAgain,
      @NonNull LinearLayout relHost, @NonNull TitleBarItem titleBarItem) {
    this.rootView = rootView;
    this.btCode = btCode;
    this.btForget = btForget;
    this.edCode = edCode;
    this.edEmail = edEmail;
    this.edPassword = edPassword;
    this.edPasswordAgain = edPasswordAgain;
    this.relHost = relHost;
    this.titleBarItem = titleBarItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is not attached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is split from inflation: the inflater only reads parent for layout params, and
    // addView runs only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Order: bt_code, bt_forget, ed_code, ed_email, ed_password, ed_password_again, rel_host,
    // title_bar_item. Example: if the first four are found but ed_password is not, the block exits
    // with id = R.id.ed_password, and ed_password_again, rel_host and title_bar_item are not
    // looked up.
    missingId: {
      id = R.id.bt_code;
      CodeTimeButton btCode = ViewBindings.findChildViewById(rootView, id);
      if (btCode == null) {
        break missingId;
      }

      id = R.id.bt_forget;
      ButtonView btForget = ViewBindings.findChildViewById(rootView, id);
      if (btForget == null) {
        break missingId;
      }

      id = R.id.ed_code;
      EditText edCode = ViewBindings.findChildViewById(rootView, id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.ed_email;
      EditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.ed_password;
      EditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.ed_password_again;
      EditText edPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (edPasswordAgain == null) {
        break missingId;
      }

      id = R.id.rel_host;
      LinearLayout relHost = ViewBindings.findChildViewById(rootView, id);
      if (relHost == null) {
        break missingId;
      }

      id = R.id.title_bar_item;
      TitleBarItem titleBarItem = ViewBindings.findChildViewById(rootView, id);
      if (titleBarItem == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Swapping two EditTexts here would
      // still compile, because they share a type, but the fields would point at the wrong views.
      return new ActivityForgetPasswordBinding((LinearLayout) rootView, btCode, btForget, edCode,
          edEmail, edPassword, edPasswordAgain, relHost, titleBarItem);
    }
    // Only reached by a break, so id names the first view not found, turned into its
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
