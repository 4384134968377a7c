/*
 * Reply with one entry per robot, keyed by mac address, carrying that robot's alert count and
 * alert codes.
 */
package com.lanvera.robot.spray.module.main.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;

import java.util.List;

/**
 * Alert counts of all robots of the user, one entry per robot mac address.
 */
public class RobotErrorListEntity extends BaseResultEntity {

    private List<RobotErrorList> data;

    public List<RobotErrorList> getData() {
        return data;
    }

    public void setData(List<RobotErrorList> data) {
        this.data = data;
    }

    public static class RobotErrorList {
        private String mac_address;
        /**
         * The count and the alert_code list come as separate fields; nothing here derives count
         * from the list size.
         */
        private int count;
        private List<AlertCodeBean> alert_code;

        public String getMac_address() {
            return mac_address;
        }

        public void setMac_address(String mac_address) {
            this.mac_address = mac_address;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<AlertCodeBean> getAlert_code() {
            return alert_code;
        }

        public void setAlert_code(List<AlertCodeBean> alert_code) {
            this.alert_code = alert_code;
        }
    }

    /**
     * Keeps only the alert code; unlike AlertDetailEntity.AlertCodeBean it has no msg and maps the
     * key "code" by its field name.
     */
    public static class AlertCodeBean {
        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
