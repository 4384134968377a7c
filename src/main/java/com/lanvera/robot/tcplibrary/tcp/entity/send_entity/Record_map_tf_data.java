/*
 * Carries four string fields that match the keys of the sample message below. There are no
 * defaults and no checks, so each field stays null until its setter runs.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.send_entity;

public class Record_map_tf_data {


    /**
     * robot_mac_address : abcdefg
     * message_type : Record_map_tf_data
     * act : record
     * mode : mapping
     */

    private String robot_mac_address;
    private String message_type;
    /**
     * Any string is accepted for act and mode; nothing here restricts them to the sample values.
     */
    private String act;
    private String mode;

    public String getRobot_mac_address() {
        return robot_mac_address;
    }

    public void setRobot_mac_address(String robot_mac_address) {
        this.robot_mac_address = robot_mac_address;
    }

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public String getAct() {
        return act;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
