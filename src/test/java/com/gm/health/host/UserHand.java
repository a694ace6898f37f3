package com.gm.health.host;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.gm.health.R;
import com.gm.health.mvp.view.main.MainActivity;
import com.gm.health.mvp.view.main.fragment.MainMeFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import org.robolectric.shadows.ShadowToast;
import com.xuexiang.xui.widget.picker.wheelview.WheelView;

import java.io.IOException;

/**
 * What the profile and settings job tests do besides AppHost: a user's finger on the wheel
 * dialogs, and a look at the server stand-in's side through its own API, as another phone would
 * see it.
 */
public final class UserHand {
    /** The profile fields that the phone and the server both keep. */
    private static final String[] PROFILE = {"nickName", "picUrl", "gender", "birthday", "height", "weight",
            "steps", "distance", "cal", "disType", "timeType", "tempType"};

    private final AppHost host;

    public UserHand(AppHost host) {
        this.host = host;
    }

    /** Opens the main screen's "Me" tab and returns its page. */
    public View meTab(MainActivity main) {
        host.click(main.findViewById(R.id.tab_me));
        moment();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainMeFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no Me tab");
    }

    /**
     * Taps view, which opens a wheel dialog, drags its wheel until value is in the middle row and
     * taps the dialog's sure button.
     */
    public void pick(View view, String value) {
        pick(view, R.id.wheelView, value);
    }

    /** {@link #pick(View, String)} for a dialog with two wheels (Text2Dialog). */
    public void pick(View view, String value1, String value2) {
        host.click(view);
        host.runUntil("a wheel dialog", () -> host.dialog() != null);
        Dialog dialog = host.dialog();
        turn(dialog.findViewById(R.id.wheelView1), value1);
        turn(dialog.findViewById(R.id.wheelView2), value2);
        sure(dialog);
    }

    private void pick(View view, int wheelId, String value) {
        host.click(view);
        host.runUntil("a wheel dialog", () -> host.dialog() != null);
        Dialog dialog = host.dialog();
        turn(dialog.findViewById(wheelId), value);
        sure(dialog);
    }

    private void sure(Dialog dialog) {
        host.click(dialog.findViewById(R.id.bt_sure));
        host.runUntil("the wheel dialog closed", () -> !dialog.isShowing());
        moment();
    }

    /** A moment between two taps, as a user takes (the screens ignore a second start within 0.5 s). */
    public void moment() {
        long later = SystemClock.uptimeMillis() + 700;
        host.runUntil("a moment", () -> SystemClock.uptimeMillis() >= later);
    }

    /** A drag on the wheel: rows upwards bring later items to the middle. */
    @SuppressWarnings("unchecked")
    private static void turn(WheelView wheel, String value) {
        int target = -1;
        for (int i = 0; i < wheel.getAdapter().getItemsCount(); i++) {
            if (value.equals(String.valueOf(wheel.getAdapter().getItem(i)))) {
                target = i;
            }
        }
        if (target < 0) {
            throw new AssertionError(value + " is not on the wheel");
        }
        float row = 40 * wheel.getResources().getDisplayMetrics().density;
        float from = wheel.getHeight() / 2f;
        float to = from - (target - wheel.getCurrentItem()) * row;
        long time = SystemClock.uptimeMillis();
        touch(wheel, time, MotionEvent.ACTION_DOWN, from);
        touch(wheel, time + 50, MotionEvent.ACTION_MOVE, to);
        touch(wheel, time + 100, MotionEvent.ACTION_UP, to);
        if (wheel.getCurrentItem() != target) {
            throw new AssertionError("the wheel stopped at row " + wheel.getCurrentItem() + ", not " + target);
        }
    }

    private static void touch(View view, long time, int action, float y) {
        MotionEvent event = MotionEvent.obtain(time, time, action, view.getWidth() / 2f, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The text of the last message toast shown (PToast's layout), or null. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /** The account's profile as the server holds it (user/sync with the session's token). */
    public JsonObject serverProfile(String token) throws IOException {
        return host.post("user/sync", new JsonObject(), token).getAsJsonObject("data").getAsJsonObject("user");
    }

    /**
     * The profile in the phone's database (MyApplication.getUser_2) is the one the server holds.
     */
    public void assertPhoneHolds(JsonObject server) {
        JsonObject phone = new Gson().toJsonTree(host.app.getUser_2()).getAsJsonObject();
        for (String key : PROFILE) {
            assertEquals(key, server.get(key), phone.get(key));
        }
    }
}
