/*
 * Carries a sensor-rate request: the message type and robot MAC address as strings, plus one
 * double for each of uwb, sonar and laser, each with its own accessor pair.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.send_entity;

public class Request_sensor_rate {

    /**
     * message_type : request_sensor_rate
     * robot_mac_address : abcdefg
     * uwb : 1
     * sonar : 1
     * laser : 1
     */

    private String message_type;
    private String robot_mac_address;
    /**
     * These are stored as doubles although the sample shows the integer 1. An unset rate reads as
     * 0.0 rather than null, so a missing value cannot be told apart from zero.
     */
    private double uwb;
    private double sonar;
    private double laser;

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

    public double getLaser() {
        return laser;
    }

    public void setLaser(double laser) {
        this.laser = laser;
    }

    public double getSonar() {
        return sonar;
    }

    public void setSonar(double sonar) {
        this.sonar = sonar;
    }

    public double getUwb() {
        return uwb;
    }

    public void setUwb(double uwb) {
        this.uwb = uwb;
    }
}
