/*
 * Holds a disinfection time mode as an int and a duration as a String, so the duration is neither
 * parsed nor range-checked here; both read 0 and null until set.
 */
package com.lanvera.robot.spray.module.main.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;

public class GetDisinfectTimeResultEntity extends BaseResultEntity{

    private int disinfection_time_mode;
    private String duration_time;

    public int getDisinfection_time_mode() {
        return disinfection_time_mode;
    }

    public void setDisinfection_time_mode(int disinfection_time_mode) {
        this.disinfection_time_mode = disinfection_time_mode;
    }

    public String getDuration_time() {
        return duration_time;
    }

    public void setDuration_time(String duration_time) {
        this.duration_time = duration_time;
    }
}
