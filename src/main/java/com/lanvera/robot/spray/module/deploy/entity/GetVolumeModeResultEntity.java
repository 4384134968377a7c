/*
 * Holds a single volume_mode int from a result, which reads 0 if it was never set.
 */
package com.lanvera.robot.spray.module.deploy.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;

public class GetVolumeModeResultEntity extends BaseResultEntity{

    private int volume_mode;

    public int getVolume_mode() {
        return volume_mode;
    }

    public void setVolume_mode(int volume_mode) {
        this.volume_mode = volume_mode;
    }
}
