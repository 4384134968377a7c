/*
 * Holds the cron_id of a created scheduled task, which reads 0 if the result never set it.
 */
package com.lanvera.robot.spray.module.deploy.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;

public class CreateCornTaskResultEntity extends BaseResultEntity {

    private int cron_id;

    public int getCron_id() {
        return cron_id;
    }

    public void setCron_id(int cron_id) {
        this.cron_id = cron_id;
    }
}
