/*
 * Converts between entity objects and JSON through one shared Gson instance. GsonToBean returns
 * null for null or empty input before parsing, and isGoodJson treats null, empty and
 * whitespace-only text as bad.
 */
package com.lanvera.robot.tcplibrary.tools;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

public class GsonUtil {

    /**
     * A Gson instance is thread-safe, so this single static one serves every caller.
     */
    private static final Gson gson = new Gson();

    /**
     * 实体转json;null 字段不输出
     */
    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    /**
     * json转实体;null或空串返回null,格式错误抛出JsonSyntaxException
     */
    public static <T> T GsonToBean(String json, Class<T> cls) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        // Valid JSON of the wrong shape, such as an array passed for an object class, also throws.
        // Missing keys just leave fields at their defaults.
        return gson.fromJson(json, cls);
    }

    /**
     * 是否为合法json
     */
    public static boolean isGoodJson(String json) {
        if (json == null || json.trim().isEmpty()) {
            return false;
        }
        try {
            // Accepts any JSON value, including a bare number or string, so a true result does not
            // mean the text is an object.
            JsonParser.parseString(json);
            return true;
        } catch (JsonParseException e) {
            return false;
        }
    }
}
