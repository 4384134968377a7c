/*
 * Holds the reply to a password change as two strings, message type and result, with plain
 * accessors and no validation of the result text.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.recv_entity;

public class Report_change_password_result {

    /**
     * message_type : report_change_password_result
     * result : string
     */

    private String message_type;
    private String result;

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
