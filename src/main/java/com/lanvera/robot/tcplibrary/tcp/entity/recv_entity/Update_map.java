/*
 * Reads only message_type from an update_map message; Gson ignores any other keys it carries.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.recv_entity;

/**
 * message_type : update_map
 */
public class Update_map {

    private String message_type;

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }
}
