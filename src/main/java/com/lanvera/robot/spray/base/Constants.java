package com.lanvera.robot.spray.base;

import com.lanvera.robot.spray.module.main.entity.AllRobotsInfoResultEntity;

/**
 * 接口地址与全局数据。地址均可改写: 选中机器人后改写 BASE_API_URL, 固件服务器地址由设置改写。
 */
public class Constants {
    //云端账号服务器
    public static String CLOUND_APP_BASE_URL = "http://cloud.vendor.example";
    //云端转发机器人接口时的前缀, 后接转发端口
    public static String CLOUND_APP_BASE_HTTP = "http://cloud.vendor.example:";
    //机器人接口 http://<ip>:7700, 选中机器人时赋值
    public static String BASE_API_URL = "";
    //固件服务器
    public static String FIRMWARE_SERVER_URL = "http://firmware.example:7600";
    //当前机器人信息缓存
    public static AllRobotsInfoResultEntity allRobotsInfoResultEntity;
}
