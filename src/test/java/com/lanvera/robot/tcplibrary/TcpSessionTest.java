/*
 * Covers the session lifecycle against StandInRobot: folder setup by initFiles, the login sequence
 * and the hashed password it sends, the keep-alive request after silence, reconnection when the
 * robot drops mid-frame, and a stopped loop sending nothing. Each test uses RobotSession's connect
 * helpers and checks both posted events and what the robot received.
 */
package com.lanvera.robot.tcplibrary;

import com.google.gson.JsonObject;
import com.lanvera.robot.hosts.StandInRobot;
import com.lanvera.robot.tcplibrary.tcp.config.TCP_userConfig;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.All_robot_infos;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.ReconnReason;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.Register_status;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.recv_string.RecvFileInfo;
import com.lanvera.robot.tcplibrary.tcp.send_server.Send_toServer;
import com.lanvera.robot.tcplibrary.tools.FilePath;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class TcpSessionTest extends RobotSession {

    @Test
    public void initFilesPreparesTheFolders() {
        // initFiles already ran in RobotSession.startRobot, so these checks need no connection.
        assertTrue(new File(FilePath.container).isDirectory());
        assertTrue(new File(FilePath.temp_container).isDirectory());
        assertTrue(FilePath.container.endsWith("Lanvera" + File.separator + "curDoc"));
        assertNotNull(FilePath.editor_curDoc);
    }

    @Test
    public void connectsAndRegisters() throws Exception {
        connect("123456");
        assertEquals("agree", events.await(Register_status.class).getAuth_result());
        events.await(ReconnReason.class, r -> r.getReason().equals("normal"));
        JsonObject register = received("register_client");
        assertEquals("admin", register.get("user_name").getAsString());
        assertEquals(3, register.get("client_type").getAsInt());
        // The password goes out as the MD5 of the password followed by the salt given to
        // doTcpLoops, here "123456" + "lanvera".
        assertEquals(StandInRobot.md5("123456lanvera".getBytes(StandardCharsets.UTF_8)), register.get("password").getAsString());
        received("set_filter");
        received("get_all_file_info");
    }

    @Test
    public void keepsAliveAfterSilence() throws Exception {
        connectAndWait();
        // With reconnTime at 300 ms from startRobot, silence after login must bring a
        // get_all_robot_info request and an overtime reason, and the robot's answer comes back as
        // All_robot_infos.
        received("get_all_robot_info");
        events.await(ReconnReason.class, r -> r.getReason().equals("overtime"));
        All_robot_infos infos = events.await(All_robot_infos.class);
        assertEquals("robot1", infos.getAll_robot_info().get(0).getName());
    }

    @Test
    public void reconnectsAfterTheRobotDrops() throws Exception {
        TCP_userConfig.reconnTime = 1000;  // no keep-alive traffic while the frame is cut
        connectAndWait();
        events.await(RecvFileInfo.class, r -> r.getFileInfo().get(0).equals("poi.json"));
        // the robot goes away in the middle of a frame, while the library waits for its rest
        robot.send(0, Arrays.copyOfRange(StandInRobot.frame("{\"message_type\":\"report_move_status\"}"), 0, 10));
        // The pause lets the partial frame reach the library before the drop.
        Thread.sleep(100);
        robot.drop();
        events.await(ReconnReason.class, r -> r.getReason().equals("exception"));
        // Second copies of the login messages show that the library reconnected and ran the whole
        // login again.
        received("register_client", 2);
        received("get_all_file_info", 2);
    }

    @Test
    public void stops() throws Exception {
        connectAndWait();
        TCP_userConfig.loopMark = false;
        loop.join(3000);
        assertFalse(loop.isAlive());
        // the channel is still open, but a send after the stop writes nothing
        assertFalse(Send_toServer.getInstance().sendMove(MAC, 0.2, 0, 0, true));
        assertNull(robot.await("move", 1, 500));
    }
}
