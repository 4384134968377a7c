/*
 * Message that changes a named map's match colours, carrying the map's name and uuid, its current
 * no-information colour and free and occupied thresholds, and the new values for those three. Only
 * the ten-argument constructor exists, so every field must be supplied when the object is created;
 * setters can change them afterwards. No relation between the old and new values, or between the
 * thresholds, is checked here.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.send_entity;

//修改匹配颜色

public class Change_map_match_color {


    private String message_type;
    private String robot_mac_address;
    private String name;
    private String uuid;
    /**
     * The three current values, paired one-to-one with the three new_ fields below.
     */
    private int no_information_color;
    private int free_color_thresh;
    private int occupied_color_thresh;
    /**
     * Replacement values for the three fields above, in the same order: no-information colour,
     * free threshold, occupied threshold.
     */
    private int new_no_information_color;
    private int new_free_color_thresh;
    private int new_occupied_color_thresh;

    /**
     * Arguments are assigned in field order; the six int parameters share a type, so swapping two
     * of them compiles without error and sends the wrong value.
     */
    public Change_map_match_color(String message_type, String robot_mac_address, String name, String uuid, int no_information_color, int free_color_thresh, int occupied_color_thresh, int new_no_information_color, int new_free_color_thresh, int new_occupied_color_thresh) {
        this.message_type = message_type;
        this.robot_mac_address = robot_mac_address;
        this.name = name;
        this.uuid = uuid;
        this.no_information_color = no_information_color;
        this.free_color_thresh = free_color_thresh;
        this.occupied_color_thresh = occupied_color_thresh;
        this.new_no_information_color = new_no_information_color;
        this.new_free_color_thresh = new_free_color_thresh;
        this.new_occupied_color_thresh = new_occupied_color_thresh;
    }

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getNo_information_color() {
        return no_information_color;
    }

    public void setNo_information_color(int no_information_color) {
        this.no_information_color = no_information_color;
    }

    public int getFree_color_thresh() {
        return free_color_thresh;
    }

    public void setFree_color_thresh(int free_color_thresh) {
        this.free_color_thresh = free_color_thresh;
    }

    public int getOccupied_color_thresh() {
        return occupied_color_thresh;
    }

    public void setOccupied_color_thresh(int occupied_color_thresh) {
        this.occupied_color_thresh = occupied_color_thresh;
    }

    public int getNew_no_information_color() {
        return new_no_information_color;
    }

    public void setNew_no_information_color(int new_no_information_color) {
        this.new_no_information_color = new_no_information_color;
    }

    public int getNew_free_color_thresh() {
        return new_free_color_thresh;
    }

    public void setNew_free_color_thresh(int new_free_color_thresh) {
        this.new_free_color_thresh = new_free_color_thresh;
    }

    public int getNew_occupied_color_thresh() {
        return new_occupied_color_thresh;
    }

    public void setNew_occupied_color_thresh(int new_occupied_color_thresh) {
        this.new_occupied_color_thresh = new_occupied_color_thresh;
    }
}
