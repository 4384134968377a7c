/*
 * Shows each robot in the list by name and makes the row's menu icon clickable.
 */
package com.lanvera.robot.spray.usercenter.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.usercenter.entity.RobotListEntity;
import com.lanvera.robot.spray.widget.recyclerview.BaseQuickAdapter;
import com.lanvera.robot.spray.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class ShareToMeListAdapter extends BaseQuickAdapter<RobotListEntity.RobotEntity, BaseViewHolder> {
    public ShareToMeListAdapter(int layoutResId, List<RobotListEntity.RobotEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RobotListEntity.RobotEntity item) {
        TextView tvRobotName = helper.getView(R.id.tv_robotname);
        ImageView igImg = helper.getView(R.id.ig_menu);
        tvRobotName.setText(item.getName());
        // Registering the menu icon's id with the holder lets taps on the icon be reported for
        // this row through the adapter's child-click handling.
        helper.addOnClickListener(R.id.ig_menu);
    }
}
