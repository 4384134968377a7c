/*
 * Renders disinfection task logs, one row per TaskLogsBean, with the start clock time, a duration,
 * the task type and a status icon. A finished task's duration is completion minus creation time.
 * An unfinished task is measured against a robot clock value that callers push in with
 * setRobotCurrentTimestamp, so that call should come before rows are bound or refreshed. Status
 * codes fall into running, success and failure ranges that also decide whether the status text and
 * bottom view show.
 */
package com.lanvera.robot.spray.module.settings.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.module.settings.entity.DisinfectLogResultEntity;
import com.lanvera.robot.spray.widget.recyclerview.BaseQuickAdapter;
import com.lanvera.robot.spray.widget.recyclerview.BaseViewHolder;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class DisinfectLogAdapter extends BaseQuickAdapter<DisinfectLogResultEntity.TaskLogsBean, BaseViewHolder> {

    /**
     * Reference to the list last passed to the constructor or to setDatas.
     */
    private List<DisinfectLogResultEntity.TaskLogsBean> mDataList;
    /**
     * Robot clock in seconds, used as "now" for unfinished tasks; it stays 0 until
     * setRobotCurrentTimestamp is called.
     */
    private int robot_current_timestamp;

    public DisinfectLogAdapter(int layoutResId, List<DisinfectLogResultEntity.TaskLogsBean> data) {
        super(layoutResId, data);
        mDataList = data;
    }

    /**
     * Does not refresh anything by itself; rows already bound keep their old elapsed text until
     * they are bound again.
     */
    public void setRobotCurrentTimestamp(int robot_current_timestamp) {
        this.robot_current_timestamp = robot_current_timestamp;
    }

    /**
     * setNewData hands the list to the base adapter, and mDataList is pointed at the same list so
     * both stay in step.
     */
    public void setDatas(List<DisinfectLogResultEntity.TaskLogsBean> datas) {
        mDataList = datas;
        setNewData(datas);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, DisinfectLogResultEntity.TaskLogsBean disinfectLog) {
        disinfectLog.getLog_type();
        String tasklog_type_detail = disinfectLog.getTasklog_type_detail();
        String log_status_detail = disinfectLog.getLog_status_detail();
        String complete_time_detail = disinfectLog.getComplete_time_detail();
        View view_btm = viewHolder.getView(R.id.view_btm);

        // create_time is in seconds; it is widened to long before the multiply by 1000 for Date's
        // milliseconds.
        Long create_time = Long.valueOf(disinfectLog.getCreate_time());
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdr.setTimeZone(TimeZone.getDefault());
        String date = sdr.format(new Date(create_time * 1000));
        String year = date.split(" ")[0].split("-")[0];//年
        String month = date.split(" ")[0].split("-")[1];//月
        String day = date.split(" ")[0].split("-")[2];//日
        String hour = date.split(" ")[1].split(":")[0];//时
        String minute = date.split(" ")[1].split(":")[1];//分
        hour = hour.length() < 2 ? "0" + hour : hour;
        minute = minute.length() < 2 ? "0" + minute : minute;
        String currentTime = hour + ":" + minute;

        viewHolder.setText(R.id.tv_create_time,
                currentTime);

        String delay_time = "";

        // An empty completion detail marks the task as still open, so elapsed time runs from
        // creation up to the robot's current clock.
        if (TextUtils.isEmpty(complete_time_detail)) {
            int delay_time_timestamp = robot_current_timestamp - disinfectLog.getCreate_time();
            // Seconds are split into hours, leftover minutes and leftover seconds. For example,
            // 3725 gives 1 h, 2 min, 5 s, shown as hours and minutes only, while 125 gives 0 h and
            // is shown as 2 min 5 s.
            int time_hours = delay_time_timestamp / 60 / 60;
            int rest_timestamp = delay_time_timestamp - time_hours * 60 * 60;
            int time_min = rest_timestamp / 60;
            int time_sec = rest_timestamp - time_min * 60;
            if (time_hours != 0) {
                delay_time = time_hours + mContext.getString(R.string.hour) + time_min + mContext.getString(R.string.minute);
            } else {
                delay_time = time_min + mContext.getString(R.string.minute) + time_sec + mContext.getString(R.string.second);
            }
        } else {
            int complete_timestamp = disinfectLog.getComplete_time() - disinfectLog.getCreate_time();// 完成所需时长
            int time_hours = complete_timestamp / 60 / 60;
            int rest_timestamp = complete_timestamp - time_hours * 60 * 60;
            int time_min = rest_timestamp / 60;
            int time_sec = rest_timestamp - time_min * 60;
            if (time_hours != 0) {
                delay_time = time_hours + mContext.getString(R.string.hour) + time_min + mContext.getString(R.string.minute);
            } else {
                delay_time = time_min + mContext.getString(R.string.minute) + time_sec + mContext.getString(R.string.second);
            }
        }

        viewHolder.setText(R.id.tv_delay_time,
                delay_time);

        TextView tv_log_statue = (TextView) viewHolder.itemView.findViewById(R.id.tv_log_statue);
        TextView tv_log_type = (TextView) viewHolder.itemView.findViewById(R.id.tv_log_type);
        tv_log_type.setText(tasklog_type_detail);

        ImageView iv_log_statue = (ImageView) viewHolder.itemView.findViewById(R.id.iv_log_statue);
        // Status 20 to 29 counts as success: the status text and bottom view are hidden and a
        // static success icon is shown.
        if(disinfectLog.getLog_status() >= 20 && disinfectLog.getLog_status() < 30){
            view_btm.setVisibility(View.GONE);
            tv_log_statue.setVisibility(View.GONE);
            iv_log_statue.setImageResource(R.drawable.ic_success);
        }else if(disinfectLog.getLog_status() < 20){
            view_btm.setVisibility(View.VISIBLE);
            tv_log_statue.setVisibility(View.VISIBLE);
            tv_log_statue.setText(log_status_detail);

            Glide.with(mContext).asGif().load(R.drawable.ic_running).into(iv_log_statue);
        }else{
            view_btm.setVisibility(View.VISIBLE);
            tv_log_statue.setVisibility(View.VISIBLE);
            tv_log_statue.setText(log_status_detail);
            iv_log_statue.setImageResource(R.drawable.ic_failed);
        }
    }

}
