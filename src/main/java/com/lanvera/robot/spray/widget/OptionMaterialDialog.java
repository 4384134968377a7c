package com.lanvera.robot.spray.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanvera.robot.spray.R;

/**
 * Material style dialog built by chained setters: title, message or a custom body, and up to two
 * buttons. A button only shows once it has been set; its listener decides whether to dismiss.
 * The dialog and its views exist from construction, so getCustomView works before and after
 * show(), and a dialog can be set up again and shown again.
 */
public class OptionMaterialDialog extends OptionResultDialog {

    private final TextView mTitleView;
    private final View mMessageScroll;
    private final TextView mMessageView;
    private final TextView mPositiveButton;
    private final TextView mNegativeButton;

    public OptionMaterialDialog(Context context) {
        super(context, R.layout.layout_option_material_dialog, R.id.fl_option_dialog_content);
        // Each id must exist in layout_option_material_dialog. Otherwise the field is null and its
        // setter throws.
        mTitleView = mDialog.findViewById(R.id.tv_option_dialog_title);
        mMessageScroll = mDialog.findViewById(R.id.sv_option_dialog_message);
        mMessageView = mDialog.findViewById(R.id.tv_option_dialog_message);
        mPositiveButton = mDialog.findViewById(R.id.tv_option_dialog_positive);
        mNegativeButton = mDialog.findViewById(R.id.tv_option_dialog_negative);
    }

    public OptionMaterialDialog setTitle(int resId) {
        // An unknown id throws Resources.NotFoundException.
        return setTitle(mContext.getString(resId));
    }

    public OptionMaterialDialog setTitle(String title) {
        // The setter makes the title visible, and nothing here hides it again, so a reused dialog
        // keeps its earlier title.
        mTitleView.setText(title);
        mTitleView.setVisibility(View.VISIBLE);
        return this;
    }

    public OptionMaterialDialog setTitleTextColor(int colorRes) {
        // colorRes is a color resource id, not a color value.
        mTitleView.setTextColor(ContextCompat.getColor(mContext, colorRes));
        return this;
    }

    public OptionMaterialDialog setMessage(int resId) {
        return setMessage(mContext.getString(resId));
    }

    public OptionMaterialDialog setMessage(String message) {
        mMessageView.setText(message);
        // Like the title, the message stays visible on later reuse.
        mMessageScroll.setVisibility(View.VISIBLE);
        return this;
    }

    public OptionMaterialDialog setPositiveButton(String text, View.OnClickListener listener) {
        mPositiveButton.setText(text);
        // The listener replaces any earlier one. A click does not close the dialog by itself, so
        // the listener must call dismiss when it should close.
        mPositiveButton.setOnClickListener(listener);
        mPositiveButton.setVisibility(View.VISIBLE);
        return this;
    }

    public OptionMaterialDialog setNegativeButton(String text, View.OnClickListener listener) {
        mNegativeButton.setText(text);
        // Same rules as the positive button.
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

    // These overrides only return this class, so a chain of calls can go on with its setters
    @Override
    public OptionMaterialDialog setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        return this;
    }

    @Override
    public OptionMaterialDialog setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        return this;
    }

    @Override
    public OptionMaterialDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
        return this;
    }

    public boolean isShow() {
        // Same as isShowing, under another name.
        return isShowing();
    }
}
