package com.gm.prizepresenter.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.gm.prizepresenter.device.binder.IDevice;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowInstrumentation;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

/**
 * The host's part for DeviceService. On a phone it runs in its own process
 * (R.string.remote_process_name) and the app binds to it; Robolectric runs one process and
 * delivers no binding by itself. This creates the service as Android does and answers the app's
 * bindService with its binder (ShadowApplication).
 * <p>
 * Processes also keep their statics apart, and one matters here: EventBus.getDefault().
 * DeviceService relays every device event it hears to each IDeviceListener, and DeviceBinderUtils
 * posts what its IDeviceListener hears on its process's bus; on one shared bus an event would go
 * round for ever. So the binder handed over is a process boundary: calls cross it marshalled in
 * Parcels, a call into IDevice runs with the device process's bus as EventBus.getDefault(), a call
 * back into an IDeviceListener with the client's (clientBus). Everything else (the looper,
 * Bluetooth callbacks, timers) runs on the device process's bus, except the app's own UI layer:
 * its classes (com.gm.health: MyApplication, screens, their models) live in the app's process and
 * register on clientBus wherever they run.
 * <p>
 * On a phone the watch's notifications come one BLE connection interval apart (7.5 ms at least),
 * and the sync's ASYNC handler is done with one packet before the next comes. The stand-in sends a
 * reply's frames at once, so the device process runs its ASYNC events on one thread, in the order
 * they came, as a phone's timing has them.
 */
public class DeviceProcess {
    private static final ThreadLocal<EventBus> side = new ThreadLocal<>();
    /** The package of the app's UI layer, which runs in the app's process only. */
    private static final String UI_LAYER = "com.gm.health.";

    private final ExecutorService asyncThread = Executors.newSingleThreadExecutor();
    private final EventBus deviceBus = EventBus.builder().executorService(asyncThread).build();
    /** The bus of the app's process, where DeviceBinderUtils posts what IDeviceListener hears. */
    public final EventBus clientBus = new EventBus();
    private final EventBus before;
    private final Application app;
    private final ServiceController<DeviceService> controller;
    /** What the service's onBind returned, once a client first calls it. */
    private IBinder binder;

    /**
     * Starts the process. A bindService the app made before (MyApplication binds in onCreate)
     * gets the service's binder too: Robolectric schedules such a connection at bindService with
     * the binding it knows then, none, and the process fills that in, as Android connects a
     * pending bind once the service's process is up.
     */
    public DeviceProcess(Application app) {
        this.app = app;
        before = EventBus.getDefault();
        setDefault(new SideBus());
        if (before.isRegistered(app)) { // MyApplication registers in onCreate, before the process starts
            before.unregister(app);
            clientBus.register(app);
        }
        IBinder boundary = new Boundary(this::serviceBinder, deviceBus);
        Object pending = defaultBinding();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DeviceService.class), boundary);
        Object ready = defaultBinding();
        for (String name : new String[]{"componentNameForBindService", "binderForBindService"}) {
            setField(pending, name, getField(ready, name));
        }
        controller = Robolectric.buildService(DeviceService.class);
        controller.create(); // turns the looper: pending connections come up
    }

    private IBinder serviceBinder() {
        if (binder == null) {
            binder = controller.get().onBind(new Intent(app, DeviceService.class));
        }
        return binder;
    }

    /** Ends the process: the service is destroyed and the bus of before comes back. */
    public void destroy() {
        controller.destroy();
        asyncThread.shutdown();
        setDefault(before);
    }

    /**
     * A binder as another process reaches it: every call comes marshalled, as IDevice's and
     * IDeviceListener's Proxy write it, and runs with the bus of the binder's own process. The
     * IDeviceListener that a client hands to IDevice.registerCallBack is passed on behind a
     * boundary of the client's process.
     */
    private class Boundary extends Binder {
        private final Supplier<IBinder> target;
        private final EventBus bus;

        Boundary(Supplier<IBinder> target, EventBus bus) {
            this.target = target;
            this.bus = bus;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Parcel in = data;
            if (bus == deviceBus && code == IBinder.FIRST_CALL_TRANSACTION) { // registerCallBack
                data.enforceInterface(IDevice.class.getName());
                in = Parcel.obtain();
                in.writeInterfaceToken(IDevice.class.getName());
                IBinder listener = data.readStrongBinder();
                in.writeStrongBinder(new Boundary(() -> listener, clientBus));
            }
            EventBus caller = side.get();
            side.set(bus);
            try {
                return target.get().transact(code, in, reply, flags);
            } finally {
                side.set(caller);
                if (in != data) {
                    in.recycle();
                }
            }
        }
    }

    private static void setDefault(EventBus bus) {
        setField(null, EventBus.class, "defaultInstance", bus);
    }

    /** The binding Robolectric gives a bindService it knows no service for. */
    private static Object defaultBinding() {
        Object instrumentation = shadowOf(ShadowInstrumentation.getInstrumentation());
        return getField(instrumentation, "defaultServiceConnectionData");
    }

    private static Object getField(Object object, String name) {
        try {
            return field(object.getClass(), name).get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setField(Object object, String name, Object value) {
        setField(object, object.getClass(), name, value);
    }

    private static void setField(Object object, Class<?> type, String name, Object value) {
        try {
            field(type, name).set(object, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // declared further up
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** EventBus.getDefault() while the process runs: the bus of the side the thread is on. */
    private class SideBus extends EventBus {
        private EventBus bus() {
            EventBus bus = side.get();
            return bus != null ? bus : deviceBus;
        }

        /** The bus of the process a subscriber lives in. */
        private EventBus bus(Object subscriber) {
            return subscriber.getClass().getName().startsWith(UI_LAYER) ? clientBus : bus();
        }

        @Override
        public void register(Object subscriber) {
            bus(subscriber).register(subscriber);
        }

        @Override
        public synchronized boolean isRegistered(Object subscriber) {
            return bus(subscriber).isRegistered(subscriber);
        }

        @Override
        public synchronized void unregister(Object subscriber) {
            deviceBus.unregister(subscriber);
            clientBus.unregister(subscriber);
        }

        @Override
        public void post(Object event) {
            bus().post(event);
        }

        @Override
        public void postSticky(Object event) {
            bus().postSticky(event);
        }
    }
}
