/*
 * Adds one int, tracking_mode, to the fields inherited from BaseResultEntity; Java leaves it 0
 * until it is set.
 */
package com.lanvera.robot.spray.module.settings.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;

public class GetAgvModeResultEntity extends BaseResultEntity {

    private int tracking_mode;

    public int getTracking_mode() {
        return tracking_mode;
    }

    public void setTracking_mode(int tracking_mode) {
        this.tracking_mode = tracking_mode;
    }
}
