/*
 * Controller message holding a message type, the robot's MAC address and an integer remote id.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.send_entity;

//手柄信息
public class FreeTrackEntity {

    private String message_type;
    private String robot_mac_address;
    /**
     * An int id with no range check; it defaults to 0.
     */
    private int remote_id;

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

    public int getRemote_id() {
        return remote_id;
    }

    public void setRemote_id(int remote_id) {
        this.remote_id = remote_id;
    }
}
