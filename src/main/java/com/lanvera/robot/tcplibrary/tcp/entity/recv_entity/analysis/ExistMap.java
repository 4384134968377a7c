/*
 * Holds a map-presence status code: mapHave (1) means a map exists and mapNone (2) means none
 * does.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.analysis;

//地图有或者没有的返回
public class ExistMap {


    public static final int mapHave = 1;
    public static final int mapNone = 2;
    //1,存在地图 2，没有地图
    private int mapStatus = 0;

    /**
     * Leaves mapStatus at 0, which matches neither constant until a setter or the other
     * constructor assigns one.
     */
    public ExistMap() {
    }

    /**
     * Any int is stored without a range check, so values other than 1 or 2 pass through unchanged.
     */
    public ExistMap(int mapStatus) {
        this.mapStatus = mapStatus;
    }

    public int getMapStatus() {
        return mapStatus;
    }

    public void setMapStatus(int mapStatus) {
        this.mapStatus = mapStatus;
    }
}
