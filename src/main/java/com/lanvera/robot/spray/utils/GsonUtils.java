/*
 * Thin wrapper that parses a JSON string into an instance of the given class through the library's
 * GsonUtil.
 */
package com.lanvera.robot.spray.utils;

import com.lanvera.robot.tcplibrary.tools.GsonUtil;

/**
 * JSON 转对象, 格式不对时抛出 JsonSyntaxException。
 */
public class GsonUtils {

    public static <T> T jsonToObject(String json, Class<T> clazz) {
        return GsonUtil.GsonToBean(json, clazz);
    }
}
