package com.lanvera.robot.spray.module.main.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;

/**
 * The robot's clock, in seconds since the epoch.
 */
public class RobotTimeResultEntity extends BaseResultEntity {

    /**
     * Kept as a string, so parse it before doing any arithmetic with it.
     */
    private String timestamp;

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
