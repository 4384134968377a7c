/*
 * Carries the names of files to delete from the store, keeping the list reference it is given.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.analysis;

import java.util.List;

//需要从库里删除的文件

public class NeedDeleteFilesList {
    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public NeedDeleteFilesList(List<String> list) {
        this.list = list;
    }
}
