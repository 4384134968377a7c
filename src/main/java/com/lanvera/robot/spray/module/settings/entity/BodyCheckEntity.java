/*
 * Holds a result that adds one int, is_body_check, to BaseResultEntity; it reads 0 until a setter
 * or parser assigns it.
 */
package com.lanvera.robot.spray.module.settings.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;

public class BodyCheckEntity extends BaseResultEntity {
    private int is_body_check;

    public int getIs_body_check() {
        return is_body_check;
    }

    public void setIs_body_check(int is_body_check) {
        this.is_body_check = is_body_check;
    }
}
