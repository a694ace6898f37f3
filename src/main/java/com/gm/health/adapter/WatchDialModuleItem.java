/*
 * Lists one dial module as a title row built from the module, followed by one row per dial; while
 * nothing is loaded it shows a single error row with a refresh button. setList flattens the module
 * and its dials into DialModuleItemBean entries, and getItemViewType tells a title from a dial by
 * whether the entry carries a dial. Holders fill images from a URL-keyed drawable cache that
 * loadImage shares, and the title holder measures its text height after layout for callers of
 * getTitleHeight. Clicks on title rows and dial rows both go to the same listener with the row
 * position.
 */
package com.gm.health.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gm.health.adapter.bean.DialModuleItemBean;
import com.gm.health.databinding.ItemNetworkErrorBinding;
import com.gm.health.databinding.ItemWatchDialBinding;
import com.gm.health.databinding.ItemWatchDialModuleTitleBinding;
import com.gm.prizemodel.greendao.bean.device.PrizeDialBean;
import com.gm.prizemodel.http.bean.response.FaceModuleMainResponseBean;

import java.util.ArrayList;
import java.util.HashMap;

public class WatchDialModuleItem extends RecyclerView.Adapter<WatchDialModuleItem.ViewHolder> {

    private Context context;
    private OnItemClickListener listener;
    private OnItemListener.OnItemErrorListener errorListener;

    /**
     * Only this adapter's onCreateViewHolder and getItemViewType compare against these values.
     */
    public final int TYPE_ERROR = 1;
    public final int TYPE_TITTLE = 2;
    public final int TYPE_NORMAL = 3;
    private ArrayList<DialModuleItemBean> list = new ArrayList<>();
    /**
     * Zero until a title row has been laid out, then the height in pixels of its name text.
     */
    private int titleHeight = 0;
    /**
     * Drawables keyed by picture URL and shared by all holders, so rebinding a row reuses a loaded
     * image.
     */
    private HashMap<String, Drawable> hashMap = new HashMap<>();


    public WatchDialModuleItem(Context context) {
        this.context = context;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setListener(OnItemListener.OnItemErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * One class covers all three row kinds. Which binding field is non-null tells the kind, as
     * chosen in onCreateViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemWatchDialBinding binding;
        private ItemWatchDialModuleTitleBinding itemWatchDialTitleBinding;
        private ItemNetworkErrorBinding networkErrorBinding;
        /**
         * Updated on each bind. onClick reports this value, so a recycled holder reports its
         * current row.
         */
        private int position = 0;

        public ViewHolder(ItemWatchDialBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        public ViewHolder(ItemWatchDialModuleTitleBinding itemWatchDialTitleBinding) {
            super(itemWatchDialTitleBinding.getRoot());
            this.itemWatchDialTitleBinding = itemWatchDialTitleBinding;
            // measured after layout
            itemWatchDialTitleBinding.tvName.post(() -> titleHeight = itemWatchDialTitleBinding.tvName.getHeight());
            itemWatchDialTitleBinding.getRoot().setOnClickListener(this);

        }

        public ViewHolder(ItemNetworkErrorBinding networkErrorBinding) {
            super(networkErrorBinding.getRoot());
            this.networkErrorBinding = networkErrorBinding;
            networkErrorBinding.btRefresh.setOnClickListener(view -> {
                if (errorListener != null) {
                    errorListener.onRefreshClick();
                }
            });
        }


        /**
         * Error rows have neither binding and are left as inflated. For dial rows the tag is set
         * before the cache check, so any earlier load for this view sees a different URL and does
         * not overwrite the image.
         */
        public void initData(int position) {
            this.position = position;

            if (binding != null) {
                PrizeDialBean.DialBean item = list.get(position).getDial();
                if (item != null) {
                    String pic = item.getPic();
                    binding.ivDial.setTag(pic);
                    if (hashMap.containsKey(pic)) {
                        Drawable drawable = hashMap.get(pic);
                        binding.ivDial.setImageDrawable(drawable);
                    } else {
                        // Cleared so that a recycled row does not show another dial while its
                        // picture loads.
                        binding.ivDial.setImageDrawable(null);
                        loadImage(pic, binding.ivDial);
                    }
                    binding.tvDial.setText(item.getName());
                }
            } else if (itemWatchDialTitleBinding != null) {
                FaceModuleMainResponseBean.DialModule item = list.get(position).getDialModule();
                if (item != null) {
                    itemWatchDialTitleBinding.tvName.setText(item.getName());
                }
            }
        }

        /**
         * Used by both title rows and dial rows. The click listener has to be set before any row
         * is clicked.
         */
        @Override
        public void onClick(View v) {
            listener.onItemClick(position);
        }

    }

    public ArrayList<DialModuleItemBean> getList() {
        return list;
    }

    /**
     * Replaces all entries. Index 0 becomes the title built from dialModule, then the dials follow
     * in order. With 4 dials the adapter shows 5 rows, and dial i sits at position i + 1. dialBean
     * must be non-null, because its list is read directly.
     */
    public void setList(FaceModuleMainResponseBean.DialModule dialModule, PrizeDialBean dialBean) {
        list.clear();
        list.add(new DialModuleItemBean(dialModule));
        for (int i = 0; i < dialBean.getList().size(); i++) {
            list.add(new DialModuleItemBean(dialBean.getList().get(i)));
        }
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(final @NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_ERROR) {
            ItemNetworkErrorBinding binding = ItemNetworkErrorBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new ViewHolder(binding);
        } else if (viewType == TYPE_TITTLE) {
            ItemWatchDialModuleTitleBinding binding = ItemWatchDialModuleTitleBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new ViewHolder(binding);
        } else {
            ItemWatchDialBinding binding = ItemWatchDialBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new ViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(final @NonNull ViewHolder holder, final int position) {
        holder.initData(position);
    }

    /**
     * One error row stands in for an empty list.
     */
    @Override
    public int getItemCount() {
        if (list.size() == 0) {
            return 1;
        }

        return list.size();
    }

    /**
     * Entries built from a dial module have no dial, and that is what marks the title row.
     */
    @Override
    public int getItemViewType(int position) {
        if (list.size() <= 0) {
            return TYPE_ERROR;
        }
        DialModuleItemBean item = list.get(position);
        if (item.getDial() == null) {
            return TYPE_TITTLE;
        }
        return TYPE_NORMAL;
    }

    public int getTitleHeight() {
        return this.titleHeight;
    }

    /**
     * The callback caches the drawable for every holder, but sets it on the view only if the
     * view's tag still equals this URL.
     */
    public void loadImage(String url, ImageView imageView) {
        RequestOptions options = new RequestOptions().centerCrop().dontAnimate();
        Glide.with(context).load(url).apply(options).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                hashMap.put(url, resource);
                String tag = (String) imageView.getTag();
                // only show it if the view still expects this picture
                if (tag.equals(url)) {
                    imageView.setImageDrawable(resource);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }
}
