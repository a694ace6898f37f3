package com.gm.health.host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.gm.prizepresenter.device.DeviceProcess;
import com.gm.prizepresenter.device.DeviceService;
import com.gm.prizepresenter.phone.PhoneService;
import com.gm.prizeutils.threads.SQLSingleThreadExecutor;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/**
 * The host's part for the services the app starts (Context.startService, also through the
 * PendingIntents of its alarms), which Robolectric only records: as Android does, each intent for
 * DeviceService goes to onStartCommand of the service running in the device process
 * ({@link DeviceProcess}), and PhoneService is created in the phone process at its first intent,
 * then gets each of its intents. Run the looper with {@link #runUntil} (or call {@link #deliver}
 * in a condition of AppHost.runUntil) so the intents are delivered as the app sends them; the
 * ones sent before (at the app's start) are delivered when this is made.
 * <p>
 * One process difference remains: PhoneService's own IDevice client (UpDataUtils) hears the
 * device events on the app process's bus, where the UI hears them too.
 */
public final class StartedServices {
    private final AppHost host;
    private final DeviceService device;
    private ServiceController<PhoneService> phone;
    private int startId;

    public StartedServices(AppHost host) {
        this.host = host;
        DeviceProcess process = (DeviceProcess) field(host, "device");
        @SuppressWarnings("unchecked")
        ServiceController<DeviceService> controller = (ServiceController<DeviceService>) field(process, "controller");
        device = controller.get();
        deliver(); // what the app started at its start (MyApplication's binding starts DeviceService)
        // PhoneService's first upload round (no user yet) runs on the app's SQL thread; a round
        // still running would turn the first sync's upload away (UpDataUtils.startUp)
        runUntil("the phone process started", StartedServices::sqlThreadIdle);
    }

    /**
     * Whether no cloud upload round of PhoneService (UpDataUtils) is running: one that runs turns
     * away the next sync's start (UpDataUtils.startUp) until it ends.
     */
    public boolean uploadsIdle() {
        if (phone == null) {
            return true;
        }
        try {
            Object uploads = field(phone.get(), "upDataUtils");
            Method ready = uploads.getClass().getDeclaredMethod("isReady");
            ready.setAccessible(true);
            return (Boolean) ready.invoke(uploads) && sqlThreadIdle();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Whether the app's SQL thread (SQLSingleThreadExecutor: uploads, history reads) has nothing
     * running or queued. A task that queues the next step does so while it still runs.
     */
    public static boolean sqlThreadIdle() {
        ThreadPoolExecutor executor = (ThreadPoolExecutor) field(SQLSingleThreadExecutor.getInstance(), "executor");
        return executor.getQueue().isEmpty() && executor.getActiveCount() == 0;
    }

    /** The running PhoneService, or null before the app started it. */
    public PhoneService phone() {
        return phone == null ? null : phone.get();
    }

    public DeviceService device() {
        return device;
    }

    /** Delivers the intents started since the last call; true, to sit in a condition. */
    public boolean deliver() {
        Intent intent;
        while ((intent = shadowOf(host.app).getNextStartedService()) != null) {
            String type = intent.getComponent() == null ? "" : intent.getComponent().getClassName();
            if (type.equals(DeviceService.class.getName())) {
                device.onStartCommand(intent, 0, ++startId);
            } else if (type.equals(PhoneService.class.getName())) {
                if (phone == null) {
                    phone = Robolectric.buildService(PhoneService.class, intent).create();
                }
                phone.withIntent(intent).startCommand(0, ++startId);
            }
        }
        return true;
    }

    /** AppHost.runUntil, delivering the started services on the way. */
    public void runUntil(String what, BooleanSupplier done) {
        host.runUntil(what, () -> deliver() && done.getAsBoolean());
    }

    /** Ends the phone process. */
    public void close() {
        if (phone != null) {
            phone.destroy();
            phone = null;
        }
    }

    private static Object field(Object object, String name) {
        try {
            Field field = object.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
