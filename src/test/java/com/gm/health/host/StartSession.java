package com.gm.health.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.gm.health.R;
import com.gm.health.mvp.view.PermissionActivity;
import com.gm.health.mvp.view.StartActivity;
import com.gm.health.mvp.view.main.MainActivity;
import com.gm.health.mvp.view.user.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;

/**
 * The session of the start command (README "Start", run by {@link Start}; its name is no test's,
 * so surefire leaves it out). The host starts the stand-ins, the app starts from its launcher and
 * routes itself; the user's part here is to accept the agreement and the permission notes. It
 * prints each screen the app shows and ends with the one in front: its class, its text and a PNG
 * of its window under target/run/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartSession {
    private AppHost host;

    @Test
    public void start() throws IOException {
        host = new AppHost();
        say("cloud server stand-in at " + host.server.getUrl() + " (every ServiceHostEnum host points there)");
        say("watch stand-in " + AppHost.WATCH_NAME + " at " + AppHost.WATCH_ADDRESS + "; DeviceService bound");
        Intent launcher = host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName());
        say("launcher: " + launcher.getComponent().getShortClassName());
        host.launch();

        StartActivity start = host.front(StartActivity.class);
        show(start);
        host.runUntil("the agreement or the next screen", () -> host.dialog() != null || host.front() != start);
        Dialog agreement = host.dialog();
        if (agreement != null) {
            say("  dialog: " + String.join(" | ", host.texts()));
            say("  the user taps Agree");
            host.click(agreement.findViewById(R.id.bt_sure));
        }
        host.runUntil("routing past the start screen", () -> host.front() instanceof PermissionActivity
                || host.front() instanceof LoginActivity || host.front() instanceof MainActivity);
        if (host.front() instanceof PermissionActivity) {
            Activity permission = host.front(PermissionActivity.class);
            show(permission);
            say("  the user taps Agree");
            host.click(permission.findViewById(R.id.permission_agree));
            host.runUntil("the login or main screen", () -> host.front() instanceof LoginActivity
                    || host.front() instanceof MainActivity);
        }
        Activity front = host.front(host.front().getClass());
        host.runUntil("the screen laid out", () -> front.getWindow().getDecorView().getWidth() > 0);
        File png = new File("target/run/" + front.getClass().getSimpleName() + ".png");
        host.snapshot(png);
        say("in front: " + front.getClass().getName());
        for (String text : host.texts()) {
            say("  " + text);
        }
        say("window: " + png.getPath());
        host.close();
    }

    private void show(Activity screen) {
        say(screen.getClass().getSimpleName() + (host.dialog() != null ? "" : ": " + String.join(" | ", host.texts())));
    }

    private static void say(String line) {
        System.out.println("[start] " + line);
    }
}
