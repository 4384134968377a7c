/*
 * Carries a pump value and a status value as two ints on top of the BaseResultEntity fields, with
 * plain accessors and no checks.
 */
package com.lanvera.robot.spray.module.settings.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;

public class WaterPumpEntity extends BaseResultEntity {

    private int pump;
    private int status;

    public int getPump() {
        return pump;
    }

    public void setPump(int pump) {
        this.pump = pump;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
