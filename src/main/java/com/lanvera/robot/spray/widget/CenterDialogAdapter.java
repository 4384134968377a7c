/*
 * Adapter that shows a list of strings as picker_item_dialog rows, giving the first row a top
 * background selector, the last row a bottom one and the rest a plain one. The list is kept by
 * reference, so changes to the caller's list appear on the next refresh.
 */
package com.lanvera.robot.spray.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanvera.robot.spray.R;

import java.util.ArrayList;

public class CenterDialogAdapter extends BaseAdapter {
    // 填充数据的list
    private ArrayList<String> items;
    // 上下文
    private Context mContext;


    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public CenterDialogAdapter(Context context, ArrayList<String> items) {
        this.items = items;
        this.mContext = context;

    }

    @Override
    public int getCount() {
        // Requires a non-null list, since the constructor stores it without a check.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder mHolder;
        // A new row view is inflated once and its TextView cached in the tag; recycled views reuse
        // that holder and skip findViewById.
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.picker_item_dialog, null);
            mHolder.tv_dialog = (TextView) convertView.findViewById(R.id.tv_dialog);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        // Set on every call because a recycled view may carry another row's background. Position 0
        // is tested first, so a single-item list gets only the top background; with two items the
        // rows get top and bottom.
        if (position == 0) {
            mHolder.tv_dialog.setBackgroundResource(R.drawable.picker_item_dialog_selector_top);
        } else if (position == getCount() - 1) {
            mHolder.tv_dialog.setBackgroundResource(R.drawable.picker_item_dialog_selector_bottom);
        } else {
            mHolder.tv_dialog.setBackgroundResource(R.drawable.picker_item_dialog_selector);
        }

        mHolder.tv_dialog.setText(items.get(position));

        return convertView;
    }

    class ViewHolder {
        TextView tv_dialog;
    }

}
