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

import com.lanvera.robot.spray.R;

/**
 * Centered card dialog that shows only the layout given to setContentView (result icon, text and
 * the layout's own buttons). Each setContentView replaces the previous body, so one instance can
 * show one result after another.
 */
public class OptionResultDialog {

    protected final Context mContext;
    protected final Dialog mDialog;
    protected final FrameLayout mContentParent;
    private View mCustomView;

    public OptionResultDialog(Context context) {
        this(context, R.layout.layout_option_result_dialog, R.id.fl_option_result_content);
    }

    /**
     * A dialog of the layout dialogLayoutResId whose custom body goes into the FrameLayout contentId.
     */
    protected OptionResultDialog(Context context, int dialogLayoutResId, int contentId) {
        mContext = context;
        // The Dialog is created up front, so views and listeners can be set before show().
        mDialog = new Dialog(context, R.style.OptionDialogStyle);
        // Inflated with the dialog's themed context so that the style's attributes apply.
        View root = LayoutInflater.from(mDialog.getContext()).inflate(dialogLayoutResId, null);
        mContentParent = root.findViewById(contentId);
        mDialog.setContentView(root);
    }

    public OptionResultDialog setContentView(int layoutResId) {
        // Only one body at a time: the old one is removed before the new one is added.
        mContentParent.removeAllViews();
        // Passing the parent with attachToRoot false keeps the layout's own layout params; the
        // view is added on the next line.
        mCustomView = LayoutInflater.from(mDialog.getContext()).inflate(layoutResId, mContentParent, false);
        mContentParent.addView(mCustomView);
        // The content frame is shown once it has a body.
        mContentParent.setVisibility(View.VISIBLE);
        return this;
    }

    public OptionResultDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mDialog.setOnDismissListener(listener);
        return this;
    }

    public OptionResultDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * A view of the body set by setContentView, or null when none is set.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getCustomView(int id) {
        if (mCustomView == null) {
            return null;
        }
        // The cast is unchecked, so a wrong T fails with ClassCastException at the caller. An id
        // not in the body returns null.
        return (T) mCustomView.findViewById(id);
    }

    public void show() {
        // The size is set after show(). The width is 85% of the screen, e.g. 1080 px -> 918 px.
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
}
