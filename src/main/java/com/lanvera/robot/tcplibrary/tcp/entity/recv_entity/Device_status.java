/*
 * Carries a device status report: message_type and power as strings, and laser, uwb, sonar and
 * laser_obstacle as ints whose codes are not defined here. The accessors only read and write
 * fields, with no checks or conversion.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.recv_entity;

public class Device_status {

    /**
     * message_type : report_device_status (机器人状态）
     * laser : state(激光状态)
     * uwb : state(UWB状态)
     * sonar : state(超声波状态)
     * laser_obstacle : state(激光雷达检测到障碍物)
     * power : power_state
     */
    private String message_type;
    /**
     * On a new instance the four int states start at 0 and the two strings at null, so an unset
     * state reads the same as a reported 0.
     */
    private int laser;
    private int uwb;
    private int sonar;
    private int laser_obstacle;
    private String power;

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public int getLaser() {
        return laser;
    }

    public void setLaser(int laser) {
        this.laser = laser;
    }

    public int getUwb() {
        return uwb;
    }

    public void setUwb(int uwb) {
        this.uwb = uwb;
    }

    public int getSonar() {
        return sonar;
    }

    public void setSonar(int sonar) {
        this.sonar = sonar;
    }

    public int getLaser_obstacle() {
        return laser_obstacle;
    }

    public void setLaser_obstacle(int laser_obstacle) {
        this.laser_obstacle = laser_obstacle;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }
}
