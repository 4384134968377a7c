/*
 * Background thread that owns a Looper and publishes a static Handler; other code posts message
 * codes to it, and each handled code sends one motion command for CurrentInfo.mac_address through
 * Send_toServer. Codes 2 and 8 put a negated or plain Speed.Vx in the first argument, 4 and 6 a
 * plain or negated Speed.Vtheta in the third, 5 sends all zeros, and any other code sends nothing.
 */
package com.lanvera.robot.spray.utils.threads;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.utils.SharedPreferenceUtil;
import com.lanvera.robot.spray.utils.Speed;
import com.lanvera.robot.tcplibrary.tcp.send_server.Send_toServer;

@SuppressLint("HandlerLeak")
public class DirectLoop extends Thread {

    /**
     * Null until run() has created it, so messages can only be posted after the thread has started
     * and reached this point.
     */
    public static Handler handler;

    public void run() {
        super.run();
        Looper.prepare();

        // Created after Looper.prepare() so the no-argument Handler binds to this thread's Looper;
        // created before it, the constructor would throw.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                boolean safeMode = SharedPreferenceUtil.getInstance(NaviApplication.getContext()).getBoolean("robotSafeMode");

                if (msg.what == 2)
                    Send_toServer.getInstance().sendMove(CurrentInfo.mac_address, -Speed.Vx, 0, 0, safeMode);
                if (msg.what == 4)
                    Send_toServer.getInstance().sendMove(CurrentInfo.mac_address, 0, 0, Speed.Vtheta, safeMode);
                // Unlike the other codes, this call does not pass the safe-mode flag.
                if (msg.what == 5)
                    Send_toServer.getInstance().sendMove(CurrentInfo.mac_address, 0, 0, 0);
                if (msg.what == 6)
                    Send_toServer.getInstance().sendMove(CurrentInfo.mac_address, 0, 0, -Speed.Vtheta, safeMode);
                if (msg.what == 8)
                    Send_toServer.getInstance().sendMove(CurrentInfo.mac_address, Speed.Vx, 0, 0, safeMode);
            }
        };
        Looper.loop();
    }
}
