/*
 * Heartbeat message holding a message type, the robot's MAC address and a timestamp, each set
 * through its own setter.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.send_entity;

//心跳包，时间戳即可

public class AGVHeartBeat {

    private String message_type;
    private String robot_mac_address;
    /**
     * Stored as a double with no unit conversion here; it stays 0.0 until setTimestamp is called.
     */
    private double timestamp;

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

    public double getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(double timestamp) {
        this.timestamp = timestamp;
    }
}
