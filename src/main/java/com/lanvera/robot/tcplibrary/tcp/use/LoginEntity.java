/*
 * Keeps the login and connected-server session as static fields that any code reads and writes
 * directly, with no instance or locking; isLocked starts as the text "false" and user_type as
 * empty.
 */
package com.lanvera.robot.tcplibrary.tcp.use;

import java.util.Arrays;
import java.util.List;

public class LoginEntity {
    public static String serverIP;
    public static String auth_result;
    public static String salt;
    public static String isLocked = "false";
    public static String user_type = "";
    public static String password;
    /**
     * Volatile, so a change made on one thread is seen by other threads.
     */
    public static volatile boolean isCycleLoginCheck;
    public static volatile boolean loginStatus;
    public static String serverVersion;
    public static String serverName;
    /**
     * Files of the server's file list that are synced; the names update_file writes to curDoc.
     */
    public static List<String> recvFileTypes = Arrays.asList("map.png", "poi.json", "restrict.dat",
            "anchor.dat", "agv_graph.json", "map.json", "loc.png");
    public static String userName;
}
