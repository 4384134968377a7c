/*
 * Plain holder for one robot's report, with getters and setters only; status and gsmStatus read 0
 * until set, and 0 is not one of the status values listed above.
 */
package com.lanvera.robot.spray.bluetooth.entity;

/**
 * 机器人经蓝牙回报的状态: mac、名称、联网状态 (2003 连接中, 3001-3005 见配网界面)、4G 状态。
 */
public class BluethoothEntity {
    private String mac;
    private String name;
    private int status;
    private int gsmStatus;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getGsmStatus() {
        return gsmStatus;
    }

    public void setGsmStatus(int gsmStatus) {
        this.gsmStatus = gsmStatus;
    }
}
