package com.lanvera.robot.spray.base;

/**
 * EventBus 蓝牙消息: code 为连接状态 (0 断开, 1 连接, 3 收到消息), flag 为消息类别, obj 为收到的内容。
 */
public class EventBusBaseMessage {
    /**
     * Uses the BaseBluetooth state values DISCONNECTED 0, CONNECTED 1 and MSG 3. BaseBluetooth
     * defines no state 2.
     */
    private int code;
    private String flag;
    private Object obj;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
