/*
 * Map-building message holding a message type, the robot's MAC address, a parameter string, an
 * incremental setting, the map name, a resolution and a reflection setting.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.send_entity;

//发送建命名图的json数据

public class BuildMap {


    private String message_type;
    private String robot_mac_address;
    private String param;
    /**
     * Kept as a String rather than a boolean, so whatever text the caller supplies is stored
     * unchanged.
     */
    private String incremental;
    private String name;
    /**
     * A double that stays 0.0 unless setResolution is called.
     */
    private double resolution;
    /**
     * Also a String, set through setReflection with no check on its contents.
     */
    private String reflection;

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

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getIncremental() {
        return incremental;
    }

    public void setIncremental(String incremental) {
        this.incremental = incremental;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getResolution() {
        return resolution;
    }

    public void setResolution(double resolution) {
        this.resolution = resolution;
    }

    public String getReflection() {
        return reflection;
    }

    public void setReflection(String reflection) {
        this.reflection = reflection;
    }
}
