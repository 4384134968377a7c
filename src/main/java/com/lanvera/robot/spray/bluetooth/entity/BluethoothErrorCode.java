/*
 * The field keeps the errorCode spelling of the reply key, while the accessors are named
 * getErrorcode and setErrorcode; unset, it reads 0.
 */
package com.lanvera.robot.spray.bluetooth.entity;

/**
 * 机器人对蓝牙指令的应答 {"errorCode": n}。
 */
public class BluethoothErrorCode {
    private int errorCode;

    public int getErrorcode() {
        return errorCode;
    }

    public void setErrorcode(int errorCode) {
        this.errorCode = errorCode;
    }
}
