/*
 * Compares dotted version strings segment by segment as numbers.
 */
package com.lanvera.robot.spray.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具。
 */
public class StringUtils {

    /**
     * At most 18 digits, so every match fits a long; a longer run of digits is read as its first
     * 18.
     */
    private static final Pattern DIGITS = Pattern.compile("\\d{1,18}");

    /**
     * 比较点分版本号, 如 "4.0.7" 与 "4.0.10": v1 大于 v2 返回正数, 相等返回 0, 小于返回负数。
     * 段数不同时缺的段按 0 计, 每段取其中第一串数字 (如 "4_b149" 取 4)。
     */
    public static int compareVersion2(String version1, String version2) {
        String[] v1 = version1.trim().split("\\.");
        String[] v2 = version2.trim().split("\\.");
        int length = Math.max(v1.length, v2.length);
        for (int i = 0; i < length; i++) {
            long n1 = i < v1.length ? toNumber(v1[i]) : 0;
            long n2 = i < v2.length ? toNumber(v2[i]) : 0;
            if (n1 != n2) {
                // Example: 4.0.7 against 4.0.10 compares 7 with 10 at the third segment and
                // returns -1, whereas a plain string compare would rank 4.0.7 higher.
                return n1 > n2 ? 1 : -1;
            }
        }
        return 0;
    }

    private static long toNumber(String part) {
        Matcher matcher = DIGITS.matcher(part);
        return matcher.find() ? Long.parseLong(matcher.group()) : 0;
    }
}
