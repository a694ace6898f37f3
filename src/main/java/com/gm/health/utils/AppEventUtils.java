/*
 * Thin wrappers around the default EventBus that post three event kinds and register or unregister
 * subscribers. Any exception thrown by registering or unregistering is discarded.
 */
package com.gm.health.utils;

import com.gm.prizepresenter.bean.ChangesDeviceEvent;
import com.gm.prizepresenter.event.MySqlEvent;
import com.gm.prizepresenter.event.OtherEvent;

import org.greenrobot.eventbus.EventBus;

public class AppEventUtils {

    public static void post(ChangesDeviceEvent event) {
        // The event is posted with the result of its status bean's clone() rather than the bean
        // the caller set; getStatusBean() must not be null here.
        event.setStatusBean(event.getStatusBean().clone());
        EventBus.getDefault().post(event);
    }

    public static void post(OtherEvent event) {
        EventBus.getDefault().post(event);
    }

    public static void post(MySqlEvent event) {
        EventBus.getDefault().post(event);
    }

    public static void register(Object subscriber) {
        // EventBus throws when a subscriber is registered twice or has no subscriber methods; here
        // those failures pass silently.
        try {
            EventBus.getDefault().register(subscriber);
        } catch (Exception ignored) {

        }
    }

    public static void unregister(Object subscriber) {
        try {
            EventBus.getDefault().unregister(subscriber);
        } catch (Exception ignored) {

        }
    }

}
