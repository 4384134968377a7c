package com.lanvera.robot.tcplibrary.udp.entity;

import java.util.List;

public class UDPList {
    /**
     * Holds, in order: name, sender IP, auth flag, model (with its #tags) and MAC (12 hex).
     */
    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public UDPList(List<String> list) {
        this.list = list;
    }
}
