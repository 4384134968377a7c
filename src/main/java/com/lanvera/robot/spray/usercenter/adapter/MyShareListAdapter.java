/*
 * Fills each row of a robot list with the robot's name and a line saying how many users the robot
 * is shared with. That line is built from two string resources around the size of
 * getRobot_users().
 */
package com.lanvera.robot.spray.usercenter.adapter;

import android.widget.TextView;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.usercenter.entity.RobotListEntity;
import com.lanvera.robot.spray.widget.recyclerview.BaseQuickAdapter;
import com.lanvera.robot.spray.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class MyShareListAdapter extends BaseQuickAdapter<RobotListEntity.RobotEntity, BaseViewHolder> {
    public MyShareListAdapter(int layoutResId, List<RobotListEntity.RobotEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RobotListEntity.RobotEntity item) {
        TextView tvRobotName = helper.getView(R.id.tv_robotname);
        TextView tvRobotShare = helper.getView(R.id.tv_share_num);
        // With three users the share view reads the shared-to string, a space, 3, a space and the
        // people string.
        tvRobotName.setText(item.getName());
        // A null getRobot_users() counts as 0 people; an empty list shows 0 people, for example "<shared
        // to> 0 <people>".
        tvRobotShare.setText(mContext.getString(R.string.string_did_shared_to)+" "+(item.getRobot_users() == null ? 0 : item.getRobot_users().size())+" "+mContext.getString(R.string.string_peoples));

    }
}
