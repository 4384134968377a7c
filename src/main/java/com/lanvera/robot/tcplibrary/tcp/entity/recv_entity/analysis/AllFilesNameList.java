/*
 * Carries a list of file and folder name strings, keeping the list reference it is given.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.analysis;

import java.util.List;

/*文件获取方式解析返回的所有文件和文件夹列表*/

public class AllFilesNameList {
    private List<String> list;

    public AllFilesNameList(List<String> list) {
        this.list = list;
    }

    public List<String> getList() {
        return list;
    }
}
