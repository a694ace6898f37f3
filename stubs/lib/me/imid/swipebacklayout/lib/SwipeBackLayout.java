/*
 * Stand-in for SwipeBackLayout (me.imid.swipebacklayout.lib), which no registry serves: only the
 * members this app calls. It wraps an activity's content; while the gesture is on, a drag that
 * starts at the left edge slides the content right and, past a third of the width, finishes the
 * activity; scrollToFinishActivity slides it out and finishes.
 */
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    private static final int EDGE_DP = 20;
    private Activity activity;
    private View content;
    private boolean enableGesture = true;
    private boolean dragging;
    private float downX;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    /** Moves the activity's content into this layout. */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        decor.removeView(decorChild);
        addView(decorChild);
        content = decorChild;
        decor.addView(this);
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    public void scrollToFinishActivity() {
        if (content == null || activity == null) {
            return;
        }
        content.animate().translationX(getWidth()).setDuration(250).withEndAction(this::finish).start();
    }

    private void finish() {
        if (!activity.isFinishing()) {
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableGesture || content == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            dragging = downX < EDGE_DP * getResources().getDisplayMetrics().density;
        }
        return dragging && ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getX() > downX;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableGesture || !dragging || content == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationX(Math.max(0, event.getX() - downX));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (content.getTranslationX() > getWidth() / 3f) {
                    scrollToFinishActivity();
                } else {
                    content.animate().translationX(0).setDuration(200).start();
                }
                break;
            default:
                break;
        }
        return true;
    }
}
