package com.lanvera.robot.tcplibrary.tcp.entity.recv_entity;

/**
 * message_type : report_button_status
 */
public class Button_Status {

    private String message_type;

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }
}
