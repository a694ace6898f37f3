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

import java.lang.reflect.Field;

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
 * Bluetooth callbacks, timers) runs on the device process's bus.
 */
public class DeviceProcess {
    private static final ThreadLocal<EventBus> side = new ThreadLocal<>();

    private final EventBus deviceBus = new EventBus();
    /** The bus of the app's process, where DeviceBinderUtils posts what IDeviceListener hears. */
    public final EventBus clientBus = new EventBus();
    private final EventBus before;
    private final ServiceController<DeviceService> controller;

    public DeviceProcess(Application app) {
        before = EventBus.getDefault();
        setDefault(new SideBus());
        controller = Robolectric.buildService(DeviceService.class).create();
        Intent intent = new Intent(app, DeviceService.class);
        IBinder boundary = new Boundary(controller.get().onBind(intent), deviceBus);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DeviceService.class), boundary);
    }

    /** Ends the process: the service is destroyed and the bus of before comes back. */
    public void destroy() {
        controller.destroy();
        setDefault(before);
    }

    /**
     * A binder as another process reaches it: every call comes marshalled, as IDevice's and
     * IDeviceListener's Proxy write it, and runs with the bus of the binder's own process. The
     * IDeviceListener that a client hands to IDevice.registerCallBack is passed on behind a
     * boundary of the client's process.
     */
    private class Boundary extends Binder {
        private final IBinder target;
        private final EventBus bus;

        Boundary(IBinder target, EventBus bus) {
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
                in.writeStrongBinder(new Boundary(data.readStrongBinder(), clientBus));
            }
            EventBus caller = side.get();
            side.set(bus);
            try {
                return target.transact(code, in, reply, flags);
            } finally {
                side.set(caller);
                if (in != data) {
                    in.recycle();
                }
            }
        }
    }

    private static void setDefault(EventBus bus) {
        try {
            Field field = EventBus.class.getDeclaredField("defaultInstance");
            field.setAccessible(true);
            field.set(null, bus);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** EventBus.getDefault() while the process runs: the bus of the side the thread is on. */
    private class SideBus extends EventBus {
        private EventBus bus() {
            EventBus bus = side.get();
            return bus != null ? bus : deviceBus;
        }

        @Override
        public void register(Object subscriber) {
            bus().register(subscriber);
        }

        @Override
        public synchronized boolean isRegistered(Object subscriber) {
            return bus().isRegistered(subscriber);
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
