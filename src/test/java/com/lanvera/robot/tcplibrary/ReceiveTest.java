/*
 * Checks what the library does with data StandInRobot sends after login. The first test seeds a
 * stale file and its recorded entry. It then checks that the downloaded files match the robot's
 * bytes, that map parameters and map status are posted, and that the stale file is listed for
 * deletion and removed. It also checks that thumbnail and SLAM package requests are answered and
 * that the package is saved. The second test pushes one message of each listed type and checks
 * that each is posted as its mapped entity, with OtherJson for a type the library does not know.
 */
package com.lanvera.robot.tcplibrary;

import android.os.Environment;

import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.*;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.analysis.ExistMap;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.analysis.Map_param;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.analysis.NeedDeleteFilesList;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.recv_string.LaserStr;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.recv_string.RealPathStr;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.recv_string.RecvFileInfo;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.recv_string.RobotStr;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.recv_string.SonarStr;
import com.lanvera.robot.tcplibrary.tcp.send_server.Send_toServer;
import com.lanvera.robot.tcplibrary.tools.FilePath;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ReceiveTest extends RobotSession {

    @Test
    public void fileAndMapSyncWritesTheRobotsFiles() throws Exception {
        // Seeded before connecting, so the sync finds both the file on disk and its entry in
        // editor_curDoc.
        File stale = new File(FilePath.container, "restrict.dat");
        Files.write(stale.toPath(), new byte[]{1, 2});
        FilePath.editor_curDoc.putString("restrict.dat", "00ff2").commit();
        connectAndWait();

        events.await(RecvFileInfo.class, r -> r.getFileInfo().get(0).equals("poi.json"));
        for (String name : new String[]{"map.png", "poi.json"}) {
            // Each file must match the robot's copy byte for byte, which also shows that the
            // written file is complete.
            assertArrayEquals(robot.files.get(name), Files.readAllBytes(new File(FilePath.container, name).toPath()));
        }
        // A delta of 0 demands exactly the double 0.05.
        assertEquals(0.05, events.await(Map_param.class).getMapParam().getResolution(), 0);
        assertEquals(1, events.await(ExistMap.class).getMapStatus());
        assertTrue(events.await(NeedDeleteFilesList.class).getList().contains("restrict.dat"));
        assertFalse(stale.exists());

        assertTrue(Send_toServer.getInstance().sendGetThumbnailMap("office"));
        events.await(Thumbnail.class);
        assertTrue(Send_toServer.getInstance().sendGetSlamPak(MAC));
        assertEquals("5f1c2a90", events.await(SlamPak.class).getMap_uuid());
        // The package is saved under external storage in navi_slam_pak, named from the map name
        // and the uuid asserted just above.
        File pak = new File(Environment.getExternalStorageDirectory(), "navi_slam_pak/office_5f1c2a90.pak");
        assertArrayEquals(robot.slamPak, Files.readAllBytes(pak.toPath()));
    }

    @Test
    public void pushedStatusIsPostedAsItsEntity() throws Exception {
        connectAndWait();
        // Each row pairs a message_type with the class it must be posted as; the last type is not
        // known to the library, so it maps to OtherJson.
        Object[][] pushes = {
                {"report_basic_status", Basic_status.class}, {"report_move_status", Move_status.class},
                {"report_loc_status", Loc_status.class}, {"report_obd_status", OBD.class},
                {"report_charge_status", Charge_status.class}, {"report_stat", Report_stat.class},
                {"report_poi_status", Report_poi_status.class}, {"report_move_status_v2", Report_move_status_v2.class},
                {"report_button_status", Button_Status.class}, {"report_fault_code", Report_fault_code.class},
                {"report_along_the_wall_status", Along_the_wall_status.class},
                {"report_sensor_data_info", Report_sensor_data_info.class}, {"system_message", System_message.class},
                {"device_status", Device_status.class}, {"agv_stand_by_status", Agv_stand_by_status.class},
                {"aoa_tracking_task_status", Aoa_tracking_task_status.class}, {"free_track_report", Free_track_report.class},
                {"uwb", UWB.class}, {"update_map", Update_map.class}, {"sickNav350_laser", SickNav350_laser.class},
                {"laser", LaserStr.class}, {"sonar", SonarStr.class}, {"real_path", RealPathStr.class},
                {"report_pos_vel_status", RobotStr.class}, {"fresh_type_from_newer_robot", OtherJson.class}};
        for (Object[] push : pushes) {
            robot.push("{\"message_type\":\"" + push[0] + "\",\"robot_mac_address\":\"" + MAC + "\"}");
        }
        // Events.await scans every event posted so far, so awaiting in table order works whatever
        // order the library posts them in.
        for (Object[] push : pushes) {
            Object event = events.await((Class<?>) push[1]);
            // Entities that carry text return the raw JSON through getOtherJson or getStr; the
            // rest are asked for getMessage_type by reflection, so each of those classes needs
            // that getter.
            String text = event instanceof OtherJson ? ((OtherJson) event).getOtherJson()
                    : event instanceof LaserStr ? ((LaserStr) event).getStr()
                    : event instanceof SonarStr ? ((SonarStr) event).getStr()
                    : event instanceof RealPathStr ? ((RealPathStr) event).getStr()
                    : event instanceof RobotStr ? ((RobotStr) event).getStr()
                    : (String) event.getClass().getMethod("getMessage_type").invoke(event);
            assertTrue(push[0] + " -> " + text, text.contains((String) push[0]));
        }
        robot.push("{\"message_type\":\"report_move_status\",\"robot_mac_address\":\"" + MAC + "\",\"move_status\":3}");
        // The predicate picks the later push by its move_status of 3, because the earlier
        // report_move_status event is still in the list and would satisfy a plain await.
        assertEquals(MAC, events.await(Move_status.class, m -> m.getMove_status() == 3).getRobot_mac_address());
    }
}
