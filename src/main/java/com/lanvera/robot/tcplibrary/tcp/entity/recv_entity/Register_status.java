/*
 * Holds a registration reply as three strings: message type, user type and an authentication
 * result that the comment lists as agree or disagree. Nothing here checks that value, so callers
 * must compare the strings themselves.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.recv_entity;

public class Register_status {

    /**
     * message_type : register_status
     * user_type : string
     * auth_result : agree/disagree
     */

    private String message_type;
    private String user_type;
    private String auth_result;

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getAuth_result() {
        return auth_result;
    }

    public void setAuth_result(String auth_result) {
        this.auth_result = auth_result;
    }
}
