/*
 * Wraps one received sonar string; it is set only through the constructor.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.recv_string;

public class SonarStr {

    public SonarStr(String str) {
        this.str = str;
    }

    private String str;

    public String getStr() {
        return str;
    }
}
