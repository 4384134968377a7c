/*
 * Task message holding a message type, an action string, task and vehicle ids, and the robot's MAC
 * address.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.send_entity;

//AGV任务结构体

public class AGV_task {


    private String message_type;
    /**
     * Free-form string; no set of allowed actions is checked here.
     */
    private String action;
    /**
     * Both ids are ints that default to 0 when their setters are not called.
     */
    private int task_id;
    private int vehicle_id;
    private String robot_mac_address;

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public int getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(int vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public String getRobot_mac_address() {
        return robot_mac_address;
    }

    public void setRobot_mac_address(String robot_mac_address) {
        this.robot_mac_address = robot_mac_address;
    }
}
