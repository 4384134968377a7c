/*
 * Message that cancels the current goal, holding only a message type and the robot's MAC address.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.send_entity;

//取消任务
public class Cancel_goal {

    private String message_type;
    private String robot_mac_address;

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
}
