/*
 * Plain event holder whose code and msg stay 0 and null until the setters fill them; it has no
 * other behaviour.
 */
package com.lanvera.robot.spray.base;

/**
 * EventBus 通用事件: code 区分事件, msg 携带内容。
 */
public class EventBusBaseObjet {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
