/*
 * Wraps one received robot information string; it is set only through the constructor.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.recv_string;

//收到的机器人信息
public class RobotStr {
    private String str;

    public String getStr() {
        return str;
    }

    public RobotStr(String str) {
        this.str = str;
    }


}
