/*
 * Shows an AlertDialog whose message, custom view and two buttons are each optional;
 * showSimpleDialog is the non-cancelable form of showDialog with no custom view.
 */
package com.lanvera.robot.spray.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lanvera.robot.spray.R;

public class DialogUtils {

    /**
     * @param mContext      上下文
     * @param titleResId    标题
     * @param messageResId  信息
     * @param contentView   view
     * @param posBtnResId   确定键文字
     * @param negBtnResId   取消键文字
     * @param posLis
     * @param negLis
     * @param isCancelAble
     */
    public static void showDialog(Context mContext, int titleResId, int messageResId, View contentView, int posBtnResId, int negBtnResId, DialogInterface.OnClickListener posLis, DialogInterface.OnClickListener negLis, boolean isCancelAble) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // A zero title id falls back to R.string.tip, so a title is always set, while a zero id
        // for the message or either button leaves that part out.
        builder.setTitle(mContext.getResources().getString(titleResId == 0 ? R.string.tip : titleResId));
        if (messageResId != 0) {
            builder.setMessage(messageResId);
        }
        if (contentView != null) {
            builder.setView(contentView);
        }
        if (posBtnResId != 0) {
            builder.setPositiveButton(posBtnResId, posLis);
        }
        if (negBtnResId != 0) {
            builder.setNegativeButton(negBtnResId, negLis);
        }
        // When false, back presses and outside touches do not dismiss the dialog, so only pressing
        // a button closes it.
        builder.setCancelable(isCancelAble);
        builder.show();
    }

    public static void showSimpleDialog(Context mContext, int titleResId, int messageResId, int posBtnResId, int negBtnResId, DialogInterface.OnClickListener posLis, DialogInterface.OnClickListener negLis) {
        // Passes no content view and makes the dialog non-cancelable.
        showDialog(mContext, titleResId, messageResId, null, posBtnResId, negBtnResId, posLis, negLis, false);
    }
}
