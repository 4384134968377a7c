/*
 * Stores app settings and two JSON-encoded lists in one private preferences file named by
 * DEFAULT_NAME. Each getInstance call builds a new wrapper on the application context from
 * NaviApplication, so instances are not shared. Each wrapper opens the file and one editor, which
 * its typed puts, JSON puts and clears reuse and commit at once. Typed getters read straight from
 * the preferences. The JSON getters turn stored strings back into a map or list through Gson, and
 * the first-run pair uses its own key with a default of true.
 */
package com.lanvera.robot.spray.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.module.settings.entity.FirmwareVersionInfoResultEntity.NewVersionInfoBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Thin wrapper over the "lanvera_sp" preferences file. Every put writes synchronously with
 * commit(), so the value is on disk when the call returns. Every get returns a fixed default when
 * the key is absent.
 */
public class SharedPreferenceUtil {

    private static final String DEFAULT_NAME = "lanvera_sp";
    public static final boolean BOOLEAN_NONE = false;
    public static final int INT_NONE = 0;
    public static final String STRING_NONE = "";

    private SharedPreferences settingPref;
    private SharedPreferences.Editor settingEditor;

    /**
     * Like the no-argument form, this builds a new wrapper on the application context on every
     * call.
     */
    public static SharedPreferenceUtil getInstance(Context context) {
        return new SharedPreferenceUtil(NaviApplication.getContext());
    }

    public static SharedPreferenceUtil getInstance() {
        return new SharedPreferenceUtil(NaviApplication.getContext());
    }

    private SharedPreferenceUtil(Context context) {
        this(context, DEFAULT_NAME);
    }

    private SharedPreferenceUtil(Context context, String name) {
        settingPref = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // There is one editor per instance, and every put reuses it; since each put commits right
        // away, edits do not pile up across calls.
        settingEditor = settingPref.edit();
    }

    /**
     * Clear data in the current SharePreference file.
     * 清空当前SharePreference文件内数据
     */
    public void clear() {
        // Removes every key in the file, including the JSON entries and first_run, so
        // getAppFirstRun reads true again afterwards.
        settingEditor.clear();
        settingEditor.commit();
    }

    public void putString(String key, String value) {
        settingEditor.putString(key, value);
        settingEditor.commit();
    }

    public String getString(String key) {
        return settingPref.getString(key, STRING_NONE);
    }

    public void putInt(String key, int value) {
        settingEditor.putInt(key, value);
        settingEditor.commit();
    }

    public long getLong(String key) {
        return settingPref.getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        settingEditor.putLong(key, value);
        settingEditor.commit();
    }

    public int getInt(String key) {
        return settingPref.getInt(key, INT_NONE);
    }

    public void putBoolean(String key, boolean value) {
        settingEditor.putBoolean(key, value);
        settingEditor.commit();
    }

    public boolean getBoolean(String key) {
        return settingPref.getBoolean(key, BOOLEAN_NONE);
    }

    /**
     * Unlike the one-argument form, the caller chooses the value returned when the key is absent.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return settingPref.getBoolean(key, defaultValue);
    }

    /**
     * @param key the key to be removed
     * @describe 根据key清除SharePreference内数据
     */
    public void clear(String key) {
        settingEditor.remove(key);
        settingEditor.commit();
    }

    /**
     * @param map 将使用完的机器人版本和MAC地址存入SharedPreferences
     */
    public void putUpdatedVersionAndMac(Map<String, List<String>> map) {
        Gson gson = new Gson();
        // The whole map is stored as one JSON string under updated_version_mac, replacing any
        // earlier value.
        String toJson = gson.toJson(map);
        settingEditor.putString("updated_version_mac", toJson);
        settingEditor.commit();
    }

    /**
     * 获取使用完的机器人版本和MAC地址
     */
    public Map<String, List<String>> getUpdatedVersionAndMac() {
        Gson gson = new Gson();
        // An absent key gives null, and Gson turns a null string into a null map, so callers must
        // handle null.
        String updated_version_mac = settingPref.getString("updated_version_mac", null);
        Type type = new TypeToken<Map<String, List<String>>>() {
        }.getType();
        return gson.fromJson(updated_version_mac, type);
    }


    public void putNewVersionInfoBean(List<NewVersionInfoBean> newVersionInfoBeans) {
        Gson gson = new Gson();
        String toJson = gson.toJson(newVersionInfoBeans);
        // Replaces the whole stored list; the getter below reads it back from the same
        // LastVersionInfoBean key.
        settingEditor.putString("LastVersionInfoBean", toJson);
        settingEditor.commit();
    }

    public List<NewVersionInfoBean> getNewVersionInfoBean() {
        try {
            Gson gson = new Gson();
            String versionInfoJson = settingPref.getString("LastVersionInfoBean", null);
            Type type = new TypeToken<List<NewVersionInfoBean>>() {
            }.getType();
            // Malformed JSON throws inside the try and is only printed; the method then returns
            // null, as it also does when no list was ever stored.
            return gson.fromJson(versionInfoJson, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setAppFirstRun(boolean firstRun) {
        try {
            // This uses a fresh editor rather than settingEditor and commits only this key.
            settingPref.edit().putBoolean("first_run", firstRun).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean getAppFirstRun() {
        Boolean result = false;
        try {
            // Defaults to true, so a device that never called setAppFirstRun reads as a first run.
            result = settingPref.getBoolean("first_run", true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
