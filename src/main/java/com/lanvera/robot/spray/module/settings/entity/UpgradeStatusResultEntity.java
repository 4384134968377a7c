package com.lanvera.robot.spray.module.settings.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;

/**
 * Firmware upgrade state of the robot: 1 while the upgrade runs.
 */
public class UpgradeStatusResultEntity extends BaseResultEntity {

    /**
     * Compare against 1 only. An absent field leaves the default 0.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
