/*
 * Shows run log lines, one row per TaskLogsBean, as a local HH:mm time, the log text and a
 * background picked by severity level. The timestamp string is parsed as a decimal number of
 * seconds and truncated, so a value with a fraction still formats. An empty or null timestamp
 * shows "--:--" instead.
 */
package com.lanvera.robot.spray.module.settings.adapter;

import android.text.TextUtils;
import android.view.View;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.module.main.entity.RunLogResultEntity;
import com.lanvera.robot.spray.widget.recyclerview.BaseQuickAdapter;
import com.lanvera.robot.spray.widget.recyclerview.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class RunLogAdapter extends BaseQuickAdapter<RunLogResultEntity.TaskLogsBean, BaseViewHolder> {

    private List<RunLogResultEntity.TaskLogsBean> mDataList;
    public RunLogAdapter(int layoutResId, List<RunLogResultEntity.TaskLogsBean> data) {
        super(layoutResId, data);
        mDataList = data;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, RunLogResultEntity.TaskLogsBean runLog) {
        String create_time_str = runLog.getTimestamp();
        String hour =  "--";
        String minute = "--";
        Long create_time;
        if(!TextUtils.isEmpty(create_time_str)){
         // Double parsing accepts forms such as "125.9", which truncates to 125 seconds before the
         // multiply by 1000 for Date's milliseconds.
         create_time = Double.valueOf(create_time_str).longValue();
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdr.setTimeZone(TimeZone.getDefault());
        String date = sdr.format(new Date(create_time * 1000));
        String year = date.split(" ")[0].split("-")[0];//年
        String month = date.split(" ")[0].split("-")[1];//月
        String day = date.split(" ")[0].split("-")[2];//日
         hour = date.split(" ")[1].split(":")[0];//时
        String minute1 = date.split(" ")[1].split(":")[1];//分
         hour = hour.length() < 2 ? "0" + hour : hour;
        minute = minute1.length() < 2 ? "0" + minute1 : minute1;
        }
        String currentTime = hour + ":" + minute;

        viewHolder.setText(R.id.tv_create_time,
                currentTime);

        viewHolder.setText(R.id.tv_log_statue, runLog.getContent());
        // Level 3 gets the warning background and level 4 the error background. Level 1, level 2
        // and every other level use the white one. Each branch sets the background so that
        // recycled rows lose the previous level's color.
        if(runLog.getLevel() == 1){
            View view = viewHolder.itemView.findViewById(R.id.cl_run_log);
            view.setBackgroundResource(R.drawable.runlog_white);
        }else if(runLog.getLevel() ==3){
            View view =viewHolder.itemView.findViewById(R.id.cl_run_log);
            view.setBackgroundResource(R.drawable.log_level_warn);
        }else if(runLog.getLevel() ==4){
            View view =viewHolder.itemView.findViewById(R.id.cl_run_log);
            view.setBackgroundResource(R.drawable.log_level_error);
        }else{
            View view =viewHolder.itemView.findViewById(R.id.cl_run_log);
            view.setBackgroundResource(R.drawable.runlog_white);
        }



    }

}
