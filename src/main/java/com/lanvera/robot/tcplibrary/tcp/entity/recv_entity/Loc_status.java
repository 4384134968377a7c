/*
 * Holds a parsed report_loc_status message as its type, robot address and one integer status.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.recv_entity;

/**
 * message_type : report_loc_status
 * robot_mac_address : string
 * loc_status : 0
 */
public class Loc_status {

    private String message_type;
    private String robot_mac_address;
    /**
     * A primitive int, so a missing loc_status key parses as 0, the same as an explicit 0 from the
     * robot.
     */
    private int loc_status;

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

    public int getLoc_status() {
        return loc_status;
    }

    public void setLoc_status(int loc_status) {
        this.loc_status = loc_status;
    }
}
