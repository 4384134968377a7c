/*
 * Tests that each family of Send_toServer commands reaches the robot with the expected fields.
 * Every test connects through connectAndWait, sends a batch through the shared Send_toServer
 * instance and asserts that each call returns true. It then reads what the robot got as Gson
 * JsonObjects with received(type), or received(type, n) for the nth message of that type. Replies
 * from the robot, such as the map list, the ROS config and the password result, are awaited on
 * events by class. All checks come after all sends, so the index argument relies on the order of
 * the sends.
 */
package com.lanvera.robot.tcplibrary;

import com.google.gson.JsonObject;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.AllMapInfo;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.Report_change_password_result;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.Report_ros_config;
import com.lanvera.robot.tcplibrary.tcp.entity.send_entity.Set_sensor_data_info;
import com.lanvera.robot.tcplibrary.tcp.send_server.Send_toServer;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Each command family reaches the robot with the right fields. */
public class CommandsTest extends RobotSession {

    private final Send_toServer send = Send_toServer.getInstance();

    private static String str(JsonObject o, String key) {
        // get returns null for an absent key, so this throws NullPointerException and each str
        // call also checks that the field exists.
        return o.get(key).getAsString();
    }

    @Test
    public void motionGoalsPoiChargeSpeedReset() throws Exception {
        connectAndWait();
        // The first move passes true and must carry safe_mode; the three-argument form, received
        // as move 2, must not carry it.
        assertTrue(send.sendMove(MAC, 0.3, 0, -0.5, true));
        assertTrue(send.sendMove(MAC, 0, 0, 0));
        // The full goal carries x, y and yaw; the two-argument form with true must carry only_rot
        // and no x.
        assertTrue(send.sendCommand_goal(MAC, 1.5, -2.0, 0.7));
        assertTrue(send.sendCommand_goal(MAC, 1.57, true));
        assertTrue(send.sendCancel_goal(MAC));
        assertTrue(send.sendGoto(MAC, "door"));
        // The index list [0, 2] is read back below as indexes[1] = 2.
        assertTrue(send.sendRandom_roaming(MAC, "hall", 5f, Arrays.asList(0, 2), "true"));
        assertTrue(send.sendOrder_roaming(MAC, 3f, "true", "false"));
        assertTrue(send.sendContinue_roaming(MAC));
        assertTrue(send.sendCharge(MAC, "dock1"));
        assertTrue(send.sendCancel_Charge(MAC));
        assertTrue(send.send_set_vel_level(MAC, 2, 0.8, 1.2));
        assertTrue(send.sendReset(MAC));

        JsonObject move = received("move");
        assertEquals(MAC, str(move, "robot_mac_address"));
        assertEquals(0.3, move.get("vx").getAsDouble(), 0);
        assertEquals(-0.5, move.get("vtheta").getAsDouble(), 0);
        assertTrue(move.get("safe_mode").getAsBoolean());
        assertFalse(received("move", 2).has("safe_mode"));
        JsonObject goal = received("command_goal");
        assertEquals(-2.0, goal.get("y").getAsDouble(), 0);
        assertEquals(0.7, goal.get("yaw").getAsDouble(), 0);
        assertFalse(goal.has("only_rot"));
        JsonObject rotate = received("command_goal", 2);
        assertTrue(rotate.get("only_rot").getAsBoolean());
        assertFalse(rotate.has("x"));
        assertEquals(MAC, str(received("cancel_goal"), "robot_mac_address"));
        // goto, random roaming, order roaming and continue roaming all arrive as poi_action,
        // numbered 1 to 4 in send order and told apart by mode.
        JsonObject poi = received("poi_action");
        assertEquals("goto", str(poi, "mode"));
        assertEquals("door", str(poi.getAsJsonObject("params"), "name"));
        JsonObject random = received("poi_action", 2);
        assertEquals("random_roaming", str(random, "mode"));
        assertEquals("hall", str(random.getAsJsonObject("params"), "group"));
        assertEquals(2, random.getAsJsonObject("params").getAsJsonArray("indexes").get(1).getAsInt());
        assertEquals("true", str(received("poi_action", 3).getAsJsonObject("params"), "loop"));
        assertEquals("continue_roaming", str(received("poi_action", 4), "mode"));
        assertEquals("dock1", str(received("charge"), "charge_point_name"));
        // Only checks that a cancel_charge arrived.
        received("cancel_charge");
        JsonObject level = received("set_vel_level");
        assertEquals(2, level.get("level").getAsInt());
        assertEquals(1.2, level.get("max_vel_w").getAsDouble(), 0);
        assertEquals(MAC, str(received("reset"), "robot_mac_address"));
    }

