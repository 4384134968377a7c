package com.lanvera.robot.tcplibrary.udp.entity;

import java.util.List;

public class UDPList {
    /**
     * Holds, in order: payload, sender IP, auth flag, IP field and identifier.
     */
    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public UDPList(List<String> list) {
        this.list = list;
    }
}
