/*
 * Checks strings against a compiled pattern, here only dotted IPv4 addresses.
 */
package com.lanvera.robot.spray.utils;

import java.util.regex.Pattern;

/**
 * 正则校验。
 */
public class RegexUtils {

    private static final Pattern IP = Pattern.compile(
            "((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");

    /**
     * 是否为 IPv4 地址, 如 192.168.1.10
     */
    public static boolean isIP(String input) {
        return input != null && IP.matcher(input).matches();
    }
}
