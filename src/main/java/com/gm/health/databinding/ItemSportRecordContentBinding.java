/*
 * Holds typed references to the views of the item_sport_record_content layout so callers can fill
 * a sport record row without looking up each view. Callers get an instance from inflate, which
 * inflates the layout and passes its root to bind, or they call bind directly on a root they
 * already hold. bind looks up each required child id in a fixed order and throws on the first one
 * that is absent. Once it is built, every field keeps the same view reference.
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
import com.gm.health.view.AutoFitTextView;

/**
 * Every field is final and is set only in the private constructor, which only bind calls after
 * each lookup has returned non-null, so any instance holds a view in every field.
 */
public final class ItemSportRecordContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView calTv;

    @NonNull
    public final TextView dateTv;

    @NonNull
    public final TextView distanceTv;

    @NonNull
    public final TextView durationTv;

    @NonNull
    public final AutoFitTextView sportTypeTv;

    @NonNull
    public final TextView stepTv;

    /**
     * This is not a separate child view: bind assigns the root itself here, so swipeContainer and
     * getRoot() return the same LinearLayout.
     */
    @NonNull
    public final LinearLayout swipeContainer;

    @NonNull
    public final TextView titleTimeTv;

    @NonNull
    public final AutoFitTextView type;

    private ItemSportRecordContentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView calTv, @NonNull TextView dateTv, @NonNull TextView distanceTv,
            @NonNull TextView durationTv, @NonNull AutoFitTextView sportTypeTv,
            @NonNull TextView stepTv, @NonNull LinearLayout swipeContainer,
            @NonNull TextView titleTimeTv, @NonNull AutoFitTextView type) {
        this.rootView = rootView;
        this.calTv = calTv;
        this.dateTv = dateTv;
        this.distanceTv = distanceTv;
        this.durationTv = durationTv;
        this.sportTypeTv = sportTypeTv;
        this.stepTv = stepTv;
        this.swipeContainer = swipeContainer;
        this.titleTimeTv = titleTimeTv;
        this.type = type;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSportRecordContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no layout params from a container and is left
        // unattached, so the caller must add getRoot() to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSportRecordContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can give the root layout params that suit that
        // container. attachToRoot stays false, so the returned View is the layout root and not the
        // parent, which is what bind needs.
        View root = inflater.inflate(R.layout.item_sport_record_content, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, because this call throws
            // NullPointerException on a null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSportRecordContentBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported.
        int id;
        // Any null lookup breaks out of this block and skips the return. Lookups run in field
        // order, so if both cal_Tv and date_Tv are absent, only cal_Tv is reported.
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

            id = R.id.distance_Tv;
            TextView distanceTv = ViewBindings.findChildViewById(rootView, id);
            if (distanceTv == null) {
                break missingId;
            }

            id = R.id.duration_Tv;
            TextView durationTv = ViewBindings.findChildViewById(rootView, id);
            if (durationTv == null) {
                break missingId;
            }

            id = R.id.sportType_Tv;
            AutoFitTextView sportTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (sportTypeTv == null) {
                break missingId;
            }

            id = R.id.step_Tv;
            TextView stepTv = ViewBindings.findChildViewById(rootView, id);
            if (stepTv == null) {
                break missingId;
            }

            // The root is cast rather than looked up. If the root is not a LinearLayout, this
            // throws ClassCastException before the title_time_Tv and type lookups run.
            LinearLayout swipeContainer = (LinearLayout) rootView;

            id = R.id.title_time_Tv;
            TextView titleTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTimeTv == null) {
                break missingId;
            }

            id = R.id.type;
            AutoFitTextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            // This line is reached only after all eight child lookups succeed. The root is cast
            // again for the rootView field, giving the same object as swipeContainer.
            return new ItemSportRecordContentBinding((LinearLayout) rootView, calTv, dateTv,
                    distanceTv, durationTv, sportTypeTv, stepTv, swipeContainer, titleTimeTv, type);
        }
        // id still holds the id of the lookup that failed. getResourceName turns it into its
        // package:type/entry form, so the message names the view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
