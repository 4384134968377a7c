/*
 * Lists found robot servers, each row showing the server name without its "-SERVER" text, its IP,
 * an optional more icon and a used tag. The used tag marks the row whose IP equals the last robot
 * IP read from shared preferences. Entries added through insert are re-sorted before the whole
 * list is refreshed.
 */
package com.lanvera.robot.spray.module.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.module.main.entity.SearchServerEntity;
import com.lanvera.robot.spray.utils.SharedPreferenceUtil;
import com.lanvera.robot.spray.widget.recyclerview.BaseQuickAdapter;
import com.lanvera.robot.spray.widget.recyclerview.BaseViewHolder;

import java.util.Comparator;
import java.util.List;

public class SearchServerAdapter extends BaseQuickAdapter<SearchServerEntity, BaseViewHolder> {

    /**
     * The constructor stores the same list it receives; insert and remove edit it in place and
     * then notify the adapter.
     */
    public List<SearchServerEntity> mDatas;
    private int position;
    private String last_ip;
    private boolean isshowMore;
    private int showTimes=0;


    public   SearchServerAdapter(Context context,int layoutResId, List<SearchServerEntity> data, boolean isshowMore) {
        super(layoutResId, data);
        this.mDatas = data;
        this.isshowMore = isshowMore;
        // Read once here, so a later change to the stored IP only shows up in a new adapter.
        last_ip = SharedPreferenceUtil.getInstance(context).getString("last_robot_ip");

    }

    @Override
    protected void convert(BaseViewHolder helper, SearchServerEntity data) {
        //在适配器中完成重命名
        String serverName=data.getServerName();
        // Removes every occurrence, e.g. "A1-SERVER" becomes "A1"; the pattern has no regex
        // metacharacters, so it matches literally.
        serverName= serverName.replaceAll("-SERVER","");
        helper.setText(R.id.tv_server_name, serverName);

        helper.setText(R.id.tv_server_ip, data.getServerIP());

        ImageView imageView= helper.getView(R.id.robotmore);
        if (isshowMore==true){
            imageView.setVisibility(View.VISIBLE);
        }
        else{
            imageView.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.robotmore);
        ImageView iv_robot = helper.getView(R.id.iv_robot);
        if (TextUtils.equals("xiaodu", "xiaodu")) {
            iv_robot.setImageResource(R.mipmap.ic_robot_default);
        } else if (TextUtils.equals("xiaodu", "popofish")) {
            iv_robot.setImageResource(R.mipmap.ic_robot_default_fish);
        } else if (TextUtils.equals("xiaodu", "penguin")) {
            iv_robot.setImageResource(R.mipmap.ic_robot_default_pg);
        } else if (TextUtils.equals("xiaodu", "uvdr")) {
            iv_robot.setImageResource(R.mipmap.ic_robot_default_uv);
        } else {
            iv_robot.setImageResource(R.mipmap.ic_robot_default_xc);
        }

        TextView tv_used =helper.getView(R.id.tv_used);
        // Each row sets the tag both ways so a recycled view never keeps a tag from an earlier
        // row.
        if (TextUtils.equals(last_ip,data.getServerIP())){
            tv_used.setVisibility(View.VISIBLE);
        }else{
            tv_used.setVisibility(View.GONE);
        }



    }

    public void insert(SearchServerEntity mSearchServerEntity){
        // Appending at size() is a plain append; the sort below then moves the new entry into
        // place.
        mDatas.add(mDatas.size(), mSearchServerEntity);

        // Highest used id first, ties broken by name id and then server name ascending; with used
        // ids 0 and 1, the entry with 1 comes first.
        mDatas.sort(Comparator.comparing(SearchServerEntity::getUsedId).reversed()
                .thenComparing(SearchServerEntity::getName_id)
                .thenComparing(SearchServerEntity::getServerName));

        notifyDataSetChanged();
    }

    @Override
    public void remove(int pos){
        mDatas.remove(pos);
        notifyItemRemoved(pos);

        notifyDataSetChanged();
    }

    // every position gets its own view type
    @Override
    public int getItemViewType(int position){
        return position;
    }



}
