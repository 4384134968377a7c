/*
 * Holds a report_ros_config message that carries one file for the robot named by
 * robot_mac_address, together with its md5 and size.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.recv_entity;

/**
 * message_type : report_ros_config
 * robot_mac_address : string
 * file_name : config.dat
 * content : base64
 * md5 : string
 * file_size : int
 */
public class Report_ros_config {

    private String message_type;
    private String robot_mac_address;
    private String file_name;
    /**
     * Stays base64 text exactly as received, because Gson does no decoding. A 300-byte file
     * therefore arrives here as a 400-character string.
     */
    private String content;
    private String md5;
    /**
     * A primitive int, so an absent file_size reads as 0. A value beyond the int range makes Gson
     * fail the whole parse instead of storing it.
     */
    private int file_size;

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public String getRobot_mac_address() {
        return robot_mac_address;
    }

    public void setRobot_mac_address(String robot_mac_address) {
        this.robot_mac_address = robot_mac_address;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getFile_size() {
        return file_size;
    }

    public void setFile_size(int file_size) {
        this.file_size = file_size;
    }
}
