/*
 * Binds disinfect-area rows to a name label and a checkbox, where every row's checkbox follows one
 * shared flag instead of any per-item state. Callers change that flag with setAllSetecter, which
 * redraws the whole list so that all rows turn checked or unchecked together.
 */
package com.lanvera.robot.spray.module.main.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.module.main.entity.GetDisinfectAreaEntity;
import com.lanvera.robot.spray.widget.recyclerview.BaseQuickAdapter;
import com.lanvera.robot.spray.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class ChoseDisinfectAreaAdapter extends BaseQuickAdapter<GetDisinfectAreaEntity.DisinfectAreasBean, BaseViewHolder> {
    public List<GetDisinfectAreaEntity.DisinfectAreasBean> mDatas;
    private boolean isSetecter;

    public ChoseDisinfectAreaAdapter(int layoutResId,List<GetDisinfectAreaEntity.DisinfectAreasBean> data) {
        super(layoutResId,data);
        this.mDatas = data;
    }

    @Override
    protected void convert(final BaseViewHolder holder, GetDisinfectAreaEntity.DisinfectAreasBean item) {

        final CheckBox checkBox = holder.getView(R.id.ig_check);

        final TextView tv_area_name = holder.getView(R.id.tv_area_name);
        tv_area_name.setText(item.getName());
        // Both branches set the box because holders are reused, and a recycled row would otherwise
        // keep the checked state of the row it last showed.
        if(isSetecter){
            checkBox.setChecked(true);

        }else {
            checkBox.setChecked(false);

        }

    }

    public void setAllSetecter(boolean isSetecter){
        this.isSetecter = isSetecter;
        notifyDataSetChanged();
    }
}
