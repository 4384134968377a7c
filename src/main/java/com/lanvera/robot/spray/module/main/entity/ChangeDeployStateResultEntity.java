/*
 * Carries a single int deployment_status on top of BaseResultEntity; it reads 0 until
 * setDeployment_status is called.
 */
package com.lanvera.robot.spray.module.main.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;

public class ChangeDeployStateResultEntity  extends BaseResultEntity {

    private int deployment_status;

    public int getDeployment_status() {
        return deployment_status;
    }

    public void setDeployment_status(int deployment_status) {
        this.deployment_status = deployment_status;
    }
}
