package com.lanvera.robot.spray.module.main.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.module.main.entity.GetDisinfectAreaEntity;
import com.lanvera.robot.spray.widget.recyclerview.BaseQuickAdapter;
import com.lanvera.robot.spray.widget.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * Binds only the area name. The checkbox is looked up but never set, so it keeps whatever state
 * the recycled view already had.
 */
public class CreateDisinfectPlanAdapter extends BaseQuickAdapter<GetDisinfectAreaEntity.DisinfectAreasBean, BaseViewHolder> {
    public List<GetDisinfectAreaEntity.DisinfectAreasBean> mDatas;

    public CreateDisinfectPlanAdapter(int layoutResId, List<GetDisinfectAreaEntity.DisinfectAreasBean> data) {
        super(layoutResId,data);
        this.mDatas = data;
    }

    @Override
    protected void convert(final BaseViewHolder holder, GetDisinfectAreaEntity.DisinfectAreasBean item) {

        final CheckBox checkBox = holder.getView(R.id.ig_check);

        final TextView tv_area_name = holder.getView(R.id.tv_area_name);
        tv_area_name.setText(item.getName());

    }
}
