/*
 * Holds one stand-by status message as plain fields: the message_type and data strings and an
 * is_stand_by flag that stays false until set. Its getter is named isIs_stand_by, following the
 * field name.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.recv_entity;

public class Agv_stand_by_status {

    /**
     * message_type : agv_stand_by_status
     * is_stand_by : true/false
     * data : ro1
     */

    private String message_type;
    private boolean is_stand_by;
    private String data;

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public boolean isIs_stand_by() {
        return is_stand_by;
    }

    public void setIs_stand_by(boolean is_stand_by) {
        this.is_stand_by = is_stand_by;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
