/*
 * Runs a TimerTask repeatedly, with a fixed delay between runs, on its own Timer thread.
 */
package com.lanvera.robot.spray.utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时任务: start() 后每隔 time 毫秒执行一次 task (首次在一个周期之后), stop() 停止。
 */
public class MyTimeTask {

    private Timer timer;
    private final TimerTask task;
    private final long time;

    public MyTimeTask(long time, TimerTask task) {
        this.task = task;
        this.time = time;
    }

    public void start() {
        if (timer == null) {
            timer = new Timer();
            // A TimerTask can be scheduled only once, so each start wraps the given task in a
            // fresh one; start is ignored while a timer exists.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    task.run();
                }
            }, time, time);
        }
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        task.cancel();
    }
}
