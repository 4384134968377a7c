/*
 * Wraps a single All_file_info.MapInfoBean holding map parameters and stores the bean reference
 * itself, so later changes to that bean are seen through getMapParam.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.analysis;

import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.All_file_info;

//地图参数返回
public class Map_param {


    private All_file_info.MapInfoBean mapParam;

    public All_file_info.MapInfoBean getMapParam() {
        return mapParam;
    }

    public void setMapParam(All_file_info.MapInfoBean mapParam) {
        this.mapParam = mapParam;
    }


    /**
     * No no-argument constructor exists, so a bean (null is accepted) must be supplied when the
     * wrapper is created.
     */
    public Map_param(All_file_info.MapInfoBean mapParam) {
        this.mapParam = mapParam;
    }
}
