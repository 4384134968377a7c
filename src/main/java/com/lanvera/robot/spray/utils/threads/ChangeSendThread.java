/*
 * Runs a Looper on its own thread and turns each message whose what is 1 into one remote-control
 * request. The request is built from the shared speeds NaviApplication.vx and vyaw and the current
 * vehicle_id. The static handler is how other threads reach this thread, and it stays null until
 * run creates it, which waitReady lets a caller wait for. The speeds are read when a message is
 * handled, not when it is posted.
 */
package com.lanvera.robot.spray.utils.threads;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.http.BaseObserver;
import com.lanvera.robot.spray.http.BaseResultEntity;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.utils.logger.Logger;

import java.util.concurrent.CountDownLatch;

/**
 * 遥控发送线程 (自带 Looper): 收到消息 1 时把 NaviApplication.vx / vyaw 作为一次虚拟遥控
 * (/data/vehicles/rt_control/) 发给当前机器人。请求在本线程上依次执行, 不会堆积。
 * handler 在 run() 中建立, 之前为 null。
 */
@SuppressLint("HandlerLeak")
public class ChangeSendThread extends Thread {

    /**
     * Static, so a newer ChangeSendThread replaces the handler that other threads post to.
     */
    public static Handler handler;
    private final CountDownLatch ready = new CountDownLatch(1);

    @Override
    public void run() {
        super.run();
        // Must come before new Handler(), because the no-argument constructor binds to the current
        // thread's Looper.
        Looper.prepare();
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    sendMove(NaviApplication.vx, NaviApplication.vyaw);
                }
            }
        };
        // Counted down only after handler is assigned, so a caller released from waitReady sees a
        // non-null handler.
        ready.countDown();
        Looper.loop();
    }

    /**
     * 等到 handler 建立
     */
    public void waitReady() {
        try {
            ready.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag; waitReady then returns without the handler being ready.
            Thread.currentThread().interrupt();
        }
    }

    private void sendMove(double vx, double vyaw) {
        // The lateral speed argument is always 0, and the speeds travel as decimal strings.
        HttpFactory.getInstance()
                .createService(HttpService.class, Constants.BASE_API_URL, false)
                .control(String.valueOf(NaviApplication.vehicle_id), String.valueOf(vx), "0", String.valueOf(vyaw))
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity entity) {
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Logger.e("rt_control: " + errorMsg);
                    }
                });
    }
}
