package com.lanvera.robot.spray.utils;

import com.google.gson.Gson;

/**
 * JSON 转对象, 格式不对时抛出 JsonSyntaxException。
 */
public class GsonUtils {

    private static final Gson gson = new Gson();

    public static <T> T jsonToObject(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
