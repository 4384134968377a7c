/*
 * Binds disinfect-area rows to a name and a checkbox whose state comes from one of two sources:
 * the caller's list of picked ids, or a single select-all flag. Until setAllSetecter is called
 * with isClickAll true, a row is checked only if its id, as a string, appears in checkIds. Once
 * that call is made, every row follows isSetecter and the whole list is redrawn.
 */
package com.lanvera.robot.spray.module.main.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.module.main.entity.GetDisinfectAreaEntity;
import com.lanvera.robot.spray.widget.recyclerview.BaseQuickAdapter;
import com.lanvera.robot.spray.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class CreateCornTaskAdapter extends BaseQuickAdapter<GetDisinfectAreaEntity.DisinfectAreasBean, BaseViewHolder> {
    public List<GetDisinfectAreaEntity.DisinfectAreasBean> mDatas;
    private boolean isSetecter;
    private boolean isClickAll;
    private List<String> checkIds;

    public CreateCornTaskAdapter(int layoutResId, List<GetDisinfectAreaEntity.DisinfectAreasBean> data,List<String> checkIds) {
        super(layoutResId,data);
        this.mDatas = data;
        this.checkIds = checkIds;
    }

    @Override
    protected void convert(final BaseViewHolder holder, GetDisinfectAreaEntity.DisinfectAreasBean item) {
        final CheckBox checkBox = holder.getView(R.id.ig_check);
        if(!isClickAll){
            // The id is turned into a string before the lookup, so checkIds must hold ids in that
            // form; for id 7 the key looked up is "7".
            checkBox.setChecked(checkIds.contains(""+item.getId()));
        }else {
            checkBox.setChecked(isSetecter);
        }


        final TextView tv_area_name = holder.getView(R.id.tv_area_name);
        tv_area_name.setText(item.getName());

    }

    public void setAllSetecter(boolean isSetecter,boolean isClickAll){
        this.isSetecter = isSetecter;
        this.isClickAll = isClickAll;
        notifyDataSetChanged();
    }
}
