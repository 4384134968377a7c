/*
 * Small view helpers: screen size in pixels from the display metrics, where to place a popup
 * beside an anchor view, and hiding the soft keyboard.
 */
package com.lanvera.robot.spray.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * 屏幕尺寸、弹窗位置与软键盘工具。
 */
public class ScreenUtils {

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * 计算弹窗位置 {x, y}: 靠屏幕右边, 锚点下方空间不够时显示在锚点上方
     */
    public static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int[] windowPos = new int[2];
        final int[] anchorLoc = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        final int screenHeight = getScreenHeight(anchorView.getContext());
        final int screenWidth = getScreenWidth(anchorView.getContext());
        // Measuring with UNSPECIFIED gives the popup's natural size before it is shown, and that
        // size decides both the flip and the x offset.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final int popupHeight = contentView.getMeasuredHeight();
        final int popupWidth = contentView.getMeasuredWidth();
        // Example: a screen 1920 high with an anchor whose top is at 1700 and which is 80 high
        // leaves 140 pixels below, so a 300-pixel popup goes above at y 1400.
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < popupHeight);
        // The popup's right edge meets the screen's right edge whatever the anchor's x position.
        windowPos[0] = screenWidth - popupWidth;
        if (isNeedShowUp) {
            windowPos[1] = anchorLoc[1] - popupHeight;
        } else {
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }

    public static void hideInputMethod(View view) {
        KeyboardUtils.hideSoftInput(view);
    }
}
