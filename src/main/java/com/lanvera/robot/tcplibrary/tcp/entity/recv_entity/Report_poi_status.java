/*
 * Reads only message_type from a report_poi_status message; Gson ignores any other keys it
 * carries.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.recv_entity;

/**
 * message_type : report_poi_status
 */
public class Report_poi_status {

    private String message_type;

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }
}
