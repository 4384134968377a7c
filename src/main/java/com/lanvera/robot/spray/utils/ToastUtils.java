/*
 * Shows short toasts through one shared Toast held in a static field, so a new message replaces
 * the text of the toast on screen instead of queuing another. The shared-toast methods build it on
 * first use with the application context, then only reset its text and duration before show().
 * show(Context, String) bypasses the shared toast.
 */
package com.lanvera.robot.spray.utils;

import android.content.Context;
import android.widget.Toast;

import com.lanvera.robot.spray.NaviApplication;

public class ToastUtils {
    /**
     * Stays null until the first shared-toast call; after that, every showMessage and
     * show2sMessage call reuses it.
     */
    private static Toast mToast;

    private ToastUtils() {
    }


    public static void showMessage(String message) {
        if (mToast == null) {
            mToast = Toast.makeText(NaviApplication.getContext(), message, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(message);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    /**
     * Identical to showMessage; LENGTH_SHORT is the 2-second duration.
     */
    public static void show2sMessage(String message) {
        if (mToast == null) {
            mToast = Toast.makeText(NaviApplication.getContext(), message, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(message);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    /**
     * Makes a separate toast each time and does not keep it in mToast, so later calls cannot
     * replace it.
     */
    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
    public static void showMessage(int stringId) {

        if (mToast == null) {
            mToast = Toast.makeText(NaviApplication.getContext(), stringId, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(stringId);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }


}
