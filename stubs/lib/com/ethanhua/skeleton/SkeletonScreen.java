/*
 * Stand-in for Skeleton (com.ethanhua.skeleton), which no registry serves: only the members this
 * app calls. A placeholder shown while the real content loads.
 */
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
