package com.lanvera.robot.spray.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanvera.robot.spray.NaviApplication;

import java.util.Map;

/**
 * Holds two separate storage paths. The instance fields sp and editor are set only by the
 * two-argument constructor. The static sharedPreferences is set only by getInstance and is used
 * only by the first_run and is_login methods.
 */
public class SPUtils {
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    private static final String SP_FILE_NAME = "MobilePay";
    private static SPUtils spUtils = null;
    private static SharedPreferences sharedPreferences;

    /**
     * 获取SPutils的单例模式
     *
     * @return SPUtils实例对象
     */
    public synchronized static SPUtils getInstance() {
        // Runs on every call, before the null check, so the static handle is refreshed each time
        // even though the instance is created only once. NaviApplication.getContext() must already
        // return a context at this point.
        sharedPreferences = NaviApplication.getContext().getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
        if (spUtils == null) {
            // The private constructor leaves sp and editor null. Only setAppFirstRun,
            // getAppFirstRun, setLogined and isLogined read the static handle that getInstance
            // sets.
            spUtils = new SPUtils();
        }
        return spUtils;
    }

    /**
     * 私有的构造函数
     */
    private SPUtils() {
    }

    /**
     * 带有参数的构造函数
     *
     * @param context SharedPreferences的context，不同的context会有不同的sp文件，可以获取当前activity的context，也可以获取Application的context
     * @param fileName SharedPreferences文件的文件名
     *
     */
    public SPUtils(Context context, String fileName) {
        sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // A single editor is kept for the object's whole lifetime. Each put, remove or clear below
        // calls apply on it, which updates memory at once and writes to disk asynchronously.
        editor = sp.edit();
        editor.apply();
    }

    /**
     * SharedPreferences中存放一个String值
     *
     * @param key   键
     * @param value 值（String）
     *
     */
    public void putString(String key, String value) {
        editor.putString(key, value).apply();
    }

    /**
     * SharedPreferences中取出一个String值
     *
     * @param key 键
     * @return  如果没有deValue为null, 如果有，返回key对应的String
     *
     */
    public String getString(String key) {
        return getString(key, null);
    }

    /**
     * SharedPreferences中取出一个String值
     *
     * @param key   键
     * @param deValue   如果没有deValue为null
     * return  如果没有deValue为null, 如果有，返回key对应的String
     *
     */
    public String getString(String key, String deValue) {
        return sp.getString(key, deValue);
    }

    /**
     * SharedPreferences中存放一个int数字
     *
     * @param key   键
     * @param value 值（int数字）
     *
     */
    public void putInt(String key, int value) {
        editor.putInt(key, value).apply();
    }

    /**
     * SharedPreferences中取出一个int数字
     *
     * @param key   键
     * return  key不存在则返回-1
     *
     */
    public int getInt(String key) {
        return getInt(key, -1);
    }

    /**
     * SharedPreferences中取出一个int数字
     *
     * @param key   键
     * @param deValue   当key不存在的时候返回的默认值
     * return  key不存在则返回deValue
     *
     */
    public int getInt(String key, int deValue) {
        return sp.getInt(key, deValue);
    }

    /**
     * SharedPreferences中存放一个long数字
     *
     * @param key   键
     * @param value 值（long数字）
     *
     */
    public void putLong(String key, long value) {
        editor.putLong(key, value).apply();
    }

    /**
     * SharedPreferences中取出一个long数字
     *
     * @param key   键
     * return  key不存在则返回-1
     *
     */
    public long getLong(String key) {
        return getLong(key, -1);
    }

    /**
     * SharedPreferences中取出一个long数字
     *
     * @param key   键
     * @param deValue   当key不存在的时候返回的默认值
     * return  key不存在则返回deValue
     *
     */
    public long getLong(String key, long deValue) {
        return sp.getLong(key, deValue);
    }

    /**
     * SharedPreferences中存放一个float数字
     *
     * @param key   键
     * @param value 值（float数字）
     *
     */
    public void putFloat(String key, float value) {
        editor.putFloat(key, value).apply();
    }

    /**
     * SharedPreferences中取出一个float数字
     *
     * @param key   键
     * return  key不存在则返回-1
     *
     */
    public float getFloat(String key) {
        // The int -1 widens to -1.0f as the default value.
        return getFloat(key, -1);
    }

    /**
     * SharedPreferences中取出一个float数字
     *
     * @param key   键
     * @param deValue   当key不存在的时候返回的默认值
     * return  key不存在则返回deValue
     *
     */
    public float getFloat(String key, float deValue) {
        return sp.getFloat(key, deValue);
    }

    /**
     * SharedPreferences中存放一个boolean值
     *
     * @param key   键
     * @param value 值（boolean值）
     *
     */
    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }

    /**
     * SharedPreferences中取出一个boolean值
     *
     * @param key   键
     * return  key不存在则返回false
     *
     */
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /**
     * SharedPreferences中取出一个boolean值
     *
     * @param key   键
     * @param deValue   当key不存在的时候返回的默认值
     * return  key不存在则返回deValue
     *
     */
    public boolean getBoolean(String key, boolean deValue) {
        return sp.getBoolean(key, deValue);
    }

    /**
     * SharedPreferences中取出所有数据, 返回值是Map<String, ?>类型的
     *
     *return  返回值是Map<String, ?>类型的
     *
     */
    public Map<String, ?> getAll() {
        return sp.getAll();
    }

    /**
     *  SharedPreferences中删除一个key值
     *
     *  @param key 键
     *
     */
    public void remove(String key) {
        editor.remove(key).apply();
    }

    /**
     *  SharedPreferences中是否包含这个key值
     *
     *  @param key 键
     *  return  如果包含，则这个key有值，返回值true
     *
     */
    public boolean contains(String key) {
        return sp.contains(key);
    }

    /**
     *  SharedPreferences中清除文件中数据
     *
     */
    public void clear() {
        editor.clear().apply();
    }
    /**
     * Uses commit, which writes synchronously, unlike the apply calls above. The boolean result of
     * commit is ignored, and any exception is printed and then swallowed.
     */
    public void setAppFirstRun(boolean firstRun){
        try {
            sharedPreferences.edit().putBoolean("first_run", firstRun).commit();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * If first_run has never been written, this returns true. It returns false only when the key
     * holds false or the read throws.
     */
    public boolean getAppFirstRun(){
        try {
           return sharedPreferences.getBoolean("first_run", true);
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    //设置是否登录
    public void setLogined(boolean isLogined) {
        try {
            sharedPreferences.edit().putBoolean("is_login", isLogined).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If is_login has never been written, this reads as not logged in (false). It returns true
     * only when the key holds true.
     */
    public boolean isLogined()    {
        try {
           return sharedPreferences.getBoolean("is_login", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
