package com.lanvera.robot.spray.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanvera.robot.spray.R;

/**
 * Material style dialog built by chained setters: title, message or a custom body, and up to two
 * buttons. A button only shows once it has been set; its listener decides whether to dismiss.
 * The dialog and its views exist from construction, so getCustomView works before and after
 * show(), and a dialog can be set up again and shown again.
 */
public class OptionMaterialDialog {

    private final Context mContext;
    private final Dialog mDialog;
    private final TextView mTitleView;
    private final View mMessageScroll;
    private final TextView mMessageView;
    private final FrameLayout mContentParent;
    private final TextView mPositiveButton;
    private final TextView mNegativeButton;
    private View mCustomView;

    public OptionMaterialDialog(Context context) {
        mContext = context;
        mDialog = new Dialog(context, R.style.OptionDialogStyle);
        View root = LayoutInflater.from(mDialog.getContext()).inflate(R.layout.layout_option_material_dialog, null);
        mTitleView = root.findViewById(R.id.tv_option_dialog_title);
        mMessageScroll = root.findViewById(R.id.sv_option_dialog_message);
        mMessageView = root.findViewById(R.id.tv_option_dialog_message);
        mContentParent = root.findViewById(R.id.fl_option_dialog_content);
        mPositiveButton = root.findViewById(R.id.tv_option_dialog_positive);
        mNegativeButton = root.findViewById(R.id.tv_option_dialog_negative);
        mDialog.setContentView(root);
    }

    public OptionMaterialDialog setTitle(int resId) {
        return setTitle(mContext.getString(resId));
    }

    public OptionMaterialDialog setTitle(String title) {
        mTitleView.setText(title);
        mTitleView.setVisibility(View.VISIBLE);
        return this;
    }

    public OptionMaterialDialog setTitleTextColor(int colorRes) {
        mTitleView.setTextColor(ContextCompat.getColor(mContext, colorRes));
        return this;
    }

    public OptionMaterialDialog setMessage(int resId) {
        return setMessage(mContext.getString(resId));
    }

    public OptionMaterialDialog setMessage(String message) {
        mMessageView.setText(message);
        mMessageScroll.setVisibility(View.VISIBLE);
        return this;
    }

    public OptionMaterialDialog setPositiveButton(String text, View.OnClickListener listener) {
        mPositiveButton.setText(text);
        mPositiveButton.setOnClickListener(listener);
        mPositiveButton.setVisibility(View.VISIBLE);
        return this;
    }

    public OptionMaterialDialog setNegativeButton(String text, View.OnClickListener listener) {
        mNegativeButton.setText(text);
        mNegativeButton.setOnClickListener(listener);
        mNegativeButton.setVisibility(View.VISIBLE);
        return this;
    }

    public OptionMaterialDialog setPositiveButtonTextColor(int colorRes) {
        mPositiveButton.setTextColor(ContextCompat.getColor(mContext, colorRes));
        return this;
    }

    public OptionMaterialDialog setNegativeButtonTextColor(int colorRes) {
        mNegativeButton.setTextColor(ContextCompat.getColor(mContext, colorRes));
        return this;
    }

    /**
     * 自定义内容：替换上一次设置的内容布局
     */
    public OptionMaterialDialog setContentView(int layoutResId) {
        mContentParent.removeAllViews();
        mCustomView = LayoutInflater.from(mDialog.getContext()).inflate(layoutResId, mContentParent, false);
        mContentParent.addView(mCustomView);
        mContentParent.setVisibility(View.VISIBLE);
        return this;
    }

    public OptionMaterialDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public OptionMaterialDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mDialog.setOnDismissListener(listener);
        return this;
    }

    /**
     * A view of the custom body set by setContentView, or null when there is none.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getCustomView(int id) {
        if (mCustomView == null) {
            return null;
        }
        return (T) mCustomView.findViewById(id);
    }

    public void show() {
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window != null) {
            DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
            window.setLayout((int) (metrics.widthPixels * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public boolean isShow() {
        return isShowing();
    }
}
