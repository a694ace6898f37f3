/*
 * Gives typed access to the fragment_init_user_info layout: a ButtonView, two RadioButtons and
 * three TextViews under a LinearLayout root. Instances come from inflate, which delegates to bind,
 * or from bind on a tree the caller already has. bind checks the six children one by one and
 * builds the instance only when all are present. Fields are final and set once in the private
 * constructor.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;
import com.gm.health.view.ButtonView;

public final class FragmentInitUserInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ButtonView btNext;

    /**
     * The two RadioButtons are held as separate fields. This class does not group them or track
     * which one is checked.
     */
    @NonNull
    public final RadioButton cbMan;

    @NonNull
    public final RadioButton cbWoman;

    @NonNull
    public final TextView tvBirthday;

    @NonNull
    public final TextView tvHeight;

    @NonNull
    public final TextView tvWeight;

    private FragmentInitUserInfoBinding(
            @NonNull LinearLayout rootView,
            @NonNull ButtonView btNext,
            @NonNull RadioButton cbMan,
            @NonNull RadioButton cbWoman,
            @NonNull TextView tvBirthday,
            @NonNull TextView tvHeight,
            @NonNull TextView tvWeight) {
        this.rootView = rootView;
        this.btNext = btNext;
        this.cbMan = cbMan;
        this.cbWoman = cbWoman;
        this.tvBirthday = tvBirthday;
        this.tvHeight = tvHeight;
        this.tvWeight = tvWeight;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInitUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument overload with a null parent and no attachment. The root's XML
        // layout params are therefore not applied, and the view is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInitUserInfoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_init_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInitUserInfoBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a single failure exit. Any null lookup breaks out with id
        // still set to the view being sought, and the code after the block reports it.
        missingId:
        {
            id = R.id.bt_next;
            ButtonView btNext = ViewBindings.findChildViewById(rootView, id);
            if (btNext == null) {
                break missingId;
            }

            id = R.id.cb_man;
            RadioButton cbMan = ViewBindings.findChildViewById(rootView, id);
            if (cbMan == null) {
                break missingId;
            }

            id = R.id.cb_woman;
            RadioButton cbWoman = ViewBindings.findChildViewById(rootView, id);
            if (cbWoman == null) {
                break missingId;
            }

            id = R.id.tv_birthday;
            TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
            if (tvBirthday == null) {
                break missingId;
            }

            // The id is tv_Height with a capital H. Resource names are case-sensitive, so the
            // layout must declare exactly that name for this lookup to succeed.
            id = R.id.tv_Height;
            TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvHeight == null) {
                break missingId;
            }

            id = R.id.tv_weight;
            TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvWeight == null) {
                break missingId;
            }

            return new FragmentInitUserInfoBinding((LinearLayout) rootView, btNext, cbMan, cbWoman,
                    tvBirthday, tvHeight, tvWeight);
        }
        // The exception type is NullPointerException even though the cause is a missing view.
        // Callers catching failures from bind must catch that type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
