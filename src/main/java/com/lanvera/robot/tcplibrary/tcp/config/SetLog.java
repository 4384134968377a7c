/*
 * Groups public static on/off switches for socket, send and receive debug output. All start false
 * except APPSend_Debug. None is final or volatile, so a change made on one thread may not be seen
 * at once by another.
 */
package com.lanvera.robot.tcplibrary.tcp.config;

public class SetLog {

    public static boolean SDK_test = false;
    public static boolean TCP_CONN_FILE = false;//Socket 连接debug信息是否保存至文件

    public static boolean TCP_CONN_DEBUG = false;//Socket 连接debug总开关

    public static boolean TCP_CONN_details = false;//Socket 连接debug细节信息输出日志总开关

    public static boolean TCP_CONN_details_FILE = false;//Socket 连接debug细节信息写入文件

    public static boolean TCP_CONN_details2 = false;//Socket 连接debug细节信息log输出

    public static boolean TCP_CONN_details2_FILE = false;//Socket 连接debug细节信息写入文件

    public static boolean APPSend_FILE = false;//APP播发消息是否保存至文件

    public static boolean APPSend_Debug = true;

    public static boolean recvJson_Debug = false;
}
