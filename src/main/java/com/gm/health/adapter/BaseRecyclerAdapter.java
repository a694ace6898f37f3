/*
 * Abstract base for lists with an optional header row in front of a data list; subclasses supply
 * view holders and fill rows in onBind. With setHeader(true), adapter position 0 is the header,
 * bound with null data, and every later position maps to data index position minus one through
 * getRealPosition. The same header flag drives view types, item count, full-width spans in grid
 * and staggered layouts, and which rows get the click listener reporting the data index and item.
 * addData replaces the whole list rather than appending.
 */
package com.gm.health.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.gm.prizeutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type constants returned by getItemViewType; subclasses can compare against them in
     * onCreateViewHolder.
     */
    protected static final int TYPE_HEADER = 0;
    protected static final int TYPE_NORMAL = 1;
    /**
     * Read by getItemViewType, getItemCount and getRealPosition; all three must agree on it or
     * data rows would shift by one.
     */
    private boolean isHeader = false;

    /**
     * 数据模型
     */
    private ArrayList<T> mData = new ArrayList<>();

    /**
     * 设置Item点击监听
     */
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * 绑定数据，头部时 data 为 null
     *
     * @param parent   ViewHolder
     * @param position int
     * @param data     T
     */
    public abstract void onBind(RecyclerView.ViewHolder parent, int position, T data);

    public void setHeader(boolean header) {
        this.isHeader = header;
        notifyDataSetChanged();
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void addData(List<T> data) {
        // Clears before adding, so each call replaces the data; an empty list leaves only the
        // header row, if one is enabled.
        mData.clear();
        mData.addAll(data);
        LogUtils.e("mData=" + mData.size());
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Without a header every row is TYPE_NORMAL, including position 0.
        if (!isHeader) {
            return TYPE_NORMAL;
        }
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HEADER) {
            onBind(holder, position, null);
        } else {
            //如果有头部就-1
            final int pos = getRealPosition(holder);
            // The index comes from the holder's layout position via getRealPosition rather than
            // from the position argument; e.g. with a header, layout position 3 maps to mData
            // index 2.
            final T data = mData.get(pos);
            onBind(holder, pos, data);
            // A new click listener replaces the old one on each bind, capturing this bind's index
            // and item so a reused view reports its current row.
            if (mListener != null) {
                //如果设置了回调，则设置点击事件
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onItemClick(pos, data);
                    }
                });
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The span lookup is installed only if a GridLayoutManager is already set when the adapter
        // is attached; other layout managers are left alone.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            //通过 spanCount判断列数，这里给 position 位置是 Header 的让其占据 spanCount 个位置，正常 Item 占据一个位置。
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: with spanCount 3 the header spans all 3 columns and each data row
                    // spans 1.
                    return getItemViewType(position) == TYPE_HEADER ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only the header row gets full span; every other row is reset to a single span.
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        //瀑布流布局中让第一项占满整行
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(holder.getItemViewType() == TYPE_HEADER);
        }
    }

    /**
     * 由于要支持增加头部，所以在有头部的情况下 position需要-1，在setHeader提供了标志量用于判断是否有头部。
     *
     * @param holder Holder
     * @return pos
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return isHeader ? position - 1 : position;
    }

    @Override
    public int getItemCount() {
        // The header adds one row: 5 data items give 6 rows.
        return isHeader ? mData.size() + 1 : mData.size();
    }

    /**
     * item点击回调
     *
     * @param <T>
     */
    public interface OnItemClickListener<T> {
        /**
         * pos is the data index with the header already subtracted, and data is the item at that
         * index.
         */
        void onItemClick(int pos, T data);
    }

    /**
     * Plain holder that only wraps an item view, for subclasses that need no extra fields.
     */
    public class Holder extends RecyclerView.ViewHolder {

        public Holder(View itemView) {
            super(itemView);
        }
    }
}
