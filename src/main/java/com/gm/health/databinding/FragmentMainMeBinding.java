/*
 * Inflates the R.layout.fragment_main_me tree, or takes one that already exists, and looks up
 * twelve child views by id into public final fields, so callers can reach them without
 * findViewById. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor. bind either finds every id and returns a filled binding or throws, so no field is
 * null afterwards. The root must be a LinearLayout, because bind casts it before passing it on and
 * getRoot returns it.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;
import com.gm.health.view.item.MainMeMenuItem;

/**
 * Every reference is set once in the constructor and never reassigned, so a binding stays tied to
 * the one view tree it was built from; a new tree needs a new bind call.
 */
public final class FragmentMainMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout linTest;

  @NonNull
  public final MainMeMenuItem miCommonProblem;

  @NonNull
  public final MainMeMenuItem miFeedback;

  @NonNull
  public final MainMeMenuItem miKeepAlive;

  @NonNull
  public final MainMeMenuItem miSetting;

  @NonNull
  public final MainMeMenuItem miSport;

  @NonNull
  public final MainMeMenuItem miTarget;

  @NonNull
  public final MainMeMenuItem miTest;

  @NonNull
  public final MainMeMenuItem miUserInfo;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvUserName;

  private FragmentMainMeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserAvatar,
      @NonNull LinearLayout linTest, @NonNull MainMeMenuItem miCommonProblem,
      @NonNull MainMeMenuItem miFeedback, @NonNull MainMeMenuItem miKeepAlive,
      @NonNull MainMeMenuItem miSetting, @NonNull MainMeMenuItem miSport,
      @NonNull MainMeMenuItem miTarget, @NonNull MainMeMenuItem miTest,
      @NonNull MainMeMenuItem miUserInfo, @NonNull ScrollView scrollView,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.linTest = linTest;
    this.miCommonProblem = miCommonProblem;
    this.miFeedback = miFeedback;
    this.miKeepAlive = miKeepAlive;
    this.miSetting = miSetting;
    this.miSport = miSport;
    this.miTarget = miTarget;
    this.miTest = miTest;
    this.miUserInfo = miUserInfo;
    this.scrollView = scrollView;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is attached nowhere and gets no layout params
    // from a parent; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, even when attachToParent is true. With true,
    // LayoutInflater would return the parent instead of the inflated layout, and bind would then
    // search and cast the wrong view. The parent is still passed so the root can get layout params
    // that suit it.
    View root = inflater.inflate(R.layout.fragment_main_me, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so after a break id still names the view that was
    // missing. For example, if lin_test is absent, the avatar lookup succeeds, id becomes
    // R.id.lin_test, the break skips every later lookup, and the message reports lin_test.
    missingId: {
      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.lin_test;
      LinearLayout linTest = ViewBindings.findChildViewById(rootView, id);
      if (linTest == null) {
        break missingId;
      }

      id = R.id.mi_common_problem;
      MainMeMenuItem miCommonProblem = ViewBindings.findChildViewById(rootView, id);
      if (miCommonProblem == null) {
        break missingId;
      }

      id = R.id.mi_feedback;
      MainMeMenuItem miFeedback = ViewBindings.findChildViewById(rootView, id);
      if (miFeedback == null) {
        break missingId;
      }

      id = R.id.mi_KeepAlive;
      MainMeMenuItem miKeepAlive = ViewBindings.findChildViewById(rootView, id);
      if (miKeepAlive == null) {
        break missingId;
      }

      id = R.id.mi_setting;
      MainMeMenuItem miSetting = ViewBindings.findChildViewById(rootView, id);
      if (miSetting == null) {
        break missingId;
      }

      id = R.id.mi_sport;
      MainMeMenuItem miSport = ViewBindings.findChildViewById(rootView, id);
      if (miSport == null) {
        break missingId;
      }

      id = R.id.mi_target;
      MainMeMenuItem miTarget = ViewBindings.findChildViewById(rootView, id);
      if (miTarget == null) {
        break missingId;
      }

      id = R.id.mi_test;
      MainMeMenuItem miTest = ViewBindings.findChildViewById(rootView, id);
      if (miTest == null) {
        break missingId;
      }

      id = R.id.mi_user_info;
      MainMeMenuItem miUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (miUserInfo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the cast throws ClassCastException
      // if the layout's root element is not a LinearLayout.
      return new FragmentMainMeBinding((LinearLayout) rootView, ivUserAvatar, linTest,
          miCommonProblem, miFeedback, miKeepAlive, miSetting, miSport, miTarget, miTest,
          miUserInfo, scrollView, tvUserName);
    }
    // Java allows this String to share the label's name, since labels have their own namespace;
    // getResourceName turns the int id into a readable package:type/entry name, such as one ending
    // in id/lin_test.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
