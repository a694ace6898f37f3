package com.rd.tengfei.realtek.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Carries outgoing packets from RealtekSendUtils to every registered RealtekSend. A bus of its own
 * keeps these packets apart from the app's other events. Packets go out with a plain post: a
 * sticky one would be handed again to the next RealtekSend that registers, before it has a gatt.
 */
public class RealtekEventUtils {

    private static final EventBus bus = EventBus.builder().build();

    public static void post(RealtekEventBean event) {
        bus.post(event);
    }

    public static void register(Object subscriber) {
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }
}
