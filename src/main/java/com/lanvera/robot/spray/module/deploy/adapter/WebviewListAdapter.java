package com.lanvera.robot.spray.module.deploy.adapter;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.widget.recyclerview.BaseQuickAdapter;
import com.lanvera.robot.spray.widget.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * Ids of the points in the area being edited on the map page; the delete icon of a row goes to
 * the adapter's child click listener.
 */
public class WebviewListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public WebviewListAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_point_id, item);
        // Only the delete icon is registered, so its clicks reach the adapter's child click
        // listener with the row position.
        helper.addOnClickListener(R.id.ig_delete);
    }
}
