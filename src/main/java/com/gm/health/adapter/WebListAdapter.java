/*
 * Lists text entries by title. While the list is empty it shows a single placeholder row whose
 * search area is hidden once the load is flagged as failed. setList and setFail both rebind every
 * row. Holders store their position so that clicks report it to the listener, and getText returns
 * the content for that position.
 */
package com.gm.health.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gm.health.databinding.AdapterEmptyBinding;
import com.gm.health.databinding.AdapterWebTitleBinding;
import com.gm.prizemodel.http.bean.response.HttpTextResponseBean;

import java.util.ArrayList;

public class WebListAdapter extends RecyclerView.Adapter<WebListAdapter.MyViewHolder> {
    public final int TYPE_EMPTY = 0;
    public final int TYPE_NORMAL = 1;
    /**
     * The adapter's own copy, filled by setList. Holder positions index into it.
     */
    private ArrayList<HttpTextResponseBean.TextData> list = new ArrayList<>();
    /**
     * Read only by the empty row: true hides linSearch, and false shows it.
     */
    private boolean fail = false;
    private OnItemListener.OnItemClickListener mOnItemClickListener;

    public WebListAdapter() {

    }

    /**
     * Copies the given entries into the adapter's list, so later changes to the caller's list do
     * not alter the rows until setList is called again.
     */
    public void setList(ArrayList<HttpTextResponseBean.TextData> listBeans) {
        list.clear();
        list.addAll(listBeans);
        notifyDataSetChanged();
    }

    public void setFail(boolean fail){
        this.fail = fail;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private int position;
        private AdapterWebTitleBinding binding;
        private AdapterEmptyBinding bindingEmpty;

        public MyViewHolder(AdapterWebTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // bind wraps the same itemView that binding already holds, so the click listener lands
            // on the row root.
            AdapterWebTitleBinding bindingRoot = AdapterWebTitleBinding.bind(itemView);
            bindingRoot.getRoot().setOnClickListener(this);
        }

        public MyViewHolder(AdapterEmptyBinding bindingEmpty) {
            super(bindingEmpty.getRoot());
            this.bindingEmpty = bindingEmpty;
        }

        /**
         * Empty rows have no title binding and title rows have no empty binding, so only the
         * matching block runs.
         */
        public void upData(int position) {
            this.position = position;
            if (binding != null) {
                binding.menuItem.setName(list.get(position).getTitle());
            }
            if (bindingEmpty != null) {
                bindingEmpty.linSearch.setVisibility(fail?View.GONE:View.VISIBLE);
            }
        }

        /**
         * Clicks are ignored when no listener has been set.
         */
        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position);
            }
        }
    }

    public void setOnItemClickListener(OnItemListener.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(final @NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_EMPTY) {
            AdapterEmptyBinding binding = AdapterEmptyBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new MyViewHolder(binding);
        } else {
            AdapterWebTitleBinding binding = AdapterWebTitleBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new MyViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(final @NonNull MyViewHolder holder, final int position) {
        holder.upData(position);
    }

    /**
     * An empty list still counts as one row, the placeholder.
     */
    @Override
    public int getItemCount() {
        if (list.size() <= 0) {
            return 1;
        }
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (list.size() <= 0) {
            return TYPE_EMPTY;
        }
        return TYPE_NORMAL;
    }

    /**
     * Pairs with onItemClick: the position passed to the listener picks the content here. It works
     * only while the list holds that index, so not for the placeholder row.
     */
    public String getText(int position) {
        return list.get(position).getContent();
    }
}
