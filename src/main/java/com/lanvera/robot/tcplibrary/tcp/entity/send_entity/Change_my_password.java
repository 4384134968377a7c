/*
 * Request body for changing the login password. Gson writes oldPassword and newPassword under
 * those camelCase keys, because the field names themselves are the JSON keys.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.send_entity;

//修改登录密码
public class Change_my_password {

    private String message_type;
    private String oldPassword;
    private String newPassword;
    /**
     * Sent alongside both passwords. A null salt drops the key from the JSON, as it does for every
     * other null field here.
     */
    private String salt;

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }
}
