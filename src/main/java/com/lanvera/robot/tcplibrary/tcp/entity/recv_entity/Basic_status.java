/*
 * Holds a report_basic_status message once Gson has parsed it. Gson matches each JSON key to the
 * field with exactly the same name, so renaming a field leaves it null after parsing.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.recv_entity;

/**
 * message_type : report_basic_status
 * robot_mac_address : string
 * basic_status : {"odom":0,"base":0,"uwb":0,"laser":0}
 */
public class Basic_status {

    private String message_type;
    private String robot_mac_address;
    /**
     * Typed as the bean nested in All_robot_infos, so this report and that one parse basic_status
     * into the same class, and a change to that bean changes both.
     */
    private All_robot_infos.AllRobotInfoBean.StatusBean.BasicStatusBean basic_status;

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

    public All_robot_infos.AllRobotInfoBean.StatusBean.BasicStatusBean getBasic_status() {
        return basic_status;
    }

    public void setBasic_status(All_robot_infos.AllRobotInfoBean.StatusBean.BasicStatusBean basic_status) {
        this.basic_status = basic_status;
    }
}
