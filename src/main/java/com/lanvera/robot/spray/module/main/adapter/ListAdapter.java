/*
 * Shows areas in a RecyclerView with an edit mode in which each row reveals a checkbox and an edit
 * icon. Checked state lives in map, keyed by adapter position, and the ids of picked areas are
 * kept in checkIds as strings. Clicks on a row or its edit icon come to this adapter, which reads
 * the position from the view's tag and passes it to the one registered listener. setShowBox
 * toggles the mode and clears all picks, and setSelectItem flips one row while keeping map and
 * checkIds in step.
 */
package com.lanvera.robot.spray.module.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.module.main.entity.GetDisinfectAreaEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> implements  View.OnClickListener,View.OnLongClickListener {
    public List<GetDisinfectAreaEntity.DisinfectAreasBean> list;
    private boolean isshowBox  = false;
    /**
     * Keyed by position rather than area id, so it matches the rows only while the order and size
     * of list stay the same. initMap puts one false entry per row.
     */
    private Map<Integer, Boolean>  map = new HashMap<>();
    /**
     * String forms of the picked area ids. Only setSelectItem adds to or removes from this list,
     * and setShowBox clears it; a box ticked by touch updates map but not this list.
     */
    private List<String> checkIds = new ArrayList<>();
    public ListAdapter(List<GetDisinfectAreaEntity.DisinfectAreasBean> list) {
        this.list = list;
        initMap();
    }

    private void initMap() {
        for (int i = 0;i<list.size();i++){
            map.put(i,false);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
       holder.tv_area_name.setText(list.get(position).getName());
        if(isshowBox){
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.ig_edit.setVisibility(View.VISIBLE);
        }else {
            holder.checkBox.setVisibility(View.GONE);
            holder.ig_edit.setVisibility(View.GONE);
        }
        // Both tags carry the bound position, which onClick and onLongClick cast back to int as
        // the row index.
        holder.root.setTag(position);
        holder.ig_edit.setTag(position);
        // The new listener is attached before setChecked below, so that call writes this
        // position's own value back into map instead of firing the old listener, which still holds
        // the position this holder showed before.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                map.put(position,b);
            }
        });
        // Positions that initMap did not fill, such as rows added to list later, default to
        // unchecked here before the unboxing below.
        if(map.get(position) == null){
            map.put(position,false);
        }
        holder.checkBox.setChecked(map.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.areamanager_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(root);
        root.setOnClickListener(this);
        root.setOnLongClickListener(this);
        return viewHolder;
    }

    @Override
    public void onClick(View v) {
        if(onItemClickListener!=null){

            // The edit icon is routed here as well. A view with id R.id.recycler reports PRACTISE,
            // any other view reports ITEM, and both pass the tagged position.
            if(v.getId() != R.id.recycler){
                onItemClickListener.onItemClickListener(v, ViewName.ITEM,(int)v.getTag());
            }else{
                onItemClickListener.onItemClickListener(v,ViewName.PRACTISE,(int)v.getTag());
            }
            //注意这里使用getTag方法获取数据
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if(onItemClickListener!=null){
            return onItemClickListener.onItemLongClickListener(v,(int)v.getTag());
        }
        return false;
    }
    public enum  ViewName{
        ITEM,
        PRACTISE
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private View root;
        private TextView tv_area_name;
        private ImageView ig_edit;
        private CheckBox checkBox;
        public ViewHolder(View root) {
            super(root);
            this.root = root;
            this.tv_area_name = (TextView) root.findViewById(R.id.tv_area_name);
            this.ig_edit = (ImageView) root.findViewById(R.id.ig_edit);
            this.checkBox = (CheckBox) root.findViewById(R.id.ig_check);
            ig_edit.setOnClickListener(ListAdapter.this);
        }

    }
    /**
     * 设置回调监听
     */
    private RecyclerViewOnItemClickListener onItemClickListener;

    public interface RecyclerViewOnItemClickListener {
        void onItemClickListener(View v, ViewName viewName,int pos);

        boolean onItemLongClickListener(View v, int pos);
    }

    public void setRecyclerViewOnItemClickListener(RecyclerViewOnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Each toggle resets every position to unchecked and empties checkIds before the redraw, so
     * picks never carry over from one mode to the next.
     */
    public void setShowBox(){
        isshowBox = !isshowBox;
        initMap();
        checkIds.clear();
        notifyDataSetChanged();
    }

    public boolean getIsShowBox(){
        return isshowBox;
    }

    /**
     * For row 2 with id 40 and unchecked, map becomes 2→true and "40" is appended to checkIds. A
     * checked row is set to false and its id string removed. map.get(position) must not be null
     * here, so position must already be filled by initMap or onBindViewHolder.
     */
    public void setSelectItem(int position){
        if(map.get(position)){

            map.put(position,false);
            if(checkIds.contains(""+list.get(position).getId())){
                checkIds.remove(""+list.get(position).getId());
            }
        }else {
            map.put(position,true);
            checkIds.add(""+list.get(position).getId());
        }
        notifyItemChanged(position);
    }
    /**
     * Returns the live list, so later toggles change what the caller holds.
     */
    public List<String> getCheckIds(){
        return checkIds;
    }

    public Map<Integer, Boolean> getMap(){
        return map;
    }
}
