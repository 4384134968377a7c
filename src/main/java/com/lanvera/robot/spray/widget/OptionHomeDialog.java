package com.lanvera.robot.spray.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.lanvera.robot.spray.R;

/**
 * The same custom-body dialog as OptionResultDialog, shown as a full-width sheet at the bottom of
 * the screen (choices such as work / recharge, the firmware download progress).
 */
public class OptionHomeDialog extends OptionResultDialog {

    public OptionHomeDialog(Context context) {
        super(context);
        // Replaces the background of the content frame that comes from the parent layout.
        mContentParent.setBackgroundResource(R.drawable.bg_option_dialog_bottom);
    }

    @Override
    public void show() {
        // Gravity and size are set after show(). The full width here replaces the parent's 85%
        // width.
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
