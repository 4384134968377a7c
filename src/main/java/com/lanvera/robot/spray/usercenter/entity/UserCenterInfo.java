/*
 * Profile record read from the data field of the user-info response, with field names that follow
 * the JSON keys. UserCenterActivity shows username, nick_name, mobile and email. It stores mobile
 * as the current phone number and loads avatar as an image URL only when it is non-empty; user_id
 * is not read there.
 */
package com.lanvera.robot.spray.usercenter.entity;

/**
 * 用户资料 (UserCenterEntity.data)。
 */
public class UserCenterInfo {
    private String user_id;
    private String username;
    private String nick_name;
    private String mobile;
    private String email;
    private String avatar;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