    @Test
    public void agvPathTaskAndTracking() throws Exception {
        connectAndWait();
        List<List<Object>> keyPoints = Collections.singletonList(
                Arrays.asList(Arrays.asList(0.0, 0.0), Arrays.asList(2.0, 0.0), Arrays.asList(1.0, 0.0), 0.0));
        assertTrue(send.sendAGV_OLD(MAC, keyPoints, 0.5, 0.0, 1));
        assertTrue(send.sendAGV_OLD_ctrl(MAC, 2));
        List<List<List<Double>>> segments = Collections.singletonList(Arrays.asList(
                Arrays.asList(0.0, 0.0), Arrays.asList(2.0, 2.0), Arrays.asList(2.0, 0.0, 1.0), Arrays.asList(4.0, 7.0)));
        assertTrue(send.sendAGV_auto(MAC, segments));
        assertTrue(send.sendAGV_new_pause(MAC, 2536, 3));
        // Task id 11 and remote id 42 are checked below as task_id and remote_control_id.
        assertTrue(send.sendAoa_tracking_task(11, 301, 3, MAC, 42));
        assertTrue(send.sendFreeTrack(MAC, 42));

        JsonObject path = received("agv_path");
        assertEquals(1, path.get("backward").getAsInt());
        JsonObject segment = path.getAsJsonArray("agv_path_info").get(0).getAsJsonObject();
        assertEquals(2.0, segment.get("xe").getAsDouble(), 0);
        assertEquals(1.0, segment.get("path_id").getAsDouble(), 0);
        assertEquals(2, received("agv_ctrl").get("move_command").getAsInt());
        JsonObject task = received("auto_guided_task");
        assertEquals(201, task.get("task_type").getAsInt());
        JsonObject arc = task.getAsJsonArray("segments").get(0).getAsJsonObject();
        assertEquals("arc", str(arc, "segment_type"));
        assertEquals(2.0, arc.getAsJsonObject("third_node").get("x").getAsDouble(), 0);
        assertEquals(7, arc.get("end_node_id").getAsInt());
        assertEquals("pause", str(received("task_action"), "action"));
        JsonObject aoa = received("aoa_tracking_task");
        assertEquals(42, aoa.get("remote_control_id").getAsInt());
        assertEquals(11, aoa.get("task_id").getAsInt());
        assertEquals(42, received("free_track").get("remote_id").getAsInt());
    }

