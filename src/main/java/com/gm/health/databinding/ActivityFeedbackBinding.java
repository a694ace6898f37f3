/*
 * Binds the activity_feedback layout, a LinearLayout root with two EditText fields, a
 * LinearLayout, a ButtonView, a TitleBarItem and two TextViews. Inflating goes through bind, which
 * checks each required ID in turn. Either every view is found and a binding is returned, or a
 * NullPointerException reports the first ID missing.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;
import com.gm.health.view.ButtonView;
import com.gm.health.view.item.TitleBarItem;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Private root; callers reach it through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are final and set only in the constructor, so each always refers to the view
   * bind found for it.
   */
  @NonNull
  public final EditText edContent;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final LinearLayout linType;

  @NonNull
  public final ButtonView mybutton;

  @NonNull
  public final TitleBarItem titleBarItem;

  @NonNull
  public final TextView tvContentNum;

  @NonNull
  public final TextView tvType;

  /**
   * Called from bind alone, with every argument already checked to be non-null.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText edContent,
      @NonNull EditText edEmail, @NonNull LinearLayout linType, @NonNull ButtonView mybutton,
      @NonNull TitleBarItem titleBarItem, @NonNull TextView tvContentNum, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.edContent = edContent;
    this.edEmail = edEmail;
    this.linType = linType;
    this.mybutton = mybutton;
    this.titleBarItem = titleBarItem;
    this.tvContentNum = tvContentNum;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is not in any
    // view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so addView below does the attaching; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    // The block ends in a return, so code after it runs only when a break left the block early.
    missingId: {
      // The first lookup; if ed_content is absent, id already equals R.id.ed_content when the
      // break happens, and that ID is reported.
      id = R.id.ed_content;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.ed_email;
      EditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.lin_type;
      LinearLayout linType = ViewBindings.findChildViewById(rootView, id);
      if (linType == null) {
        break missingId;
      }

      id = R.id.mybutton;
      ButtonView mybutton = ViewBindings.findChildViewById(rootView, id);
      if (mybutton == null) {
        break missingId;
      }

      id = R.id.title_bar_item;
      TitleBarItem titleBarItem = ViewBindings.findChildViewById(rootView, id);
      if (titleBarItem == null) {
        break missingId;
      }

      id = R.id.tv_content_num;
      TextView tvContentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNum == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Every lookup succeeded; the root is cast to LinearLayout, which throws ClassCastException
      // for any other root type.
      return new ActivityFeedbackBinding((LinearLayout) rootView, edContent, edEmail, linType,
          mybutton, titleBarItem, tvContentNum, tvType);
    }
    // Resolves the last assigned id to its resource name so the error says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
