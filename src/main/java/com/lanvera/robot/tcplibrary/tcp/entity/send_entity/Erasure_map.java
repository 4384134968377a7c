/*
 * Message that edits a named map by listing cells to change, carrying the colour thresholds, the
 * map's name and uuid, the message type, the robot's MAC address and three lists of cells to turn
 * free, no-information or occupied. The only constructor takes all ten values, and setters can
 * replace each of them later.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.send_entity;

import java.util.List;

//擦除地图信息，传入类，即可

public class Erasure_map {


    /**
     * Same three colour values as the current ones in Change_map_match_color, here sent alongside
     * the edit lists.
     */
    private int no_information_color;
    private int free_color_thresh;
    private int occupied_color_thresh;
    private String name;
    private String uuid;
    private String message_type;
    private String robot_mac_address;
    /**
     * Each edit list is a list of integer lists, kept by reference as passed; neither the length
     * nor the contents of the inner lists is checked.
     */
    private List<List<Integer>> become_to_free;
    private List<List<Integer>> become_to_no_info;
    private List<List<Integer>> become_to_occupied;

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

    public List<List<Integer>> getBecome_to_free() {
        return become_to_free;
    }

    public void setBecome_to_free(List<List<Integer>> become_to_free) {
        this.become_to_free = become_to_free;
    }

    public List<List<Integer>> getBecome_to_no_info() {
        return become_to_no_info;
    }

    public void setBecome_to_no_info(List<List<Integer>> become_to_no_info) {
        this.become_to_no_info = become_to_no_info;
    }

    public List<List<Integer>> getBecome_to_occupied() {
        return become_to_occupied;
    }

    public void setBecome_to_occupied(List<List<Integer>> become_to_occupied) {
        this.become_to_occupied = become_to_occupied;
    }

    /**
     * Parameter order differs from Change_map_match_color: the three thresholds come first, then
     * name, uuid, message type and MAC address, then the three edit lists.
     */
    public Erasure_map(int no_information_color, int free_color_thresh, int occupied_color_thresh, String name, String uuid, String message_type, String robot_mac_address, List<List<Integer>> become_to_free, List<List<Integer>> become_to_no_info, List<List<Integer>> become_to_occupied) {
        this.no_information_color = no_information_color;
        this.free_color_thresh = free_color_thresh;
        this.occupied_color_thresh = occupied_color_thresh;
        this.name = name;
        this.uuid = uuid;
        this.message_type = message_type;
        this.robot_mac_address = robot_mac_address;
        this.become_to_free = become_to_free;
        this.become_to_no_info = become_to_no_info;
        this.become_to_occupied = become_to_occupied;
    }
}
