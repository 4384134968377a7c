/*
 * Message that starts charging, holding a message type, the robot's MAC address and the charge
 * point's name.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.send_entity;

//开始充电
public class Charge {

    private String message_type;
    private String robot_mac_address;
    /**
     * Names the target charge point as a string; it stays null until setCharge_point_name is
     * called.
     */
    private String charge_point_name;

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

    public String getCharge_point_name() {
        return charge_point_name;
    }

    public void setCharge_point_name(String charge_point_name) {
        this.charge_point_name = charge_point_name;
    }
}
