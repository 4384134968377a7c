package com.lanvera.robot.spray.module.deploy.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.module.deploy.entity.WeekListEntity;
import com.lanvera.robot.spray.widget.recyclerview.BaseQuickAdapter;
import com.lanvera.robot.spray.widget.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * Weekday rows of the repeat setting: a day is checked while its id is in checkWeekIds. The list
 * is the caller's own, so the ids it toggles are the ones shown.
 */
public class WeekListAdapter extends BaseQuickAdapter<WeekListEntity, BaseViewHolder> {
    private List<String> checkWeekIds;

    public WeekListAdapter(int layoutResId, List<WeekListEntity> data, List<String> checkWeekIds) {
        super(layoutResId, data);
        // The list is kept by reference, so the caller's changes show on the next bind.
        this.checkWeekIds = checkWeekIds;
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekListEntity item) {
        // The check state is set on every bind because rows are reused. A reused row would
        // otherwise keep another day's state.
        CheckBox checkBox = helper.getView(R.id.ig_check);
        // ids are kept as strings, e.g. "3" for Wednesday
        checkBox.setChecked(checkWeekIds.contains("" + item.getId()));
        TextView tv_area_name = helper.getView(R.id.tv_area_name);
        tv_area_name.setText(item.getName());
    }
}
