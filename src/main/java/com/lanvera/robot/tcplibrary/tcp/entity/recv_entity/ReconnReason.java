/*
 * Holds a reconnect reason text, set once in the constructor; there is no setter.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.recv_entity;

public class ReconnReason {

    private String reason;

    public String getReason() {
        return reason;
    }

    public ReconnReason(String reason) {
        this.reason = reason;
    }
}
