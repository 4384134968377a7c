/*
 * Carries a velocity-level setting: the message type and robot MAC address strings, an int level,
 * and two double maxima, max_vel_x and max_vel_w.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.send_entity;

public class Set_vel_level {


    /**
     * message_type : set_vel_level
     * robot_mac_address : abc
     * level : 1
     * max_vel_x : 0.6
     * max_vel_w : 0.4
     */

    private String message_type;
    private String robot_mac_address;
    /**
     * No setter checks its range, so any level or maximum, negatives included, is kept as given.
     * Unset numeric fields read as 0 and 0.0 rather than the sample's 1, 0.6 and 0.4.
     */
    private int level;
    private double max_vel_x;
    private double max_vel_w;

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

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public double getMax_vel_x() {
        return max_vel_x;
    }

    public void setMax_vel_x(double max_vel_x) {
        this.max_vel_x = max_vel_x;
    }

    public double getMax_vel_w() {
        return max_vel_w;
    }

    public void setMax_vel_w(double max_vel_w) {
        this.max_vel_w = max_vel_w;
    }
}
