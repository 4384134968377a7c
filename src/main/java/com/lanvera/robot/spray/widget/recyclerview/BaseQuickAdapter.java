/*
 * Maps positions 0 to mData.size()-1 to items, and one extra position after them to the footer
 * container once it holds a view. onCreateViewHolder inflates mLayoutResId for items and hooks the
 * row click, or wraps the single footer layout for the footer type. Each holder gets a back
 * reference to the adapter, which BaseViewHolder uses for child clicks. onBindViewHolder runs
 * convert only for item positions, so subclasses never see the footer.
 */
package com.lanvera.robot.spray.widget.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over one item layout: subclasses bind an item in convert. The list passed
 * in is kept by reference, so a caller that changes it and calls notifyDataSetChanged sees the
 * change. Footer views sit after the items and do not shift item positions.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * View type of the footer row. Negative, so it never meets an item type, including the
     * positions some subclasses return as their types.
     */
    public static final int FOOTER_VIEW = -0x333;

    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first holder is
     * created; convert can use it, constructors cannot.
     */
    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;

    private LinearLayout mFooterLayout;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        // A null list becomes an empty one, so the size() calls below never meet null.
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    protected abstract void convert(K helper, T item);

    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /**
     * position must be an item index. The range update lets the rows after it refresh their
     * positions; with 5 items, removing index 1 leaves 4 and refreshes 3 rows from index 1.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }

    public void addFooterView(View footer) {
        // Only the first footer creates the container and adds a row; later footers stack inside
        // that same row.
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(footer.getContext());
            mFooterLayout.setOrientation(LinearLayout.VERTICAL);
            mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mFooterLayout.addView(footer);
            // The footer row sits right after the last item, which is index mData.size().
            notifyItemInserted(mData.size());
        } else {
            mFooterLayout.addView(footer);
        }
    }

    private int getFooterLayoutCount() {
        // Any number of footer views takes a single row.
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return mData.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= mData.size()) {
            return FOOTER_VIEW;
        }
        // Every item shares view type 0, so any item holder can be reused for any item.
        return 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        K holder;
        // Without a footer layout, a footer type falls back to an item view.
        if (viewType == FOOTER_VIEW && mFooterLayout != null) {
            // 尾部布局只有一个实例，重新创建时先从旧的父布局移除
            if (mFooterLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) mFooterLayout.getParent()).removeView(mFooterLayout);
            }
            holder = createBaseViewHolder(mFooterLayout);
        } else {
            View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
            holder = createBaseViewHolder(view);
            // Only item rows get the row click; the footer does not.
            bindViewClickListener(holder);
        }
        holder.setAdapter(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        // The footer position is skipped; its content is the footer views themselves.
        if (position < mData.size()) {
            convert(holder, mData.get(position));
        }
    }

    private void bindViewClickListener(final K holder) {
        holder.itemView.setOnClickListener(v -> {
            // Read at click time, so the index reflects removals made since the bind. NO_POSITION
            // means the row is leaving the list and the click is dropped.
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
            }
        });
    }

    /**
     * Makes the holder of type K: K is BaseViewHolder in every adapter here.
     */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
