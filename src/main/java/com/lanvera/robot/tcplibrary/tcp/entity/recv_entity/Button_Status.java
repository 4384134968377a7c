/*
 * Holds a parsed report_button_status message. Gson maps each JSON key to the field of the same
 * name, and any key missing from the message leaves its field null.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.recv_entity;

/**
 * message_type : report_button_status
 * robot_mac_address : string
 * button_status : {"emergency_button":0}
 */
public class Button_Status {

    private String message_type;
    private String robot_mac_address;
    /**
     * Shares the ButtonStatusBean type nested in All_robot_infos, so editing that bean's fields
     * also changes how this message parses.
     */
    private All_robot_infos.AllRobotInfoBean.ButtonStatusBean button_status;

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

    public All_robot_infos.AllRobotInfoBean.ButtonStatusBean getButton_status() {
        return button_status;
    }

    public void setButton_status(All_robot_infos.AllRobotInfoBean.ButtonStatusBean button_status) {
        this.button_status = button_status;
    }
}