    @Test
    public void mapsListApplyDeleteBuildTfEraseColours() throws Exception {
        connectAndWait();
        assertTrue(send.sendGetAllMap());
        assertTrue(send.sendApply_map("office"));
        assertTrue(send.sendDelete_map("old"));
        assertTrue(send.sendStart_build_map(MAC, "lidar", "false", "hall", 0.05));
        assertTrue(send.sendFinishReflector(MAC));
        assertTrue(send.sendCancel_build_map(MAC));
        assertTrue(send.sendRecord_map_tf_data(MAC, "mapping", "record"));
        List<List<Integer>> cells = Collections.singletonList(Arrays.asList(3, 4));
        // The same one-cell list [3, 4] is passed three times; the second threshold, 254, is read
        // back as free_color_thresh.
        assertTrue(send.sendErasure_map(MAC, 205, 254, 0, "office", "erasure_map", "5f1c2a90", cells, cells, cells));
        assertTrue(send.sendChange_map_match_color(MAC, "change_map_match_color", "5f1c2a90", "office", 1, 2, 3, 4, 5, 6));

        // The first entry of the map list must match the name and uuid of the robot's current map.
        AllMapInfo.AllMapInfoBean map = events.await(AllMapInfo.class).getAll_map_info().get(0);
        assertEquals(robot.mapName, map.getName());
        assertEquals(robot.mapUuid, map.getUuid());
        assertEquals("office", str(received("apply_map"), "map_name"));
        assertEquals("old", str(received("delete_map"), "map_name"));
        JsonObject build = received("start_build_map");
        assertEquals("hall", str(build, "name"));
        assertEquals(0.05, build.get("resolution").getAsDouble(), 0);
        // The reflection field is expected as "true" although sendFinishReflector takes only the
        // address.
        assertEquals("true", str(received("finish_build_map"), "reflection"));
        received("cancel_build_map");
        JsonObject tf = received("record_map_tf_data");
        assertEquals("record", str(tf, "act"));
        assertEquals("mapping", str(tf, "mode"));
        JsonObject erase = received("erasure_map");
        assertEquals(MAC, str(erase, "robot_mac_address"));
        assertEquals("office", str(erase, "name"));
        assertEquals("5f1c2a90", str(erase, "uuid"));
        assertEquals(254, erase.get("free_color_thresh").getAsInt());
        JsonObject colour = received("change_map_match_color");
        assertEquals(MAC, str(colour, "robot_mac_address"));
        assertEquals("office", str(colour, "name"));
        assertEquals("5f1c2a90", str(colour, "uuid"));
        assertEquals(6, colour.get("new_occupied_color_thresh").getAsInt());
    }

    @Test
    public void configSensorsPasswordRawAndHeartbeat() throws Exception {
        connectAndWait();
        // A small config whose bytes must come back unchanged.
        byte[] config = "max_vel: 0.9\n".getBytes(StandardCharsets.UTF_8);
        assertTrue(send.sendSet_ros_config(config, MAC));
        assertTrue(send.sendGet_ros_config(MAC));
        assertTrue(send.sendRequest_sensor_rate(MAC, 10, 5, 1));
        Set_sensor_data_info.Sensor_data sonar = new Set_sensor_data_info.Sensor_data();
        sonar.id = 2;
        sonar.sensor_switch = 1;
        // One sonar entry with id 2 and sensor_switch 1.
        assertTrue(send.sendSet_sensor_data_info(MAC, "sonar", Collections.singletonList(sonar)));
        assertTrue(send.sendChange_my_password("123456", "654321", "pepper"));
        // The raw JSON is sent as given, so the robot receives a message of type custom_probe.
        assertTrue(send.sendSelfDefined("{\"message_type\":\"custom_probe\",\"n\":1}"));
        assertTrue(send.sendHeartBeat(MAC, 1766030400.5));

        JsonObject set = received("set_ros_config");
        // file_size is sent as the byte count in string form, 13 for "max_vel: 0.9\n".
        assertEquals(String.valueOf(config.length), str(set, "file_size"));
        assertEquals("config.dat", str(set, "file_name"));
        assertEquals("config.dat", str(received("get_ros_config"), "file_name"));
        Report_ros_config ros = events.await(Report_ros_config.class);
        // The report carries the content Base64-encoded; decoding must give the original bytes,
        // and the robot must have stored them too.
        assertArrayEquals(config, Base64.getDecoder().decode(ros.getContent()));
        assertEquals(config.length, ros.getFile_size());
        assertArrayEquals(config, robot.config);
        // The laser rate is the first number passed, 10.
        assertEquals(10, received("request_sensor_rate").get("laser").getAsDouble(), 0);
        JsonObject sensors = received("set_sensor_data_info");
        assertEquals("sonar", str(sensors, "sensor_type"));
        assertEquals(2, sensors.getAsJsonArray("sensor_data").get(0).getAsJsonObject().get("id").getAsInt());
        JsonObject password = received("change_my_password");
        assertEquals("654321", str(password, "newPassword"));
        assertEquals("pepper", str(password, "salt"));
        assertEquals("success", events.await(Report_change_password_result.class).getResult());
        assertEquals(1, received("custom_probe").get("n").getAsInt());
        JsonObject beat = received("heartbeat");
        // The fractional timestamp must come back as the same double.
        assertEquals(1766030400.5, beat.get("timestamp").getAsDouble(), 0);
        assertEquals(MAC, str(beat, "robot_mac_address"));
    }
}
