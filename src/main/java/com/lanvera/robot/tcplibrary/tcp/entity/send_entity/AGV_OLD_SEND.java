/*
 * Message sending the robot along a path, holding a message type, the robot's MAC address, a list
 * of path entries and a backward flag.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.send_entity;

import java.util.List;
import java.util.Map;

//前往指定路径点

public class AGV_OLD_SEND {


    private String message_type;
    private String robot_mac_address;
    /**
     * Each entry is a String-to-Double map; the list is kept by reference, so changing it after
     * setAgv_path_info changes what this object holds.
     */
    private List<Map<String, Double>> agv_path_info;
    /**
     * An int rather than a boolean; it defaults to 0 when left unset.
     */
    private int backward;

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public String getRobot_mac_address() {
        return robot_mac_address;
    }

    public void setRobot_mac_address(String robot_mac_address) {
        this.robot_mac_address = robot_mac_address;
    }

    public List<Map<String, Double>> getAgv_path_info() {
        return agv_path_info;
    }

    public void setAgv_path_info(List<Map<String, Double>> agv_path_info) {
        this.agv_path_info = agv_path_info;
    }

    public int getBackward() {
        return backward;
    }

    public void setBackward(int backward) {
        this.backward = backward;
    }
}
