/*
 * Lists plan names, one row per string, writing each string into the row's tv_planname label with
 * no other state.
 */
package com.lanvera.robot.spray.module.main.adapter;

import android.widget.TextView;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.widget.recyclerview.BaseQuickAdapter;
import com.lanvera.robot.spray.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class DisinfectPlanAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DisinfectPlanAdapter(int layoutResId, List<String> planName) {
        super(layoutResId,planName);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final String item) {

        final TextView tv_planname = holder.getView(R.id.tv_planname);
        // The row text is the list element itself, so renaming a plan means changing the list and
        // redrawing.
        tv_planname.setText(item);

    }
}
