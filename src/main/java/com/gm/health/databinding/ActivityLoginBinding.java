/*
 * Gives typed access to a login screen's layout of ten views under a LinearLayout root: a
 * ButtonView, two EditText fields, two LinearLayout containers, a RelativeLayout, two
 * AutoFitTextView and two TextView. inflate builds the tree and calls bind. bind resolves the ten
 * IDs in field order and creates a holder only when every view is found. Each field is final and
 * assigned once in the private constructor, so code holding an instance can use any view without
 * null checks.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;
import com.gm.health.view.AutoFitTextView;
import com.gm.health.view.ButtonView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonView btLogin;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final LinearLayout linFaceBook;

  @NonNull
  public final LinearLayout linGoogle;

  @NonNull
  public final RelativeLayout relHost;

  @NonNull
  public final AutoFitTextView tvForgetPassword;

  @NonNull
  public final TextView tvHost;

  @NonNull
  public final TextView tvNoAccount;

  @NonNull
  public final AutoFitTextView tvRegister;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ButtonView btLogin,
      @NonNull EditText edEmail, @NonNull EditText edPassword, @NonNull LinearLayout linFaceBook,
      @NonNull LinearLayout linGoogle, @NonNull RelativeLayout relHost,
      @NonNull AutoFitTextView tvForgetPassword, @NonNull TextView tvHost,
      @NonNull TextView tvNoAccount, @NonNull AutoFitTextView tvRegister) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.edEmail = edEmail;
    this.edPassword = edPassword;
    this.linFaceBook = linFaceBook;
    this.linGoogle = linGoogle;
    this.relHost = relHost;
    this.tvForgetPassword = tvForgetPassword;
    this.tvHost = tvHost;
    this.tvNoAccount = tvNoAccount;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout params generated from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own top view, which bind casts.
    // Attaching is done only by the addView below, and that dereferences parent, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    // Ten sequential lookups, each breaking out on null, so at most one missing ID is ever
    // reported. Example: if tv_forget_password, the seventh, is absent, the first six succeed and
    // id stays R.id.tv_forget_password. tv_host, tv_no_account and tv_register are then never
    // searched, even if they are also missing.
    missingId: {
      id = R.id.bt_login;
      ButtonView btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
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

      // The two LinearLayout children are found by ID under the root, which is itself a
      // LinearLayout. Their IDs, not their types, tell them apart from the root.
      id = R.id.lin_faceBook;
      LinearLayout linFaceBook = ViewBindings.findChildViewById(rootView, id);
      if (linFaceBook == null) {
        break missingId;
      }

      id = R.id.lin_google;
      LinearLayout linGoogle = ViewBindings.findChildViewById(rootView, id);
      if (linGoogle == null) {
        break missingId;
      }

      id = R.id.rel_host;
      RelativeLayout relHost = ViewBindings.findChildViewById(rootView, id);
      if (relHost == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      AutoFitTextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_host;
      TextView tvHost = ViewBindings.findChildViewById(rootView, id);
      if (tvHost == null) {
        break missingId;
      }

      id = R.id.tv_no_account;
      TextView tvNoAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAccount == null) {
        break missingId;
      }

      id = R.id.tv_register;
      AutoFitTextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which matches the field order. Swapping two of
      // the same type, such as the EditText pair, would still compile but would bind the wrong
      // views.
      return new ActivityLoginBinding((LinearLayout) rootView, btLogin, edEmail, edPassword,
          linFaceBook, linGoogle, relHost, tvForgetPassword, tvHost, tvNoAccount, tvRegister);
    }
    // The stored ID becomes a package:id/entry name in the NullPointerException message, which is
    // the only sign of which of the ten views was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
