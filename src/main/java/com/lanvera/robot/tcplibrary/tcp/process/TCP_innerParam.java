/*
 * Holds network-state constants, namely four display texts and three status codes, plus mutable
 * static flags. TCPCONNSTATUS starts empty and loopMark and innerLoop start true, so both flags
 * read true until some code clears them.
 */
package com.lanvera.robot.tcplibrary.tcp.process;

public class TCP_innerParam  {
    public static final String CHAOSHI ="网络超时";
    public static final String YICHANG ="网络异常";
    public static final String BREAK_INTERNET ="断开连接";
    public static final String NORMAL ="网络正常";
    public static final String OVERTIMESTATUS = "overtime";
    public static final String NORMALSTATUS = "normal";
    public static final String EXCEPTIONSTATUS = "exception";
    public static final String UNDONEJSON = "UnDoneJson";

    /***
     * 是否继续发心跳包以及设置当前的网络连接状态
     */
    public static String TCPCONNSTATUS = "";
    public static boolean loopMark = true;
    public static boolean innerLoop = true;

    public static boolean isExeFun5 = false;
}
