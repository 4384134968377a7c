/*
 * Reads only message_type from a report_fault_code message; Gson ignores any other keys it
 * carries.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.recv_entity;

/**
 * message_type : report_fault_code
 */
public class Report_fault_code {

    private String message_type;

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }
}
