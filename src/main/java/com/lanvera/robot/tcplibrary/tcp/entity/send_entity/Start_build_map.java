/*
 * Carries a map-building command in plain fields: the message type, robot MAC address, param,
 * incremental and name strings, and a double resolution.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.send_entity;

public class Start_build_map {


    /**
     * message_type : start_build_map
     * robot_mac_address : abcdefg
     * param : start    // start是开始机器人建图；stop是停止机器人建图
     * incremental : 地图的时间名
     * name : 地图的名字
     * resolution : 0.1
     */

    private String message_type;
    private String robot_mac_address;
    /**
     * Any string is accepted here; nothing limits param to the two values the sample comment
     * describes.
     */
    private String param;
    private String incremental;
    private String name;
    /**
     * Defaults to 0.0 when never set, unlike the sample's 0.1, so a caller that skips
     * setResolution leaves it at zero rather than null.
     */
    private double resolution;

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
}
