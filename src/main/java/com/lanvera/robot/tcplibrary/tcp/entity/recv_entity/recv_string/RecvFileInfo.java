/*
 * Wraps a received list of file information strings; the field is public, so callers can replace
 * it without going through the constructor.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.recv_string;

import java.util.List;

public class RecvFileInfo {

    public List<String> fileInfo;

    public List<String> getFileInfo() {
        return fileInfo;
    }

    public RecvFileInfo(List<String> fileInfo) {
        this.fileInfo = fileInfo;
    }


}
