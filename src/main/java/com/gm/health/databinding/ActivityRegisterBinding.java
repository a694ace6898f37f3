/*
 * Binds the activity_register layout to typed view references: inflate builds the view tree from
 * the layout and hands its root to bind. bind finds eight required child views by id and either
 * wraps them, with the root, in a new instance or throws an exception naming the first one absent.
 * Callers then read the public fields and show getRoot.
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

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CodeTimeButton btCode;

  @NonNull
  public final ButtonView btRegister;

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

  /**
   * Private, so instances come only from bind, after every view has already been found non-null.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull CodeTimeButton btCode,
      @NonNull ButtonView btRegister, @NonNull EditText edCode, @NonNull EditText edEmail,
      @NonNull EditText edPassword, @NonNull EditText edPasswordAgain,
      @NonNull LinearLayout relHost, @NonNull TitleBarItem titleBarItem) {
    this.rootView = rootView;
    this.btCode = btCode;
    this.btRegister = btRegister;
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
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given. The parent then only supplies
    // layout params, and attaching by hand below keeps root as the layout's own top view instead
    // of the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bt_code;
      // The typed assignment casts the found view, so a view with this id but of another class
      // throws ClassCastException here instead of breaking out.
      CodeTimeButton btCode = ViewBindings.findChildViewById(rootView, id);
      if (btCode == null) {
        break missingId;
      }

      id = R.id.bt_register;
      ButtonView btRegister = ViewBindings.findChildViewById(rootView, id);
      if (btRegister == null) {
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

      // Throws ClassCastException if the root passed to bind is not a LinearLayout, even when all
      // eight children were found.
      return new ActivityRegisterBinding((LinearLayout) rootView, btCode, btRegister, edCode,
          edEmail, edPassword, edPasswordAgain, relHost, titleBarItem);
    }
    // Reached only by a break, so id is the first failed lookup. For example, if bt_code and
    // bt_register exist but ed_code does not, id is R.id.ed_code, the message ends with its
    // resource name, and ed_email onward are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
