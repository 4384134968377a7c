/*
 * Wraps one received path string; it is set only through the constructor.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.recv_string;

//收到的路径信息
public class RealPathStr {
    private String str;

    public String getStr() {
        return str;
    }

    public RealPathStr(String str) {
        this.str = str;
    }


}
