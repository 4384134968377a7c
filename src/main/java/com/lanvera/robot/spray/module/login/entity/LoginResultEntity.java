/*
 * Parsed login reply, adding a top-level token and a nested data object to the code and detail
 * fields of BaseResultEntity. LoginActivity reads data.token and the user_info fields after
 * checking code 2000 and a non-null data.
 */
package com.lanvera.robot.spray.module.login.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;

/**
 * 登录结果: 机器人登录 (/auth/signin_form/) 返回顶层 token;
 * 云端登录 (/api/v1/auth/login/) 返回 data.token 与 data.user_info。
 */
public class LoginResultEntity extends BaseResultEntity {
    private String token;
    private DataBean data;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the session token and user_info; it is null when the reply has no data, which
     * LoginActivity checks before reading it.
     */
    public static class DataBean {
        private String token;
        private UserInfoBean user_info;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }
    }

    public static class UserInfoBean {
        private String user_id;
        private String mobile;
        // 短信验证码登录新建的账号还没有密码, 需先设置密码
        private boolean need_set_pwd;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * A primitive, so a reply without the flag reads as false and LoginActivity goes straight
         * to the robot list.
         */
        public boolean isNeed_set_pwd() {
            return need_set_pwd;
        }

        public void setNeed_set_pwd(boolean need_set_pwd) {
            this.need_set_pwd = need_set_pwd;
        }
    }
}
