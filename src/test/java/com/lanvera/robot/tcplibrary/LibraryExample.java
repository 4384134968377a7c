/*
 * Runs a whole session against StandInRobot and prints every event the library posts, as a
 * runnable example rather than an assertion test. It logs in on a daemon thread, sends a move,
 * asks for all maps and a ROS config, and waits through one keep-alive round. It then stops the
 * loop and resets the connection singleton.
 */
package com.lanvera.robot.tcplibrary;

import com.google.gson.Gson;
import com.lanvera.robot.hosts.StandInRobot;
import com.lanvera.robot.tcplibrary.tcp.config.TCP_userConfig;
import com.lanvera.robot.tcplibrary.tcp.send_server.Send_toServer;
import com.lanvera.robot.tcplibrary.tcp.use.TCP_CONN;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The library in use, against the stand-in robot:
 * mvn -q test -Dtest=LibraryExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {

    /**
     * Subscribing to Object receives every posted event; POSTING delivers it on the thread that
     * called post, with no hand-off.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(Object event) {
        System.out.println("event " + event.getClass().getSimpleName() + " " + new Gson().toJson(event));
    }

    @Test
    public void run() throws Exception {
        try (StandInRobot robot = new StandInRobot(StandInRobot.PORT)) {
            EventBus.getDefault().register(this);
            TCP_userConfig.reconnTime = 1000;  // keep-alive after 1 s of silence
            TCP_CONN.getSingleton().initFiles(RuntimeEnvironment.getApplication());
            Thread session = new Thread(() -> TCP_CONN.getSingleton()
                    .doTcpLoops("127.0.0.1", "admin", "123456", "lanvera", true));  // user, password, salt
            session.setDaemon(true);
            session.start();

            // Waiting for get_all_file_info, the last request of the login sequence, keeps the
            // sends below from going out before the session is up.
            robot.await("get_all_file_info", 1, 5000);  // logged in
            boolean sent = Send_toServer.getInstance().sendMove("02fc00000001", 0.2, 0, 0.1, true);
            System.out.println("sendMove " + sent + ", the robot got " + robot.await("move", 1, 3000));
            Send_toServer.getInstance().sendGetAllMap();                 // answered by AllMapInfo
            Send_toServer.getInstance().sendGet_ros_config("02fc00000001");  // answered by Report_ros_config
            // 1500 ms outlasts the 1000 ms reconnTime set above.
            Thread.sleep(1500);  // a keep-alive round

            TCP_userConfig.loopMark = false;  // stop
            // The join is bounded at 5 s, so a loop that does not stop cannot hang the example;
            // the thread is also a daemon.
            session.join(5000);
            TCP_CONN.getSingleton().resetTCPCoreUse();
            EventBus.getDefault().unregister(this);
        }
    }
}
