package com.lanvera.robot.tcplibrary.tcp.config;

import android.content.Context;

/**
 * Holds the app Context for the library; TCP_CONN.initFiles sets it before FilePath is first used.
 */
public class NaviContext {

    /**
     * volatile lets getSingleton read this outside the lock; without it a thread could see the
     * reference before the constructor's writes finish.
     */
    private static volatile NaviContext singleton;

    private Context context;

    private NaviContext() {
    }

    public static NaviContext getSingleton() {
        if (singleton == null) {
            synchronized (NaviContext.class) {
                if (singleton == null) {
                    singleton = new NaviContext();
                }
            }
        }
        return singleton;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
