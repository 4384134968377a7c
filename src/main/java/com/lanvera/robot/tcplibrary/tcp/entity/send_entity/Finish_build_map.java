/*
 * Message that finishes map building, holding a message type, the robot's MAC address and a
 * reflection string.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.send_entity;

//结束建图
public class Finish_build_map {

    private String message_type;
    private String robot_mac_address;
    /**
     * Has no constructor argument and stays null until setReflection is called.
     */
    private String reflection;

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

    public String getReflection() {
        return reflection;
    }

    public void setReflection(String reflection) {
        this.reflection = reflection;
    }
}
