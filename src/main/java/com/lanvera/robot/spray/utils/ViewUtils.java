/*
 * Shows a short message from a string resource or text by passing it straight to ToastUtils.
 */
package com.lanvera.robot.spray.utils;

/**
 * 界面提示, 交给 ToastUtils 显示。
 */
public class ViewUtils {

    public static void showMessage(int resId) {
        ToastUtils.showMessage(resId);
    }

    public static void showMessage(String message) {
        ToastUtils.showMessage(message);
    }
}
