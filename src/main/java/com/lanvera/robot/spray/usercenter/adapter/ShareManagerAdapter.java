/*
 * Shows each shared user's nickname and a masked phone number in a list row.
 */
package com.lanvera.robot.spray.usercenter.adapter;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.usercenter.entity.ShareManagerEntity;
import com.lanvera.robot.spray.widget.recyclerview.BaseQuickAdapter;
import com.lanvera.robot.spray.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class ShareManagerAdapter extends BaseQuickAdapter<ShareManagerEntity.DataBean, BaseViewHolder> {
    public ShareManagerAdapter(int layoutResId, List<ShareManagerEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareManagerEntity.DataBean item) {
        helper.setText(R.id.tv_nickname,item.getNick_name());
        // Mask the middle four digits of the phone number
        helper.setText(R.id.tv_phonenum,item.getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
    }
}
