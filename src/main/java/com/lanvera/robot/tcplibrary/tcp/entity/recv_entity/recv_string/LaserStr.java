/*
 * Wraps one received string of laser point data; it is set only through the constructor.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.recv_string;

//收到的点阵信息
public class LaserStr {
    private String str;

    public String getStr() {
        return str;
    }


    public LaserStr(String str) {
        this.str = str;
    }


}
