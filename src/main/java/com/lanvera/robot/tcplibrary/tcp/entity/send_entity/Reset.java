/*
 * Carries only the message type and robot MAC address strings. Neither is filled in automatically,
 * so the caller must set message_type itself, as in the sample value below.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.send_entity;

public class Reset {


    /**
     * robot_mac_address : abcdefg
     * message_type : reset_reset
     */

    private String robot_mac_address;
    private String message_type;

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
