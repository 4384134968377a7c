/*
 * Holds a parsed report_charge_status message as its type, robot address and one integer status.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.recv_entity;

/**
 * message_type : report_charge_status
 * robot_mac_address : string
 * charge_status : 0
 */
public class Charge_status {

    private String message_type;
    private String robot_mac_address;
    /**
     * A primitive int, so a message without charge_status parses to 0, the same as an explicit 0;
     * the two cases cannot be told apart here.
     */
    private int charge_status;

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

    public int getCharge_status() {
        return charge_status;
    }

    public void setCharge_status(int charge_status) {
        this.charge_status = charge_status;
    }
}
