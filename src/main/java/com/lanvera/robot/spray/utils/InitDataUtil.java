/*
 * Starts the two remote-control threads once per process.
 */
package com.lanvera.robot.spray.utils;

import com.lanvera.robot.spray.utils.threads.ChangeCheckThread;
import com.lanvera.robot.spray.utils.threads.ChangeSendThread;

/**
 * 应用启动时的初始化。
 */
public class InitDataUtil {

    /**
     * Read and written only inside the class lock of initControlThread, so a second call returns
     * without starting more threads.
     */
    private static boolean controlThreadStarted = false;

    /**
     * 启动遥控线程: ChangeSendThread 发送移动指令, ChangeCheckThread 在摇杆按住时每 100ms 通知它发送一次。
     * 发送线程先启动并等它的 handler 就绪, 检查线程才不会向空 handler 发消息。
     */
    public static synchronized void initControlThread() {
        if (controlThreadStarted) {
            return;
        }
        controlThreadStarted = true;
        ChangeSendThread sendThread = new ChangeSendThread();
        // Daemon threads do not keep the process alive on their own.
        sendThread.setDaemon(true);
        sendThread.start();
        sendThread.waitReady();
        ChangeCheckThread checkThread = new ChangeCheckThread();
        checkThread.setDaemon(true);
        checkThread.start();
    }
}
