/*
 * Shows a watch-face catalog from a server response as a flat list of module titles, each followed
 * by its dials, or a single network-error row when the list is empty. setList flattens the
 * response, and each row's view type follows from whether its entry carries a dial. Dial images
 * load through Glide into a custom target and are cached in a map keyed by URL. Each ImageView's
 * tag holds the URL of its current dial, so a late load does not land on a recycled view. Item
 * clicks go to the click listener, and the error row's refresh and cancel buttons go to the error
 * listener.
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
import com.gm.health.R;
import com.gm.health.adapter.bean.DialItemBean;
import com.gm.health.databinding.ItemNetworkErrorBinding;
import com.gm.health.databinding.ItemWatchDialBinding;
import com.gm.health.databinding.ItemWatchDialTitleBinding;
import com.gm.prizemodel.http.bean.response.FaceModuleMainResponseBean;
import com.gm.prizemodel.http.bean.response.FaceModuleMainResponseBean.Dial;
import com.gm.prizemodel.http.bean.response.FaceModuleMainResponseBean.DialModule;

import java.util.ArrayList;
import java.util.HashMap;

public class WatchDialItem extends RecyclerView.Adapter<WatchDialItem.ViewHolder> {
    private Context context;
    /**
     * Holds title entries, whose getDial is null, mixed with dial entries in display order.
     */
    private ArrayList<DialItemBean> list = new ArrayList<>();
    // Loaded dial images, keyed by picture URL
    private HashMap<String, Drawable> hashMap = new HashMap<>();

    private OnItemListener.OnItemClickListener listener;
    /**
     * The two setListener overloads are told apart by argument type and fill these two fields.
     */
    private OnItemListener.OnItemErrorListener errorListener;

    public WatchDialItem(Context context) {
        this.context = context;
    }

    public void setListener(OnItemListener.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setListener(OnItemListener.OnItemErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    /**
     * Returns the live list, not a copy, so a clicked position can be mapped straight to its
     * entry.
     */
    public ArrayList<DialItemBean> getList() {
        return list;
    }

    public void setList(FaceModuleMainResponseBean responseBean) {
        // Earlier entries are dropped; for example, module A with 2 dials and B with 1 dial give
        // A, a1, a2, B, b1, which is 5 rows.
        list.clear();
        // Flatten modules into a title entry followed by its dials
        for (int i = 0; i < responseBean.getData().getList().size(); i++) {
            DialModule dialModule = responseBean.getData().getList().get(i);
            list.add(new DialItemBean(dialModule));
            for (Dial dial : dialModule.getList()) {
                list.add(new DialItemBean(dial));
            }
        }
        notifyDataSetChanged();
    }

    public final int TYPE_ERROR = 1;
    public final int TYPE_TITTLE = 2;
    public final int TYPE_NORMAL = 3;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ERROR:
                ItemNetworkErrorBinding networkErrorBinding = ItemNetworkErrorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new ViewHolder(networkErrorBinding);
            case TYPE_TITTLE:
                ItemWatchDialTitleBinding binding = ItemWatchDialTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new ViewHolder(binding);
            // The default label comes before TYPE_NORMAL, so any unknown type also gets the dial
            // layout.
            default:
            case TYPE_NORMAL:
                ItemWatchDialBinding binding2 = ItemWatchDialBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new ViewHolder(binding2);
        }

    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.initData(position);
    }

    @Override
    public int getItemCount() {
        // One row when empty, so the network-error placeholder is shown.
        return list.size() == 0 ? 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only an empty list produces the error row; any other entry is a title if it has no dial.
        if (list.size() <= 0) {
            return TYPE_ERROR;
        } else {
            if (list.get(position).getDial() == null) {
                return TYPE_TITTLE;
            } else {
                return TYPE_NORMAL;
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemWatchDialBinding binding;
        private ItemNetworkErrorBinding networkErrorBinding;
        private ItemWatchDialTitleBinding itemWatchDialTitleBinding;
        private int position = 0;

        public ViewHolder(ItemNetworkErrorBinding networkErrorBinding) {
            super(networkErrorBinding.getRoot());
            this.networkErrorBinding = networkErrorBinding;
            networkErrorBinding.btRefresh.setOnClickListener(v -> {
                if (errorListener != null) {
                    errorListener.onRefreshClick();
                }
            });
            // The cancel button label is built from the tv_go_to_act template filled with the "me"
            // string.
            this.networkErrorBinding.btCancel.setText(context.getString(R.string.tv_go_to_act, context.getString(R.string.me)));
            this.networkErrorBinding.btCancel.setVisibility(View.VISIBLE);
            this.networkErrorBinding.btCancel.setOnClickListener(v -> {
                if (errorListener != null) {
                    errorListener.onCancelClick();
                }
            });
        }

        public ViewHolder(ItemWatchDialBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        public ViewHolder(ItemWatchDialTitleBinding itemWatchDialTitleBinding) {
            super(itemWatchDialTitleBinding.getRoot());
            this.itemWatchDialTitleBinding = itemWatchDialTitleBinding;
            // Title rows are clickable too and report their position like dial rows.
            itemWatchDialTitleBinding.getRoot().setOnClickListener(this);
        }

        public void initData(int position) {
            // Kept so that onClick reports the position from the most recent bind.
            this.position = position;
            if (binding != null) {
                Dial dial = list.get(position).getDial();
                if (dial!=null) {
                    String url = dial.getPic();
                    // Set before loading so the Glide callback can check that the view still shows
                    // this URL.
                    binding.ivDial.setTag(url);
                    if (hashMap.containsKey(url)) {
                        Drawable drawable = hashMap.get(url);
                        binding.ivDial.setImageDrawable(drawable);
                    } else {
                        // Cleared so a recycled view does not keep showing the previous dial's
                        // image while this one loads.
                        binding.ivDial.setImageDrawable(null);
                        loadImage(url, binding.ivDial);
                    }
                    binding.tvDial.setText(dial.getName());
                }

            } else if (itemWatchDialTitleBinding != null) {
                DialModule dialModule = list.get(position).getDialModule();
                if (dialModule != null) {
                    itemWatchDialTitleBinding.tvName.setText(dialModule.getName());
                }
            }

        }

        @Override
        public void onClick(View v) {
            // The position indexes the flattened list, title entries included.
            listener.onItemClick(position);
        }
    }//ViewHolder

    public void loadImage(String url, ImageView imageView) {
        // Images are center-cropped and set without a fade animation.
        RequestOptions requestOptions = new RequestOptions().centerCrop().dontAnimate();
        Glide.with(context).load(url).apply(requestOptions).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // The image is cached even when the view has moved on, so a later bind of this
                // dial takes it from the map.
                hashMap.put(url, resource);
                // Only apply if the view was not rebound to another dial meanwhile
                if (((String) imageView.getTag()).equals(url)) {
                    imageView.setImageDrawable(resource);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }
}
