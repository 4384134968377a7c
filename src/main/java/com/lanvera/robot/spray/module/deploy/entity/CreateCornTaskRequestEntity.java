/*
 * Carries the values for creating one scheduled task: robot, path, name, start hour and minute,
 * and an active flag, all as ints. It only stores them.
 */
package com.lanvera.robot.spray.module.deploy.entity;

import com.lanvera.robot.spray.http.BaseRequestEntity;

public class CreateCornTaskRequestEntity extends BaseRequestEntity {

    private int robot_id;
    private int path_id;
    private int name;
    /**
     * hour and minute are stored without range checks, so a value such as 25 or -1 is kept as is.
     * Any validation must happen before the request is used.
     */
    private int hour;
    private int minute;
    private int is_active;

    public int getRobot_id() {
        return robot_id;
    }

    public void setRobot_id(int robot_id) {
        this.robot_id = robot_id;
    }

    public int getPath_id() {
        return path_id;
    }

    public void setPath_id(int path_id) {
        this.path_id = path_id;
    }

    public int getName() {
        return name;
    }

    public void setName(int name) {
        this.name = name;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getIs_active() {
        return is_active;
    }

    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }
}
