/*
 * Public static connection settings shared across the process. Only loopMark and isSendReconn are
 * volatile, so only their updates are guaranteed to be visible across threads at once. filterList
 * starts as null.
 */
package com.lanvera.robot.tcplibrary.tcp.config;

import java.util.List;

public class TCP_userConfig {

    public static volatile boolean loopMark = true;//设置接收log为true 暴露

    public static volatile boolean isSendReconn = true;//设置是否注册心跳 暴露

    public static long reconnTime = 5000;//重连时间

    public static int connOutCount = 10;

    public static int timeOutCount = 5;

    public static boolean recvFailed = false;//程序出现解析错误时是否退出接收线程

    public static List<String> filterList = null;//需要过滤的json协议头--全部json字符
}
