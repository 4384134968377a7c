/*
 * Response holder for a robot's share list, with one DataBean per user and field names that match
 * the JSON keys. user_id is what cancelShare sends, and nick_name fills the confirmation prompt. A
 * null data field is treated by ShareManagerActivity as an empty list.
 */
package com.lanvera.robot.spray.usercenter.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;

import java.util.List;

/**
 * 机器人的分享对象列表。
 */
public class ShareManagerEntity extends BaseResultEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String user_id;
        private String nick_name;
        private String mobile;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
