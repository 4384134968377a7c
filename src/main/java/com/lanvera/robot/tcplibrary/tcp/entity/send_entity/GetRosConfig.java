/*
 * Request body for a robot's config file, addressed to one robot by robot_mac_address.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.send_entity;

//请求配置文件 config.dat
public class GetRosConfig {

    private String message_type;
    /**
     * The class does not fix the file name, so the caller must set it, config.dat per the class
     * comment. Left null, the key is not sent.
     */
    private String file_name;
    private String robot_mac_address;

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getRobot_mac_address() {
        return robot_mac_address;
    }

    public void setRobot_mac_address(String robot_mac_address) {
        this.robot_mac_address = robot_mac_address;
    }
}
