/*
 * Base class for the TCP tests. Before each test it resets the library's static settings,
 * registers an Events collector on the default EventBus, starts StandInRobot and prepares the
 * library's folders. A test then calls connect or connectAndWait to run the session loop on a
 * daemon thread, and stopAll ends the loop, resets the library and closes the robot. Tests check
 * two sides: events the library posts, through events.await, and messages the robot received,
 * through received.
 */
package com.lanvera.robot.tcplibrary;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvera.robot.hosts.StandInRobot;
import com.lanvera.robot.tcplibrary.tcp.config.TCP_userConfig;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.ReconnReason;
import com.lanvera.robot.tcplibrary.tcp.process.TCP_innerParam;
import com.lanvera.robot.tcplibrary.tcp.use.TCP_CONN;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static org.junit.Assert.assertNotNull;

/** Starts the stand-in robot and the library's session loop; stops both after each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class RobotSession {

    protected static final String MAC = "02fc00000001";
    protected StandInRobot robot;
    protected Thread loop;
    protected final Events events = new Events();

    @Before
    public void startRobot() throws Exception {
        // These static settings outlive a test (stops turns loopMark off, and
        // reconnectsAfterTheRobotDrops raises reconnTime), so each test restores the same starting
        // values.
        TCP_userConfig.reconnTime = 300;
        TCP_userConfig.loopMark = true;
        TCP_userConfig.isSendReconn = true;
        TCP_innerParam.TCPCONNSTATUS = "";
        EventBus.getDefault().removeAllStickyEvents();
        // Registered before anything connects, so no event of this test is missed.
        EventBus.getDefault().register(events);
        // The robot listens on a fixed port, so stopAll must close it before the next test opens
        // that port again.
        robot = new StandInRobot(StandInRobot.PORT);
        TCP_CONN.getSingleton().initFiles(RuntimeEnvironment.getApplication());
    }

    /** doTcpLoops on its own thread, as an app runs it; the 4th argument is the salt */
    protected void connect(String password) {
        loop = new Thread(() -> TCP_CONN.getSingleton().doTcpLoops("127.0.0.1", "admin", password, "lanvera", true));
        loop.setDaemon(true);
        loop.start();
    }

    /** connects and waits until the session is up and the robot got the whole login sequence */
    protected void connectAndWait() throws InterruptedException {
        connect("123456");
        events.await(ReconnReason.class, r -> r.getReason().equals("normal"));
        received("get_all_file_info");
    }

    @After
    public void stopAll() throws Exception {
        TCP_userConfig.loopMark = false;
        // The join is bounded, and loop is null when a test never connected.
        if (loop != null) loop.join(5000);
        TCP_CONN.getSingleton().resetTCPCoreUse();
        robot.close();
        EventBus.getDefault().unregister(events);
    }

    /** the count-th message of a type the robot received, as JSON */
    protected JsonObject received(String type, int count) throws InterruptedException {
        // robot.await returns null after 3 s without that message, and the assertion turns that
        // into a failure naming the type and count.
        String json = robot.await(type, count, 3000);
        assertNotNull("robot got no " + type + " #" + count, json);
        return JsonParser.parseString(json).getAsJsonObject();
    }

    protected JsonObject received(String type) throws InterruptedException {
        return received(type, 1);
    }

    /** every event the library posts, in order */
    public static class Events {
        public final List<Object> list = new ArrayList<>();

        @Subscribe
        public void on(Object event) {
            synchronized (list) {
                list.add(event);
                // notifyAll wakes any await blocked in list.wait, so it rescans the list with the
                // new event.
                list.notifyAll();
            }
        }

        public <T> T await(Class<T> type, Predicate<T> match) {
            long end = System.currentTimeMillis() + 5000;
            synchronized (list) {
                // Each pass scans the whole list from the start and events are never removed, so
                // one event can satisfy several awaits and the first match wins.
                while (true) {
                    for (Object e : list) {
                        if (type.isInstance(e) && match.test(type.cast(e))) return type.cast(e);
                    }
                    long left = end - System.currentTimeMillis();
                    // The remaining time is checked before waiting because list.wait(0) would
                    // block with no timeout.
                    if (left <= 0) throw new AssertionError("no " + type.getSimpleName() + " posted");
                    try {
                        list.wait(left);
                    } catch (InterruptedException ex) {
                        throw new AssertionError(ex);
                    }
                }
            }
        }

        public <T> T await(Class<T> type) {
            return await(type, e -> true);
        }
    }
}
