/*
 * Shows disinfect areas as name rows with a checkbox for building a plan, and reads the picked
 * state from the checkIds list it shares with the caller.
 */
package com.lanvera.robot.spray.module.main.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.module.main.entity.GetDisinfectAreaEntity;
import com.lanvera.robot.spray.widget.recyclerview.BaseQuickAdapter;
import com.lanvera.robot.spray.widget.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * Binds the area name and sets the checkbox from the screen's picked ids, so a recycled row shows
 * its own area's state.
 */
public class CreateDisinfectPlanAdapter extends BaseQuickAdapter<GetDisinfectAreaEntity.DisinfectAreasBean, BaseViewHolder> {
    public List<GetDisinfectAreaEntity.DisinfectAreasBean> mDatas;
    /**
     * The caller's list is kept by reference, so ids the caller adds or removes take effect on the
     * next redraw. Each entry is the string form of an area id.
     */
    private List<String> checkIds;

    public CreateDisinfectPlanAdapter(int layoutResId, List<GetDisinfectAreaEntity.DisinfectAreasBean> data, List<String> checkIds) {
        super(layoutResId,data);
        this.mDatas = data;
        this.checkIds = checkIds;
    }

    @Override
    protected void convert(final BaseViewHolder holder, GetDisinfectAreaEntity.DisinfectAreasBean item) {

        final CheckBox checkBox = holder.getView(R.id.ig_check);
        // Appending an empty string makes the key match ids stored as text; an area with id 12 is
        // looked up as "12".
        checkBox.setChecked(checkIds.contains(item.getId() + ""));

        final TextView tv_area_name = holder.getView(R.id.tv_area_name);
        tv_area_name.setText(item.getName());

    }
}
