/*
 * Stand-in for Skeleton (com.ethanhua.skeleton), which no registry serves: only the members this
 * app calls. show() puts a list of placeholder rows (the given layout, tinted with the given
 * colour and, with shimmer on, fading once over the given duration) into the RecyclerView; hide() puts
 * the real adapter back.
 */
package com.ethanhua.skeleton;

import android.animation.ObjectAnimator;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewSkeletonScreen implements SkeletonScreen {
    private static final int ITEM_COUNT = 10;
    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter<?> actualAdapter;
    private final SkeletonAdapter skeletonAdapter;

    private RecyclerViewSkeletonScreen(Builder builder) {
        recyclerView = builder.recyclerView;
        actualAdapter = builder.actualAdapter;
        skeletonAdapter = new SkeletonAdapter(builder);
    }

    @Override
    public void show() {
        recyclerView.setAdapter(skeletonAdapter);
    }

    @Override
    public void hide() {
        recyclerView.setAdapter(actualAdapter);
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private RecyclerView.Adapter<?> actualAdapter;
        private int duration = 1000;
        private int colorRes;
        private int layoutRes;
        private boolean shimmer = true;

        public Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        /** The real adapter, put back by hide(). */
        public Builder adapter(RecyclerView.Adapter<?> adapter) {
            actualAdapter = adapter;
            return this;
        }

        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder color(@ColorRes int color) {
            colorRes = color;
            return this;
        }

        public Builder load(@LayoutRes int layout) {
            layoutRes = layout;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }

    private static class SkeletonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final Builder builder;

        SkeletonAdapter(Builder builder) {
            this.builder = builder;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(builder.layoutRes, parent, false);
            // The library uses this colour for its shimmer highlight; this stub instead tints each
            // row's own background with it and leaves a row that has no background untinted.
            if (builder.colorRes != 0 && item.getBackground() != null) {
                int color = ContextCompat.getColor(parent.getContext(), builder.colorRes);
                item.getBackground().mutate().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
            }
            // With shimmer on, the library sweeps a highlight across each row over and over; this
            // stub only lowers the row's alpha from 1 to 0.5 once, while the row is attached.
            if (builder.shimmer) {
                // one fade per placeholder row over the given duration (a finite animation, so a
                // host that runs the main looper to its end still stops)
                ObjectAnimator fade = ObjectAnimator.ofFloat(item, View.ALPHA, 1f, 0.5f);
                fade.setDuration(builder.duration);
                item.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(@NonNull View v) {
                        fade.start();
                    }

                    @Override
                    public void onViewDetachedFromWindow(@NonNull View v) {
                        fade.cancel();
                    }
                });
            }
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return ITEM_COUNT;
        }
    }
}
