/*
 * Request body that registers this client with the server. Gson writes each field under its own
 * name and omits any String left null.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.send_entity;

//注册客户端;password 为 md5(密码+salt)
public class Register_client {

    private String message_type;
    /**
     * A primitive int, so an unset client_type is sent as 0 rather than left out.
     */
    private int client_type;
    private String mac_address;
    private String user_name;
    /**
     * Set this to the digest described in the class comment, not the typed password, because the
     * value is sent exactly as stored.
     */
    private String password;

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public int getClient_type() {
        return client_type;
    }

    public void setClient_type(int client_type) {
        this.client_type = client_type;
    }

    public String getMac_address() {
        return mac_address;
    }

    public void setMac_address(String mac_address) {
        this.mac_address = mac_address;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
