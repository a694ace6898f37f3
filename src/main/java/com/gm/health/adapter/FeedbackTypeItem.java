/*
 * Lists every FeedbackType enum constant, in declaration order, as a tappable row showing that
 * type's text, and passes the tapped position to an optional listener. The position indexes the
 * same values() array, so the receiver can turn it back into a type with
 * FeedbackType.values()[position].
 */
package com.gm.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gm.health.databinding.ItemFeedbackBinding;
import com.gm.prizemodel.http.bean.type.FeedbackType;

public class FeedbackTypeItem extends RecyclerView.Adapter<FeedbackTypeItem.ViewHolder> {

    /**
     * Fixed for the adapter's lifetime; the row count and each row's text both come from this
     * array.
     */
    private FeedbackType[] feedbackTypes = FeedbackType.values();

    private OnItemListener.OnItemClickListener listener;

    public void setListener(OnItemListener.OnItemClickListener listener) {
        this.listener = listener;
    }

    private Context context;

    public FeedbackTypeItem(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFeedbackBinding binding = ItemFeedbackBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FeedbackTypeItem.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.initData(position);
    }

    @Override
    public int getItemCount() {
        return feedbackTypes.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemFeedbackBinding binding;
        private int position = 0;

        public ViewHolder(ItemFeedbackBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(this);
        }

        public void initData(int position) {
            this.position = position;
            // getTextId is passed to the resource-id overload of setText, so the text is looked up
            // from resources.
            binding.tvName.setText(feedbackTypes[position].getTextId());
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored until a listener is set.
            if(listener != null ) {
                listener.onItemClick(position);
            }
        }
    }
}
