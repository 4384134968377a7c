/*
 * Keeps one LoadingDialog for the whole app in static fields, tied to the Context it was built
 * with.
 */
package com.lanvera.robot.spray.utils;

import android.content.Context;

import com.lanvera.robot.spray.widget.LoadingDialog;

/**
 * 全局共用一个加载框: showDialog 在给定界面上显示 (界面换了就重建), hideDialog 关闭。
 */
public class LoadingDialogUtils {

    private static LoadingDialog mLoadingDialog;
    private static Context mOwner;

    public static void showDialog(Context context) {
        showDialog(context, null);
    }

    /**
     * @param msg 提示文字, 为 null 时用布局中的默认文字
     */
    public static void showDialog(Context context, String msg) {
        if (context == null) {
            return;
        }
        // A dialog built for another screen is dismissed and rebuilt for this one, while the same
        // Context reuses it and only updates the text.
        if (mLoadingDialog == null || mOwner != context) {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            mLoadingDialog = new LoadingDialog(context);
            mOwner = context;
        }
        if (msg != null) {
            mLoadingDialog.setMessage(msg);
        }
        // Skipping show when the dialog is already visible lets repeated calls just change the
        // message.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * The context argument is not used; whichever dialog is current is closed.
     */
    public static void hideDialog(Context context) {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public static LoadingDialog getLoadingDialog() {
        return mLoadingDialog;
    }
}
