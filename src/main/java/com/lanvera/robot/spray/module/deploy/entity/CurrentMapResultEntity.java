/*
 * Holds the description of the current map as a result object: identifiers, name, size,
 * resolution, color thresholds and several int fields. It is a plain holder with no logic, and
 * values go in and out unchanged.
 */
package com.lanvera.robot.spray.module.deploy.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;

public class CurrentMapResultEntity extends BaseResultEntity {

    private String uuid;
    /**
     * map_png, agv_graph and poi are held as ints. They read 0 when never set, which cannot be
     * told apart from a delivered 0.
     */
    private int map_png;
    private String map_name;
    /**
     * resolution, width, height and the color thresholds are Strings, not numbers. A caller doing
     * arithmetic must parse them and handle null or non-numeric text itself; for example, width
     * "400" must become 400 before any computing.
     */
    private String resolution;
    private int scene_id;
    private int agv_graph;
    private String width;
    private int poi;
    private String anchors;
    private String free_color_thresh;
    private String occupied_color_thresh;
    private String no_information_color;
    private String height;
    private int map_id;
    /**
     * This message field belongs to this class, and its getter returns only this stored value.
     */
    private String message;

    public String getOccupied_color_thresh() {
        return occupied_color_thresh;
    }

    public void setOccupied_color_thresh(String occupied_color_thresh) {
        this.occupied_color_thresh = occupied_color_thresh;
    }

    public int getMap_id() {
        return map_id;
    }

    public void setMap_id(int map_id) {
        this.map_id = map_id;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public int getPoi() {
        return poi;
    }

    public void setPoi(int poi) {
        this.poi = poi;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getMap_png() {
        return map_png;
    }

    public void setMap_png(int map_png) {
        this.map_png = map_png;
    }

    public String getMap_name() {
        return map_name;
    }

    public void setMap_name(String map_name) {
        this.map_name = map_name;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public int getScene_id() {
        return scene_id;
    }

    public void setScene_id(int scene_id) {
        this.scene_id = scene_id;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getAnchors() {
        return anchors;
    }

    public void setAnchors(String anchors) {
        this.anchors = anchors;
    }

    public int getAgv_graph() {
        return agv_graph;
    }

    public void setAgv_graph(int agv_graph) {
        this.agv_graph = agv_graph;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getFree_color_thresh() {
        return free_color_thresh;
    }

    public void setFree_color_thresh(String free_color_thresh) {
        this.free_color_thresh = free_color_thresh;
    }

    public String getNo_information_color() {
        return no_information_color;
    }

    public void setNo_information_color(String no_information_color) {
        this.no_information_color = no_information_color;
    }
}
