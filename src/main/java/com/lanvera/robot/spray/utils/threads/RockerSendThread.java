/*
 * Runs a Looper thread whose static Handler turns codes 1 to 9 into one motion command each for
 * CurrentInfo.mac_address, combining a signed Speed.Vx in the first argument, a signed
 * Speed.Vtheta in the third and the stored safe-mode flag. Code 5 sends zeros, and codes outside 1
 * to 9 send nothing. The handler exists only once run() has prepared the Looper, and Looper.loop()
 * then keeps the thread alive.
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
public class RockerSendThread extends Thread {

    public static Handler handler;

    public void run() {
        super.run();
        Looper.prepare();

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Read on every message, so a changed robotSafeMode preference applies to the next
                // command.
                boolean safeMode = SharedPreferenceUtil.getInstance(NaviApplication.getContext()).getBoolean("robotSafeMode");

                // Example: code 1 sends (-Vx, 0, -Vtheta) while code 3 sends (-Vx, 0, +Vtheta);
                // the pairs 4/6 and 7/9 likewise differ only in the sign of the third argument.
                if (msg.what == 1)
                    Send_toServer.getInstance().sendMove(CurrentInfo.mac_address, -Speed.Vx, 0, -Speed.Vtheta, safeMode);

                if (msg.what == 2)
                    Send_toServer.getInstance().sendMove(CurrentInfo.mac_address, -Speed.Vx, 0, 0, safeMode);

                if (msg.what == 3)
                    Send_toServer.getInstance().sendMove(CurrentInfo.mac_address, -Speed.Vx, 0, Speed.Vtheta, safeMode);

                if (msg.what == 4)
                    Send_toServer.getInstance().sendMove(CurrentInfo.mac_address, 0, 0, Speed.Vtheta, safeMode);

                if (msg.what == 5)
                    Send_toServer.getInstance().sendMove(CurrentInfo.mac_address, 0, 0, 0, safeMode);

                if (msg.what == 6)
                    Send_toServer.getInstance().sendMove(CurrentInfo.mac_address, 0, 0, -Speed.Vtheta, safeMode);

                if (msg.what == 7)
                    Send_toServer.getInstance().sendMove(CurrentInfo.mac_address, Speed.Vx, 0, Speed.Vtheta, safeMode);

                if (msg.what == 8)
                    Send_toServer.getInstance().sendMove(CurrentInfo.mac_address, Speed.Vx, 0, 0, safeMode);

                if (msg.what == 9)
                    Send_toServer.getInstance().sendMove(CurrentInfo.mac_address, Speed.Vx, 0, -Speed.Vtheta, safeMode);
            }
        };
        Looper.loop();
    }
}
