/*
 * Response holder for a cloud connection request; the port arrives as a string in
 * data.remote_port, and data stays null if the JSON has no such field.
 */
package com.lanvera.robot.spray.usercenter.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;

/**
 * 经云端连接机器人的结果: data.remote_port 为云端转发机器人接口的端口。
 */
public class ConnectionEntity extends BaseResultEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String remote_port;

        public String getRemote_port() {
            return remote_port;
        }

        public void setRemote_port(String remote_port) {
            this.remote_port = remote_port;
        }
    }
}
