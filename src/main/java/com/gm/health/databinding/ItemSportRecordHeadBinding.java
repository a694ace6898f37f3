/*
 * Wraps the item_sport_record_head layout, whose root is a RelativeLayout, and exposes four text
 * views as final fields. inflate builds the layout and hands its root to bind. bind finds cal_Tv,
 * date_Tv, duration_Tv and num_Tv in that order and throws on the first one absent, so a returned
 * binding always holds all four.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;

public final class ItemSportRecordHeadBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView calTv;

    @NonNull
    public final TextView dateTv;

    @NonNull
    public final TextView durationTv;

    @NonNull
    public final TextView numTv;

    private ItemSportRecordHeadBinding(@NonNull RelativeLayout rootView, @NonNull TextView calTv,
            @NonNull TextView dateTv, @NonNull TextView durationTv, @NonNull TextView numTv) {
        this.rootView = rootView;
        this.calTv = calTv;
        this.dateTv = dateTv;
        this.durationTv = durationTv;
        this.numTv = numTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSportRecordHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // This form neither gives layout params from a container nor attaches, so the caller must
        // place getRoot() into a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSportRecordHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only and attachToRoot stays false. Attaching is done
        // below, so bind still receives the layout root rather than the parent.
        View root = inflater.inflate(R.layout.item_sport_record_head, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSportRecordHeadBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported.
        int id;
        // Breaking out of this labeled block jumps straight to the throw, with id still holding
        // the id that failed.
        missingId: {
            id = R.id.cal_Tv;
            TextView calTv = ViewBindings.findChildViewById(rootView, id);
            if (calTv == null) {
                break missingId;
            }

            id = R.id.date_Tv;
            TextView dateTv = ViewBindings.findChildViewById(rootView, id);
            if (dateTv == null) {
                break missingId;
            }

            id = R.id.duration_Tv;
            TextView durationTv = ViewBindings.findChildViewById(rootView, id);
            if (durationTv == null) {
                break missingId;
            }

            id = R.id.num_Tv;
            TextView numTv = ViewBindings.findChildViewById(rootView, id);
            if (numTv == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout. Any other root type throws
            // ClassCastException here, even after every child lookup has succeeded.
            return new ItemSportRecordHeadBinding((RelativeLayout) rootView, calTv, dateTv,
                    durationTv, numTv);
        }
        // The message carries the resource name, not the number, so a layout missing num_Tv
        // reports that entry by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
