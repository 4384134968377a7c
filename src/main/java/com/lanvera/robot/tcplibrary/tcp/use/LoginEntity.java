package com.lanvera.robot.tcplibrary.tcp.use;

import java.util.List;

public class LoginEntity {
    public static String serverIP;
    public static String auth_result;
    public static String salt;
    public static String isLocked = "false";
    public static String user_type = "";
    public static String password;
    /**
     * Volatile, so a change made on one thread is seen by threads polling these flags.
     */
    public static volatile boolean isCycleLoginCheck;
    public static volatile boolean loginStatus;
    public static String serverVersion;
    public static String serverName;
    public static List<String> recvFileTypes;
    public static String userName;
}
