/*
 * Bottom popup that shows itself as soon as it is built, dims the host activity's window, and
 * after a tap on its confirm text dismisses itself and then tells an optional listener. The
 * context must be an Activity, because it is cast and its window and decor view are used. After
 * dismissal, full window opacity comes back 290 ms later.
 */
package com.lanvera.robot.spray.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanvera.robot.spray.R;

public class InitPositioningOptionBottomDialog extends PopupWindow {
    private OnButtonClickListeren mOnButtonClickListeren;

    public void setOnButtonClickListeren(OnButtonClickListeren mOnButtonClickListeren){
        this.mOnButtonClickListeren = mOnButtonClickListeren;
    }

    public interface OnButtonClickListeren{
        public void OnButtonClick();
    }

    //弹出的窗口
    public InitPositioningOptionBottomDialog(final Context context) {
        super(context);
        final Activity activity = (Activity) context;
        //获取加载的xml文件：pipview_init_positioning.xml
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //获取popwindow的视图，指向：pipview_init_positioning.xml
        final View view = mLayoutInflater.inflate(R.layout.pipview_init_positioning, null);

        //设置弹窗
        setContentView(view);
        //设置顶头布局的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置顶头布局的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        //获取已完成初始化点控件
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        //已完成初始化点控件添加单击事件监听器
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            // Dismissing first means the callback runs with the popup closed and the opacity
            // restore already scheduled.
            @Override
            public void onClick(View v) {
                //隐藏弹窗
                dismiss();
                //声明监听器不为空
                if (mOnButtonClickListeren != null) {
                    //弹框监听器：点击按钮
                    mOnButtonClickListeren.OnButtonClick();
                }
            }
        });

        // Not focusable and ignoring outside touches, so taps outside the popup do not close it.
        setFocusable(false);
        setOutsideTouchable(false);
        //设置空背景
        setBackgroundDrawable(new BitmapDrawable());
        //设置动画，动画的样式在style内
        setAnimationStyle(R.style.Animation);
        //显示
        // 设置pipview_init_positioning.xml视图在界面底端居中显示，参数是指定view控件的父View
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //改变屏幕背景透明度
        backgroundAlpha(0.65f,activity);
        //PopupWindow消失后延时恢复屏幕背景透明度
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // new Handler() needs a Looper on the dismissing thread, so dismiss must be called
                // from a Looper thread such as the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backgroundAlpha(1.0f,activity);
                    }
                },290);
            }
        });
    }

    /**
     * @param bgAlpha 改变屏幕背景透明度
     */
    public void backgroundAlpha(float bgAlpha, Activity activity) {
        // Alpha applies to the whole activity window, so every view in it dims: 0.65 while the
        // popup shows and 1.0 after it closes.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        //range：0~1
        lp.alpha = bgAlpha;
        // Writing the attributes back is what applies the change; editing lp alone does not.
        activity.getWindow().setAttributes(lp);
    }
}
