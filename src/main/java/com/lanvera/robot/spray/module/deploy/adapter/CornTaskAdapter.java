/*
 * Shows scheduled tasks as list rows through a quick-adapter base class, filling one row per task
 * in convert. Each row shows the start time converted from UTC to local time, the loop count, how
 * often the task repeats, which areas it covers and an on/off switch. setDatas changes the list
 * the base adapter already holds instead of handing it a new one. Clicks on a row's switch go to a
 * MyOnCheckedChangeListener with the row's position, so the caller must register one through
 * setOnCheckedChangeListener.
 */
package com.lanvera.robot.spray.module.deploy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.RobotShowManager;
import com.lanvera.robot.spray.module.deploy.entity.AllCornTaskResultEntity;
import com.lanvera.robot.spray.utils.TimeUtils;
import com.lanvera.robot.spray.widget.CommonSwitch;
import com.lanvera.robot.spray.widget.recyclerview.BaseQuickAdapter;
import com.lanvera.robot.spray.widget.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * @Description: 调度任务选择
 */
public class CornTaskAdapter extends BaseQuickAdapter<AllCornTaskResultEntity.CronTasksBean, BaseViewHolder> {
    /**
     * mDatas is the same list given to the base adapter. setDatas replaces its contents in place,
     * so the base adapter's data changes with it.
     */
    private List<AllCornTaskResultEntity.CronTasksBean> mDatas;
    private Context mContext;

    /**
     * The list reference is passed to the base class and also kept in mDatas, so both see the same
     * list object.
     */
    public CornTaskAdapter(Context context, int layoutResId, List<AllCornTaskResultEntity.CronTasksBean> dataList) {
        super(layoutResId, dataList);
        this.mDatas = dataList;
        this.mContext = context;
    }

    /**
     * The contents of mDatas are replaced in place. convert binds items from the base adapter's own
     * list, which is mDatas, so the rows redrawn by notifyDataSetChanged show the new data.
     */
    public void setDatas(List<AllCornTaskResultEntity.CronTasksBean> datas) {
        // When the caller passes the adapter's own list, clearing first would empty the source
        // before addAll, so the copy is skipped and only the refresh runs; a null argument leaves
        // the list empty.
        if (this.mDatas != datas) {
            this.mDatas.clear();
            if (datas != null) {
                this.mDatas.addAll(datas);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Set by the caller; the switch click handler in convert calls it with the row position.
     */
    private MyOnCheckedChangeListener mOnCheckedChangeListener;

    public void setOnCheckedChangeListener(MyOnCheckedChangeListener onCheckedChangeListener) {
        this.mOnCheckedChangeListener = onCheckedChangeListener;
    }

    public interface MyOnCheckedChangeListener {
        void onCheckedChanged(int position);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllCornTaskResultEntity.CronTasksBean cronTasksBean) {
        TextView tvDisArea = helper.getView(R.id.tv_disarea);
        TextView tvNum = helper.getView(R.id.tv_num);
        TextView tvDisaTimes = helper.getView(R.id.tv_disa_times);
        // Builds the text as the loop label, a space, the count, a space and the unit label.
        tvNum.setText(mContext.getString(R.string.string_loop) + " " + cronTasksBean.getLoop_counts() + " " + mContext.getString(R.string.times));


        // A task with cron_status 0 shows its area text in grey; any other status shows it in red.
        if (cronTasksBean.getCron_status() == 0) {
            tvDisArea.setTextColor(mContext.getResources().getColor(R.color.color_black_8a));
        } else {
            tvDisArea.setTextColor(mContext.getResources().getColor(R.color.color_E02020));
        }


        int hour = cronTasksBean.getHour();
        int minutes = cronTasksBean.getMinute();
        String mHour = String.valueOf(hour);
        String mMinute = String.valueOf(minutes);
        // Pads single-digit values, e.g. hour 7 and minute 5 become "07" and "05", so the string
        // sent to utc2Local has two-digit fields.
        if (mHour.length() < 2) {
            mHour = "0" + mHour;
        }
        if (mMinute.length() < 2) {
            mMinute = "0" + mMinute;
        }
        // Task time is stored in UTC; build today's timestamp and convert it to local time
        String curTimeString = TimeUtils.getCurTimeString();
        String[] split = curTimeString.split(" ");
        // Relies on getCurTimeString having a space between date and time and two colons in the
        // time; the seconds are taken from the current time. For 07:05 the string is today's date
        // plus " 07:05:" plus the current seconds.
        String s = TimeUtils.utc2Local(split[0] + " " + mHour + ":" + mMinute + ":" + curTimeString.split(" ")[1].split(":")[2]);
        String[] split1 = s.split(" ");
        // The converted string is split the same way, and the first two time fields become the
        // hour and minute shown.
        String[] split2 = split1[1].split(":");


        String stringMHour = split2[0];
        String stringMMinute = split2[1];

        if (stringMHour.length() < 2) {
            stringMHour = "0" + stringMHour;
        }

        if (stringMMinute.length() < 2) {
            stringMMinute = "0" + stringMMinute;
        }

        // After the padding above both parts are non-empty, so the "00:00" fallback is only
        // reached if a split field is empty and padding is skipped.
        if (!TextUtils.isEmpty(stringMHour) && !TextUtils.isEmpty(stringMMinute)) {
            helper.setText(R.id.tv_task_name, stringMHour + ":" + stringMMinute);
        } else {
            helper.setText(R.id.tv_task_name, "00:00");
        }

        // Repeat types are told apart only when isVersionUpThree_One is true: 1 is every day, 2 is
        // once, 3 is a list of workdays, and any other value shows every day. Otherwise every task
        // shows every day.
        if (RobotShowManager.isVersionUpThree_One()) {
            if (cronTasksBean.getCron_type() == 1) {
                tvDisaTimes.setText(R.string.string_everyday);
            } else if (cronTasksBean.getCron_type() == 2) {
                tvDisaTimes.setText(R.string.string_onlyone);
            } else if (cronTasksBean.getCron_type() == 3) {
                // The workday value's string form has its brackets removed and commas changed to
                // "、"; a list printing as "[1, 3]" shows as "1、 3".
                tvDisaTimes.setText(cronTasksBean.getWorkday_detail().toString().replace("[", "").replace("]", "").replaceAll(",", "、"));
            } else {
                tvDisaTimes.setText(R.string.string_everyday);
            }
        } else {
            tvDisaTimes.setText(R.string.string_everyday);
        }

        // is_check_all 1 shows all areas, 2 shows all points, and any other value lists the task's
        // area names, formatted like the workdays.
        if (cronTasksBean.getIs_check_all() == 1) {
            tvDisArea.setText(R.string.sstring_all_area);
        } else if (cronTasksBean.getIs_check_all() == 2) {
            tvDisArea.setText(R.string.all_point);
        } else {
            tvDisArea.setText(cronTasksBean.getDisinfect_area_names().toString().replace("[", "").replace("]", "").replaceAll(",", "、"));
        }


        CommonSwitch cs = helper.itemView.findViewById(R.id.switch_task);
        // Clears any checked-change listener left on a recycled switch before its state is set
        // from the data, so setting that state does not reach that listener.
        cs.setOnCheckedChangeListener(null);
        // The switch is on only when is_active is exactly 1.
        cs.setChecked(cronTasksBean.getIs_active() == 1);
        cs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at click time, so the position reported matches the
                // row's current place in the list.
                mOnCheckedChangeListener.onCheckedChanged(helper.getAdapterPosition());

            }
        });
        cs.setListener(
                () -> {
                    return true;
                });
    }


}
