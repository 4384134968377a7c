/*
 * Request body for a velocity command with three speed components and an optional safe_mode flag.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.send_entity;

/**
 * 速度控制 move。safe_mode stays null and is not sent when the 4-argument sendMove is used.
 */
public class Move {

    private String message_type;
    private String robot_mac_address;
    /**
     * vx, vy and vtheta are primitives and are always sent, as 0.0 when never set. An unset
     * component therefore commands zero speed instead of being left out.
     */
    private double vx;
    private double vy;
    private double vtheta;
    /**
     * Boxed, so that null means the key is not sent. setSafe_mode takes a primitive, so once the
     * flag is set it cannot go back to null.
     */
    private Boolean safe_mode;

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

    public double getVx() {
        return vx;
    }

    public void setVx(double vx) {
        this.vx = vx;
    }

    public double getVy() {
        return vy;
    }

    public void setVy(double vy) {
        this.vy = vy;
    }

    public double getVtheta() {
        return vtheta;
    }

    public void setVtheta(double vtheta) {
        this.vtheta = vtheta;
    }

    /**
     * Returns null when safe_mode was never set; unboxing that result into a boolean throws
     * NullPointerException.
     */
    public Boolean getSafe_mode() {
        return safe_mode;
    }

    public void setSafe_mode(boolean safe_mode) {
        this.safe_mode = safe_mode;
    }
}
