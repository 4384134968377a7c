/*
 * Response body for the firmware the robot runs now. It adds to the common result fields a nested
 * version_info object that holds a version string, a numeric build and a device model.
 */
package com.lanvera.robot.spray.module.settings.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;

/**
 * Firmware the robot runs now: version, build and device model.
 */
public class LastVersionResultEntity extends BaseResultEntity {

    private VersionInfoBean version_info;

    public VersionInfoBean getVersion_info() {
        return version_info;
    }

    public void setVersion_info(VersionInfoBean version_info) {
        this.version_info = version_info;
    }

    /**
     * Plain holder. build is an int and reads 0 when never set, while version and device_model
     * read null.
     */
    public static class VersionInfoBean {
        private String version;
        private int build;
        private String device_model;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getBuild() {
            return build;
        }

        public void setBuild(int build) {
            this.build = build;
        }

        public String getDevice_model() {
            return device_model;
        }

        public void setDevice_model(String device_model) {
            this.device_model = device_model;
        }
    }
}
