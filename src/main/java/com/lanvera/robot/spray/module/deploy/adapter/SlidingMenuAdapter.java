/*
 * Lists scheduled tasks in rows that swipe open to show edit and delete buttons, or one "no data"
 * row when the list is empty. Selection state is held in a static map from position to boolean.
 * initSelected resets it whenever a list is given, and refreshSelectedState allows at most one
 * selected row. Row clicks and the two menu buttons report the bound position to listeners, which
 * must be set before rows are bound to take effect.
 */
package com.lanvera.robot.spray.module.deploy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.module.deploy.entity.AllCornTaskResultEntity;
import com.lanvera.robot.spray.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SlidingMenuAdapter extends RecyclerView.Adapter {
    /**
     * Static, so every instance of this adapter reads and writes the same selection map.
     */
    public static HashMap<Integer, Boolean> isSelectedMap = new HashMap<>();
    private Context mContext;
    private List<AllCornTaskResultEntity.CronTasksBean> mCronTasksBeanList = new ArrayList<>();
    private OnItemSelectedListener mOnItemSelectedListener;
    private OnRightMenuClickListener mRightMenuClickListener;

    private String firstMenuText;
    private String secondMenuText;
    private String thirdMenuText;
    private String fourMenuText;
    /**
     * Keeps the caller's list object, not a copy, and marks every position unselected.
     */
    public SlidingMenuAdapter(Context mContext, List<AllCornTaskResultEntity.CronTasksBean> itemData) {
        this.mContext = mContext;
        this.mCronTasksBeanList = itemData;
        initSelected();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener){
        this.mOnItemSelectedListener = onItemSelectedListener;
    }


    public void setRightMenuClickListener(OnRightMenuClickListener menuClickListener){
        this.mRightMenuClickListener = menuClickListener;
    }



    /**
     * Replaces the list reference, resets positions 0 to size-1 to unselected and redraws all
     * rows. Keys at or above the new size keep their old values.
     */
    public void setItemData(List<AllCornTaskResultEntity.CronTasksBean> itemData) {
        this.mCronTasksBeanList = itemData;
        initSelected();
        notifyDataSetChanged();

    }

    private void initSelected() {
        for(int i =0;i< mCronTasksBeanList.size();i++){
            isSelectedMap.put(i,false);
        }
    }

    /**
     * Returns the stored flag for the position; positions are filled by initSelected and
     * refreshSelectedState.
     */
    public boolean isSelected(int position){
        return isSelectedMap.get(position);
    }

    /**
     * 刷新某一个被选中的item
     * @param position 当前内容的位置
     */
    public void refreshSelectedState(int position){
        // Single selection with toggle: with rows 0 to 2 and row 1 selected,
        // refreshSelectedState(2) sets 2 to true and 0 and 1 to false; calling it again on 2 sets
        // 2 to false.
        if(isSelectedMap.isEmpty() || !isSelectedMap.get(position))
        {
            for(int i=0;i<mCronTasksBeanList.size();i++) {
                if (i != position) {
                    isSelectedMap.put(i, false);
                } else {
                    isSelectedMap.put(position, true);
                }
            }
        }else{
            isSelectedMap.put(position, false);
        }
        // Redraws all rows, since more than one row's selection can change in one call.
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            // Task rows inflate the swipe-menu layout; the empty state inflates the no-data
            // layout.
            case ItemType.TYPE_MENU:
                View simpleItemView = LayoutInflater.from(mContext).inflate(R.layout.item_right_menu, parent, false);
                viewHolder = new SimpleViewHolder(simpleItemView);
                break;
            case ItemType.TYPE_NO_DATA:
                View nodata = LayoutInflater.from(mContext).inflate(R.layout.item_no_data, parent, false);
                viewHolder = new NoDataViewHolder(nodata);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The task's hour and minute are stored in UTC and shown in local time, as in the task list.
        if (viewHolder instanceof SimpleViewHolder) {
            //获取数据
            AllCornTaskResultEntity.CronTasksBean cronTasksBean = mCronTasksBeanList.get(position);
            //设置界面内部文本
            String hour = String.valueOf(cronTasksBean.getHour());
            String minute = String.valueOf(cronTasksBean.getMinute());

            if(minute.length()<2){
                minute = "0"+minute;
            }
            // utc2Local takes a whole "date HH:mm:ss"; today's date fills it out.
            String localTime = TimeUtils.utc2Local(TimeUtils.getCurTimeString().split(" ")[0]+" "+hour+":"+minute+":00");
            // Takes the first five characters of the local time part, e.g. "09:30:00" becomes
            // "09:30".
            String time = localTime.split(" ")[1].substring(0, 5);
            ((SimpleViewHolder)viewHolder).tvTaskName.setText(time);
            // The count and unit label are joined directly, with no space between them.
            String loopText = cronTasksBean.getLoop_counts()+mContext.getString(R.string.times);
            ((SimpleViewHolder)viewHolder).tvTaskLoopCounts.setText(loopText);


            //设置Item条目点击事件
            if(mOnItemSelectedListener != null){
                ((SimpleViewHolder) viewHolder).itemPoi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the position captured when the row was bound.
                        mOnItemSelectedListener.onItemSelected(position);
                    }
                });
            }
            //设置右侧滑动菜单点击的监听
            if (mRightMenuClickListener != null) {
                //设置第一个菜单点击事件
                ((SimpleViewHolder) viewHolder).ivEditor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The editor button is the first menu item; after the callback the swipe
                        // layout is closed so the row slides back.
                        mRightMenuClickListener.onFirstMenuClick(position);
                        ((SimpleViewHolder) viewHolder).mSwipeItemLayout.close();
                    }
                });
                //设置第二个菜单点击事件
                ((SimpleViewHolder) viewHolder).ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mRightMenuClickListener.onSecondMenuClick(position);
                        ((SimpleViewHolder) viewHolder).mSwipeItemLayout.close();
                    }
                });
            }

        }else if(viewHolder instanceof  NoDataViewHolder){
            ((NoDataViewHolder)viewHolder).tvNoData.setText(mContext.getString(R.string.no_data));
        }
    }

    /*
        根据数据是否为空确定类型
     */
    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is empty, so all rows share one type at any
        // time.
        if (mCronTasksBeanList != null && mCronTasksBeanList.size() != 0) {
            return ItemType.TYPE_MENU;
        } else {
            return ItemType.TYPE_NO_DATA;
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row, which getItemViewType marks as the no-data row.
        if(mCronTasksBeanList.size()==0){
            return 1;
        }else{
            return mCronTasksBeanList.size();
        }
    }


    /**
     * Looks each view up once when the holder is created, so binding reuses them for recycled
     * rows.
     */
    private  static  class SimpleViewHolder extends RecyclerView.ViewHolder{
        private TextView tvTaskName,tvTaskLoopCounts;
        private FrameLayout itemPoi;
        private ImageButton ivDelete,ivEditor;
        private SwipeItemLayout mSwipeItemLayout;

        SimpleViewHolder(View itemView) {
            super(itemView);
            mSwipeItemLayout = (SwipeItemLayout) itemView.findViewById(R.id.swipe_layout);
            itemPoi = (FrameLayout) itemView.findViewById(R.id.item_poi);
            tvTaskName = (TextView) itemView.findViewById(R.id.tv_task_name);
            tvTaskLoopCounts = (TextView) itemView.findViewById(R.id.tv_loop_counts);
            ivDelete = (ImageButton) itemView.findViewById(R.id.iv_delete);
            ivEditor = (ImageButton) itemView.findViewById(R.id.iv_editor);
        }
    }

    /**
     * Holds the text view of the single empty-state row.
     */
    public class NoDataViewHolder extends RecyclerView.ViewHolder{
        public TextView tvNoData;
        public NoDataViewHolder(View itemView) {
            super(itemView);
            tvNoData = itemView.findViewById(R.id.tv_no_data);
        }
    }


    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
    /**
     * The first callback comes from the editor button and the second from the delete button, each
     * with the row's bound position.
     */
    public interface OnRightMenuClickListener {
        void onFirstMenuClick(int position);
        void onSecondMenuClick(int position);
    }

}
