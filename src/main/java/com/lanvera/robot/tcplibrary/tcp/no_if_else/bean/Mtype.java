package com.lanvera.robot.tcplibrary.tcp.no_if_else.bean;

/**
 * Reads only message_type, the routing key of every message.
 */
public class Mtype {

    /**
     * Gson skips every other key, so any message parses into this.
     */
    private String message_type;

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }
}
