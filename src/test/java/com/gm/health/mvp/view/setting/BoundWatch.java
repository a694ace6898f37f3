package com.gm.health.mvp.view.setting;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.TimePicker;

import com.gm.health.R;
import com.gm.health.host.AppHost;
import com.gm.health.mvp.view.main.MainActivity;
import com.gm.standin.watch.WatchStandIn;
import com.rd.tengfei.realtek.bean.RealtekBean;
import com.xuexiang.xui.widget.picker.wheelview.WheelView;

import java.io.IOException;

/**
 * What the watch job tests share besides AppHost: the app started as a user who logged in and
 * bound the watch left it (AppHost.watchBound), with the watch's settings read (the device menus
 * are enabled only then), and a user's hand on the screens and their dialogs.
 */
final class BoundWatch {
    final AppHost host;
    final WatchStandIn watch;
    final MainActivity main;

    /** Binds the watch of host (which the test may have set up first: a new watch, say). */
    BoundWatch(AppHost host) throws IOException {
        this.host = host;
        this.watch = host.watch;
        main = host.watchBound();
        host.runUntil("the watch's settings read", () -> host.app.getDeviceEvent().getStatusBean().isInitFinish());
    }

    /**
     * The watch's setting as it answers a read now, decoded by the project's bean for that read
     * (as the app decodes the answer).
     */
    @SuppressWarnings("unchecked")
    <T extends RealtekBean> T read(T bean) {
        byte[] state = watch.getState(bean.getBeanEnum());
        int[] values = new int[state.length];
        for (int i = 0; i < state.length; i++) {
            values[i] = state[i] & 0xFF;
        }
        return (T) bean.response(values);
    }

    /** A tap on view that opens a screen; returns the screen once it is in front. */
    <A extends Activity> A open(View view, Class<A> type) {
        moment();
        host.click(view);
        return host.front(type);
    }

    <A extends Activity> A open(Activity from, int viewId, Class<A> type) {
        return open(from.findViewById(viewId), type);
    }

    /** A tap on view in from, then a turn of the looper. */
    void tap(Activity from, int viewId) {
        host.click(from.findViewById(viewId));
        moment();
    }

    /** A moment between two taps, as a user takes (the screens ignore a second start within 0.5 s). */
    void moment() {
        long later = SystemClock.uptimeMillis() + 700;
        host.runUntil("a moment", () -> SystemClock.uptimeMillis() >= later);
    }

    /** A tap on row, which opens a dialog; returns the dialog once it shows. */
    Dialog dialogOf(Activity from, int rowId) {
        host.click(from.findViewById(rowId));
        host.runUntil("a dialog", () -> host.dialog() != null);
        return host.dialog();
    }

    /** Picks a time in the TimeDialog row opens, and confirms it. */
    void pickTime(Activity from, int rowId, int hour, int minute) {
        Dialog dialog = dialogOf(from, rowId);
        TimePicker picker = dialog.findViewById(R.id.tp_time);
        picker.setHour(hour);
        picker.setMinute(minute);
        sure(dialog, R.id.sure_Btn);
    }

    /** Picks value on the wheel of the TextDialog row opens, and confirms it. */
    @SuppressWarnings("unchecked")
    void pickText(Activity from, int rowId, String value) {
        Dialog dialog = dialogOf(from, rowId);
        WheelView wheel = dialog.findViewById(R.id.wheelView);
        for (int i = 0; i < wheel.getAdapter().getItemsCount(); i++) {
            if (value.equals(String.valueOf(wheel.getAdapter().getItem(i)))) {
                wheel.setCurrentItem(i);
            }
        }
        sure(dialog, R.id.bt_sure);
    }

    private void sure(Dialog dialog, int sureId) {
        host.click(dialog.findViewById(sureId));
        host.runUntil("the dialog closed", () -> !dialog.isShowing());
        moment();
    }

    /** The back key on a screen that saves to the watch before it closes. */
    void back(Activity screen) {
        moment();
        screen.onBackPressed();
        host.runUntil(screen.getClass().getSimpleName() + " closed", screen::isFinishing);
        moment();
    }
}
