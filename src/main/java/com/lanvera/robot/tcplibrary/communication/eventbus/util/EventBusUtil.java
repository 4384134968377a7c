/*
 * A lazily created singleton that wraps the default greenrobot EventBus. Every method forwards to
 * EventBus.getDefault(), so the wrapper has no bus of its own.
 */
package com.lanvera.robot.tcplibrary.communication.eventbus.util;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {

    /**
     * volatile makes the double-checked lock below publish a fully built instance to other
     * threads.
     */
    private volatile static EventBusUtil singleton;

    private EventBusUtil() {
    }

    public static EventBusUtil getSingleton() {
        if (singleton == null) {
            synchronized (EventBusUtil.class) {
                if (singleton == null) {
                    singleton = new EventBusUtil();
                }
            }
        }
        return singleton;
    }

    public void sendSticky(Object msg) {
        // A sticky post also keeps the event as the latest of its type for later subscribers.
        EventBus.getDefault().postSticky(msg);
    }

    public void send(Object msg) {
        EventBus.getDefault().post(msg);
    }

    public void register(Object subscribe) {
        EventBus.getDefault().register(subscribe);
    }

    public void unRegister(Object subscribe) {
        EventBus.getDefault().unregister(subscribe);
    }
}
