/*
 * Extends BaseResultEntity with three int values, up_down, up_percent and down_percent, each read
 * and written through its own getter and setter.
 */
package com.lanvera.robot.spray.module.settings.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;

public class DefaultFogEntity extends BaseResultEntity {

    /**
     * All three start at Java's 0, so a value that was never set can't be told apart from a real
     * 0.
     */
    private int up_down;
    private int up_percent;
    private int down_percent;

    public int getUp_down() {
        return up_down;
    }

    public void setUp_down(int up_down) {
        this.up_down = up_down;
    }

    public int getUp_percent() {
        return up_percent;
    }

    public void setUp_percent(int up_percent) {
        this.up_percent = up_percent;
    }

    public int getDown_percent() {
        return down_percent;
    }

    public void setDown_percent(int down_percent) {
        this.down_percent = down_percent;
    }
}
