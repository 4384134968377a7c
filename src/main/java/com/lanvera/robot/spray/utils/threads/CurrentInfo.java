/*
 * Static holder shared across the app: the MAC address the motion handler threads send to, lists
 * of robot MACs and names, nested map info, and status key names.
 */
package com.lanvera.robot.spray.utils.threads;

import java.util.List;
import java.util.Map;

public class CurrentInfo {
    //当前操作的机器人信息

    //当前操作的机器人地图信息
    public static Map<String, Map<String,Integer>> robotMapInfo;

    public static final String BUTTON = "button_status" ;    //紧急停止状态
    public static final String CHARGE = "charge_status" ;    //充电状态
    public static final String LOC = "loc_status" ;          //定位状态
    public static final String MOVE = "move_status" ;        //运动控制状态
    public static boolean is_security_mode; //是否是安全模式

    public static String mac_address = "";
    public static List<String> robotMacAddress;
    public static List<String> robotNames;
}
