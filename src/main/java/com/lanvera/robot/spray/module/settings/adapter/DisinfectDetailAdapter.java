/*
 * Shows the error entries of a disinfection record, one row each, where every item is a list whose
 * first string is a Unix time in seconds and whose second is the message. convert formats that
 * time as a local HH:mm clock reading and puts it before the message. When the list or either
 * value is null, it clears the row instead.
 */
package com.lanvera.robot.spray.module.settings.adapter;

import android.widget.TextView;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.widget.recyclerview.BaseQuickAdapter;
import com.lanvera.robot.spray.widget.recyclerview.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class DisinfectDetailAdapter extends BaseQuickAdapter<ArrayList<String>, BaseViewHolder> {

    public DisinfectDetailAdapter(int layoutResId, List<ArrayList<String>> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ArrayList<String> arrayList) {

        TextView tv_error_msg = (TextView) viewHolder.getView(R.id.tv_error_msg);

        String time_error_msg = "";
        if (arrayList == null || arrayList.get(0) == null || arrayList.get(1) == null) {// 判断时间以及错误信息是否为空

            tv_error_msg.setText(time_error_msg);
            return;
        }

        String time = arrayList.get(0);

        // The time string must parse as an int; it is widened to a long so the multiply by 1000
        // below runs in long arithmetic.
        Long errorTimeSeconds = Long.valueOf(Integer.parseInt(time));

        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdr.setTimeZone(TimeZone.getDefault());
        // Seconds are multiplied by 1000 because Date takes milliseconds, and the default time
        // zone makes the clock match the device's local time.
        String date = sdr.format(new Date(errorTimeSeconds * 1000));
        String year = date.split(" ")[0].split("-")[0];//年
        String month = date.split(" ")[0].split("-")[1];//月
        String day = date.split(" ")[0].split("-")[2];//日
        String hour = date.split(" ")[1].split(":")[0];//时
        String minute = date.split(" ")[1].split(":")[1];//分

        hour = hour.length() < 2 ? "0" + hour : hour;
        minute = minute.length() < 2 ? "0" + minute : minute;

        String currentTime = hour + ":" + minute;

        tv_error_msg.setText(currentTime + " " + arrayList.get(1));// [时间] + [错误信息]
    }

}
