/*
 * Provides logging entry points per category (TCP connection, TCP details, app sends and received
 * JSON), each gated by a static flag in SetLog. The *_FILE variants pass the message to
 * WriteLogFile for output to disk. d_TCP_CONN and d_APPSend record the caller's file, method and
 * line from a new stack trace into static fields. They log only when that file is the expected
 * source file and then prefix the message with "method(File:line)".
 */
package com.lanvera.robot.tcplibrary.logcat;

import android.util.Log;

import com.lanvera.robot.tcplibrary.tcp.config.SetLog;

public class LogUtils {

    /**
     * These fields hold the last captured caller. getMethodNames sets them and createLog reads
     * them, so getMethodNames must run first.
     */
    static String className;
    static String methodName;
    static int lineNumber;

    private LogUtils() {
        /* cannot be instantiated */
    }

    public static boolean isDebuggable() {
        // Always returns false, whatever the build.
        return false;
    }

    private static String createLog(String log) {

        StringBuffer buffer = new StringBuffer();
        buffer.append(methodName);
        buffer.append("(");
        buffer.append(className);
        buffer.append(":");
        buffer.append(lineNumber);
        buffer.append(")");
        buffer.append(log);

        return buffer.toString();
    }

    private static void getMethodNames(StackTraceElement[] sElements) {
        // Index 0 is the logging method that created the Throwable and index 1 is its direct
        // caller, so the public methods must call this directly and not through another helper.
        className = sElements[1].getFileName();
        methodName = sElements[1].getMethodName();
        lineNumber = sElements[1].getLineNumber();
    }

    //log TCP Connection information
    public static void d_TCP_CONN(String message) {
        getMethodNames(new Throwable().getStackTrace());
        //判断是否可以打印
        String fileName_debug = "TCP_CONN.java";
        // Even with the flag on, calls from any file other than TCP_CONN.java are dropped without
        // a message.
        if (fileName_debug.equals(className) && SetLog.TCP_CONN_DEBUG) {
            Log.d(className, createLog(message));

        }
    }

    //日志本地化输出-TCP_CONN
    public static void d_TCP_CONN_FILE(String message) {
        WriteLogFile.writeTCP_CONN(message);
    }

    //log TCP details
    public static void d_TCP_CONN_details(String message) {

        // Logs under a fixed tag, with no caller prefix and no file filter.
        if (SetLog.TCP_CONN_details) {

            Log.d("TCP_Details", message);

        }

    }

    //日志本地化输出-TCP_details
    public static void d_TCP_CONN_details_FILE(String message) {
        WriteLogFile.writeTCP_CONN_deatils(message);
    }

    //log TCP details2
    public static void d_TCP_CONN_details2(String message) {

        if (SetLog.TCP_CONN_details2) {
            Log.d("TCP_2_details", message);

        }

    }

    //日志本地化输出-TCP_details2
    public static void d_TCP_CONN_details2_FILE(String message) {

        WriteLogFile.writeTCP_CONN_deatils2(message);

    }

    //log APPSend
    public static void d_APPSend(String message) {


        getMethodNames(new Throwable().getStackTrace());
        //判断是否可以打印
        String fileName_debug = "SendUtil.java";
        // Only calls made directly from SendUtil.java pass this check.
        if (fileName_debug.equals(className) && SetLog.APPSend_Debug) {
            Log.d(className, createLog(message));

        }
    }

    //日志本地化输出-APPSend
    public static void d_APPSend_FILE(String message) {
        WriteLogFile.writeAPPSend(message);
    }

    public static void d_Server_Json(String message) {

        if(SetLog.recvJson_Debug) {
            // Long JSON is split into 4096-character log entries.
            LogServerJson.showLargeLog(message, 4096);
        }

    }

    public static void d_Server_Json_except(String message) {

        if(SetLog.recvJson_Debug) {
            // The "Recv=Wrong:" prefix marks received data that counts as wrong.
            LogServerJson.showLargeLog("Recv=Wrong:"+message, 4096);
        }

    }

    public static void d_SDK_test(String message){
        if (SetLog.SDK_test)
            Log.d("sdk_test", message);
    }
}
