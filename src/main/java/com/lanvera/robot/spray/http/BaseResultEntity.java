/*
 * Serializable so an instance can travel in a Bundle, as BaseObserver does when posting error
 * messages; fields missing from a reply stay 0 and null.
 */
package com.lanvera.robot.spray.http;

import java.io.Serializable;

/**
 * 所有接口返回的基类: code 为 2000 时成功, detail 为服务器给出的说明或错误信息。
 */
public class BaseResultEntity implements Serializable {
    private int code;
    private String detail;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
