/*
 * Runs against StandInRobot through RobotSession and checks how the library's read loop handles
 * frames. The cases are a frame that arrives in two writes, a body long enough to be read in
 * several chunks, an announced length over the limit, a login hash made with a different salt, and
 * messages whose type is unknown or missing. Each test connects first, except the salt test, which
 * must see its login refused.
 */
package com.lanvera.robot.tcplibrary;

import com.lanvera.robot.hosts.StandInRobot;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.Move_status;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.OtherJson;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.ReconnReason;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.Register_status;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules the session rests on: framing, size limit, password hash, unknown messages. */
public class FramingRulesTest extends RobotSession {

    @Test
    public void frameSplitAcrossReadsIsJoined() throws Exception {
        connectAndWait();
        byte[] frame = StandInRobot.frame("{\"message_type\":\"report_move_status\",\"move_status\":3}");
        // The frame is split 10 bytes in, so the first write ends before the body is complete; the
        // event arrives only if the two reads are joined.
        robot.send(200, Arrays.copyOfRange(frame, 0, 10), Arrays.copyOfRange(frame, 10, frame.length));
        assertEquals("report_move_status", events.await(Move_status.class).getMessage_type());
    }

    @Test
    public void frameReadInChunksKeepsTheTextAtTheirEdges() throws Exception {
        connectAndWait();
        // Bodies over 40960 bytes are read in chunks of 40960; spaces stand on both sides of the first edge.
        StringBuilder text = new StringBuilder("{\"message_type\":\"not_in_the_protocol\",\"log\":\"");
        while (text.length() < 40959) text.append('a');
        while (text.length() < 50000) text.append("  spray");
        // The loop adds 1292 copies of the 7-character piece after the 40959-character filler,
        // which gives 50003 characters; the closing quote and brace make 50005, and the equality
        // check below fails if any character is lost at a chunk edge.
        String json = text.append("\"}").toString();
        robot.push(json);
        events.await(OtherJson.class, o -> o.getOtherJson().equals(json));
    }

    @Test
    public void frameOverTheSizeLimitRebuildsTheSession() throws Exception {
        connectAndWait();
        robot.send(0, new byte[]{0, 0, 0x40, 0});  // 4 MiB announced, over the 3 MiB limit
        events.await(ReconnReason.class, r -> r.getReason().equals("exception"));
        // A second register_client shows that the session was rebuilt and logged in again after
        // the oversized frame.
        received("register_client", 2);
    }

    @Test
    public void passwordIsHashedWithTheSalt() throws Exception {
        robot.salt = "other-salt";
        connect("123456");
        assertEquals("disagree", events.await(Register_status.class).getAuth_result());
    }

    @Test
    public void messagesOfUnknownOrNoTypeArePassedOnAndTheSessionGoesOn() throws Exception {
        connectAndWait();
        robot.push("{\"message_type\":\"not_in_the_protocol\"}");
        robot.push("{\"status\":1}");
        robot.push("{\"message_type\":\"report_move_status\"}");
        events.await(OtherJson.class, o -> o.getOtherJson().contains("not_in_the_protocol"));
        events.await(OtherJson.class, o -> o.getOtherJson().equals("{\"status\":1}"));
        events.await(Move_status.class);
        assertTrue(loop.isAlive());
    }
}
