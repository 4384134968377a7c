package com.lanvera.robot.spray.utils.threads;

import com.lanvera.robot.spray.NaviApplication;

/**
 * Busy-polls the flag; while it is set, posts message 1 to ChangeSendThread about every 100 ms.
 * When the flag is clear, the loop spins without sleeping.
 */
public class ChangeCheckThread extends Thread {

    @Override
    public void run() {
        super.run();
        while (true) {
            try {
                // ChangeSendThread.handler must already be set before the flag turns true, or this
                // throws.
                if (NaviApplication.isSendMoveRobotCommand) {
                    Thread.sleep(100);
                    ChangeSendThread.handler.sendEmptyMessage(1);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
