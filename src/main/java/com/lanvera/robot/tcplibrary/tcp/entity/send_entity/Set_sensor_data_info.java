/*
 * Carries a sensor switch command: the message type, robot MAC address and sensor type strings,
 * plus a list of Sensor_data entries that each pair a sensor id with a switch value.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.send_entity;

import java.util.List;

public class Set_sensor_data_info {


    /**
     * message_type : set_sensor_data_info
     * robot_mac_address : abcdefg
     * sensor_type : UWB
     * sensor_data : [{"sensor_switch":1,"id":0},{"sensor_switch":1,"id":1},{"sensor_switch":1,"id":2},{"sensor_switch":1,"id":3},{"sensor_switch":1,"id":4},{"sensor_switch":1,"id":5}]
     */

    private String message_type;
    private String robot_mac_address;
    private String sensor_type;
    /**
     * Null until set; the setter stores the given list reference without copying or checking it.
     */
    private List<Sensor_data> sensor_data;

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

    public String getSensor_type() {
        return sensor_type;
    }

    public void setSensor_type(String sensor_type) {
        this.sensor_type = sensor_type;
    }

    public List<Sensor_data> getSensor_data() {
        return sensor_data;
    }

    public void setSensor_data(List<Sensor_data> sensor_data) {
        this.sensor_data = sensor_data;
    }

    /**
     * The fields are public ints with no accessors, and an entry left unassigned has sensor_switch
     * 0 and id 0. The six-entry sample lists ids 0 through 5, each with switch 1.
     */
    public static class Sensor_data {
        /**
         * sensor_switch : 1
         * id : 0
         */

        public int sensor_switch;
        public int id;
    }
}
