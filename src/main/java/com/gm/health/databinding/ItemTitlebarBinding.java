/*
 * Binds the item_titlebar layout, whose root is a LinearLayout, to typed fields for its images,
 * progress bar, title text and the left and right containers. inflate builds the layout and passes
 * its root to bind. bind looks up eight child ids in a fixed order and throws naming the first one
 * missing, so callers either get every view or an exception.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;

/**
 * The fields are final and filled once by the private constructor, which only bind reaches after
 * all eight lookups succeed.
 */
public final class ItemTitlebarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView ivBlack;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * title and titleRight are RelativeLayout containers and titleLeft is a LinearLayout. bind's
     * typed lookups fail with ClassCastException if the layout gives those ids other view types.
     */
    @NonNull
    public final RelativeLayout title;

    @NonNull
    public final LinearLayout titleLeft;

    @NonNull
    public final TextView titleName;

    @NonNull
    public final RelativeLayout titleRight;

    @NonNull
    public final TextView tvRight;

    private ItemTitlebarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
            @NonNull ImageView ivBlack, @NonNull ProgressBar progressBar,
            @NonNull RelativeLayout title, @NonNull LinearLayout titleLeft,
            @NonNull TextView titleName, @NonNull RelativeLayout titleRight,
            @NonNull TextView tvRight) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.ivBlack = ivBlack;
        this.progressBar = progressBar;
        this.title = title;
        this.titleLeft = titleLeft;
        this.titleName = titleName;
        this.titleRight = titleRight;
        this.tvRight = tvRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given container layout params; the
        // caller must add getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTitlebarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so the inflater returns the layout
        // root with parent-suited layout params. The branch below attaches it.
        View root = inflater.inflate(R.layout.item_titlebar, parent, false);
        if (attachToParent) {
            // This needs a non-null parent whenever attachToParent is true, or it throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTitlebarBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported.
        int id;
        // Each failed lookup below breaks to the throw. Lookups run from imageView to tv_right, so
        // the earliest missing id in that order is the one named.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.iv_black;
            ImageView ivBlack = ViewBindings.findChildViewById(rootView, id);
            if (ivBlack == null) {
                break missingId;
            }

            id = R.id.progressBar;
            // The lookup is typed to ProgressBar. A view with this id of another type throws
            // ClassCastException rather than being treated as missing.
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.title;
            RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_left;
            LinearLayout titleLeft = ViewBindings.findChildViewById(rootView, id);
            if (titleLeft == null) {
                break missingId;
            }

            id = R.id.title_name;
            TextView titleName = ViewBindings.findChildViewById(rootView, id);
            if (titleName == null) {
                break missingId;
            }

            id = R.id.title_right;
            RelativeLayout titleRight = ViewBindings.findChildViewById(rootView, id);
            if (titleRight == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            // This is reached only when all eight children were found. The cast requires the
            // layout root to be a LinearLayout.
            return new ItemTitlebarBinding((LinearLayout) rootView, imageView, ivBlack, progressBar,
                    title, titleLeft, titleName, titleRight, tvRight);
        }
        // id holds the id whose lookup returned null. Its resource name makes the exception
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
