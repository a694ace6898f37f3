/*
 * Base for the app's dialogs that lets an activity show one non-priority dialog at a time and ties
 * each dialog to the activity's lifecycle. A per-activity flag marks that a dialog is up; it is
 * read and written only for BaseActivity and BaseFragmentActivity hosts. show() sets the flag and
 * the dismiss listener clears it. While the flag is set, a non-priority show() posts message 0 on
 * a main-looper Handler and tries again after delayMillis. When the activity is destroyed, queued
 * retries are dropped and the dialog is dismissed.
 */
package com.gm.health.dialog;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;

import androidx.activity.ComponentActivity;

import com.ailiwean.core.view.LifeOwner;
import com.gm.health.R;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.base.BaseFragmentActivity;

public class BaseDialog extends Dialog {

    protected boolean isDestroy = false;
    protected ComponentActivity activity;
    private Handler handler;
    private long delayMillis = 1000;
    protected boolean priority = false;

    LifeOwner lifeOwner = new LifeOwner() {
        @Override
        public void onCreate() {

        }

        @Override
        public void onResume() {

        }

        @Override
        public void onPause() {

        }

        @Override
        public void onStop() {

        }

        // Sets isDestroy, which ProgressDialog checks to drop later updates, removes any queued
        // retry and closes the window together with its activity.
        @Override
        public void onDestroy() {
            isDestroy = true;
            getHandler().removeCallbacksAndMessages(null);
            dismiss();
        }
    };

    public BaseDialog(ComponentActivity activity) {
        super(activity, R.style.MyDialog);
        this.activity = activity;
        activity.getLifecycle().addObserver(lifeOwner);
        // 消失
        setOnDismissListener(dialog -> setActivityShowDialog(false));
    }

    public ComponentActivity getActivity() {
        return activity;
    }

    @Override
    public void cancel() {
        super.cancel();
        getHandler().removeCallbacksAndMessages(null);
    }

    @Override
    public void show() {
        if (isShowing()) {
            return;
        }
        // 有延迟显示的任务
        if (getHandler().hasMessages(0)) {
            return;
        }    // 优先级弹窗
        // Example: with another dialog already up, a non-priority show() queues message 0; a
        // second later handleMessage calls show() again, which either shows the window or queues
        // the next retry.
        if (priority || !isActivityShowDialog()) {
            super.show();
            setActivityShowDialog(true);
        } else {                                // 非优先级弹窗
            getHandler().removeMessages(0);
            getHandler().sendEmptyMessageDelayed(0, delayMillis);
        }
    }

    @Override
    public boolean isShowing() {
        // Counts a queued retry as showing, so callers that show only when not showing do not
        // queue another one.
        return super.isShowing() || getHandler().hasMessages(0);
    }

    private boolean isActivityShowDialog() {
        if (activity instanceof BaseActivity) {
            return ((BaseActivity) activity).isShowDialog();
        } else if (activity instanceof BaseFragmentActivity) {
            return ((BaseFragmentActivity) activity).isShowDialog();
        }
        // Other activity types never report an open dialog, so their dialogs always show at once.
        return false;
    }

    private void setActivityShowDialog(boolean showDialog) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setShowDialog(showDialog);
        } else if (activity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) activity).setShowDialog(showDialog);
        }
    }

    private Handler getHandler() {
        if (handler == null) {
            handler = new Handler(activity.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    show();
                }
            };
        }
        return handler;
    }

    public boolean isPriority() {
        return priority;
    }

    public void setPriority(boolean priority) {
        this.priority = priority;
    }
}
