package com.lanvera.robot.tcplibrary.tcp.entity.share_entity;

import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.All_robot_infos;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.RobotProperty;

import java.util.Map;

/**
 * Holds process-wide state as public static maps keyed by String, one map per kind of robot data:
 * properties, basic status, POI, move, location and charge codes, and ROS version and OBD strings.
 */
public class SingleRobot {
    /**
     * No map is created here, so each one stays null until other code assigns it.
     */
    public static Map<String, RobotProperty> singleMacPropertyMap;  // 某个机器人的property
    public static Map<String, All_robot_infos.AllRobotInfoBean.StatusBean.BasicStatusBean > singleMacBasicStatusMap;  //所有机器人的基础状态Map
    public static Map<String, Integer> singleMacPoiStatusMap;     //所有机器人的POI状态Map
    public static Map<String, Integer> singleMacMoveMap;     //所有机器人的移动状态Map
    public static Map<String, Integer> singleMacLocMap;     //所有机器人的定位状态Map
    public static Map<String, Integer> singleMacChargeMap;     //所有机器人的充电状态Map
    public static Map<String, String> singleMacRosVersionMap ;
    public static Map<String, String> singleMacOBDMap ;



}
