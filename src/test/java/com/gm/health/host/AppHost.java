package com.gm.health.host;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.gm.health.R;
import com.gm.health.application.MyApplication;
import com.gm.health.mvp.view.PermissionActivity;
import com.gm.health.mvp.view.SplashActivity;
import com.gm.health.mvp.view.SplashDeviceActivity;
import com.gm.health.mvp.view.SplashPhoneActivity;
import com.gm.health.mvp.view.StartActivity;
import com.gm.health.mvp.view.main.MainActivity;
import com.gm.health.mvp.view.user.LoginActivity;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;
import com.gm.prizemodel.http.ServiceHostEnum;
import com.gm.prizepresenter.device.DeviceProcess;
import com.gm.standin.watch.WatchStandIn;
import com.gm.stubs.server.CloudServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's part of a run of the app under Robolectric, for the job tests and the start command:
 * what the phone and the world around it do. The app runs as its host starts it (MyApplication
 * from the manifest, then the launcher SplashActivity, which routes itself); the host supplies no
 * class, layout or behaviour of the app.
 * <p>
 * {@code new AppHost()} (first thing in a test, before the main looper turns):
 * <ul>
 * <li>starts the cloud server stand-in on a free port of 127.0.0.1 and points every
 * ServiceHostEnum host at it, so no run reaches the hosts' own addresses;</li>
 * <li>creates the watch stand-in ({@link #WATCH_ADDRESS}, {@link #WATCH_NAME}; Bluetooth on);</li>
 * <li>starts DeviceService in its own "process" (DeviceProcess) and delivers its binder to the
 * binding MyApplication made in onCreate, as Android does once the service's process is up. The
 * app's UI classes (MyApplication, screens, models) get the app process's EventBus, the service
 * its own, so the service's relay goes round once and the UI sees each device event once;</li>
 * <li>grants the runtime permissions the manifest asks for (the user allows them).</li>
 * </ul>
 * While the looper turns, the host is the phone's activity manager: each activity the app starts
 * is created and resumed on top of the one in front (which is paused, then stopped), finished
 * ones are destroyed and the one below resumed, results go back to the caller, singleTask and
 * NEW_TASK|CLEAR_TASK are honoured. Intents for other apps and system screens are only kept in
 * {@link #external}; a result that Play services give ({@link PlayServices#answer}) goes back to
 * the caller. The activity in front stays resumed.
 * <p>
 * API:
 * <ul>
 * <li>{@link #launch()}: starts the launcher as the home screen does;</li>
 * <li>{@link #front()}, {@link #front(Class)}: the activity in front (the second waits for it);</li>
 * <li>{@link #runUntil(String, BooleanSupplier)}: turns the looper until a condition holds;</li>
 * <li>{@link #shows(View, int, String)}: waits for a view to show a text; {@link #text(View, int)}:
 * the text it shows;</li>
 * <li>{@link #click(View)}: a tap; {@link #dialog()}: the dialog showing; {@link #texts()}: the
 * text on screen; {@link #snapshot(File)}: a PNG of the window (needs GraphicsMode NATIVE);</li>
 * <li>preset states, reached through the app's own code (screens, MyApplication):
 * {@link #agreed()}, {@link #loggedIn()}, {@link #watchBound()}; {@link #addAccount(String,
 * String)} and {@link #newAccount(String, String)} make an account on the server, as if registered
 * earlier; {@link #post(String, JsonObject, String)} sends the server a request as another phone;</li>
 * <li>{@link #app}, {@link #server}, {@link #watch}, {@link #external}; {@link #close()} at the
 * end.</li>
 * </ul>
 */
public class AppHost {
    public static final String WATCH_ADDRESS = "C4:7C:8D:6A:51:10";
    public static final String WATCH_NAME = "Watch";
    /** The account {@link #loggedIn()} makes and logs in with. */
    public static final String EMAIL = "ann@example.com";
    public static final String PASSWORD = "secret1";

    private static final long TIMEOUT_MS = 30_000;

    public final MyApplication app;
    public final CloudServer server;
    public final WatchStandIn watch;
    /** Intents the app sent to other apps or system screens, in order. */
    public final List<Intent> external = new ArrayList<>();

    private final DeviceProcess device;
    /** The task's activities, bottom first. */
    private final List<Screen> screens = new ArrayList<>();
    /** Any activity ever started: its shadow reads the instrumentation's record of starts. */
    private Activity anyActivity;

    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Activity activity;
        final Intent intent;
        /** The activity that asked for a result, or null. */
        final Activity caller;
        boolean started;
        boolean resumed;
        boolean stopped;

        Screen(ActivityController<? extends Activity> controller, Intent intent, Activity caller) {
            this.controller = controller;
            this.activity = controller.get();
            this.intent = intent;
            this.caller = caller;
        }
    }

    public AppHost() throws IOException {
        app = (MyApplication) RuntimeEnvironment.getApplication();
        forgetFileRoots();
        server = new CloudServer(new File("stubs/server/data")).start();
        for (ServiceHostEnum host : ServiceHostEnum.values()) {
            host.setHost(server.getUrl());
        }
        watch = new WatchStandIn(WATCH_ADDRESS, WATCH_NAME);
        grantPermissions();
        // the phone plays any sound the app gives its MediaPlayer (find phone, camera shutter)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));

        device = new DeviceProcess(app);
        runUntil("the DeviceService binding", app::isBindDeviceService);
    }

    /** Stops the device process and the server. */
    public void close() {
        device.destroy();
        server.stop();
    }

    // ------------------------------------------------------------------ driving the app

    /**
     * Starts the manifest's launcher activity as the home screen does, after closing any screens
     * left (as when the user swipes the app away; MyApplication and DeviceService live on).
     */
    public void launch() {
        for (Screen screen : new ArrayList<>(screens)) {
            screen.activity.finish();
        }
        manage();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(launcher, null);
        manage();
    }

    /** The activity in front, or null. */
    public Activity front() {
        return screens.isEmpty() ? null : screens.get(screens.size() - 1).activity;
    }

    /** Turns the looper until an activity of type is in front and resumed, and returns it. */
    public <A extends Activity> A front(Class<A> type) {
        runUntil(type.getSimpleName() + " in front", () -> type.isInstance(front()) && top().resumed);
        return type.cast(front());
    }

    /**
     * Turns the main looper until done holds: one task at a time, 10 ms of looper time when it has
     * nothing due, with a real millisecond after each step for the threads the app hands work to
     * (HTTP, database) and for the server. Fails after 30 s of real time.
     */
    public void runUntil(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (true) {
            manage();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; in front: " + describe());
            }
            if (looper.isIdle()) {
                looper.idleFor(Duration.ofMillis(10));
            } else {
                looper.runOneTask();
            }
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Turns the looper until the view under root shows the text (data comes from threads and the server). */
    public void shows(View root, int id, String expected) {
        try {
            runUntil(root.getResources().getResourceEntryName(id) + " showing " + expected,
                    () -> expected.equals(text(root, id)));
        } catch (AssertionError e) {
            assertEquals(expected, text(root, id));
        }
    }

    /** The text of the TextView under root, or null when root holds none of that id. */
    public static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /**
     * A tap on view; on a compound view whose inner view takes the clicks (ButtonView), on that.
     */
    public void click(View view) {
        View target = clickable(view);
        (target != null ? target : view).performClick();
    }

    /** The dialog showing in front of the activity in front, or null. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            if (dialog.isShowing() && activityOf(dialog.getContext()) == front()) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * The text on screen, top to bottom: of the dialog showing, else of the activity in front
     * (text views as shown; an empty field by its hint, in brackets).
     */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        Dialog dialog = dialog();
        if (dialog != null) {
            collect(dialog.getWindow().getDecorView(), texts);
        } else if (front() != null) {
            collect(front().getWindow().getDecorView(), texts);
        }
        return texts;
    }

    /**
     * Writes a PNG of the window in front (with a dialog showing, drawn over the dimmed activity).
     * Needs @GraphicsMode(NATIVE) on the test class; the size is the screen's (@Config qualifiers).
     */
    public void snapshot(File png) throws IOException {
        View decor = front().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            canvas.drawColor(Color.argb(128, 0, 0, 0));
            View window = dialog.getWindow().getDecorView();
            canvas.translate((decor.getWidth() - window.getWidth()) / 2f, (decor.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    // ------------------------------------------------------------------ preset states

    /**
     * A first launch with the agreement accepted (its dialog's sure button); returns the screen the
     * app routes on to (PermissionActivity on a first run).
     */
    public Activity agreed() {
        launch();
        front(StartActivity.class);
        runUntil("the agreement dialog", () -> dialog() != null);
        click(dialog().findViewById(R.id.bt_sure));
        runUntil("routing past the start screens", () -> front() != null && top().resumed
                && !(front() instanceof SplashActivity || front() instanceof StartActivity
                || front() instanceof SplashDeviceActivity || front() instanceof SplashPhoneActivity));
        return front();
    }

    /**
     * The account {@link #EMAIL} / {@link #PASSWORD} made on the server ({@link #addAccount}), the
     * agreement accepted, the permission screen agreed to, and the user logged in on the login
     * screen; returns the main screen.
     */
    public MainActivity loggedIn() throws IOException {
        addAccount(EMAIL, PASSWORD);
        agreed();
        click(front(PermissionActivity.class).findViewById(R.id.permission_agree));
        LoginActivity login = front(LoginActivity.class);
        ((EditText) login.findViewById(R.id.ed_email)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.ed_password)).setText(PASSWORD);
        click(login.findViewById(R.id.bt_login));
        return front(MainActivity.class);
    }

    /**
     * {@link #loggedIn()}, then the watch stand-in bound as the pairing search binds the watch the
     * user picks (MyApplication.binding), until it is authenticated; returns the main screen.
     */
    public MainActivity watchBound() throws IOException {
        MainActivity main = loggedIn();
        PrizeDeviceBean found = new PrizeDeviceBean();
        found.setName(WATCH_NAME);
        found.setAddress(WATCH_ADDRESS);
        found.setRssi(-50);
        found.setMyDevice(true);
        app.binding(found);
        runUntil("the watch authenticated", () -> app.getDeviceEvent().getStatusBean().isAuthenticated());
        return main;
    }

    /**
     * An e-mail account on the server, made as the app's register screen makes one (mailed code,
     * register), with its profile saved (so the app goes on to the main screen at login).
     */
    public void addAccount(String email, String password) throws IOException {
        newAccount(email, password);
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("password", password);
        String token = post("user/login", body, null).getAsJsonObject("data").get("token").getAsString();
        body = new JsonObject();
        body.addProperty("nickName", email.substring(0, email.indexOf('@')));
        post("user/updateProfile", body, token);
    }

    /**
     * An e-mail account on the server whose profile was never saved (as just registered on another
     * phone), made as the register screen makes one: its first login asks for the profile.
     */
    public void newAccount(String email, String password) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("type", "Register");
        post("user/sendVerifyCode", body, null);
        body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("password", password);
        body.addProperty("verifyCode", server.getMailedCode(email, "Register"));
        post("user/register", body, null);
    }

    // ------------------------------------------------------------------ the activity manager

    private Screen top() {
        return screens.isEmpty() ? null : screens.get(screens.size() - 1);
    }

    /** Starts the activities the app asked for, tears down finished ones, resumes the top one. */
    private void manage() {
        boolean changed = true;
        while (changed) {
            changed = false;
            ShadowActivity.IntentForResult started;
            while (anyActivity != null && (started = shadowOf(anyActivity).getNextStartedActivityForResult()) != null) {
                shadowOf(app).getNextStartedActivity(); // the same start, in the plain list
                Screen top = top();
                start(started.intent, started.requestCode >= 0 && top != null ? top.activity : null);
                changed = true;
            }
            for (int i = screens.size() - 1; i >= 0; i--) {
                Screen screen = screens.get(i);
                if (screen.activity.isFinishing()) {
                    tearDown(screen);
                    changed = true;
                }
            }
            Screen top = top();
            if (top != null && !top.resumed) {
                if (top.stopped) {
                    top.controller.restart();
                    top.stopped = false;
                }
                top.controller.resume();
                top.resumed = true;
                changed = true;
            }
        }
    }

    private void start(Intent intent, Activity caller) {
        ComponentName component = intent.getComponent();
        ActivityInfo info = null;
        if (component != null && component.getPackageName().equals(app.getPackageName())) {
            try {
                info = app.getPackageManager().getActivityInfo(component, 0);
            } catch (PackageManager.NameNotFoundException e) {
                info = null;
            }
        }
        if (info == null) {
            external.add(intent);
            Instrumentation.ActivityResult answer = caller == null ? null : PlayServices.answer(app, intent);
            if (answer != null) {
                shadowOf(caller).receiveResult(intent, answer.getResultCode(), answer.getResultData());
            }
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (Screen screen : new ArrayList<>(screens)) {
                tearDown(screen);
            }
        }
        if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = screens.size() - 1; i >= 0; i--) {
                if (screens.get(i).activity.getClass().getName().equals(component.getClassName())) {
                    Screen found = screens.get(i);
                    for (Screen above : new ArrayList<>(screens.subList(i + 1, screens.size()))) {
                        tearDown(above);
                    }
                    if (found.resumed) {
                        found.controller.pause();
                        found.resumed = false;
                    }
                    found.controller.newIntent(intent);
                    return; // manage() resumes it
                }
            }
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        Screen below = top();
        if (below != null && below.resumed) {
            below.controller.pause();
            below.resumed = false;
        }
        Screen screen = new Screen(Robolectric.buildActivity(type, intent), intent, caller);
        if (caller != null) {
            shadowOf(screen.activity).setCallingActivity(caller.getComponentName()); // getCallingActivity()
        }
        anyActivity = screen.activity;
        screens.add(screen);
        screen.controller.create();
        if (screen.activity.isFinishing()) {
            return; // finished in onCreate: destroyed without being shown
        }
        screen.controller.start().postCreate(null).resume().visible();
        screen.started = true;
        screen.resumed = true;
        if (below != null && !below.activity.isFinishing()) {
            below.controller.stop();
            below.stopped = true;
        }
    }

    private void tearDown(Screen screen) {
        if (!screen.activity.isFinishing()) {
            screen.activity.finish(); // cleared by the task's flags
        }
        screens.remove(screen);
        if (screen.resumed) {
            screen.controller.pause();
            screen.resumed = false;
        }
        if (screen.caller != null && !screen.caller.isDestroyed()) {
            ShadowActivity finished = shadowOf(screen.activity);
            shadowOf(screen.caller).receiveResult(screen.intent, finished.getResultCode(), finished.getResultIntent());
        }
        if (screen.started && !screen.stopped) {
            screen.controller.stop();
            screen.stopped = true;
        }
        screen.controller.destroy();
    }

    // ------------------------------------------------------------------ helpers

    private String describe() {
        Activity front = front();
        return (front == null ? "nothing" : front.getClass().getSimpleName()) + " " + texts();
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static View clickable(View view) {
        if (view.isClickable() && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = clickable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                texts.add(text.getText().toString().trim());
            } else if (text instanceof EditText && text.getHint() != null) {
                texts.add("[" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private void grantPermissions() {
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
            shadowOf(app).grantPermissions(info.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A JSON request to the server, as from another phone; fails unless it answers success. */
    public JsonObject post(String path, JsonObject body, String token) throws IOException {
        return post(path, body.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8", token);
    }

    /**
     * A request to the server with a body of that type (a protobuf upload is
     * application/octet-stream, as the app sends it), as from another phone; fails unless it
     * answers success.
     */
    public JsonObject post(String path, byte[] body, String type, String token) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(server.getUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", type);
        if (token != null) {
            http.setRequestProperty("token", token);
        }
        try (OutputStream out = http.getOutputStream()) {
            out.write(body);
        }
        try (InputStream in = http.getInputStream()) {
            JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (!"00000".equals(reply.get("code").getAsString())) {
                throw new IOException(path + ": " + reply);
            }
            return reply;
        } finally {
            http.disconnect();
        }
    }

    /**
     * FileProvider keeps each authority's roots in a static cache that outlives a test; a new test's
     * files lie in a new folder, as a new install's would.
     */
    private static void forgetFileRoots() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
