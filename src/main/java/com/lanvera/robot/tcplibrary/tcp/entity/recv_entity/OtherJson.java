/*
 * Wraps one raw JSON string, set only through the constructor and read back unchanged.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.recv_entity;

public class OtherJson {

    private String otherJson;

    public String getOtherJson() {
        return otherJson;
    }

    public OtherJson(String json) {
        otherJson = json;
    }
}
