/*
 * Builds one banner page for the ms.banner library. createView inflates the banner_item2 layout
 * without a parent and has Glide load the item's resource id into its image1 view. It returns the
 * inflated view for the banner to show at that position.
 */
package com.lanvera.robot.spray.module.settings.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.module.settings.entity.CustomData;
import com.bumptech.glide.Glide;
import com.ms.banner.holder.BannerViewHolder;

public class CustomViewHolder3 implements BannerViewHolder<CustomData> {

    @Override
    public View createView(Context context, int position, CustomData data) {
        // 返回页面布局
        View view = LayoutInflater.from(context).inflate(R.layout.banner_item2, null);
        LinearLayout ll_group =  view.findViewById(R.id.ll_group);
        ImageView imageView = view.findViewById(R.id.image1);

        Glide.with(context).load(data.getResourceId()).into(imageView);

        return view;
    }


}
