/*
 * Result type whose data payload is one UserCenterInfo, reached through getData and setData.
 */
package com.lanvera.robot.spray.usercenter.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;

public class UserCenterEntity extends BaseResultEntity {
    private UserCenterInfo data;

    public UserCenterInfo getData() {
        return data;
    }

    public void setData(UserCenterInfo data) {
        this.data = data;
    }
}
