/*
 * Carries one int, manual_disinfection_down, on top of BaseResultEntity; it reads 0 until its
 * setter runs and accepts any int value.
 */
package com.lanvera.robot.spray.module.main.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;

public class ManualWorkEntity extends BaseResultEntity {

    private int manual_disinfection_down;

    public int getManual_disinfection_down() {
        return manual_disinfection_down;
    }

    public void setManual_disinfection_down(int manual_disinfection_down) {
        this.manual_disinfection_down = manual_disinfection_down;
    }
}
