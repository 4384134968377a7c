/*
 * Wraps one received file name string; it has no setter, so the value is fixed at construction.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.recv_string;

public class FileNameStr {
    private String fileName;

    public String getFileName() {
        return fileName;
    }

    public FileNameStr(String fileName) {
        this.fileName = fileName;
    }
}
