/*
 * Tracking task message holding a message type, task id and type, vehicle id, remote control id
 * and the robot's MAC address.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.send_entity;

//AOA跟踪任务
public class Aoa_tracking_task {



    private String message_type;
    private int task_id;
    /**
     * An int code with no range check; 0 when unset.
     */
    private int task_type;
    private int vehicle_id;
    /**
     * Identifies a remote control as an int; 0 when setRemote_control_id is not called.
     */
    private int remote_control_id;
    private String robot_mac_address;

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public int getTask_type() {
        return task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public int getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(int vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public int getRemote_control_id() {
        return remote_control_id;
    }

    public void setRemote_control_id(int remote_control_id) {
        this.remote_control_id = remote_control_id;
    }

    public String getRobot_mac_address() {
        return robot_mac_address;
    }

    public void setRobot_mac_address(String robot_mac_address) {
        this.robot_mac_address = robot_mac_address;
    }
}
