/*
 * Binds the views of the fragment_init_unit layout to typed fields: a root LinearLayout, a
 * ButtonView and three TextViews. The inflate overloads create the tree and pass it to bind. bind
 * finds each required child under the root in a fixed order and builds one instance whose fields
 * are final. A missing child stops construction with an exception instead of leaving a null field.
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
import com.gm.health.view.ButtonView;

public final class FragmentInitUnitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ButtonView btNext;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvTemp;

    @NonNull
    public final TextView tvTime;

    private FragmentInitUnitBinding(
            @NonNull LinearLayout rootView,
            @NonNull ButtonView btNext,
            @NonNull TextView tvDistance,
            @NonNull TextView tvTemp,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.btNext = btNext;
        this.tvDistance = tvDistance;
        this.tvTemp = tvTemp;
        this.tvTime = tvTime;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInitUnitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInitUnitBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, only shapes the root's layout params here. Attaching happens in
        // the next step, and a true flag with a null parent fails in addView.
        View root = inflater.inflate(R.layout.fragment_init_unit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInitUnitBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.bt_next;
            // findChildViewById searches the views below rootView, so a match on the root's own id
            // does not count. A view of another class under this id fails with ClassCastException
            // at this assignment, because the result type is inferred from the variable.
            ButtonView btNext = ViewBindings.findChildViewById(rootView, id);
            if (btNext == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv_temp;
            TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvTemp == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded. The cast requires the bound root to be
            // a LinearLayout.
            return new FragmentInitUnitBinding((LinearLayout) rootView, btNext, tvDistance, tvTemp,
                    tvTime);
        }
        // getResourceName turns the stored numeric id into its full package:type/entry name, so
        // the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
