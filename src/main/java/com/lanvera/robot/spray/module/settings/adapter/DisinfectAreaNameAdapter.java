/*
 * Lists the per-area entries of a task log, binding each LogParticularsBean into one row as its
 * area name and status detail joined by a hyphen.
 */
package com.lanvera.robot.spray.module.settings.adapter;

import android.widget.TextView;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.module.settings.entity.TaskLogDetailEntity;
import com.lanvera.robot.spray.widget.recyclerview.BaseQuickAdapter;
import com.lanvera.robot.spray.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class DisinfectAreaNameAdapter extends BaseQuickAdapter<TaskLogDetailEntity.DataBean.LogParticularsBean, BaseViewHolder> {

    public DisinfectAreaNameAdapter(int layoutResId, List<TaskLogDetailEntity.DataBean.LogParticularsBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder viewHolder, TaskLogDetailEntity.DataBean.LogParticularsBean logParticularsBean) {

        TextView tv_log_detail = (TextView) viewHolder.getView(R.id.tv_log_detail);
        // For area name "A1" and status detail "done", the row reads "A1-done".
        tv_log_detail.setText(logParticularsBean.getArea_name()+"-"+logParticularsBean.getLog_status_detailX());


    }
}
