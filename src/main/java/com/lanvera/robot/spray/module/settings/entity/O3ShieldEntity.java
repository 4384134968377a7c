/*
 * Adds one int field, o3_shield, to BaseResultEntity; it reads 0 until a setter or parser assigns
 * it.
 */
package com.lanvera.robot.spray.module.settings.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;

public class O3ShieldEntity extends BaseResultEntity {

    private int o3_shield;

    public int getO3_shield() {
        return o3_shield;
    }

    public void setO3_shield(int o3_shield) {
        this.o3_shield = o3_shield;
    }
}
