/*
 * Holds one sensor report: an int id, identity strings for address, type, MAC and name, a float
 * timestamp and a matrix of float readings. Values are only stored and returned; no parsing or
 * checks happen here.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.recv_entity;

import java.util.List;

public class Report_sensor_data_info {

    /**
     * id : 1
     * ip_address : 192.168.1.22
     * sensor_type : ANCHOR/BASE
     * mac_address : 2D-32-42-42-52
     * name : mysensor1/mysensor2
     * sensor_data : [[1,2,3],[4,5,6]]
     * stamp : 129412.44
     * message_type : report_sensor_data_info
     */

    private int id;
    private String ip_address;
    private String sensor_type;
    private String mac_address;
    private String name;
    /**
     * Each inner list is one row of readings. For the sample [[1,2,3],[4,5,6]],
     * getSensor_data().get(1).get(0) is 4.0f.
     */
    private List<List<Float>> sensor_data;
    /**
     * A float near this size has steps of 0.0078125, so the sample 129412.44 is stored as
     * 129412.4375.
     */
    private float stamp;
    private String message_type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIp_addfress() {
        return ip_address;
    }

    public void setIp_address(String ip_address) {
        this.ip_address = ip_address;
    }

    public String getSensor_type() {
        return sensor_type;
    }

    public void setSensor_type(String sensor_type) {
        this.sensor_type = sensor_type;
    }

    public String getMac_address() {
        return mac_address;
    }

    public void setMac_address(String mac_address) {
        this.mac_address = mac_address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<List<Float>> getSensor_data() {
        return sensor_data;
    }

    public void setSensor_data(List<List<Float>> sensor_data) {
        this.sensor_data = sensor_data;
    }

    public float getStamp() {
        return stamp;
    }

    public void setStamp(float stamp) {
        this.stamp = stamp;
    }

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }
}
