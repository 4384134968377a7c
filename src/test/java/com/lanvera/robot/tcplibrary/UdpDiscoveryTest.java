package com.lanvera.robot.tcplibrary;

import com.lanvera.robot.hosts.StandInRobot;
import com.lanvera.robot.tcplibrary.udp.entity.UDPList;
import com.lanvera.robot.tcplibrary.udp.process.UDP_config;
import com.lanvera.robot.tcplibrary.udp.use.UDP_CONN;

import org.junit.After;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class UdpDiscoveryTest extends RobotSession {

    /**
     * This keeps announcing for up to 5 s until a UDPList with this model at index 3 is recorded.
     * Holding the lock while scanning keeps the list steady, and wait(100) releases it between
     * rounds.
     */
    private List<String> discover(String model) throws Exception {
        robot.model = model;
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            robot.announce(StandInRobot.PORT);
            synchronized (events.list) {
                for (Object e : events.list) {
                    if (e instanceof UDPList && ((UDPList) e).getList().get(3).equals(model)) return ((UDPList) e).getList();
                }
                events.list.wait(100);
            }
        }
        throw new AssertionError("no UDPList for " + model);
    }

    /**
     * The discovery listener runs on a thread named "UDP_CONN", so counting those threads counts
     * the listeners.
     */
    private static long listeners() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("UDP_CONN")).count();
    }

    @Test
    public void discoversRobotsOnTheLan() throws Exception {
        UDP_config.exeUDP = true;
        UDP_CONN.getUDPs();
        UDP_CONN.getUDPs();  // the app calls it again while one listener runs
        assertEquals(1, listeners());
        assertEquals(Arrays.asList("robot1", "127.0.0.1", "true", "ST-180C#ds", "02fc00000001"), discover("ST-180C#ds"));
        // tags after ",#" stay in the model, the MAC is the part after the last ",#"
        assertEquals(Arrays.asList("robot1", "127.0.0.1", "true", "ST-180C,#ds", "02fc00000001"), discover("ST-180C,#ds"));

        UDP_config.exeUDP = false;  // ends after the next datagram
        long end = System.currentTimeMillis() + 3000;
        // Announcements go on so that the listener receives a datagram and sees exeUDP is false.
        while (listeners() > 0 && System.currentTimeMillis() < end) {
            robot.announce(StandInRobot.PORT);
            Thread.sleep(50);
        }
        assertEquals(0, listeners());
    }

    @After
    public void stopDiscovery() {
        // This clears the flag even when a test fails, so no listener outlives its test.
        UDP_config.exeUDP = false;
    }
}
