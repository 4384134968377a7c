/*
 * Carries the names of files to update in the store, keeping the list reference it is given.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.analysis;

import java.util.List;

//需要更新到库里的文件

public class NeedUpdateFilesList {
    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public NeedUpdateFilesList(List<String> list) {
        this.list = list;
    }
}
