/*
 * Holds a parsed report_move_status message as its type, robot address and one integer status.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.recv_entity;

/**
 * message_type : report_move_status
 * robot_mac_address : string
 * move_status : 1
 */
public class Move_status {

    private String message_type;
    private String robot_mac_address;
    /**
     * A primitive int, so a missing move_status key parses as 0; that cannot be told apart from a
     * reported 0.
     */
    private int move_status;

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

    public int getMove_status() {
        return move_status;
    }

    public void setMove_status(int move_status) {
        this.move_status = move_status;
    }
}
