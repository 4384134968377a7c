package com.lanvera.robot.tcplibrary.tcp.entity.send_entity;

//心跳包，时间戳即可

public class AGVHeartBeat {

    private String message_type;
    private String robot_mac_address;
    /**
     * A float holds only about 7 significant digits, so a large timestamp loses its low digits
     * when stored here.
     */
    private float timestamp;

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

    public float getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(float timestamp) {
        this.timestamp = timestamp;
    }
}
