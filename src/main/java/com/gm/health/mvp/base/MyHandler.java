/*
 * Handler that forwards each message to a presenter's handleMessage. It holds the presenter only
 * through a weak reference, so queued messages don't keep it reachable; after collection, messages
 * are dropped.
 */
package com.gm.health.mvp.base;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class MyHandler<V extends BaseView> extends Handler {

    private WeakReference<BasePresenter<V>> mWeak;

    public MyHandler(BasePresenter<V> p) {
        mWeak = new WeakReference<>(p);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (mWeak != null) {
            BasePresenter<V> basePresenter = mWeak.get();
            if (basePresenter != null) {
                basePresenter.handleMessage(msg);
            }
        }
    }
}
