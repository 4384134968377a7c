package com.lanvera.robot.spray.module.main.entity;

import com.google.gson.annotations.SerializedName;
import com.lanvera.robot.spray.http.BaseResultEntity;

import java.util.List;

/**
 * Active alerts of one robot: how many there are and the code and message of each.
 */
public class AlertDetailEntity extends BaseResultEntity {

    /**
     * Null when the reply carries no data object, so check it before reading count or the list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The robot reports this apart from the list. Read it as given rather than assuming it
         * equals the list size.
         */
        private int count;
        private List<AlertCodeBean> alert_code;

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
     * Different from RobotErrorListEntity.AlertCodeBean, which holds only the code and no message.
     */
    public static class AlertCodeBean {
        /**
         * The alert code, e.g. "SR..." for a sensor alert; the JSON key is "code".
         */
        @SerializedName("code")
        private String codeX;
        private String msg;

        public String getCodeX() {
            return codeX;
        }

        public void setCodeX(String codeX) {
            this.codeX = codeX;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
