/*
 * Request body for a move-to-goal or rotate-in-place command. Its boxed fields let Gson leave out
 * anything the caller did not set.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.send_entity;

/**
 * 导航到目标点 / 原地旋转。Fields left unset stay null and are not sent, so each
 * sendCommand_goal overload sends only what it sets: {x,y,yaw}, {x,y} or {yaw,only_rot}.
 */
public class Command_goal {

    private String message_type;
    private String robot_mac_address;
    /**
     * Boxed Double, so an unset x stays null and is omitted. A primitive double would always send
     * x as 0.0, even for a pure rotation.
     */
    private Double x;
    private Double y;
    private Double yaw;
    private Boolean only_rot;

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

    public Double getX() {
        return x;
    }

    /**
     * Takes a primitive, so once a coordinate is set it cannot be cleared back to null on the same
     * object. Build a new Command_goal for each command.
     */
    public void setX(double x) {
        this.x = x;
    }

    public Double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public Double getYaw() {
        return yaw;
    }

    public void setYaw(double yaw) {
        this.yaw = yaw;
    }

    /**
     * Returns null, not false, when only_rot was never set. Unboxing that result into a boolean
     * throws NullPointerException.
     */
    public Boolean getOnly_rot() {
        return only_rot;
    }

    public void setOnly_rot(boolean only_rot) {
        this.only_rot = only_rot;
    }
}
