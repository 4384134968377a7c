/*
 * Modal loading dialog with a transparent window background, a progress spinner tinted with the
 * theme color, and a text line set through the chainable setMessage. It ignores the back key and
 * consumes touches, so it closes only when code dismisses it.
 */
package com.lanvera.robot.spray.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import com.lanvera.robot.spray.R;

public class LoadingDialog extends Dialog {

    private TextView tv_text;
    private ContentLoadingProgressBar cpb_loading;

    public LoadingDialog(Context context) {
        super(context);
        if (getWindow() == null) {
            return;
        }
        //透明窗口背景
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        //the respective xml file
        setContentView(R.layout.dialog_loadding);
        //在指定的视图id查找下获取空间TextView
        tv_text = (TextView) findViewById(R.id.tv_text);
        //在指定的视图id查找下获取空间ContentLoadingProgressBar
        cpb_loading = (ContentLoadingProgressBar) findViewById(R.id.cpb_loading);
        Drawable drawable = cpb_loading.getIndeterminateDrawable();
        // MULTIPLY multiplies each pixel by the theme color, so transparent parts of the spinner
        // drawable stay transparent.
        drawable.setColorFilter(ContextCompat.getColor(context, R.color.color_theme), PorterDuff.Mode.MULTIPLY);
        //点击外部不可取消
        setCanceledOnTouchOutside(false);
    }

    public LoadingDialog setMessage(String msg) {
        tv_text.setText(msg);
        return this;
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes every touch the window's views leave unhandled, including those
        // outside the content.
        return true;
    }

}
