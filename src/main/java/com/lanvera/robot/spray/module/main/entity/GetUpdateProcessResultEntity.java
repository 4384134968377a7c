package com.lanvera.robot.spray.module.main.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;

/**
 * Progress of a firmware upgrade on the robot, 0 to 100.
 */
public class GetUpdateProcessResultEntity extends BaseResultEntity {

    /**
     * The name must stay "process" to match the JSON key that Gson reads.
     */
    private int process;

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }
}
