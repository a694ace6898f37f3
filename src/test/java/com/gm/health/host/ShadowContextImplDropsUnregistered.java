package com.gm.health.host;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The phone's broadcast delivery where Robolectric's differs: on a phone a broadcast still queued
 * for a receiver that is unregistered meanwhile is dropped (LoadedApk's ReceiverDispatcher is
 * "forgotten"); Robolectric delivers it anyway. A screen's model that unregisters in onDestroy
 * would then hear a broadcast after its presenter let go of the view. Each receiver is registered
 * behind a guard that passes broadcasts on only while it is registered.
 */
@Implements(className = "android.app.ContextImpl")
public class ShadowContextImplDropsUnregistered extends ShadowContextImpl {
    private static final Map<BroadcastReceiver, Guard> guards = new IdentityHashMap<>();

    private static final class Guard extends BroadcastReceiver {
        final BroadcastReceiver receiver;
        volatile boolean registered = true;

        Guard(BroadcastReceiver receiver) {
            this.receiver = receiver;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (registered) {
                receiver.onReceive(context, intent);
            }
        }
    }

    private static synchronized BroadcastReceiver guard(BroadcastReceiver receiver) {
        if (receiver == null) {
            return null;
        }
        Guard guard = new Guard(receiver);
        guards.put(receiver, guard);
        return guard;
    }

    @Implementation
    @Override
    protected Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        return super.registerReceiver(guard(receiver), filter);
    }

    @Implementation
    @Override
    protected Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return super.registerReceiver(guard(receiver), filter, flags);
    }

    @Implementation
    @Override
    protected Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String permission, Handler handler) {
        return super.registerReceiver(guard(receiver), filter, permission, handler);
    }

    @Implementation
    @Override
    protected Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String permission, Handler handler, int flags) {
        return super.registerReceiver(guard(receiver), filter, permission, handler, flags);
    }

    @Implementation
    @Override
    protected void unregisterReceiver(BroadcastReceiver receiver) {
        Guard guard;
        synchronized (ShadowContextImplDropsUnregistered.class) {
            guard = guards.remove(receiver);
        }
        if (guard == null) {
            super.unregisterReceiver(receiver); // throws as on a phone
        } else {
            guard.registered = false;
            super.unregisterReceiver(guard);
        }
    }
}
