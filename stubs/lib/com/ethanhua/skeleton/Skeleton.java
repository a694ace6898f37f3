/*
 * Stand-in for Skeleton (com.ethanhua.skeleton), which no registry serves: only the members this
 * app calls. Entry point: bind a RecyclerView, then configure and show its placeholder list.
 */
package com.ethanhua.skeleton;

import androidx.recyclerview.widget.RecyclerView;

public final class Skeleton {
    private Skeleton() {
    }

    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }
}
