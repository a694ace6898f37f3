/*
 * Wraps the default EventBus. Device-change events are posted as a fresh clone whose status bean
 * is also cloned, so the poster's object is never the one delivered. Other and database events are
 * posted as they are.
 */
package com.gm.prizepresenter.event;

import com.gm.prizepresenter.bean.ChangesDeviceEvent;

import org.greenrobot.eventbus.EventBus;

public class DeviceEventUtils {

    public static void post(ChangesDeviceEvent event) {
        // The cast is needed because clone() returns a general type; the status bean is cloned
        // separately because cloning the event alone would still share it.
        ChangesDeviceEvent changesDeviceEvent = (ChangesDeviceEvent) event.clone();
        changesDeviceEvent.setStatusBean(changesDeviceEvent.getStatusBean().clone());
        EventBus.getDefault().post(changesDeviceEvent);
    }

    public static void post(OtherEvent event) {
        EventBus.getDefault().post(event);
    }

    public static void post(MySqlEvent event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Any exception from EventBus, such as the one for an already registered subscriber, is
     * dropped.
     */
    public static void register(Object subscriber) {
        try {
            EventBus.getDefault().register(subscriber);
        } catch (Exception e) {
        }
    }

    public static void unregister(Object subscriber) {
        try {
            EventBus.getDefault().unregister(subscriber);
        } catch (Exception e) {
        }
    }
}
