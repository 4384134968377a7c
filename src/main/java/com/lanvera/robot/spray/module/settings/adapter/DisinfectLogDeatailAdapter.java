/*
 * Binds the per-area steps of one disinfection task log. Each row shows the area name and status
 * detail, and the log_status code picks the icon and text color. Codes 0 to 3 use the black_de
 * text color with a not-complete, working or complete icon. Code 4 and every other value use the
 * error icon with the color_f38d00 color.
 */
package com.lanvera.robot.spray.module.settings.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.module.settings.entity.DisinfectLogResultEntity;
import com.lanvera.robot.spray.widget.recyclerview.BaseQuickAdapter;
import com.lanvera.robot.spray.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class DisinfectLogDeatailAdapter extends BaseQuickAdapter<DisinfectLogResultEntity.TaskLogsBean.LogParticularsBean, BaseViewHolder> {

    public DisinfectLogDeatailAdapter(int layoutResId, List<DisinfectLogResultEntity.TaskLogsBean.LogParticularsBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder viewHolder, DisinfectLogResultEntity.TaskLogsBean.LogParticularsBean logParticulas) {

        ImageView ig_log_detail = (ImageView) viewHolder.getView(R.id.ig_log_detail);
        TextView tv_log_detail = (TextView) viewHolder.getView(R.id.tv_log_detail);

        tv_log_detail.setText(logParticulas.getArea_name()+"-"+logParticulas.getLog_status_detail());

        // Both the icon and the color are set in every branch because rows are recycled and would
        // otherwise keep the previous item's look.
        if(logParticulas.getLog_status() == 0){// 未完成
            ig_log_detail.setImageResource(R.mipmap.ic_log_no_complete);
            tv_log_detail.setTextColor(mContext.getResources().getColor(R.color.black_de));
        }else if(logParticulas.getLog_status() == 1){

            ig_log_detail.setImageResource(R.mipmap.ic_log_working);
            tv_log_detail.setTextColor(mContext.getResources().getColor(R.color.black_de));
        }else if(logParticulas.getLog_status() == 2){

            ig_log_detail.setImageResource(R.mipmap.ic_log_working);
            tv_log_detail.setTextColor(mContext.getResources().getColor(R.color.black_de));
        }else if(logParticulas.getLog_status() == 3){// 已完成
            tv_log_detail.setTextColor(mContext.getResources().getColor(R.color.black_de));
            ig_log_detail.setImageResource(R.mipmap.ic_log_complete);
        }else if(logParticulas.getLog_status() == 4){// 区域错误

            ig_log_detail.setImageResource(R.mipmap.ic_log_error);
            tv_log_detail.setTextColor(mContext.getResources().getColor(R.color.color_f38d00));
        }else{//（ > 4 ）错误
            ig_log_detail.setImageResource(R.mipmap.ic_log_error);
            tv_log_detail.setTextColor(mContext.getResources().getColor(R.color.color_f38d00));
        }
    }

}
