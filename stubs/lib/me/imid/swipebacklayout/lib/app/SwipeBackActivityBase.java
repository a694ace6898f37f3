/*
 * Stand-in for SwipeBackLayout (me.imid.swipebacklayout.lib), which no registry serves: only the
 * members this app calls. What a swipe-back screen offers.
 */
package me.imid.swipebacklayout.lib.app;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public interface SwipeBackActivityBase {
    SwipeBackLayout getSwipeBackLayout();

    void setSwipeBackEnable(boolean enable);

    void scrollToFinishActivity();
}
