/*
 * Holds a parsed report_stat message. Its stat object is read into the StatBean type nested in
 * All_robot_infos.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.recv_entity;

/**
 * message_type : report_stat
 * robot_mac_address : string
 * stat : {"nav_count":int,"dist":float,"time":float}
 */
public class Report_stat {

    private String message_type;
    private String robot_mac_address;
    /**
     * Null when the message has no stat key, so check it before reading any of its counters.
     */
    private All_robot_infos.AllRobotInfoBean.StatBean stat;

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

    public All_robot_infos.AllRobotInfoBean.StatBean getStat() {
        return stat;
    }

    public void setStat(All_robot_infos.AllRobotInfoBean.StatBean stat) {
        this.stat = stat;
    }
}
