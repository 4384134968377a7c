/*
 * Styles the status bar of an activity's window: a solid colour, a transparent bar, or light or
 * dark icons.
 */
package com.lanvera.robot.spray.utils;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.BarUtils;

/**
 * 状态栏工具: 颜色、透明 (内容延伸到状态栏下)、亮色模式 (深色图标) 与暗色模式 (浅色图标)。
 */
public class StatusBarUtil {

    /**
     * 设置状态栏颜色 (不加半透明遮罩)
     */
    public static void setColorNoTranslucent(Activity activity, int color) {
        Window window = activity.getWindow();
        // The translucent flag must be cleared and system-bar background drawing enabled,
        // otherwise setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * 透明状态栏, 布局延伸到状态栏下
     */
    public static void setTransparent(Activity activity) {
        // Content then draws under the status bar, so a layout may need top padding.
        BarUtils.transparentStatusBar(activity);
    }

    /**
     * 亮色模式: 状态栏文字与图标为深色
     */
    public static void setLightMode(Activity activity) {
        BarUtils.setStatusBarLightMode(activity, true);
    }

    /**
     * 暗色模式: 状态栏文字与图标为浅色
     */
    public static void setDarkMode(Activity activity) {
        BarUtils.setStatusBarLightMode(activity, false);
    }
}
