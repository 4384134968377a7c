package com.lanvera.robot.spray.utils.threads;

import com.lanvera.robot.spray.NaviApplication;

/**
 * Polls the flag every 100 ms; while it is set, posts message 1 to ChangeSendThread.
 */
public class ChangeCheckThread extends Thread {

    @Override
    public void run() {
        super.run();
        while (true) {
            try {
                // ChangeSendThread.handler must already be set before the flag turns true, or this
                // throws.
                Thread.sleep(100);
                if (NaviApplication.isSendMoveRobotCommand) {
                    ChangeSendThread.handler.sendEmptyMessage(1);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
