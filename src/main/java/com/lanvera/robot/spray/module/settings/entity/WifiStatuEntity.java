package com.lanvera.robot.spray.module.settings.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;

/**
 * The robot's Wi-Fi: the network name it is set to, empty when none.
 */
public class WifiStatuEntity extends BaseResultEntity {

    /**
     * Test with a check that also covers null, because a missing field leaves this null.
     */
    private String ssid;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }
}
