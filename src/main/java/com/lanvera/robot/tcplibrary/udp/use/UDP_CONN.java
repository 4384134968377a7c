package com.lanvera.robot.tcplibrary.udp.use;

import com.lanvera.robot.tcplibrary.udp.process.UDP_util;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Starts robot discovery off the caller's (UI) thread. The listener runs while UDP_config.exeUDP
 * is true; a call made while one is still running is ignored.
 */
public class UDP_CONN {

    private static final AtomicBoolean running = new AtomicBoolean(false);

    public static void getUDPs() {
        if (!running.compareAndSet(false, true)) {
            return;
        }
        Thread thread = new Thread(() -> {
            try {
                UDP_util.getSingleton().getUDPs();
            } finally {
                // In finally, so a throw from getUDPs still frees the flag for a later call.
                running.set(false);
            }
        }, "UDP_CONN");
        // A daemon thread never keeps the JVM from exiting.
        thread.setDaemon(true);
        thread.start();
    }
}
